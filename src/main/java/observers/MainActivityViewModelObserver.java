package observers;

import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel;

import y7.c_2;

/**
 * Relays stream events to static view model helpers, with kind choosing the target.
 */
public final class MainActivityViewModelObserver implements a8.f_2 {


	@Override
	public final void d(Object it) {
		switch (kind) {
			case 0:

				MainActivityViewModel.postScreen(viewModel, (MainActivityViewModel.Screen) it);
				return;
			case 1:

				// Kind 1 expects a v8.f_2 pair.
				MainActivityViewModel.handlePair(viewModel, (v8.f_2) it);
				return;
			default:

				// Every kind above 1 expects a y7.c_2.
				MainActivityViewModel.onSubscribed(viewModel, (c_2) it);
				return;
		}
	}



	public final int kind;

	public MainActivityViewModelObserver(MainActivityViewModel viewModel, int i) {
		this.kind = i;
		this.viewModel = viewModel;
	}

	public final MainActivityViewModel viewModel;
}
