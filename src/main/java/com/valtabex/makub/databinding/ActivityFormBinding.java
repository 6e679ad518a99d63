/*
 * Holds ready references to the back button and the two tab buttons of activity_form so callers
 * need no findViewById. Construction maps the view tree once by the id table in the static block,
 * stores each slot in its field, ties the root to this binding and requests a first rebind.
 * Because the layout binds no variables, a rebind does nothing but clear the dirty flag, and
 * setVariable rejects every variable id by returning false.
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

/**
 * Binding for activity_form: the back button and the two tab buttons (form list and history) of the
 * form screen. The layout declares no variables.
 */
public class ActivityFormBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final RelativeLayout btnBack;
    public final RelativeLayout btnForm;
    public final RelativeLayout btnHistory;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order: back is 1, form 2, history 3, with
        // the root in slot 0.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_form, 2);
        sViewsWithIds.put(R.id.btn_history, 3);
    }

    public ActivityFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root and three ids; a view missing from the layout leaves its slot, and
        // so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnBack = (RelativeLayout) bindings[1];
        this.btnForm = (RelativeLayout) bindings[2];
        this.btnHistory = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until the constructor's invalidateAll sets the single bit 0x1; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks for executeBindings to run, and that pass clears the flag set just
        // above.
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
            // Read and reset under the same lock that invalidateAll and hasPendingBindings use, so
            // a flag set meanwhile is never half-seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityFormBinding) DataBindingUtil.inflate(inflater, R.layout.activity_form, root, attachToRoot, bindingComponent);
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_form, null, false), bindingComponent);
    }

    public static ActivityFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_form_0, the root of this layout, is accepted; any
        // other view throws a RuntimeException reporting the tag found.
        if (!"layout/activity_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFormBinding(bindingComponent, view);
    }
}
