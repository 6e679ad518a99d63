/*
 * Maps the views of one overtime row to typed fields once, then keeps a single dirty bit that each
 * rebind pass clears without writing to any view. The parentless inflate overloads and bind(View)
 * reach bind with a component, which checks the root's tag before calling the constructor. The
 * constructor looks the views up through a slot table, clears the root tag, registers the binding
 * on the root and asks for the first pass.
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

/**
 * Binding for adapter_overtime_list, one overtime request row: date, time range, description and
 * total hours. The layout declares no variables.
 */
public class AdapterOvertimeListBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final TextViewCustom tvDate;
    public final TextViewCustom tvDesc;
    public final TextViewCustom tvTime;
    public final TextViewCustom tvTotalHrs;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot; slot 0 is the root, so tv_desc lands in slot 3 and is read
        // back as tvDesc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_total_hrs, 4);
    }

    public AdapterOvertimeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below read slots 0 to 4, so the count of 5 must grow with the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag gone, passing this root to bind again throws.
        this.mboundView0.setTag(null);
        this.tvDate = (TextViewCustom) bindings[1];
        this.tvDesc = (TextViewCustom) bindings[3];
        this.tvTime = (TextViewCustom) bindings[2];
        this.tvTotalHrs = (TextViewCustom) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits set, so the binding counts as pending even before invalidateAll runs.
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
            // Taking and clearing the flag under one lock means an invalidateAll that lands
            // afterwards sets it again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterOvertimeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterOvertimeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterOvertimeListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_overtime_list, root, attachToRoot, bindingComponent);
    }

    public static AdapterOvertimeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterOvertimeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.adapter_overtime_list, null, false), bindingComponent);
    }

    public static AdapterOvertimeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterOvertimeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag end in this exception rather than a
        // NullPointerException.
        if (!"layout/adapter_overtime_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOvertimeListBinding(bindingComponent, view);
    }
}
