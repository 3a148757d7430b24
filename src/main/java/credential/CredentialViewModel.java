package credential;

import androidx.lifecycle.ViewModel;

/**
 * The credential screen's state.
 */
public class CredentialViewModel extends ViewModel {

    /** How the credential's header looks: background, icon and text resources. */
    public static final class HeaderState {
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
