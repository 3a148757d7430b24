package symptoms;

/**
 * A self-diagnosis result as up to three symptoms, one per hexadecimal digit of code; each digit
 * indexes SymptomNames.NAMES (0: none).
 */
public final class SymptomCode {
    public final int code;

    public SymptomCode(int code) {
        this.code = code;
    }
}
