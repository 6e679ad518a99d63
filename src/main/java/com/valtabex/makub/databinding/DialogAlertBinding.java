/*
 * Wraps the alert dialog layout, whose single view is its own root, in one text1 field. bind
 * checks the root's layout tag, mapBindings fills a one-slot array, and the constructor casts slot
 * 0 and wipes the tag. The dirty-flag methods only mark a pending pass and clear it again.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_alert. The layout has no variables or
 * expressions, so the views are looked up once and never written to.
 */
public class DialogAlertBinding extends ViewDataBinding {
    /**
     * Stays null because no layouts are included, so mapBindings creates no nested bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 has all bits set, so a pass counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1;
    public final TextViewCustom text1;

    static {
        // The root itself is text1 (slot 0), so no other view has an id.
        sViewsWithIds = null;
    }

    public DialogAlertBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 1 slot: the root, which is text1 (it is also an ArrayAdapter row, so it must be a TextView).
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // If the root of R.layout.dialog_alert is not a TextViewCustom, this cast throws
        // ClassCastException.
        this.text1 = (TextViewCustom) bindings[0];
        // Once the tag is wiped, a later bind on this same view sees null and throws instead of
        // creating a second binding.
        this.text1.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so executeBindings runs once after
        // construction.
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
            // The lock keeps this read consistent with writes made by invalidateAll and
            // executeBindings on other threads.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so false comes back for any id and any value.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 ends the pending state, and nothing needs to be written to text1.
            this.mDirtyFlags = 0;
        }
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogAlertBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_alert, root, attachToRoot, bindingComponent);
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params are not resolved against any container
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.dialog_alert, null, false), bindingComponent);
    }

    public static DialogAlertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Putting the literal first avoids calling equals on a null tag, so an untagged view falls
        // through to the exception.
        if ("layout/dialog_alert_0".equals(view.getTag())) {
            return new DialogAlertBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
