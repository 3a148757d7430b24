package barcode.decode;

/**
 * Kinds of metadata that can be attached to a {@link ScanResult}.
 */
public enum ResultMetadataType {

    /**
     * Declaration order sets the iteration order of ScanResult's EnumMap metadata.
     */
    OTHER,

    ORIENTATION,

    BYTE_SEGMENTS,

    ERROR_CORRECTION_LEVEL,

    ISSUE_NUMBER,

    SUGGESTED_PRICE,

    POSSIBLE_COUNTRY,

    UPC_EAN_EXTENSION,

    PDF417_EXTRA_METADATA,

    STRUCTURED_APPEND_SEQUENCE,

    STRUCTURED_APPEND_PARITY

}
