/*
 * Binds a certification record to a certification info screen. The constructor looks up the views,
 * setCertification stores the record and raises bit 0x1, and executeBindings copies the record's
 * text fields into the views and passes its business licence value to the icon. The record's
 * identifiedType decides which rows show: 1 shows the telephone, type name and corporation name
 * rows, 0 shows the corporation person and real name rows, and any other value hides all five.
 * Dirty bits are read and written only inside synchronized(this), so a setter on another thread
 * cannot lose a pending update. A null record writes null text to every view, and because its type
 * then stays 0, the type-0 rows show.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.entity.StallHomeEntity;

/**
 * 认证信息
 */

public class CertificationInfoBinding extends ShopCertificationShowBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar's resource id to slot 13 of the bindings array; views that carry binding
     * expressions take the other slots from their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.draletia.vvic.R.id.title_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.TextView shopNameView;
    @NonNull
    private final android.widget.TextView telephoneView;
    @NonNull
    private final android.widget.LinearLayout telephoneLayout;
    @NonNull
    private final android.widget.TextView identifiedTypeNameView;
    @NonNull
    private final android.widget.LinearLayout identifiedTypeLayout;
    @NonNull
    private final android.widget.TextView corporationNameView;
    @NonNull
    private final android.widget.LinearLayout corporationNameLayout;
    @NonNull
    private final android.widget.TextView corporationPersonView;
    @NonNull
    private final android.widget.LinearLayout corporationPersonLayout;
    @NonNull
    private final android.widget.TextView realNameView;
    @NonNull
    private final android.widget.LinearLayout realNameLayout;

    /**
     * Resolves the 14 view slots from the inflated root, then hands the array to the private
     * constructor.
     */
    public CertificationInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the icon image view (slot 12) and the title bar (slot 13) to the parent and keeps the
     * rest here. The 0 passed up means no observable fields are tracked, which matches
     * onFieldChange always returning false. Each setTag(null) clears the binding tag that
     * mapBindings used to find that view.
     */
    private CertificationInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (TitleBar) bindings[13]
            );
        this.icon.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.shopNameView = (android.widget.TextView) bindings[1];
        this.shopNameView.setTag(null);
        this.telephoneView = (android.widget.TextView) bindings[10];
        this.telephoneView.setTag(null);
        this.telephoneLayout = (android.widget.LinearLayout) bindings[11];
        this.telephoneLayout.setTag(null);
        this.identifiedTypeNameView = (android.widget.TextView) bindings[2];
        this.identifiedTypeNameView.setTag(null);
        this.identifiedTypeLayout = (android.widget.LinearLayout) bindings[3];
        this.identifiedTypeLayout.setTag(null);
        this.corporationNameView = (android.widget.TextView) bindings[4];
        this.corporationNameView.setTag(null);
        this.corporationNameLayout = (android.widget.LinearLayout) bindings[5];
        this.corporationNameLayout.setTag(null);
        this.corporationPersonView = (android.widget.TextView) bindings[6];
        this.corporationPersonView.setTag(null);
        this.corporationPersonLayout = (android.widget.LinearLayout) bindings[7];
        this.corporationPersonLayout.setTag(null);
        this.realNameView = (android.widget.TextView) bindings[8];
        this.realNameView.setTag(null);
        this.realNameLayout = (android.widget.LinearLayout) bindings[9];
        this.realNameLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no record is ever set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, the full-rebind bit, which executeBindings treats the same as a
     * new certification.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; this binding has no included layouts to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 8 to setCertification and returns false for any other id, so the caller
     * learns the variable was not taken. A value of another type for id 8 throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCertification((StallHomeEntity.Certification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The record is stored before bit 0x1 is raised, so the pass that requestRebind schedules
     * reads the new value. notifyPropertyChanged(8) tells this binding's observers about the
     * change.
     */
    @Override
    public void setCertification(@Nullable StallHomeEntity.Certification Certification) {
        this.mCertification = Certification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a change that arrives during
     * this pass raises bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String certificationShopName = null;
        int certificationIdentifiedType = 0;
        java.lang.String certificationCorporationName = null;
        com.draletia.vvic.entity.StallHomeEntity.Certification mCertification = this.mCertification;
        java.lang.String certificationTelephone = null;
        java.lang.String certificationIdentifiedTypeName = null;
        java.lang.String certificationCorporationPerson = null;
        java.lang.String certificationBusinessLicence = null;
        java.lang.String certificationRealName = null;
        int identifiedTypeOneVisibility = 0;
        int identifiedTypeZeroVisibility = 0;

        // Mask 0x3 covers a new record (0x1) or a full rebind (0x2); with neither bit set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mCertification != null) {
                    // read certification.shopName
                    certificationShopName = mCertification.shopName;
                    // read certification.telephone
                    certificationTelephone = mCertification.telephone;
                    // read certification.identifiedTypeName
                    certificationIdentifiedTypeName = mCertification.identifiedTypeName;
                    // read certification.corporationName
                    certificationCorporationName = mCertification.corporationName;
                    // read certification.businessLicence
                    certificationBusinessLicence = mCertification.businessLicence;
                    // read certification.corporationPerson
                    certificationCorporationPerson = mCertification.corporationPerson;
                    // read certification.realName
                    certificationRealName = mCertification.realName;
                    // read certification.identifiedType
                    certificationIdentifiedType = mCertification.identifiedType;
                }

                // read (certification.identifiedType) == (1)
                boolean identifiedTypeIsOne = (certificationIdentifiedType) == (1);
                // read (certification.identifiedType) == (0)
                boolean identifiedTypeIsZero = (certificationIdentifiedType) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(identifiedTypeIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(identifiedTypeIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Trace: identifiedType 1 gives VISIBLE and GONE, 0 gives GONE and VISIBLE, and 2
                // gives GONE for both, which hides all five rows.
                identifiedTypeOneVisibility = identifiedTypeIsOne ? View.VISIBLE : View.GONE;
                identifiedTypeZeroVisibility = identifiedTypeIsZero ? View.VISIBLE : View.GONE;
        }
        // Views are written even when the record is null, so text left from an earlier record is
        // replaced with null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The business licence string is handed to loadImage for the icon.
            com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.icon, certificationBusinessLicence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameView, certificationShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneView, certificationTelephone);
            // The telephone, type name and corporation name rows follow identifiedType == 1.
            this.telephoneLayout.setVisibility(identifiedTypeOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identifiedTypeNameView, certificationIdentifiedTypeName);
            this.identifiedTypeLayout.setVisibility(identifiedTypeOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.corporationNameView, certificationCorporationName);
            this.corporationNameLayout.setVisibility(identifiedTypeOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.corporationPersonView, certificationCorporationPerson);
            // The corporation person and real name rows follow identifiedType == 0.
            this.corporationPersonLayout.setVisibility(identifiedTypeZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameView, certificationRealName);
            this.realNameLayout.setVisibility(identifiedTypeZeroVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): certification
        flag 1 (0x2L): null
        flag 2 (0x4L): certification.identifiedType == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): certification.identifiedType == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): certification.identifiedType == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): certification.identifiedType == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
