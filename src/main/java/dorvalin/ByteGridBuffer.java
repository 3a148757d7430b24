/*
 * Holds one `DataCell` for each row and expands their byte data into a scaled grid. `cursor`
 * starts at -1, so `current()` throws until the caller moves it onto a row. `cellSpan` is `width *
 * 17`, and `cellCount` equals `height`.
 */
package dorvalin;

import cell.DataCell;

public final class ByteGridBuffer {

    public int cursor;
    public final DataCell[] cells;
    public final int cellSpan;
    public final int cellCount;

    public ByteGridBuffer(int height, int width) {
        cells = new DataCell[height];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new DataCell<>((width + 4) * 17 + 1, 2);
        }
        cellSpan = width * 17;
        cellCount = height;
        cursor = -1;
    }

    public DataCell current() {
        return cells[cursor];
    }

    /**
     * Repeats each source row `zoomHeight` times and each byte `zoomWidth` times, writing rows
     * bottom-up. For example, with 2 cells and a `zoomHeight` of 3, source row 0 fills output rows
     * 5, 4 and 3. Each output row is replaced by a new array whose length follows the cell's data
     * length, not `cellSpan`.
     */
    public byte[][] expandToBytes(int zoomWidth, int zoomHeight) {
        byte[][] out = new byte[cellCount * zoomHeight][cellSpan * zoomWidth];
        int totalRows = cellCount * zoomHeight;
        for (int row = 0; row < totalRows; row++) {
            int outIdx = totalRows - row - 1;
            DataCell cell = cells[row / zoomHeight];
            int start = ((byte[]) cell.data).length * zoomWidth;
            byte[] arr = new byte[start];
            for (int col = 0; col < start; col++) {
                arr[col] = ((byte[]) cell.data)[col / zoomWidth];
            }
            out[outIdx] = arr;
        }
        return out;
    }

}
