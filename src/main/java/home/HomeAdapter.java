/*
 * Feeds a list of main screen rows to a RecyclerView. It picks each row's layout by the row's
 * class and binds both the row and the shared PbaOpener into it. The layout resource id is itself
 * the view type, so onCreateViewHolder inflates viewType directly, and only rows of the same class
 * reuse each other's holders.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.galretix.R;
import credential.CredentialViewModel;
import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;

/**
 * The main screen's rows, each drawn by the binding of its type's layout: the row is variable 2,
 * the opener variable 3.
 */
public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {
    private static final int ROW = 2;
    private static final int OPENER = 3;

    /**
     * Kept as given and not copied; list changes appear only after the caller notifies this
     * adapter.
     */
    private final List<?> items;
    private final PbaOpener opener;

    public HomeAdapter(List<?> items, PbaOpener opener) {
        this.items = items;
        this.opener = opener;
    }

    @Override
    public int getItemViewType(int position) {
        // An item that matches none of the classes, Divider included, gets the divider layout. An
        // unknown type therefore shows as a divider and raises no error.
        Object item = items.get(position);
        if (item instanceof CredentialViewModel.HeaderState) {
            return R.layout.header_view_holder;
        } else if (item instanceof ItemsContainer.PlateDetails) {
            return R.layout.user_info_view_holder;
        } else if (item instanceof ItemsContainer.PermitListener) {
            return R.layout.qr_view_holder;
        } else if (item instanceof ItemsContainer.PermitItem) {
            return R.layout.new_permit_view_holder;
        } else if (item instanceof ItemsContainer.SymptomsPresenter) {
            return R.layout.self_diagnosis_view_holder;
        } else if (item instanceof ItemsContainer.QuestionItem) {
            return R.layout.trivia_view_holder;
        } else if (item instanceof ItemsContainer.ItemDetails) {
            return R.layout.sub_header_view_holder;
        } else if (item instanceof ItemsContainer.TextItem) {
            return R.layout.footer_view_holder;
        }
        return R.layout.divider_view_holder;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both variables are set on every bind because holders are reused. executePendingBindings
        // applies them now, before the row is drawn, and not on the next frame.
        holder.binding.setVariable(ROW, items.get(position));
        holder.binding.setVariable(OPENER, opener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
