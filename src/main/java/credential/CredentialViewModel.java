/*
 * Has no state of its own. Its nested HeaderState is the row that HomeAdapter draws with
 * header_view_holder, and as an ItemsContainer it can share the main screen's row list.
 */
package credential;

import androidx.lifecycle.ViewModel;

import mainscreen.ItemsContainer;

/**
 * The credential screen's state.
 */
public class CredentialViewModel extends ViewModel {

    /** How the credential's header looks: background, icon and text resources; a main screen row. */
    public static final class HeaderState extends ItemsContainer {
        public final int backgroundRes;
        public final int iconRes;
        public final int textRes;

        public HeaderState(int backgroundRes, int iconRes, int textRes) {
            this.backgroundRes = backgroundRes;
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }
}
