/*
 * Forwards RxJava values to static MainActivityViewModel methods, choosing both the method and the
 * cast by kind. Kind 0 posts a Screen, kind 1 hands over a Pair, and higher kinds pass on the
 * subscription's Disposable.
 */
package observers;

import ar.gob.galretix.flujos.pantallaprincipal.MainActivityViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

public final class MainActivityViewModelObserver implements Consumer<Object> {


	@Override
	public final void accept(Object it) {
		switch (kind) {
			case 0:

				MainActivityViewModel.postScreen(viewModel, (MainActivityViewModel.Screen) it);
				return;
			case 1:

				// Kind 1 expects a kotlin.Pair.
				MainActivityViewModel.handlePair(viewModel, (Pair) it);
				return;
			default:

				// Every kind above 1 expects a Disposable.
				MainActivityViewModel.onSubscribed(viewModel, (Disposable) it);
				return;
		}
	}



	public final int kind;

	/**
	 * Kind is fixed at construction, so each instance fills exactly one of the three roles.
	 */
	public MainActivityViewModelObserver(MainActivityViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	public final MainActivityViewModel viewModel;
}
