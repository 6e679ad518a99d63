/*
 * Wraps the view tree of dynamic_text_area and exposes its EditTextCustom as a public field.
 * Callers get an instance only through the inflate or bind factories, which end in the
 * constructor. The constructor resolves views by the slots in the static id table. The dirty flag
 * shared by invalidateAll, hasPendingBindings and executeBindings only records whether a rebind is
 * due.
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
import com.valtabex.makub.custom.EditTextCustom;

/**
 * Holds typed references to the views of R.layout.dynamic_text_area. The layout has no variables
 * or expressions, so the views are looked up once and never written to.
 */
public class DynamicTextAreaBinding extends ViewDataBinding {
    /**
     * Null since no other layout is included, so only the ids in sViewsWithIds and the root are
     * resolved.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditTextCustom edtTextArea;
    /**
     * Begins at -1 (all bits set) and is narrowed to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_text_area, 1);
    }

    public DynamicTextAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // 2 slots are the 1 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 1 holds the view with id edt_text_area. If that view is not an EditTextCustom, the
        // cast throws while the binding is being built.
        this.edtTextArea = (EditTextCustom) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag now null, bind rejects this view if it is passed in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True from construction until executeBindings has run at least once.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag, because no view here takes a value from the binding.
            this.mDirtyFlags = 0;
        }
    }

    public static DynamicTextAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicTextAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params for the root, and attachToRoot decides whether the
        // root is also added to the parent.
        return (DynamicTextAreaBinding) DataBindingUtil.inflate(inflater, R.layout.dynamic_text_area, root, attachToRoot, bindingComponent);
    }

    public static DynamicTextAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicTextAreaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dynamic_text_area, null, false), bindingComponent);
    }

    public static DynamicTextAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicTextAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is present only on a fresh root from dynamic_text_area, so any other view makes
        // the call throw.
        if ("layout/dynamic_text_area_0".equals(view.getTag())) {
            return new DynamicTextAreaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
