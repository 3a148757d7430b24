/*
 * Shows the selected permit as a QR code with its title, status and info, plus a spinner for
 * switching permits. A PermitListener set as variable id 2 supplies the permit list, the selected
 * permit, a footer flag and a selection callback. executeBindings encodes the selected permit's
 * url into a bitmap with ZXing and refreshes the spinner and texts. A PbaOpener set as variable id
 * 3 is consulted only when the expiry text is clicked, through the ButtonClickListener built in
 * the constructor. Dirty bits 0x1, 0x2 and 0x4 mark the listener, the presenter and a full
 * invalidation.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.gob.galretix.R;
import ar.gob.galretix.data.local.DecoratedPermit;

import adapters.SelectionListener;
import bindings.ViewBindings;
import callback.ButtonClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import listeners.ItemSelectedListener;
import mainscreen.ItemsContainer;
import mainscreen.PbaOpener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PermitQrBinding extends PermitQrBaseBinding implements ButtonClickListener.ClickListenerOwner  {

    /**
     * Only the expiry-date view is found by id, in slot 7; the other slots come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener linkClickListener;
    static {
        sViewsWithIds.put(R.id.qr_fecha_expira, 7);
    }

    public PermitQrBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots, 0 to 7, match the indices cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PermitQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.permitSpinner.setTag(null);
        this.qrImageView.setTag(null);
        this.expiryText.setTag(null);
        this.statusText.setTag(null);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        linkClickListener = new ButtonClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the click listener in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.permitListener = (ItemsContainer.PermitListener) variable;
            synchronized(this) {
                // Bit 0x1 falls inside the 0x5 mask, so a new listener refreshes every permit
                // view.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (3 == variableId) {
            this.linkPresenter = (PbaOpener) variable;
            synchronized(this) {
                // Bit 0x2 matches neither mask in executeBindings, so a new presenter changes no
                // view; the click handler reads it at click time.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // encode() declares a checked exception; it is rethrown unchanged
        try {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // localize variables for thread safety
            // permitListener
            ItemsContainer.PermitListener permitListener = this.permitListener;
            // permitListener.content
            List<DecoratedPermit> permitListenerContent = null;
            // permitListener.selectedPermit
            DecoratedPermit permitListenerSelectedPermit = null;
            // permitListener.showFooter
            boolean permitListenerShowFooter = false;
            // permitListener.itemListener
            ItemSelectedListener<DecoratedPermit> permitListenerItemListener = null;
            // permitListener.content.size() > 1
            boolean permitListenerContentSize11 = false;
            int permitTitle = 0;
            int permitStatus = 0;
            String permitInfo = null;
            int permitStatusColor = 0;
            Bitmap qrBitmap = null;

            // 0x5 combines 0x1 and 0x4, meaning a new permitListener or invalidateAll; a
            // presenter-only change skips this work.
            if ((dirtyFlags & 0x5L) != 0) {

                if (permitListener != null) {
                    // read permitListener.content
                    permitListenerContent = permitListener.content;
                    // read permitListener.selectedPermit
                    permitListenerSelectedPermit = permitListener.selectedPermit;
                    // read permitListener.showFooter
                    permitListenerShowFooter = permitListener.showFooter;
                    // read permitListener.itemListener
                    permitListenerItemListener = permitListener.itemListener;
                }
                // A null listener or null content counts as size 0.
                int size = permitListenerContent != null ? permitListenerContent.size() : 0;
                int permitStatusColorRes = 0;
                String permitUrl = null;
                if (permitListenerSelectedPermit != null) {
                    permitTitle = permitListenerSelectedPermit.getTitle();
                    permitStatus = permitListenerSelectedPermit.getStatus();
                    permitInfo = permitListenerSelectedPermit.getInfo();
                    permitStatusColorRes = permitListenerSelectedPermit.getStatusColor();
                    permitUrl = permitListenerSelectedPermit.getUrl();
                }
                // read permitListener.content.size() > 1 ? true : false
                permitListenerContentSize11 = size > 1;
                // A colour resource of 0 means none was given, and the colour int 0, fully
                // transparent, is used without calling ContextCompat.
                permitStatusColor = permitStatusColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), permitStatusColorRes) : 0;
                // Both sizes come from the same pixel dimension, so the requested code is square;
                // the int casts below truncate, so 240.5 becomes 240.
                float dimension = this.qrImageView.getResources().getDimension(R.dimen.qr_size);
                float dimension1 = this.qrImageView.getResources().getDimension(R.dimen.qr_size);
                if (permitUrl == null) {
                    qrBitmap = null;
                } else {
                    Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                    hints.put(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8.name());
                    // The UTF-8 hint lets non-ASCII url text be encoded; encode may throw a
                    // checked WriterException, which leaves through the outer catch.
                    BitMatrix bitMatrix = new MultiFormatWriter().encode(permitUrl, BarcodeFormat.QR_CODE, (int) dimension, (int) dimension1, hints);
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    // Pixels are stored row by row: with width 240, the module at x 3, y 2 lands
                    // at index 2*240+3 = 483.
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // black for set modules, white otherwise
                            pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                        }
                    }
                    // ARGB_8888 keeps the opaque black and white values written above exactly.
                    qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                ViewBindings.setVisible(this.permitSpinner, permitListenerContentSize11);
                Spinner spinner = this.permitSpinner;
                // clear the old listener before the adapter and selection are replaced
                if (spinner.getOnItemSelectedListener() != null) {
                    spinner.setOnItemSelectedListener(null);
                }
                // Null content gives an empty list.
                if (permitListenerContent == null) {
                    permitListenerContent = new ArrayList<>();
                }
                spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), R.layout.support_simple_spinner_dropdown_item, permitListenerContent));
                // indexOf compares with equals, so a selected permit that is not in the list gives
                // -1.
                spinner.setSelection(permitListenerContent.indexOf(permitListenerSelectedPermit));
                if (permitListenerItemListener != null) {
                    // Each rebind wraps the item listener in a new SelectionListener; without an
                    // item listener the spinner is left with none.
                    spinner.setOnItemSelectedListener(new SelectionListener(permitListenerItemListener));
                }
                // With no url the bitmap stays null and the image view is not touched, keeping
                // whatever image it already shows.
                if (qrBitmap != null) {
                    this.qrImageView.setImageBitmap(qrBitmap);
                }
                // permitStatus and permitTitle are resource ids, left at 0 when no permit is
                // selected, and go as such to ViewBindings.setTextRes.
                ViewBindings.setTextRes(this.statusText, permitStatus);
                this.statusText.setTextColor(permitStatusColor);
                TextViewBindingAdapter.setText(this.infoText, permitInfo);
                ViewBindings.setVisible(this.infoText, permitListenerShowFooter);
                ViewBindings.setTextRes(this.titleText, permitTitle);
            }
            // Only bit 0x4 reaches here, so the click listener is attached on the first bind and
            // after each invalidateAll, not on variable changes.
            if ((0x4L & dirtyFlags) != 0) {

                this.expiryText.setOnClickListener(linkClickListener);
            }
        } catch (Throwable thrown) {
            // The Throwable is rethrown as it is, so a checked exception from encode reaches the
            // caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // linkPresenter
        PbaOpener linkPresenter = this.linkPresenter;
        // linkPresenter != null
        boolean linkPresenterJavaLangObjectNull = false;


        // linkPresenter is read at click time, so a click does nothing while it is null; sourceId
        // is ignored, so every source opens the same fixed link.
        linkPresenterJavaLangObjectNull = (linkPresenter) != (null);
        if (linkPresenterJavaLangObjectNull) {


            linkPresenter.openLink("https://www.argentina.gob.ar/circular");
        }
    }

    /**
     * Erasure makes the cast to T do nothing at run time, so the original Throwable is thrown
     * without a checked throws clause; the RuntimeException return type only lets callers write
     * throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
