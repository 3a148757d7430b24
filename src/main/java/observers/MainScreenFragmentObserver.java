/*
 * Observes LiveData for a BaseMainScreenFragment and applies each value to that fragment's UI.
 * Kind 0 receives the home item list and builds a HomeAdapter with the fragment's view model.
 * Other kinds receive a BaseMainScreenViewModel Screen and turn it into an activity launch, a
 * browser intent or an error dialog. Each step goes through the fragment, and requireContext and
 * requireActivity throw if it is detached when a value arrives.
 */
package observers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import ar.gob.galretix.R;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoActivity;
import ar.gob.galretix.flujos.autodiagnostico.resultado.ResultadoActivity;
import ar.gob.galretix.flujos.pantallaprincipal.BaseMainScreenFragment;
import ar.gob.galretix.flujos.pantallaprincipal.BaseMainScreenViewModel;
import ar.gob.galretix.flujos.pba.PbaActivity;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import home.HomeAdapter;

import messages.MessageDialog;

public final class MainScreenFragmentObserver implements Observer {


	@Override
	public final void onChanged(Object it) {
		// kind 0 fills the item list, any other kind handles navigation screens
		switch (kind) {
			case 0: {
				List list = (List) it;
				// A new adapter replaces the old one on every emission, so the whole list is
				// rebuilt rather than diffed.
				fragment.binding.recyclerView.setAdapter(new HomeAdapter(list, fragment.getViewModel()));
				return;
			}
			default: {
				BaseMainScreenViewModel.Screen screen = (BaseMainScreenViewModel.Screen) it;
				if (screen instanceof BaseMainScreenViewModel.Screen.Credential) {
					ResultadoActivity.ResultType type = ((BaseMainScreenViewModel.Screen.Credential) screen).getType();
					Context context = fragment.requireContext();
					Intent intent = new Intent(context, ResultadoActivity.class);
					// The result type travels as an extra, and IS_FROM_HOME is set to true on the
					// same intent.
					intent.putExtra(ResultadoActivity.LLAVE_OPCION_NAVEGACION, type);
					intent.putExtra(ResultadoActivity.IS_FROM_HOME, true);
					context.startActivity(intent);
				} else if (screen instanceof BaseMainScreenViewModel.Screen.Web) {
					Uri uri = Uri.parse(((BaseMainScreenViewModel.Screen.Web) screen).getUrl());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// The page opens through the fragment's host, so the fragment must still be
					// attached.
					fragment.startActivity(intent);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Error.INSTANCE)) {
					// The Error screen builds a MessageDialog from string resources and the error
					// icon; the fixed tag lets the dialog be found again in the parent fragment
					// manager.
					String title = fragment.getString(R.string.hubo_error);
					String message = fragment.getString(R.string.hubo_error_desc);
					String action = fragment.getString(R.string.lbl_close);
					MessageDialog dialog = new MessageDialog();
					dialog.setArguments(BundleKt.bundleOf(new Pair<>(MessageDialog.KEY_TITLE, title),
							new Pair<>(MessageDialog.KEY_MESSAGE, message), new Pair<>(MessageDialog.KEY_ACTION, action),
							new Pair<>(MessageDialog.KEY_ICON, R.drawable.ic_error)));
					dialog.show(fragment.getParentFragmentManager(), "ERROR_DIALOG_TAG");
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.SelfDiagnosis.INSTANCE)) {
					Context context = fragment.requireContext();
					Intent intent = new Intent(context, AutodiagnosticoActivity.class);
					intent.putExtra(AutodiagnosticoActivity.LLAVE_ORIGEN_PRINCIPAL, true);
					// Self-diagnosis is started for a result with request code 25, so any handling
					// of its result has to check for that code.
					fragment.startActivityForResult(intent, 25);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Pba.INSTANCE)) {
					// Pba is launched from the host activity, not the fragment. A Screen that
					// matches none of these branches is ignored.
					Context context = fragment.requireActivity();
					context.startActivity(new Intent(context, PbaActivity.class));
				}
				return;
			}
		}
	}



	public final int kind;

	public MainScreenFragmentObserver(BaseMainScreenFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	public final BaseMainScreenFragment fragment;
}
