/*
 * Throws NullPointerException naming the parameter when value is null; otherwise it returns
 * without effect.
 */
package checks;

/**
 * The parameter null check of the barcode code.
 */
public final class Preconditions {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
