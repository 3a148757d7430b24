/*
 * Holds one decoded barcode: its text, raw bytes, located points, format and an optional metadata
 * map. `putMetadata` creates an `EnumMap` the first time it is called. When no map exists yet,
 * `putAllMetadata` stores the caller's map itself, so later `putMetadata` calls write into that
 * same map; when a map already exists, it copies the entries across.
 */
package barcode.decode;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;
import java.util.Map;

public final class ScanResult {

    public final String text;
    public final byte[] rawBytes;
    public ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public Map<ResultMetadataType,Object> metadata;

    public ScanResult(String text,
                      byte[] rawBytes,
                      ResultPoint[] resultPoints,
                      BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        // Metadata starts absent and is created only when a value is added.
        this.metadata = null;
    }

    public ScanResult(String text,
                      byte[] rawBytes,
                      int numBits,
                      ResultPoint[] resultPoints,
                      BarcodeFormat format,
                      long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        this.metadata = null;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        if (metadata == null) {
            metadata = new EnumMap<>(ResultMetadataType.class);
        }
        metadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataType,Object> metadata) {
        // A null map is ignored and leaves the existing metadata as it was.
        if (metadata != null) {
            if (this.metadata == null) {
                this.metadata = metadata;
            } else {
                this.metadata.putAll(metadata);
            }
        }
    }

    @Override
    public String toString() {
        // Returns only the decoded text, so this gives null when `text` is null.
        return text;
    }

}
