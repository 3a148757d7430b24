package w7;

/**
 * Producer callback: c may throw any checked Exception, so callers must handle it.
 */
public interface x_2<T> {

    void c(v_2<T> emitter) throws Exception;
}
