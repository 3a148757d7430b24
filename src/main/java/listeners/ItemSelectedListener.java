/*
 * The typed form of a pick; PermitListener uses it with DecoratedPermit.
 */
package listeners;

/**
 * Told which element the user picked.
 */
public interface ItemSelectedListener<T> {
    void onItemSelected(T element);
}
