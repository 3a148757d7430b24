/*
 * Keeps a fixed table of sixteen Spanish symptom labels, one for each value a single hexadecimal
 * digit can take.
 */
package symptoms;

/**
 * The symptom names a SymptomCode digit stands for.
 */
public final class SymptomNames {
    /**
     * The table has sixteen entries, indexed 0 to 15, so any one hexadecimal digit indexes it
     * without going out of bounds.
     */
    public static final String[] NAMES = {
            "", "Fiebre", "Tos", "Dolor de garganta", "Falta de aire", "Pérdida del olfato",
            "Pérdida del gusto", "Dolor de cabeza", "Diarrea", "Vómitos", "Dolor muscular",
            "Cansancio", "Congestión nasal", "Escalofríos", "Dolor de pecho", "Otro síntoma"
    };

    /**
     * The constructor is private, so the class is never instantiated and serves only its static
     * table.
     */
    private SymptomNames() {
    }
}
