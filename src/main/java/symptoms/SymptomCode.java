/*
 * Holds one final int exactly as it is given, with no range check, so the value may have more than
 * three digits.
 */
package symptoms;

/**
 * Up to three words, one per hexadecimal digit of code; each digit indexes SymptomNames.NAMES
 * (0: none). The self-diagnosis card shows the security token this way.
 */
public final class SymptomCode {
    public final int code;

    public SymptomCode(int code) {
        this.code = code;
    }
}
