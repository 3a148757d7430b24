/*
 * A separate interface from RxJava's SingleSource, with the same shape.
 */
package single;

/**
 * subscribe accepts an observer of any supertype of T, such as Object.
 */
public interface SingleSource<T> {

    void subscribe(SingleObserver<? super T> observer);
}
