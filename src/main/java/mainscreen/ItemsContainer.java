/*
 * A family of row models for the main screen's list. HomeAdapter picks a row layout by the nested
 * class an item belongs to and binds the item under variable 2. Every field is final, so a changed
 * row is built again and never modified in place. Fields hold plain values and resource ids that
 * the layouts read directly.
 */
package mainscreen;

import java.util.List;

import ar.gob.galretix.data.local.DecoratedPermit;
import ar.gob.galretix.data.remoto.modelo.QA;
import listeners.ItemSelectedListener;
import symptoms.SymptomCode;

/**
 * A row of the main screen; each kind of row is one of the nested types, which its row layout
 * binds as variable 2.
 */
public abstract class ItemsContainer {
    /** Rows are the nested types, and the credential header (credential.CredentialViewModel.HeaderState). */
    protected ItemsContainer() {
    }

    /** A line between parts of the screen: divider_view_holder. */
    public static final class Divider extends ItemsContainer {
        /**
         * A divider carries no data, so this one shared instance serves every divider.
         */
        public static final Divider INSTANCE = new Divider();

        private Divider() {
        }
    }

    /** A heading on a background: sub_header_view_holder. */
    public static final class ItemDetails extends ItemsContainer {
        /**
         * Unlike most rows, title and subtitle are ready strings, not resource ids, so they can
         * hold text built at run time.
         */
        public final int iconRes;
        public final String titleText;
        public final String subtitleText;

        public ItemDetails(int iconRes, String titleText, String subtitleText) {
            this.iconRes = iconRes;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
        }
    }

    /** The user's DNI, two lines about them, plate and SUBE card: user_info_view_holder. */
    public static final class PlateDetails extends ItemsContainer {
        /**
         * dni is stored as a number, so any separators or padding are left to the layout's
         * formatting. secondLine is a CharSequence, so unlike the other lines, which are plain
         * Strings, it can carry styled spans.
         */
        public final long dni;
        public final CharSequence secondLine;
        public final String thirdLine;
        public final String plate;
        public final String sube;
        public final boolean pbaVisible;

        public PlateDetails(long dni, CharSequence secondLine, String thirdLine, String plate, String sube, boolean pbaVisible) {
            this.dni = dni;
            this.secondLine = secondLine;
            this.thirdLine = thirdLine;
            this.plate = plate;
            this.sube = sube;
            this.pbaVisible = pbaVisible;
        }
    }

    /** The state after the last self-diagnosis: self_diagnosis_view_holder. */
    public static final class SymptomsPresenter extends ItemsContainer {
        /** The state's text, or null to show stringRes. */
        public final String infoText;
        /**
         * visibility holds a View visibility constant and not a boolean, so the choice between
         * GONE and INVISIBLE is made when the row is built.
         */
        public final int stringRes;
        public final int colorRes;
        /** Visibility of the reason label. */
        public final int visibility;
        public final String expiryDate;
        public final SymptomCode diagnosis;
        /** Whether a new self-diagnosis may be started. */
        public final boolean checked;

        public SymptomsPresenter(String infoText, int stringRes, int colorRes, int visibility, String expiryDate,
                                 SymptomCode diagnosis, boolean checked) {
            this.infoText = infoText;
            this.stringRes = stringRes;
            this.colorRes = colorRes;
            this.visibility = visibility;
            this.expiryDate = expiryDate;
            this.diagnosis = diagnosis;
            this.checked = checked;
        }
    }

    /** A frequent question, which opens its answer: trivia_view_holder. */
    public static final class QuestionItem extends ItemsContainer {
        public final QA question;

        public QuestionItem(QA question) {
            this.question = question;
        }
    }

    /** The user's permits, one shown with its QR code: qr_view_holder. */
    public static final class PermitListener extends ItemsContainer {
        /**
         * The fields are final, so showing another permit's QR code takes a new PermitListener
         * with another selectedPermit; itemListener receives the user's pick.
         */
        public final List<DecoratedPermit> content;
        public final DecoratedPermit selectedPermit;
        public final boolean showFooter;
        public final ItemSelectedListener<DecoratedPermit> itemListener;

        public PermitListener(List<DecoratedPermit> content, DecoratedPermit selectedPermit, boolean showFooter,
                              ItemSelectedListener<DecoratedPermit> itemListener) {
            this.content = content;
            this.selectedPermit = selectedPermit;
            this.showFooter = showFooter;
            this.itemListener = itemListener;
        }
    }

    /** A kind of permit the user may ask for at link permit: new_permit_view_holder. */
    public static final class PermitItem extends ItemsContainer {
        public final int labelRes;
        public final boolean highlighted;
        public final String permit;

        /**
         * permit is a link string, of the same kind that PbaOpener.addNewPermit takes.
         */
        public PermitItem(int labelRes, boolean highlighted, String permit) {
            this.labelRes = labelRes;
            this.highlighted = highlighted;
            this.permit = permit;
        }
    }

    /** A line of text (HTML string resource): footer_view_holder. */
    public static final class TextItem extends ItemsContainer {
        public final int textRes;

        /**
         * Holds one string resource id; the text is read from resources when the row is bound.
         */
        public TextItem(int textRes) {
            this.textRes = textRes;
        }
    }
}
