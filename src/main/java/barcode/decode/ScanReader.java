package barcode.decode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;

public interface ScanReader {

    /**
     * Declares the checked ScanException, so every caller has to handle a failed decode.
     */
    BitMatrix decode(String path, BarcodeFormat format, int width, int height, Map<DecodeHintType,?> hints) throws ScanException;
}
