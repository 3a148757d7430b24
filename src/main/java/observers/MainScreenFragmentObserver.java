package observers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.o_2;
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
				PbaOpener opener = (PbaOpener) fragment.a();
				// Every emission replaces the adapter, so the list is rebuilt rather than diffed.
				recyclerView.setAdapter(new HomeAdapter(list, opener));
				return;
			}
			default: {
				o_2 fragment = this.fragment;
				// Any nonzero kind lands here and needs a Screen value.
				BaseMainScreenViewModel.Screen screen = (BaseMainScreenViewModel.Screen) it;
				if (screen instanceof BaseMainScreenViewModel.Screen.Credential) {
					ResultadoActivity.NavigationOption type = ((BaseMainScreenViewModel.Screen.Credential) screen).getType();
					Context context = fragment.e0();
					Intent intent = new Intent(context, ResultadoActivity.class);
					// Extra keys are plain string literals, so a misspelling is not caught at
					// compile time.
					intent.putExtra("LLAVE_OPCION_NAVEGACION", type);
					intent.putExtra("IS_FROM_HOME", true);
					context.startActivity(intent);
				} else if (screen instanceof BaseMainScreenViewModel.Screen.Web) {
					Uri uri = Uri.parse(((BaseMainScreenViewModel.Screen.Web) screen).getUrl());
					Intent intent = new Intent("android.intent.action.VIEW", uri);
					// The page opens through the host's context, so the fragment must still be
					// attached.
					a0_2 host = fragment.w;
					if (host == null) {
						String message = "Fragment " + fragment + " not attached to Activity";
						throw new IllegalStateException(message);
					}
					Context hostContext = host.f;
					hostContext.startActivity(intent, null);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Error.INSTANCE)) {
					String title = fragment.A(R.string.hubo_error);
					String message = fragment.A(R.string.hubo_error_desc);
					String action = fragment.A(R.string.lbl_close);
					MessageDialog dialog = new MessageDialog();
					// The array length must match the four pairs below; an unset slot would stay
					// null.
					v8.f_2[] arguments = new v8.f_2[4];
					arguments[0] = new v8.f_2<>("key_title", title);
					arguments[1] = new v8.f_2<>("key_message", message);
					arguments[2] = new v8.f_2<>("key_action", action);
					Integer icon = R.drawable.ic_error;
					arguments[3] = new v8.f_2<>("key_icon", icon);
					dialog.j0(m3.b_2.d(arguments));
					dialog.w0(fragment.u(), "ERROR_DIALOG_TAG");
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.SelfDiagnosis.INSTANCE)) {
					Context context = fragment.e0();
					Intent intent = new Intent(context, AutodiagnosticoActivity.class);
					intent.putExtra("LLAVE_ORIGEN_PRINCIPAL", true);
					// Started with request code 25 rather than from the context, so a result can
					// come back here.
					fragment.p0(intent, 25);
				} else if (Objects.equals(screen, BaseMainScreenViewModel.Screen.Pba.INSTANCE)) {
					Context context = fragment.d0();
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
