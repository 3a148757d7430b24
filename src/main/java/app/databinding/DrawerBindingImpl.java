/*
 * Binds the drawer layout to a DrawerViewModel. The user's fields fill the header texts and decide
 * the visibility of two entries, and each clickable entry forwards to a view-model method. Setting
 * the view model, a change in its user LiveData and invalidateAll each set their own bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views they cover. Click listeners are attached once, on the full
 * rebind, and look up the view model at click time, so a model set later still receives the
 * clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.gob.galretix.R;
import ar.gob.galretix.data.local.modelo.LocalAddress;
import ar.gob.galretix.data.local.modelo.LocalUser;
import ar.gob.galretix.flujos.autodiagnostico.Province;
import ar.gob.galretix.flujos.pantallaprincipal.drawer.DrawerViewModel;
import bindings.ViewBindings;
import callback.ButtonClickListener;

public class DrawerBindingImpl extends DrawerBinding  implements ButtonClickListener.ClickListenerOwner {

    /**
     * Maps view ids that carry no binding expression to fixed slots 15 to 23 of the array
     * mapBindings fills, so the constructor can cast them by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h_icono_perfil, 15);
        sViewsWithIds.put(R.id.drawer_header_dni_label, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.h_icono_telefono, 18);
        sViewsWithIds.put(R.id.h_telefono, 19);
        sViewsWithIds.put(R.id.h_icono_casa, 20);
        sViewsWithIds.put(R.id.h_direccion, 21);
        sViewsWithIds.put(R.id.h_icono_cerrar_sesion, 22);
        sViewsWithIds.put(R.id.more_options, 23);
    }
    public final View lineVaccine;
    public final LinearLayout mboundView10;
    public final LinearLayout mboundView11;
    public final LinearLayout mboundView12;
    public final LinearLayout mboundView13;
    public final LinearLayout mboundView8;
    public final LinearLayout mboundView9;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback11;

    public DrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns a 24-slot array indexed as the
        // constructor expects; if the index order stops matching the layout, the casts below throw
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the user LiveData, is tracked
        // as local field 0. Argument order follows the DrawerBinding constructor, so slot 3
        // becomes DNIText, slot 0 becomes rootView, and so on.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[17]
            );
        // Clears the tags these views carried from the layout, then tags the root with this
        // binding under R.id.dataBinding so the binding can be looked up from the view.
        this.DNIText.setTag(null);
        this.fullNameText.setTag(null);
        this.logoutText.setTag(null);
        this.addressText.setTag(null);
        this.editInfoText.setTag(null);
        this.closeIcon.setTag(null);
        this.phoneText.setTag(null);
        // These fields are filled from slots 8 to 14, and a field's number suffix is not its slot:
        // mboundView10, for example, comes from slot 11.
        this.lineVaccine = (View) bindings[10];
        this.lineVaccine.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[13];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[14];
        this.mboundView13.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, mCallback13 carries 1 and is attached to closeIcon, so a tap on it calls
        // close().
        mCallback7 = new ButtonClickListener(this, 2);
        mCallback5 = new ButtonClickListener(this, 8);
        mCallback6 = new ButtonClickListener(this, 6);
        mCallback14 = new ButtonClickListener(this, 4);
        mCallback12 = new ButtonClickListener(this, 5);
        mCallback13 = new ButtonClickListener(this, 1);
        mCallback10 = new ButtonClickListener(this, 9);
        mCallback15 = new ButtonClickListener(this, 7);
        mCallback11 = new ButtonClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings fills the texts and attaches
        // every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((DrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DrawerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> viewModelUser = (LiveData<?>) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means any bit set during this pass stays
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerViewModel viewModel = this.viewModel;
        boolean viewModelUserProvinceEqualsProvinceBSAS = false;
        String rtextViewStringValueOfViewModelUserDni = null;
        String viewModelUserFullName = null;
        String viewModelUserPhone = null;
        String viewModelUserAddressToString = null;

        // Any of the three bits reloads the user. For example, a LiveData change sets 0x1; 0x1 &
        // 0x7 is non-zero, so the current value is read and all four texts are set again.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<LocalUser> viewModelUser1 = null;
                if (viewModel != null) {
                    viewModelUser1 = viewModel.getUser();
                }
                // Registers local field 0 again on each pass, so a new view model's LiveData
                // replaces the old one. With a null view model, the registration is dropped. The
                // LiveData is observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelUser1);

                LocalUser viewModelUser = null;
                if (viewModelUser1 != null) {
                    viewModelUser = viewModelUser1.getValue();
                }

                Province viewModelUserProvince = null;
                // These defaults stand when there is no user. The DNI stays 0, so DNIText shows
                // "0", while the other texts stay null and are cleared.
                long viewModelUserDni = 0L;
                LocalAddress viewModelUserAddress = null;
                if (viewModelUser != null) {
                    viewModelUserProvince = viewModelUser.getProvince();
                    viewModelUserDni = viewModelUser.getDni();
                    viewModelUserPhone = viewModelUser.getPhone();
                    viewModelUserAddress = viewModelUser.getAddress();
                    viewModelUserFullName = viewModelUser.getFullName();
                }

                // A null province compares unequal, so false is passed to the two visibility calls
                // below when no user is loaded.
                if (viewModelUserProvince == Province.BSAS) {
                    viewModelUserProvinceEqualsProvinceBSAS = true;
                }
                rtextViewStringValueOfViewModelUserDni = String.valueOf(viewModelUserDni);
                // The address text is whatever LocalAddress.toString returns; a null address
                // leaves the text null.
                if (viewModelUserAddress != null) {
                    viewModelUserAddressToString = viewModelUserAddress.toString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.DNIText, rtextViewStringValueOfViewModelUserDni);
            TextViewBindingAdapter.setText(this.fullNameText, viewModelUserFullName);
            TextViewBindingAdapter.setText(this.addressText, viewModelUserAddressToString);
            TextViewBindingAdapter.setText(this.phoneText, viewModelUserPhone);
            // these entries are only shown to users from Buenos Aires province
            ViewBindings.setVisible(this.lineVaccine, viewModelUserProvinceEqualsProvinceBSAS);
            ViewBindings.setVisible(this.mboundView9, viewModelUserProvinceEqualsProvinceBSAS);
        }
        // The listeners depend on nothing that changes, so they are attached only when the
        // full-rebind bit 0x4 is set: on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoutText.setOnClickListener(mCallback11);
            this.editInfoText.setOnClickListener(mCallback7);
            this.closeIcon.setOnClickListener(mCallback13);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView11.setOnClickListener(mCallback15);
            this.mboundView12.setOnClickListener(mCallback5);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView8.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DrawerViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editInfo();
                }
                break;
            }
            // Ids 4, 6, 7 and 8 each open a fixed page through openWeb and differ only in the
            // address they pass.
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWeb("https://www.argentina.gob.ar/salud");
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWeb("https://www.argentina.gob.ar/noticias/servicio-de-videollamada-para-personas-sordas-e-hipoacusicas");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWeb("https://argentina.gob.ar/vacunacovid");
                }
                break;
            }
            // Id 5 comes from mboundView9, whose visibility follows the Province.BSAS check, and
            // calls openPba.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPba();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWeb("https://www.argentina.gob.ar/salud/coronavirus-COVID-19");
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTyc();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.logout();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1
     * is the user LiveData, 0x2 the view model and 0x4 a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
