package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Looks up colours for bindings.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
