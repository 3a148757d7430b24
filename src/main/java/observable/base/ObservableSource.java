package observable.base;

import observer.Observer;

import rx.BaseObservable;

import disposable.Disposable;

public abstract class ObservableSource<T> extends BaseObservable<T> {

    /**
     * Concrete sources supply the subscription logic for each observer passed in.
     */
    public abstract void subscribe(Observer<? super Disposable> observer);

}
