/*
 * Holds typed references to the views of the fragment_employee_personal_profile layout. The static
 * id table assigns eleven view ids to slots 1 to 11, and mapBindings fills those slots from the
 * inflated view tree. The constructor then casts each slot into a public final field, so a
 * fragment can reach the text views, edit fields and rows without calling findViewById. No
 * variables are declared, so binding passes only reset the dirty flags. Instances come from the
 * inflate or bind factories, and bind rejects any view that lacks this layout's root tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class FragmentEmployeePersonalProfileBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are created during mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers fix where each view lands. For example, R.id.edt_mobile_no is slot 9, and
        // the constructor casts bindings[9] to EditTextCustom for edtMobileNo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emp_birth_date, 1);
        sViewsWithIds.put(R.id.tv_birthdate, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.house_phone, 6);
        sViewsWithIds.put(R.id.tv_tel_no, 7);
        sViewsWithIds.put(R.id.phone_num, 8);
        sViewsWithIds.put(R.id.edt_mobile_no, 9);
        sViewsWithIds.put(R.id.line_id, 10);
        sViewsWithIds.put(R.id.edt_line_id, 11);
    }

    public final EditTextCustom edtLineId;
    public final EditTextCustom edtMobileNo;
    public final LinearLayout email;
    public final LinearLayout empBirthDate;
    public final LinearLayout housePhone;
    public final ImageView imageView4;
    public final LinearLayout lineId;
    private final LinearLayout mboundView0;
    public final LinearLayout phoneNum;
    public final TextViewCustom tvBirthdate;
    public final TextViewCustom tvEmail;
    public final TextViewCustom tvTelNo;

    /**
     * Starts as -1, meaning all bits set. hasPendingBindings reports true while the value is
     * nonzero.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmployeePersonalProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root in slot 0 and eleven mapped ids in slots 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.edtLineId = (EditTextCustom) bindings[11];
        this.edtMobileNo = (EditTextCustom) bindings[9];
        this.email = (LinearLayout) bindings[3];
        this.empBirthDate = (LinearLayout) bindings[1];
        this.housePhone = (LinearLayout) bindings[6];
        this.imageView4 = (ImageView) bindings[4];
        this.lineId = (LinearLayout) bindings[10];
        // Slot 0 is the layout's root LinearLayout, and its plain tag is cleared once mapping has
        // used it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNum = (LinearLayout) bindings[8];
        this.tvBirthdate = (TextViewCustom) bindings[2];
        this.tvEmail = (TextViewCustom) bindings[5];
        this.tvTelNo = (TextViewCustom) bindings[7];
        // Attaches this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Sets the dirty flag and requests a binding pass right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because the layout binds nothing. executeBindings resets it to
            // zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, because there is no variable this binding can take.
     */
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the same lock that invalidateAll and hasPendingBindings
        // use. No view is written after this.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Convenience overload that uses DataBindingUtil's default component.
     */
    public static FragmentEmployeePersonalProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeePersonalProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_employee_personal_profile into root, honouring
        // attachToRoot, and returns the binding for it.
        return (FragmentEmployeePersonalProfileBinding)DataBindingUtil.<FragmentEmployeePersonalProfileBinding>inflate(inflater, R.layout.fragment_employee_personal_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentEmployeePersonalProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeePersonalProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_employee_personal_profile, null, false), bindingComponent);
    }
    public static FragmentEmployeePersonalProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeePersonalProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the actual tag in the message, when the root's tag differs
        // from this layout's expected tag.
        if (!"layout/fragment_employee_personal_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmployeePersonalProfileBinding(bindingComponent, view);
    }
}
