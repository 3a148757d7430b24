/*
 * Drives the health-info screen from a HealthInfoViewModel through four LiveData sources
 * (Argentina vaccine status, user, foreign vaccine status and health info), each of which feeds
 * its own group of views. setVariable and the onLiveData handlers only set bits in the shared
 * dirtyFlags word, under this object's lock, and ask for a rebind. executeBindings then snapshots
 * those bits, re-registers and reads the LiveData of each dirty section, resolves strings, colors
 * and drawables, and writes only that section's views. The constructor's invalidateAll forces the
 * first full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ar.gob.galretix.R;
import ar.gob.galretix.data.local.modelo.LocalHealthInfo;
import ar.gob.galretix.data.local.modelo.LocalUser;
import ar.gob.galretix.data.local.modelo.VaccineInfo;
import ar.gob.galretix.flujos.pantallaprincipal.info.HealthInfoViewModel;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import bindings.ViewBindings;

/**
 * Bits 0-3 are set by the four onLiveData handlers, bit 4 by setVariable() and bit 5 by
 * invalidateAll(). Section masks combine one source bit with bits 4 and 5, e.g. 49 = 32 + 16 + 1 for
 * the Argentina vaccine info.
 */
public class HealthInfoBindingImpl extends HealthInfoBinding {
    // Bits 0-3 mark changed LiveData sources, bit 4 the view model and bit 5 a full rebind;
    // the higher bits select the branch taken by each conditional expression.
    public long dirtyFlags = -1;
    /**
     * Twelve views are kept as fields. The root scroll view at slot 0 has its tag cleared but is
     * not stored.
     */
    public final TextView headerText;
    public final LinearLayout negativeTestCard;
    public final TextView negativeTestText;
    public final TextView lastUpdateText;
    public final TextView userNameText;
    public final TextView dniText;
    public final LinearLayout argentinaStatusCard;
    public final TextView argentinaStatusText;
    public final TextView argentinaLegendText;
    public final LinearLayout foreignVaccineCard;
    public final TextView foreignStatusText;
    public final TextView foreignLegendText;

    public HealthInfoBindingImpl(DataBindingComponent component, View view) {
        // The view array is read at indices 0 through 12, matching the 13 passed here.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, null));
    }

    private HealthInfoBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Reserves four local field slots, one per LiveData. Indices 0 to 3 are the ids given to
        // updateLiveDataRegistration and later passed back through onFieldChange.
        super(component, view, 4);
        // Tags are cleared on every bound view, and the root view is then tagged with this binding
        // under R.id.dataBinding.
        NestedScrollView nestedScrollView = (NestedScrollView) os[0];
        nestedScrollView.setTag(null);

        TextView textView = (TextView) os[1];
        this.headerText = textView;
        textView.setTag(null);

        LinearLayout linearLayout = (LinearLayout) os[10];
        this.negativeTestCard = linearLayout;
        linearLayout.setTag(null);

        TextView textView1 = (TextView) os[11];
        this.negativeTestText = textView1;
        textView1.setTag(null);

        TextView textView2 = (TextView) os[12];
        this.lastUpdateText = textView2;
        textView2.setTag(null);

        TextView textView3 = (TextView) os[2];
        this.userNameText = textView3;
        textView3.setTag(null);

        TextView textView4 = (TextView) os[3];
        this.dniText = textView4;
        textView4.setTag(null);

        LinearLayout linearLayout1 = (LinearLayout) os[4];
        this.argentinaStatusCard = linearLayout1;
        linearLayout1.setTag(null);

        TextView textView5 = (TextView) os[5];
        this.argentinaStatusText = textView5;
        textView5.setTag(null);

        TextView textView6 = (TextView) os[6];
        this.argentinaLegendText = textView6;
        textView6.setTag(null);

        LinearLayout linearLayout2 = (LinearLayout) os[7];
        this.foreignVaccineCard = linearLayout2;
        linearLayout2.setTag(null);

        TextView textView7 = (TextView) os[8];
        this.foreignStatusText = textView7;
        textView7.setTag(null);

        TextView textView8 = (TextView) os[9];
        this.foreignLegendText = textView8;
        textView8.setTag(null);

