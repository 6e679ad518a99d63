/*
 * Binds the seven day views of the include_check_in_select_date layout to typed fields, from
 * btnMon through btnSun. Each day's view id maps to a slot from 1 to 7, and mapBindings fills
 * those slots from the inflated tree. The constructor casts every slot to TextViewCustom and keeps
 * the root LinearLayout privately. With no variables declared, a binding pass only clears the
 * dirty flag. Instances are created through inflate or bind, and bind verifies the root's tag
 * first.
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

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class IncludeCheckInSelectDateBinding extends ViewDataBinding {
    /**
     * No nested includes, so mapping creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots run Monday to Sunday as 1 to 7. For example, R.id.btn_fri is slot 5, read into
        // btnFri.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_mon, 1);
        sViewsWithIds.put(R.id.btn_tue, 2);
        sViewsWithIds.put(R.id.btn_wed, 3);
        sViewsWithIds.put(R.id.btn_thu, 4);
        sViewsWithIds.put(R.id.btn_fri, 5);
        sViewsWithIds.put(R.id.btn_sat, 6);
        sViewsWithIds.put(R.id.btn_sun, 7);
    }

    public final TextViewCustom btnFri;
    public final TextViewCustom btnMon;
    public final TextViewCustom btnSat;
    public final TextViewCustom btnSun;
    public final TextViewCustom btnThu;
    public final TextViewCustom btnTue;
    public final TextViewCustom btnWed;
    private final LinearLayout mboundView0;

    /**
     * All bits are set at creation, so a rebind is pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public IncludeCheckInSelectDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven day ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFri = (TextViewCustom) bindings[5];
        this.btnMon = (TextViewCustom) bindings[1];
        this.btnSat = (TextViewCustom) bindings[6];
        this.btnSun = (TextViewCustom) bindings[7];
        this.btnThu = (TextViewCustom) bindings[4];
        this.btnTue = (TextViewCustom) bindings[2];
        this.btnWed = (TextViewCustom) bindings[3];
        // Slot 0 is the root LinearLayout. It stays private, and its plain tag is cleared after
        // mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // Marks the binding dirty and schedules the initial binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit this layout uses, which makes hasPendingBindings true.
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
     * Returns false for every id, since no variables exist to set.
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
        // Clears the flags under the lock shared with invalidateAll. Nothing else is updated
        // because no expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeCheckInSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates include_check_in_select_date into root, attaches it when
     * attachToRoot is true, and constructs this binding.
     */
    public static IncludeCheckInSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeCheckInSelectDateBinding)DataBindingUtil.<IncludeCheckInSelectDateBinding>inflate(inflater, R.layout.include_check_in_select_date, root, attachToRoot, bindingComponent);
    }
    public static IncludeCheckInSelectDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeCheckInSelectDateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.include_check_in_select_date, null, false), bindingComponent);
    }
    public static IncludeCheckInSelectDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeCheckInSelectDateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is not this layout's root tag, for example on a
        // view inflated from a different layout.
        if (!"layout/include_check_in_select_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeCheckInSelectDateBinding(bindingComponent, view);
    }
}
