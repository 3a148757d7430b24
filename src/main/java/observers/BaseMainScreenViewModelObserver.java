/*
 * Routes each RxJava value to a static BaseMainScreenViewModel method chosen by kind, so one class
 * can serve as several consumers bound to the same view model.
 */
package observers;

import ar.gob.galretix.data.local.modelo.UserWithPermits;
import ar.gob.galretix.flujos.pantallaprincipal.BaseMainScreenViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class BaseMainScreenViewModelObserver implements Consumer<Object> {


	@Override
	public final void accept(Object it) {
		// Kind 0 casts the value to Throwable and posts an error; every other kind casts it to
		// UserWithPermits, so a value of another type throws ClassCastException.
		switch (kind) {
			case 0:
				BaseMainScreenViewModel.postError(viewModel, (Throwable) it);
				return;
			default:

				BaseMainScreenViewModel.postUser(viewModel, (UserWithPermits) it);
				return;
		}
	}



	public final int kind;

	public BaseMainScreenViewModelObserver(BaseMainScreenViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	public final BaseMainScreenViewModel viewModel;
}
