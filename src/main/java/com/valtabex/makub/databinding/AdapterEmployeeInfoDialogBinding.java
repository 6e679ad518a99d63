/*
 * Holds one employee info page as typed fields: photo, name, position, department, the e-mail,
 * phone, mobile and LINE texts, and a button beside each. The id table gives twelve views slots 1
 * to 12, and the constructor casts each slot into its field. One dirty bit under the object's lock
 * tracks rebinding, and executeBindings clears it without touching any view, so the page is filled
 * and its buttons are wired through the public fields. All static inflate and bind methods end in
 * the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for adapter_employee_info_dialog, one page of the employee info pager: the photo, name,
 * position and department, and the e-mail, phone, mobile and LINE rows with their buttons. The
 * layout declares no variables.
 */
public class AdapterEmployeeInfoDialogBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final RelativeLayout btnEmail;
    public final RelativeLayout btnLine;
    public final RelativeLayout btnMobile;
    public final RelativeLayout btnPhone;
    public final CircleImageView imgProfile;
    public final TextViewCustom tvDepartment;
    public final TextViewCustom tvEmail;
    public final TextViewCustom tvLineId;
    public final TextViewCustom tvMobile;
    public final TextViewCustom tvName;
    public final TextViewCustom tvPhone;
    public final TextViewCustom tvPosition;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each contact text takes the slot directly before its button, for example tv_email 5 then
        // btn_email 6, up to tv_line_id 11 then btn_line 12.
        sViewsWithIds.put(R.id.img_profile, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        sViewsWithIds.put(R.id.tv_department, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.btn_email, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.btn_phone, 8);
        sViewsWithIds.put(R.id.tv_mobile, 9);
        sViewsWithIds.put(R.id.btn_mobile, 10);
        sViewsWithIds.put(R.id.tv_line_id, 11);
        sViewsWithIds.put(R.id.btn_line, 12);
    }

    public AdapterEmployeeInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots hold the root at 0 and the twelve ids; a view at one of these ids with
        // another class makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind checks, so a later bind of this root throws.
        this.mboundView0.setTag(null);
        this.btnEmail = (RelativeLayout) bindings[6];
        this.btnLine = (RelativeLayout) bindings[12];
        this.btnMobile = (RelativeLayout) bindings[10];
        this.btnPhone = (RelativeLayout) bindings[8];
        this.imgProfile = (CircleImageView) bindings[1];
        this.tvDepartment = (TextViewCustom) bindings[4];
        this.tvEmail = (TextViewCustom) bindings[5];
        this.tvLineId = (TextViewCustom) bindings[11];
        this.tvMobile = (TextViewCustom) bindings[9];
        this.tvName = (TextViewCustom) bindings[2];
        this.tvPhone = (TextViewCustom) bindings[7];
        this.tvPosition = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nonzero while a rebind is pending; invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, the only place the flag is cleared.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the zero passed to the super constructor, so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step; nothing follows, so the views
            // keep whatever the caller set.
            mDirtyFlags = 0;
        }
    }

    public static AdapterEmployeeInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterEmployeeInfoDialogBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_employee_info_dialog, root, attachToRoot, bindingComponent);
    }

    public static AdapterEmployeeInfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeInfoDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied as layout
        // params.
        return bind(inflater.inflate(R.layout.adapter_employee_info_dialog, null, false), bindingComponent);
    }

    public static AdapterEmployeeInfoDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeInfoDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_employee_info_dialog that has not been bound yet
        // carries this tag.
        if (!"layout/adapter_employee_info_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterEmployeeInfoDialogBinding(bindingComponent, view);
    }
}
