/*
 * Holds the views of the in/out detail dialog: a close button, a date label, a RecyclerView for
 * detail rows, and a "no detail" block with its spacers. The constructor maps the tree once into
 * eight slots, stores the fields, and schedules a binding pass. No variables are bound, so data is
 * shown only through the fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.valtabex.makub.R;

public class DialogInoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id; slot 0 is the root, so the ids use slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView btnClose;
    public final LinearLayout llNoDetail;
    /**
     * All bits set at creation, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlBtnClose;
    public final RecyclerView rvInOutDetail;
    public final Space spaceBottom;
    public final TextView tvDate;
    /**
     * Typed as plain View, so it is not cast to a subclass.
     */
    public final View view;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.rl_btn_close, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.ll_no_detail, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.rv_in_out_detail, 6);
        sViewsWithIds.put(R.id.space_bottom, 7);
    }

    public DialogInoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus 7 views with ids. rvInOutDetail needs a support RecyclerView
        // in the layout, or the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[3];
        this.llNoDetail = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then replaced by the binding reference
        // in setRootTag.
        this.mboundView0.setTag(null);
        this.rlBtnClose = (RelativeLayout) bindings[2];
        this.rvInOutDetail = (RecyclerView) bindings[6];
        this.spaceBottom = (Space) bindings[7];
        this.tvDate = (TextView) bindings[5];
        this.view = (View) bindings[1];
        setRootTag(root);
        // Queues the first pass, which only clears the dirty flag.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and requests a rebind; executeBindings later resets it to 0.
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

    /**
     * No layout variables exist, so no id is accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only effect is clearing the dirty flag under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogInoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the optional parent.
        return (DialogInoutBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_inout, root, attachToRoot, bindingComponent);
    }

    public static DialogInoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, with no parent and no attach, followed by tag-checked binding.
        return bind(inflater.inflate(R.layout.dialog_inout, null, false), bindingComponent);
    }

    public static DialogInoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's tag is rejected with RuntimeException.
        if ("layout/dialog_inout_0".equals(view.getTag())) {
            return new DialogInoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
