/*
 * Each array lists attribute ids to pass to obtainStyledAttributes. The resulting TypedArray holds
 * each attribute at the index of its id here, so code that reads these attributes by index depends
 * on the order staying as it is. Arrays for different styleables may contain the same id.
 */
package styleable;

/**
 * androidx.core's attribute tables, as in its R.styleable.
 */
public final class CoreStyleable {
  /**
   * Public static arrays stay mutable: writing any element changes it for every reader.
   */
  public static final int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x7f030029};

  public static final int[] FontFamily = {0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177, 0x7f030178};

  public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030171, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f030371};

  public static final int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

  /**
   * The first entry repeats the first entry of ColorStateListItem.
   */
  public static final int[] GradientColorItem = {0x010101a5, 0x01010514};
}