        // Tagging the root with this binding under R.id.dataBinding lets the data binding runtime
        // return this instance for that view later.
        view.setTag(R.id.dataBinding, this);
        // Marks everything for a full rebind before the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 5 is accepted, and it sets the view model. Any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            // Assigned before the bits are set, so the rebind requested below reads this view
            // model. A value of another type throws ClassCastException here.
            this.viewModel = (HealthInfoViewModel) value;
            synchronized (this) {
                // Bit 16 makes all four sections re-read their LiveData from the new view model,
                // which may be null. In that case every value takes its empty default.
                this.dirtyFlags |= 16;
            }
            // Example: a new view model sets bit 16, so all four section masks (49, 50, 52, 56)
            // match and every section re-registers its source and rewrites its views.
            notifyPropertyChanged(5);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets its bit again and is picked up by the next pass instead of being lost.
        synchronized (this) {
            // Taking the snapshot comes before reading any value. The branch bits added during the
            // pass go only into this local copy and never back into the field.
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every section of this pass works from the same view model.
        HealthInfoViewModel viewModel_ = this.viewModel;
        // The only value given an initializer. The Argentina block assigns it only when a
        // background id exists.
        Drawable argentinaBackground = null;
        int argentinaStatusColorRes;
        String lastUpdate;
        String negativeAt;
        boolean foreignVisible;
        String header;
        boolean noNegativeTest;
        boolean argentinaLegendVisible;
        boolean hasForeignBackground;
        boolean hasForeignStatus;
        String foreignLegend;
        int argentinaBgRes;
        boolean hasArgentinaBackground;
        String dni;
        int argentinaStatusRes;
        int foreignBgRes;
        int negativeTestColor;
        Drawable negativeTestBackground;
        int foreignStatusColorRes;
        boolean hasForeignStatusColor;
        boolean hasArgentinaStatusColor;
        boolean hasArgentinaStatus;
        String fullName;
        int foreignStatusRes;
        String vaccineLegend;
        // 63 covers all six low bits. When none is set, every value falls back to null, 0 or false
        // and no view is touched below.
        if ((63 & dirtyFlags_) != 0) {
            // Mask 49 is 1 | 16 | 32: the Argentina source, a new view model, or a full rebind.
            if ((dirtyFlags_ & 49) != 0) {
                // With no view model the source is null, and registering null at slot 0 drops any
                // observer left over from a previous view model.
                LiveData<HealthInfoViewModel.VaccineInfoUI> argentinaVaccineInfo = viewModel_ != null ? viewModel_.getArgentinaVaccineInfo() : null;
                updateLiveDataRegistration(0, argentinaVaccineInfo);
                // The current value is read now. Later changes arrive through the observer
                // registered just above, which sets bit 1.
                HealthInfoViewModel.VaccineInfoUI argentinaValue = argentinaVaccineInfo != null ? argentinaVaccineInfo.getValue() : null;
                Integer argentinaBackgroundResValue = null;
                Integer argentinaStatusColorValue = null;
                if (argentinaValue != null) {
                    argentinaStatusRes = argentinaValue.getStatusRes();
                    argentinaBackgroundResValue = argentinaValue.getBackgroundRes();
                    argentinaStatusColorValue = argentinaValue.getStatusColorRes();
                } else {
                    argentinaStatusRes = 0;
                }
                // Example: a value with a status id and a color id but background 0 adds bits
                // 131072, 16384 and 2097152. The status text and color are then resolved after the
                // section blocks, while the card background stays null.
                hasArgentinaStatus = argentinaStatusRes != 0;
                // safeUnbox turns a missing Integer into 0, which the checks below treat as unset.
                argentinaBgRes = ViewDataBinding.safeUnbox(argentinaBackgroundResValue);
                argentinaStatusColorRes = ViewDataBinding.safeUnbox(argentinaStatusColorValue);
                if ((dirtyFlags_ & 49) != 0) {
                    // 131072 lets the status string be looked up only for a non-zero id. 65536
                    // marks the zero case, which becomes an empty string further down. A lookup of
                    // id 0 would throw Resources.NotFoundException.
                    dirtyFlags_ |= hasArgentinaStatus ? 131072 : 65536;
                }
                hasArgentinaBackground = argentinaBgRes != 0;
                hasArgentinaStatusColor = argentinaStatusColorRes != 0;
                if ((dirtyFlags_ & 49) != 0) {
                    // 32768 means a background drawable is loaded. 16384 leaves the Argentina card
                    // background null.
                    dirtyFlags_ |= hasArgentinaBackground ? 32768 : 16384;
                }
                if ((dirtyFlags_ & 49) != 0) {
                    // 2097152 resolves the given status color. 1048576 falls back to gris_2
                    // further down.
                    dirtyFlags_ |= hasArgentinaStatusColor ? 2097152 : 1048576;
                }
            } else {
                // Defaults for a pass where this section is clean. The argentinaFlags check
                // further down keeps them from reaching the views.
                argentinaStatusColorRes = 0;
                argentinaStatusRes = 0;
                hasArgentinaBackground = false;
                argentinaBgRes = 0;
                hasArgentinaStatus = false;
                hasArgentinaStatusColor = false;
            }
            // Mask 50 is 2 | 16 | 32 for the user source.
            if ((dirtyFlags_ & 50) != 0) {
                // Slot 1 follows the same pattern as the Argentina source: register the LiveData,
                // then read its value.
                LiveData<LocalUser> user = viewModel_ != null ? viewModel_.getUser() : null;
                updateLiveDataRegistration(1, user);
                LocalUser userValue = user != null ? user.getValue() : null;
                long userDni;
                if (userValue != null) {
                    fullName = userValue.getFullName();
                    userDni = userValue.getDni();
                } else {
                    // Without a user, the DNI is still formatted, using 0, while the name stays
                    // null.
                    userDni = 0;
                    fullName = null;
                }
                dni = this.dniText.getResources().getString(R.string.user_dni, Long.valueOf(userDni));
            } else {
                dni = null;
                fullName = null;
            }
            // Mask 52 is 4 | 16 | 32 for the foreign source.
            if ((dirtyFlags_ & 52) != 0) {
                // Slot 2 supplies the foreign card's status, color and background. The card's
                // visibility comes from the health info section instead.
                LiveData<HealthInfoViewModel.VaccineInfoUI> foreignVaccineInfo = viewModel_ != null ? viewModel_.getForeignVaccineInfo() : null;
                updateLiveDataRegistration(2, foreignVaccineInfo);
                HealthInfoViewModel.VaccineInfoUI foreignValue = foreignVaccineInfo != null ? foreignVaccineInfo.getValue() : null;
                Integer foreignStatusColorValue = null;
                Integer foreignBackgroundResValue = null;
                if (foreignValue != null) {
                    foreignStatusRes = foreignValue.getStatusRes();
                    foreignStatusColorValue = foreignValue.getStatusColorRes();
                    foreignBackgroundResValue = foreignValue.getBackgroundRes();
                } else {
                    foreignStatusRes = 0;
                }
                // Same defaulting as the Argentina block: a null foreign value leaves the status,
                // color and background ids at 0.
                hasForeignStatus = foreignStatusRes != 0;
                foreignStatusColorRes = ViewDataBinding.safeUnbox(foreignStatusColorValue);
                foreignBgRes = ViewDataBinding.safeUnbox(foreignBackgroundResValue);
                if ((dirtyFlags_ & 52) != 0) {
                    // Same scheme as the Argentina section: 8388608 looks up a non-zero status id,
                    // 4194304 yields an empty string.
                    dirtyFlags_ |= hasForeignStatus ? 8388608 : 4194304;
                }
                hasForeignStatusColor = foreignStatusColorRes != 0;
                hasForeignBackground = foreignBgRes != 0;
                if ((dirtyFlags_ & 52) != 0) {
                    // 128 resolves the foreign status color. 64 falls back to gris_2.
                    dirtyFlags_ |= hasForeignStatusColor ? 128 : 64;
                }
                if ((dirtyFlags_ & 52) != 0) {
                    // 524288 loads the foreign background. 262144 leaves it null.
                    dirtyFlags_ |= hasForeignBackground ? 524288 : 262144;
                }
            } else {
                foreignBgRes = 0;
                foreignStatusRes = 0;
                hasForeignStatusColor = false;
                foreignStatusColorRes = 0;
                hasForeignStatus = false;
                hasForeignBackground = false;
            }
            // Mask 56 is 8 | 16 | 32 for the health info source.
            if ((dirtyFlags_ & 56) != 0) {
                // Slot 3 carries the health info that feeds the header, the negative test card,
                // the last update line and both legends.
                LiveData<LocalHealthInfo> healthInfo = viewModel_ != null ? viewModel_.getHealthInfo() : null;
                updateLiveDataRegistration(3, healthInfo);
                LocalHealthInfo healthInfoValue = healthInfo != null ? healthInfo.getValue() : null;
                VaccineInfo vaccineInfoArgentina;
                String updatedAt;
                VaccineInfo vaccineInfoForeign;
                if (healthInfoValue != null) {
                    vaccineInfoArgentina = healthInfoValue.getArgentinaVaccineInfo();
                    updatedAt = healthInfoValue.getUpdatedAt();
                    vaccineInfoForeign = healthInfoValue.getForeignVaccineInfo();
                    header = healthInfoValue.getHeader();
                    negativeAt = healthInfoValue.getNegativeAt();
                } else {
                    negativeAt = null;
                    vaccineInfoArgentina = null;
                    updatedAt = null;
                    vaccineInfoForeign = null;
                    header = null;
                }
                // Taken from the health info's own Argentina vaccine info, not from the Argentina
                // LiveData read above.
                vaccineLegend = vaccineInfoArgentina != null ? vaccineInfoArgentina.getLegend() : null;
                // Formatted on every pass through this section, even when updatedAt is null.
                lastUpdate = this.lastUpdateText.getResources().getString(R.string.health_info_last_update, updatedAt);
                // The foreign card is shown only when the health info carries foreign vaccine
                // info, independent of the separate foreign LiveData that sets its status and
                // background.
                foreignVisible = vaccineInfoForeign != null;
                // Only a null negativeAt selects the grey, no-recent-tests presentation. Any
                // non-null string, including an empty one, counts as a test date.
                noNegativeTest = negativeAt == null;
                if ((dirtyFlags_ & 56) != 0) {
                    // Of these bits, only 4096 (a negative test date exists) is read later, to
                    // format the date message. The no-test case is handled after the lookups.
                    dirtyFlags_ |= noNegativeTest ? (512 | 2048 | 8192) : (256 | 1024 | 4096);
                }
                // Null whenever the health info has no foreign vaccine info, which is also when
                // the foreign card is hidden.
                foreignLegend = vaccineInfoForeign != null ? vaccineInfoForeign.getLegend() : null;
                // A null legend counts as not empty, so the legend view stays visible. Only an
                // empty string hides it.
                boolean isArgentinaLegendEmpty = vaccineLegend != null ? vaccineLegend.isEmpty() : false;
                // No negative test date gives the grey background and gris_2 text. A date gives
                // the green background and covid_verde text.
                negativeTestBackground = AppCompatResources.getDrawable(this.negativeTestCard.getContext(), noNegativeTest ? R.drawable.background_grey_square : R.drawable.background_green_square);
                // The color is resolved against negativeTestText, and the drawable uses
                // negativeTestCard's context. Both follow the same noNegativeTest choice.
                negativeTestColor = noNegativeTest ? ViewDataBinding.getColorFromResource(this.negativeTestText, R.color.gris_2) : ViewDataBinding.getColorFromResource(this.negativeTestText, R.color.covid_verde);
                argentinaLegendVisible = !isArgentinaLegendEmpty;
            } else {
                negativeAt = null;
                lastUpdate = null;
                header = null;
                vaccineLegend = null;
                negativeTestBackground = null;
                foreignVisible = false;
                argentinaLegendVisible = false;
                foreignLegend = null;
                noNegativeTest = false;
                negativeTestColor = 0;
            }
        } else {
            negativeAt = null;
            lastUpdate = null;
            header = null;
            vaccineLegend = null;
            negativeTestBackground = null;
            dni = null;
            fullName = null;
            foreignLegend = null;
            argentinaStatusColorRes = 0;
            noNegativeTest = false;
            argentinaStatusRes = 0;
            negativeTestColor = 0;
            foreignBgRes = 0;
            foreignStatusRes = 0;
            argentinaBgRes = 0;
            foreignStatusColorRes = 0;
            hasArgentinaBackground = false;
            hasArgentinaStatus = false;
            hasArgentinaStatusColor = false;
            hasForeignStatusColor = false;
            hasForeignStatus = false;
            hasForeignBackground = false;
            foreignVisible = false;
            argentinaLegendVisible = false;
        }
        // Filled only when bit 128 shows a non-zero foreign color id. Otherwise the foreign block
        // below applies the gris_2 fallback.
        int foreignStatusColor;
        if ((dirtyFlags_ & 128) != 0) {
            foreignStatusColor = ContextCompat.getColor(getRoot().getContext(), foreignStatusColorRes);
        } else {
            foreignStatusColor = 0;
        }
        // Loaded only when bit 32768 shows a non-zero Argentina background id, so getDrawable is
        // not called with 0 in this pass.
        Drawable argentinaBgDrawable = (dirtyFlags_ & 32768) != 0 ? getRoot().getContext().getDrawable(argentinaBgRes) : null;
        String argentinaStatus;
        // Resolved with the root's context rather than the status view's resources. The result is
        // used only when argentinaFlags is non-zero.
        if ((dirtyFlags_ & 131072) != 0) {
            argentinaStatus = getRoot().getContext().getString(argentinaStatusRes);
        } else {
            argentinaStatus = null;
        }
        String negativeTestMessage;
        // Bit 4096 is set only for a non-null negativeAt, so a date is formatted only when there
        // is one to show.
        if ((dirtyFlags_ & 4096) != 0) {
            negativeTestMessage = this.negativeTestText.getResources().getString(R.string.negative_test_date, negativeAt);
        } else {
            negativeTestMessage = null;
        }
        // These three lookups follow the same rule: each runs only when its branch bit shows a
        // non-zero id.
        String foreignStatus = (dirtyFlags_ & 8388608) != 0 ? getRoot().getContext().getString(foreignStatusRes) : null;
        int argentinaStatusColor = (dirtyFlags_ & 2097152) != 0 ? ContextCompat.getColor(getRoot().getContext(), argentinaStatusColorRes) : 0;
        Drawable foreignBgDrawable = (dirtyFlags_ & 524288) != 0 ? getRoot().getContext().getDrawable(foreignBgRes) : null;
        // Without the foreign bits, all three foreign values are reset so nothing stale reaches
        // the views. The same applies to the health info and Argentina blocks below.
        long foreignFlags = dirtyFlags_ & 52;
        if (foreignFlags != 0) {
            if (!hasForeignStatusColor) {
                // With no color id, the foreign status color falls back to gris_2, resolved
                // against foreignStatusText.
                foreignStatusColor = ViewDataBinding.getColorFromResource(this.foreignStatusText, R.color.gris_2);
            }
            if (!hasForeignBackground) {
                foreignBgDrawable = null;
            }
            if (!hasForeignStatus) {
                foreignStatus = "";
            }
        } else {
            foreignStatus = null;
            foreignBgDrawable = null;
            foreignStatusColor = 0;
        }
        long healthInfoFlags = dirtyFlags_ & 56;
        if (healthInfoFlags != 0) {
            // Replaces the formatted date with the "no recent tests" text, since 4096 was never
            // set for a null date.
            if (noNegativeTest) {
                negativeTestMessage = this.negativeTestText.getResources().getString(R.string.no_recent_tests);
            }
        } else {
            negativeTestMessage = null;
        }
        long argentinaFlags = dirtyFlags_ & 49;
        if (argentinaFlags != 0) {
            // argentinaBackground started as null, so without a background id the card's
            // background is cleared rather than left as it was.
            if (hasArgentinaBackground) {
                argentinaBackground = argentinaBgDrawable;
            }
            if (!hasArgentinaStatus) {
                argentinaStatus = "";
            }
            if (!hasArgentinaStatusColor) {
                argentinaStatusColor = ViewDataBinding.getColorFromResource(this.argentinaStatusText, R.color.gris_2);
            }
        } else {
            // The Argentina section is clean: its values are reset, and the Argentina view writes
            // below are skipped anyway.
            argentinaBackground = null;
            argentinaStatus = null;
            argentinaStatusColor = 0;
        }
        // Each view group is updated only when its own source or the view model changed, so one
        // LiveData update leaves the other cards as they are.
        if (healthInfoFlags != 0) {
            // Example: a single health info update sets only bit 8, so healthInfoFlags is 8 and
            // this block runs while the user, Argentina and foreign blocks are skipped.
            TextViewBindingAdapter.setText(this.headerText, header);
            this.negativeTestCard.setBackground(negativeTestBackground);
            // Shows the formatted date when bit 4096 was set, and otherwise the no-recent-tests
            // text.
            TextViewBindingAdapter.setText(this.negativeTestText, negativeTestMessage);
            this.negativeTestText.setTextColor(negativeTestColor);
            TextViewBindingAdapter.setText(this.lastUpdateText, lastUpdate);
            TextViewBindingAdapter.setText(this.argentinaLegendText, vaccineLegend);
            // The foreign card's visibility is written here but its background and status in the
            // foreign block, so the two can change on different passes.
            ViewBindings.setVisible(this.argentinaLegendText, argentinaLegendVisible);
            ViewBindings.setVisible(this.foreignVaccineCard, foreignVisible);
            TextViewBindingAdapter.setText(this.foreignLegendText, foreignLegend);
        }
        // Name and DNI are written together, and only when the user section ran.
        if ((dirtyFlags_ & 50) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, fullName);
            TextViewBindingAdapter.setText(this.dniText, dni);
        }
        if (argentinaFlags != 0) {
            this.argentinaStatusCard.setBackground(argentinaBackground);
            TextViewBindingAdapter.setText(this.argentinaStatusText, argentinaStatus);
            // The color is always written along with the status: either the resolved color id or
            // gris_2.
            this.argentinaStatusText.setTextColor(argentinaStatusColor);
        }
        if (foreignFlags != 0) {
            this.foreignVaccineCard.setBackground(foreignBgDrawable);
            TextViewBindingAdapter.setText(this.foreignStatusText, foreignStatus);
            this.foreignStatusText.setTextColor(foreignStatusColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. Branch bits are only ever added to executeBindings' local copy,
            // so this field holds source bits alone.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because bit 32 alone matches every
            // section mask.
            this.dirtyFlags = 32;
        }
        // The rebind is requested after the lock is released, by which point the field already
        // holds bit 32 for the pass it schedules.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int currentStatus) {
        // The index is the slot passed to updateLiveDataRegistration. A true return tells the
        // runtime to schedule a rebind.
        switch (index) {
            case 0:
                return onLiveDataArgentinaVaccineInfo((LiveData) obj, currentStatus);
            case 1:
                return onLiveDataUser((LiveData) obj, currentStatus);
            case 2:
                return onLiveDataForeignVaccineInfo((LiveData) obj, currentStatus);
            case 3:
                return onLiveDataHealthInfo((LiveData) obj, currentStatus);
            default:
                return false;
        }
    }

    /**
     * Bit 1 triggers the Argentina section through mask 49.
     */
    private boolean onLiveDataArgentinaVaccineInfo(LiveData<HealthInfoViewModel.VaccineInfoUI> argentinaVaccineInfo, int fieldId) {
        // Only field id 0 marks the Argentina source dirty. Any other field id returns false
        // without setting a bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 re-runs only the user section, through mask 50.
     */
    private boolean onLiveDataUser(LiveData<LocalUser> user, int fieldId) {
        // Only field id 0 sets bit 2 for the user source.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 re-runs the foreign section through mask 52. The foreign card's visibility is left
     * alone.
     */
    private boolean onLiveDataForeignVaccineInfo(LiveData<HealthInfoViewModel.VaccineInfoUI> foreignVaccine, int fieldId) {
        // Only field id 0 sets bit 4 for the foreign vaccine source.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 re-runs the health info section through mask 56, the only section that writes the
     * header, legends and negative test card.
     */
    private boolean onLiveDataHealthInfo(LiveData<LocalHealthInfo> healthInfo, int fieldId) {
        // Only field id 0 sets bit 8 for the health info source.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
}
