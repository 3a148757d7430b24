package w7;

/**
 * Values arrive through d, failures through onError, and the y7.c_2 handle through onSubscribe.
 */
public interface w_2<T> {
    void d(T value);

    void onError(Throwable throwable);

    void onSubscribe(y7.c_2 d);
}
