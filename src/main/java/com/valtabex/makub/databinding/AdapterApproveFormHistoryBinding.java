/*
 * Binds the adapter_approve_form_history layout to twelve view references, eleven of them public,
 * and carries no variables or observed fields. An inflate or bind entry point creates the binding.
 * The constructor maps the tree into an array and casts each slot into its field, then invalidates
 * so that one rebind follows. Rows are filled by other code writing to the public views, since
 * executeBindings itself only clears the dirty flag.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * DataBinder for the layout file res/layout/adapter_approve_form_history.xml.
 * It extends {@link android.databinding.ViewDataBinding}.
 */
public class AdapterApproveFormHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Records the array slot for each view id: ll_detail at 1 through tv_status at 11. Slot 0 is
     * the outer LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_detail, 1);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_profile, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_select, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_select, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_topic, 6);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_desc, 7);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_date, 8);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_time, 9);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_status, 10);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_status, 11);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
    public final android.widget.ImageView imgSelect;
    public final android.widget.ImageView imgStatus;
    public final android.widget.LinearLayout llDetail;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlSelect;
    public final com.valtabex.makub.custom.TextViewCustom tvDate;
    public final com.valtabex.makub.custom.TextViewCustom tvDesc;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvStatus;
    public final com.valtabex.makub.custom.TextViewCustom tvTime;
    public final com.valtabex.makub.custom.TextViewCustom tvTopic;

    /**
     * All bits set on creation, so a pending binding is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdapterApproveFormHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the outer view plus eleven ids. Each cast uses its id's slot: img_status
        // was put at 10, so imgStatus reads bindings[10], and tv_name at 5 fills tvName.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.imgSelect = (android.widget.ImageView) bindings[4];
        this.imgStatus = (android.widget.ImageView) bindings[10];
        this.llDetail = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the outer view's tag once mapping is done. setRootTag then attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        this.rlSelect = (android.widget.RelativeLayout) bindings[3];
        this.tvDate = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        this.tvDesc = (com.valtabex.makub.custom.TextViewCustom) bindings[7];
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        this.tvStatus = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvTime = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvTopic = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        setRootTag(root);
        // Sets the 0x1 flag and requests a rebind, so the first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    /**
     * The flag is written under the lock that executeBindings takes to read and reset it.
     * requestRebind runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero: 0x1 after invalidateAll, and 0 after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles no variable id. Every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Ignores all field changes and returns false, so nothing marks the binding dirty this way.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and zeroes the flags under the lock. No view property is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterApproveFormHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterApproveFormHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterApproveFormHistoryBinding) android.databinding.DataBindingUtil.inflate(inflater,
                com.valtabex.makub.R.layout.adapter_approve_form_history, root, attachToRoot, bindingComponent);
    }

    public static AdapterApproveFormHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, then passes the view to bind, so the tag check still
     * applies.
     */
    public static AdapterApproveFormHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.adapter_approve_form_history, null, false),
                bindingComponent);
    }

    public static AdapterApproveFormHistoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterApproveFormHistoryBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the tag is not this layout's tag, including when the view has no tag. The
        // message shows what was found.
        if (!"layout/adapter_approve_form_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterApproveFormHistoryBinding(bindingComponent, view);
    }
}
