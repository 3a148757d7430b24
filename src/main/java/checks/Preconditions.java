package checks;

import com.google.android.material.shape.CornerTreatment;

/**
 * Two roles under one name (the release build merged them): the corner style of a shape, whose
 * kinds are in package {@code shape}, and the parameter null check of the barcode code.
 */
public abstract class Preconditions extends CornerTreatment {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
