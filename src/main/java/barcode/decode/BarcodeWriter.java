/*
 * A contract for drawing text as a barcode of a given format and size into a BitMatrix, with ZXing
 * encode hints passed through.
 */
package barcode.decode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {

    /**
     * Declares the checked ScanException, so every caller has to handle a failed encode.
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws ScanException;
}
