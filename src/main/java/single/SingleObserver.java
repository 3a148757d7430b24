/*
 * Has the same methods as RxJava's SingleObserver but is a separate type, so RxJava sources cannot
 * take it directly.
 */
package single;

/**
 * Values arrive through onSuccess, failures through onError, and the Disposable handle through onSubscribe.
 */
public interface SingleObserver<T> {
    void onSuccess(T value);

    void onError(Throwable throwable);

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d);
}
