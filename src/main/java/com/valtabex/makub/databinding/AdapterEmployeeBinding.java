/*
 * Gives an employee row's photo, name, position, detail block and selection overlay as typed
 * fields, so an adapter can fill them directly. The static id table fixes the slot each view takes
 * in the array that mapBindings returns, and the constructor reads those slots into the fields. A
 * single dirty bit is the only rebinding state: invalidateAll sets it and executeBindings clears
 * it, both under the object's lock, and no view is filled from data here. Every inflate and bind
 * path ends in the constructor.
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
 * Binding for adapter_employee, one row of an employee list. rl_select is the overlay that marks a
 * selected employee, and ll_emp_detail carries the employee id as its tag. The layout declares no
 * variables.
 */
public class AdapterEmployeeBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final CircleImageView imgProfile;
    public final LinearLayout llEmpDetail;
    public final RelativeLayout rlSelect;
    public final TextViewCustom tvName;
    public final TextViewCustom tvPosition;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, starting at 1 because slot 0 is the root;
        // for example tv_name goes to 4, and the constructor reads bindings[4] into tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_emp_detail, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.rl_select, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
    }

    public AdapterEmployeeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five ids; if the view at one of these ids has another
        // class, its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so binding this same root again fails that check
        // and throws.
        this.mboundView0.setTag(null);
        this.imgProfile = (CircleImageView) bindings[2];
        this.llEmpDetail = (LinearLayout) bindings[1];
        this.rlSelect = (RelativeLayout) bindings[3];
        this.tvName = (TextViewCustom) bindings[4];
        this.tvPosition = (TextViewCustom) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value means a rebind is pending; 0x1 is the only bit that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags in one locked step; no view is set afterwards.
            mDirtyFlags = 0;
        }
    }

    public static AdapterEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterEmployeeBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_employee, root, attachToRoot, bindingComponent);
    }

    public static AdapterEmployeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes produce no layout params,
        // then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.adapter_employee, null, false), bindingComponent);
    }

    public static AdapterEmployeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterEmployeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_employee and not yet bound carries this tag; any other
        // view throws here.
        if (!"layout/adapter_employee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterEmployeeBinding(bindingComponent, view);
    }
}
