/*
 * Receives an RxJava SingleEmitter to emit one value or an error.
 */
package single;

/**
 * Producer callback: subscribe may throw any checked Exception, so callers must handle it.
 */
public interface SingleOnSubscribe<T> {

    void subscribe(io.reactivex.rxjava3.core.SingleEmitter<T> emitter) throws Exception;
}
