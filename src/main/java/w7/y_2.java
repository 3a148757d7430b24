package w7;

/**
 * b accepts an observer of any supertype of T, such as Object.
 */
public interface y_2<T> {

    void b(w_2<? super T> observer);
}
