/*
 * Abstract binding for a text list item, holding the ItemsContainer.TextItem whose string resource
 * the implementation shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mainscreen.ItemsContainer;

public abstract class TextItemBinding extends ViewDataBinding {
    public static final int defaultVariableId = 0;
    public ItemsContainer.TextItem textItem;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
