/*
 * Binds the check-in/out dialog layout to its root and six named views: a panel, an icon, three
 * text fields and a location row. After bind confirms the root's layout tag, mapBindings walks the
 * tree into a seven-slot array, and the constructor casts each field from the slot assigned in the
 * static block. The root's tag is then cleared, and the binding is marked dirty. From then on
 * invalidateAll, hasPendingBindings and executeBindings only set, test and reset one lock-guarded
 * flag.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_check_in_out. The layout has no variables
 * or expressions, so the views are looked up once and never written to.
 */
public class DialogCheckInOutBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgInOut;
    public final LinearLayout llDialog;
    /**
     * Starts at -1, with all bits set, so the binding reports a pending pass from creation.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlLocation;
    public final TextViewCustom tvInOut;
    public final TextViewCustom tvLocName;
    public final TextViewCustom tvTimeNow;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.img_in_out, 2);
        sViewsWithIds.put(R.id.tv_in_out, 3);
        sViewsWithIds.put(R.id.tv_time_now, 4);
        sViewsWithIds.put(R.id.rl_location, 5);
        sViewsWithIds.put(R.id.tv_loc_name, 6);
    }

    public DialogCheckInOutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are registered, so onFieldChange returning false loses nothing.
        super(bindingComponent, root, 0);
        // 7 slots are the 6 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 2 is R.id.img_in_out, so bindings[2] must be an ImageView or the cast throws
        // ClassCastException.
        this.imgInOut = (ImageView) bindings[2];
        // llDialog is slot 1, the first named view after the root in slot 0.
        this.llDialog = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Wiping the root's tag means a second bind call on this root fails the tag comparison and
        // throws.
        this.mboundView0.setTag(null);
        this.rlLocation = (RelativeLayout) bindings[5];
        this.tvInOut = (TextViewCustom) bindings[3];
        // tvLocName sits in slot 6, the highest index, which is why mapBindings is asked for 7
        // slots.
        this.tvLocName = (TextViewCustom) bindings[6];
        this.tvTimeNow = (TextViewCustom) bindings[4];
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so executeBindings runs once even with nothing
        // to bind.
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
            // Read under the same lock used by the writers, so a pass running on another thread is
            // seen consistently.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so false is returned whatever id is passed.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag to 0 ends the pass, and no view values change.
            this.mDirtyFlags = 0;
        }
    }

    public static DialogCheckInOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The returned binding is cast, which holds only if DataBindingUtil maps
        // R.layout.dialog_check_in_out to this class.
        return (DialogCheckInOutBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_check_in_out, root, attachToRoot, bindingComponent);
    }

    public static DialogCheckInOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root is left unattached, and bind still checks its tag.
        return bind(inflater.inflate(R.layout.dialog_check_in_out, null, false), bindingComponent);
    }

    public static DialogCheckInOutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view gives null, equals returns false, and the message reads "view tag isn't
        // correct on view:null".
        if ("layout/dialog_check_in_out_0".equals(view.getTag())) {
            return new DialogCheckInOutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
