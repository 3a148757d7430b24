/*
 * Static helpers for views: visibility, text resource, bold style and list contents. setItems
 * installs a BoundListAdapter once per RecyclerView and afterwards only swaps its items and
 * listener while the row layout stays the same. Each row binding receives its item as variable 2,
 * and a tap passes that same item to the ItemClickListener.
 */
package bindings;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ItemClickListener;

/**
 * Binding adapters for visibility, text resources, bold text and bound lists.
 */
public final class ViewBindings {
    /** The variable id under which every row layout takes its item. */
    private static final int ITEM_VARIABLE = 2;

    private ViewBindings() {
    }

    /**
     * false means GONE, not INVISIBLE, so the view also gives up its space in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Shows a string resource; 0 (no resource) clears the text. */
    public static void setTextRes(TextView view, int textRes) {
        if (textRes == 0) {
            view.setText(null);
        } else {
            view.setText(textRes);
        }
    }

    public static void setBold(TextView view, boolean bold) {
        // Starts from the current typeface, so the family is kept and only the style changes;
        // NORMAL also drops any italic.
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Shows items in the list, one row of layout each (the row binding takes the item as variable
     * 2); a tap on a row goes to listener. A list that keeps its adapter is only refreshed.
     */
    public static void setItems(RecyclerView view, List<?> items, int layout, ItemClickListener listener) {
        RecyclerView.Adapter<?> current = view.getAdapter();
        // The adapter is kept only if it is a BoundListAdapter with the same row layout. With no
        // adapter, another adapter or another layout, a new one replaces it.
        if (current instanceof BoundListAdapter && ((BoundListAdapter) current).layout == layout) {
            ((BoundListAdapter) current).update(items, listener);
        } else {
            view.setAdapter(new BoundListAdapter(items, layout, listener));
        }
    }

    static final class BoundListAdapter extends RecyclerView.Adapter<BoundListAdapter.Holder> {
        final int layout;
        private List<?> items;
        private ItemClickListener listener;

        BoundListAdapter(List<?> items, int layout, ItemClickListener listener) {
            this.items = items;
            this.layout = layout;
            this.listener = listener;
        }

        void update(List<?> items, ItemClickListener listener) {
            this.items = items;
            this.listener = listener;
            // Every row is redrawn, because old and new items are not compared.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Object item = items.get(position);
            holder.binding.setVariable(ITEM_VARIABLE, item);
            holder.binding.executePendingBindings();
            // Set or cleared on every bind because recycled rows keep their last click listener;
            // the lambda captures this row's item.
            holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(item));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so setItems may be given null.
            return items == null ? 0 : items.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ViewDataBinding binding;

            Holder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
