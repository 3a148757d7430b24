package observers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoActivity;
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity;
import ar.gob.galretix.flujos.pantallaprincipal.BaseMainScreenFragment;
import ar.gob.galretix.flujos.pantallaprincipal.BaseMainScreenViewModel;
import ar.gob.galretix.flujos.pba.PbaActivity;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import app.databinding.RecyclerViewBinding;

import home.HomeAdapter;
import mainscreen.PbaOpener;

import messages.MessageDialog;

/**
 * One class serves two LiveData streams; kind, fixed at construction, picks which one.
 */
public final class MainScreenFragmentObserver implements Observer {


	@Override
	public final void onChanged(Object it) {
		// kind 0 fills the item list, any other kind handles navigation screens
		switch (kind) {
			case 0: {
				BaseMainScreenFragment fragment = this.fragment;
				// A value of the wrong type fails here with ClassCastException.
				List list = (List) it;
				RecyclerViewBinding binding = fragment.binding;
				RecyclerView recyclerView = binding.recyclerView;
				PbaOpener opener = (PbaOpener) fragment.getViewModel();
				// Every emission replaces the adapter, so the list is rebuilt rather than diffed.
				recyclerView.setAdapter(new HomeAdapter(list, opener));
				return;
			}
			default: {
				Fragment fragment = this.fragment;
				// Any nonzero kind lands here and needs a Screen value.
				BaseMainScreenViewModel.Screen screen = (BaseMainScreenViewModel.Screen) it;
				if (screen instanceof BaseMainScreenViewModel.Screen.Credential) {
					ResultadoActivity.ResultType type = ((BaseMainScreenViewModel.Screen.Credential) screen).getType();
					Context context = fragment.requireContext();
					Intent intent = new Intent(context, ResultadoActivity.class);
					// Extra keys are plain string literals, so a misspelling is not caught at
					// compile time.
					intent.putExtra("LLAVE_OPCION_NAVEGACION", type);
					intent.putExtra("IS_FROM_HOME", true);
					context.startActivity(intent);
				} else if (screen instanceof BaseMainScreenViewModel.Screen.Web) {
					Uri uri = Uri.parse(((BaseMainScreenViewModel.Screen.Web) screen).getUrl());
					Intent intent = new Intent("android.intent.action.VIEW", uri);
					// The page opens through the fragment's host, so the fragment must still be
					// attached.
					fragment.startActivity(intent);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Error.INSTANCE)) {
					String title = fragment.getString(R.string.hubo_error);
					String message = fragment.getString(R.string.hubo_error_desc);
					String action = fragment.getString(R.string.lbl_close);
					MessageDialog dialog = new MessageDialog();
					// The array length must match the four pairs below; an unset slot would stay
					// null.
					Pair[] arguments = new Pair[4];
					arguments[0] = new Pair<>("key_title", title);
					arguments[1] = new Pair<>("key_message", message);
					arguments[2] = new Pair<>("key_action", action);
					Integer icon = R.drawable.ic_error;
					arguments[3] = new Pair<>("key_icon", icon);
					dialog.setArguments(BundleKt.bundleOf(arguments));
					dialog.show(fragment.getParentFragmentManager(), "ERROR_DIALOG_TAG");
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.SelfDiagnosis.INSTANCE)) {
					Context context = fragment.requireContext();
					Intent intent = new Intent(context, AutodiagnosticoActivity.class);
					intent.putExtra("LLAVE_ORIGEN_PRINCIPAL", true);
					// Started with request code 25 rather than from the context, so a result can
					// come back here.
					fragment.startActivityForResult(intent, 25);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Pba.INSTANCE)) {
					Context context = fragment.requireActivity();
					context.startActivity(new Intent(context, PbaActivity.class));
				}
				return;
			}
		}
	}



	public final int kind;

	/**
	 * 0 selects the item-list path; any other value selects navigation.
	 */
	public MainScreenFragmentObserver(BaseMainScreenFragment fragment, int i) {
		this.kind = i;
		this.fragment = fragment;
	}

	public final BaseMainScreenFragment fragment;
}
