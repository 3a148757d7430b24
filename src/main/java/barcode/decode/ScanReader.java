package barcode.decode;

import java.util.Map;

import bits.ResultBits;

public interface ScanReader {

    /**
     * Declares the checked ScanException, so every caller has to handle a failed decode.
     */
    ResultBits decode(String path, BarcodeFormat format, int width, int height, Map<DecodeHintType,?> hints) throws ScanException;
}
