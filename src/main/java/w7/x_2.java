package w7;

/**
 * Producer callback: c may throw any checked Exception, so callers must handle it.
 */
public interface x_2<T> {

    void c(io.reactivex.rxjava3.core.SingleEmitter<T> emitter) throws Exception;
}
