/*
 * Reacts to LiveData values for MainActivity, with kind choosing the handling. Kind 0 turns a
 * view-model Screen into a dialog, an activity launch or a navigation step; kind 1 carries out a
 * drawer Action; and any other kind only redraws the options menu. The observer holds one activity
 * and calls its fragment manager, nav controller, binding and action bar directly, so every value
 * is applied to that one instance.
 */
package observers;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;

import ar.gob.galretix.R;
import ar.gob.galretix.data.remoto.modelo.TermsAndConditionsResponse;
import ar.gob.galretix.flujos.autodiagnostico.AutodiagnosticoActivity;
import ar.gob.galretix.flujos.identificacion.IdentificacionActivity;
import ar.gob.galretix.flujos.pantallaprincipal.MainActivity;
import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel;
import ar.gob.galretix.flujos.pantallaprincipal.drawer.DrawerViewModel;
import ar.gob.galretix.flujos.pba.PbaActivity;

import java.util.Objects;

import extensions.BrowserExtensionsKt;

import kotlin.Pair;

import terms.TermsDialog;

import util.Links;

import static androidx.core.os.BundleKt.bundleOf;

public final class MainActivityObserver implements Observer {


	@Override
	public final void onChanged(Object it) {
		switch (kind) {
			case 0: {
				MainActivityViewModel.Screen screen = (MainActivityViewModel.Screen) it;
				if (screen instanceof MainActivityViewModel.Screen.TermsAndConditions) {
					TermsAndConditionsResponse response = ((MainActivityViewModel.Screen.TermsAndConditions) screen)
							.getResponse();
					TermsDialog dialog = new TermsDialog();
					dialog.setArguments(bundleOf(new Pair<>(TermsDialog.RESPONSE, response)));
					// The terms dialog is made non-cancelable, so back press or an outside touch
					// cannot dismiss it; the advice dialog below keeps the default.
					dialog.setCancelable(false);
					dialog.show(activity.getSupportFragmentManager(), null);
				} else if (screen instanceof MainActivityViewModel.Screen.AdviceWebView) {
					String url = ((MainActivityViewModel.Screen.AdviceWebView) screen).getUrl();
					AdviceDialog dialog = new AdviceDialog();
					dialog.setArguments(bundleOf(new Pair<>(AdviceDialog.URL_KEY, url)));
					dialog.show(activity.getSupportFragmentManager(), null);
				} else if (Objects.equals(screen, MainActivityViewModel.Screen.SelfDiagnose.INSTANCE)) {
					AutodiagnosticoActivity.start(activity, true);
				} else if (Objects.equals(screen, MainActivityViewModel.Screen.Infected.INSTANCE)) {
					activity.getNavController().navigate(R.id.action_infected, null, null);
					// After the move to the infected destination the Up arrow is hidden;
					// getSupportActionBar returns null when the activity has no action bar, hence
					// the check.
					ActionBar actionBar = activity.getSupportActionBar();
					if (actionBar != null) {
						actionBar.setDisplayHomeAsUpEnabled(false);
					}
				}
				return;
			}
			case 1: {
				DrawerViewModel.Action action = (DrawerViewModel.Action) it;
				if (action instanceof DrawerViewModel.Action.Web) {
					// The link opens only when canOpenLinks returns true for the activity;
					// otherwise the Web action is dropped without feedback.
					if (BrowserExtensionsKt.canOpenLinks(activity)) {
						Links.openUrl(activity, ((DrawerViewModel.Action.Web) action).getUrl());
					}
				} else if (Objects.equals(action, DrawerViewModel.Action.Pba.INSTANCE)) {
					activity.startActivity(new Intent(activity, PbaActivity.class));
				} else if (Objects.equals(action, DrawerViewModel.Action.EditInformation.INSTANCE)) {
					Intent intent = new Intent(activity, IdentificacionActivity.class);
					intent.putExtra(IdentificacionActivity.IS_EDIT, true);
					activity.startActivity(intent);
				} else if (Objects.equals(action, DrawerViewModel.Action.Close.INSTANCE)) {
					activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
				} else if (Objects.equals(action, DrawerViewModel.Action.Logout.INSTANCE)) {
					// Logout starts the identification flow and finishes this activity so it
					// leaves the back stack. Edit launches the same activity with IS_EDIT set and
					// keeps this one open.
					activity.startActivity(new Intent(activity, IdentificacionActivity.class));
					activity.finish();
				}
				return;
			}
			default: {
				// Any kind above 1 ignores the value itself.
				activity.invalidateOptionsMenu();
				return;
			}
		}
	}



	public final int kind;

	public MainActivityObserver(MainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	public final MainActivity activity;
}
