/*
 * Abstract `Observable` base that leaves `subscribeActual`, the hook RxJava calls for each new
 * subscriber, to its subclasses.
 */
package observable.base;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.core.Observable;

public abstract class ObservableSource<T> extends Observable<T> {

    public abstract void subscribeActual(Observer<? super T> observer);

}
