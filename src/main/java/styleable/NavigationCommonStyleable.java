/*
 * Attribute id arrays for the navigation elements named by each array, read by index after
 * obtainStyledAttributes. An entry's position is the index its value is read at, so the entries
 * must keep their order.
 */
package styleable;

/**
 * androidx.navigation:navigation-common's attribute tables, as in its R.styleable.
 */
public final class NavigationCommonStyleable {
  /**
   * Public static arrays stay mutable, so writes are visible to every reader.
   */
  public static final int[] NavAction = {0x010100d0, 0x7f030111, 0x7f03013b, 0x7f030143, 0x7f0301cc, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293};

  public static final int[] NavArgument = {0x01010003, 0x010101ed, 0x7f030031, 0x7f03026a};

  public static final int[] NavDeepLink = {0x010104ee, 0x7f030000, 0x7f03024c, 0x7f030372};

  public static final int[] NavGraphNavigator = {0x7f0302da};

  public static final int[] Navigator = {0x01010001, 0x010100d0};
}
