package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding adapters for text.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text, leaving the view alone when it already shows the same. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
