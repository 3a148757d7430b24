package w7;

/**
 * Values arrive through d, failures through onError, and the Disposable handle through onSubscribe.
 */
public interface w_2<T> {
    void d(T value);

    void onError(Throwable throwable);

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d);
}
