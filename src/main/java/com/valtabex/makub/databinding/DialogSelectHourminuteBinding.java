/*
 * Wraps R.layout.dialog_select_hourminute, a dialog with cancel and done buttons, a title, and two
 * RecyclerViews named for hour and minute. All creation paths go through the constructor. There
 * mapBindings fills seven slots, using slot 0 for the root and the static table for the other six
 * ids, and each slot is cast into its field. The binding pushes no data into the views, so callers
 * set up both lists through the public fields. A synchronized dirty flag records whether a rebind
 * is still pending.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_select_hourminute. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class DialogSelectHourminuteBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnCancel;
    public final TextViewCustom btnDone;
    public final LinearLayout llDialog;
    /**
     * -1 and 1 both count as pending, because hasPendingBindings only asks whether the flag is
     * nonzero; executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerHour;
    public final RecyclerView recyclerMinute;
    public final TextViewCustom tvTitle;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
        sViewsWithIds.put(R.id.recycler_hour, 5);
        sViewsWithIds.put(R.id.recycler_minute, 6);
    }

    public DialogSelectHourminuteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots are the 6 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (TextViewCustom) bindings[2];
        this.btnDone = (TextViewCustom) bindings[4];
        this.llDialog = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // recycler_hour was listed at slot 5 and recycler_minute at slot 6, so these two casts
        // depend on those numbers matching the static block.
        this.recyclerHour = (RecyclerView) bindings[5];
        this.recyclerMinute = (RecyclerView) bindings[6];
        this.tvTitle = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called from the constructor and available to callers; it sets the flag to 1 under the lock
     * before asking for the rebind, so the pending state is visible before the request is made.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because the binding observes nothing, so no field id can start a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogSelectHourminuteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectHourminuteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil returns for this layout id; the root and
        // attachToRoot arguments are passed through unchanged.
        return (DialogSelectHourminuteBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_select_hourminute, root, attachToRoot, bindingComponent);
    }

    public static DialogSelectHourminuteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectHourminuteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_select_hourminute, null, false), bindingComponent);
    }

    public static DialogSelectHourminuteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectHourminuteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for dialog_select_hourminute is accepted; if the tag is wrong or
        // null, a RuntimeException naming that tag is thrown.
        if ("layout/dialog_select_hourminute_0".equals(view.getTag())) {
            return new DialogSelectHourminuteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
