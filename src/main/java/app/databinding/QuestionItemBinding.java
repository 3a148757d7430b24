/*
 * Abstract base for a question row binding. It holds the row's container and question TextView as
 * final fields set once in the constructor, plus public item and handler slots that the
 * implementation fills through setVariable and reads when binding and on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

public abstract class QuestionItemBinding extends ViewDataBinding {

    public static final int NONE;

    public ItemsContainer.QuestionItem item;
    public PbaOpener handler;

    public final LinearLayout container;
    public final TextView questionText;

    static {
        NONE = 0;
    }

    public QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.questionText = questionText;
    }
}
