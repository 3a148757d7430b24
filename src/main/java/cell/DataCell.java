/*
 * Allocates width zeroed bytes as data; T must be byte[], or reading data as T throws
 * ClassCastException.
 */
package cell;

/**
 * One row of a barcode grid (ZXing's pdf417 BarcodeRow): {@code data} holds one byte per module.
 * {@code kind} is not read; its callers pass 2.
 */
public final class DataCell<T> {

    public final T data;

    @SuppressWarnings("unchecked")
    public DataCell(int width, int kind) {
        data = (T) new byte[width];
    }
}
