/*
 * Gives a form history row's topic, detail, date, status text and status icon as typed fields. The
 * constructor maps the five id views into slots 1 to 5 of the bindings array, with the root in
 * slot 0, and casts each slot into its field. Rebinding state is one dirty bit under the object's
 * lock; executeBindings only clears it, so the adapter writes every value into the fields itself.
 * The static factories inflate this layout or bind an inflated root, and both end in the
 * constructor.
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

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for adapter_form_history, one row of a form history list: topic, detail, date and the
 * status text with its icon. The layout declares no variables.
 */
public class AdapterFormHistoryBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final ImageView imgStatus;
    public final TextViewCustom tvDate;
    public final TextViewCustom tvDetail;
    public final TextViewCustom tvStatus;
    public final TextViewCustom tvTopic;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_topic takes slot 1 and tv_status slot 5, so bindings[5] becomes tvStatus.
        sViewsWithIds.put(R.id.tv_topic, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.img_status, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    public AdapterFormHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root and the five ids; a view with a different class at any of these
        // ids throws on its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgStatus = (ImageView) bindings[4];
        this.tvDate = (TextViewCustom) bindings[3];
        this.tvDetail = (TextViewCustom) bindings[2];
        this.tvStatus = (TextViewCustom) bindings[5];
        this.tvTopic = (TextViewCustom) bindings[1];
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 from the initializer is replaced by 0x1 when the constructor calls invalidateAll.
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
                // Pending from construction until executeBindings runs, and again after each
                // invalidateAll.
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
            mDirtyFlags = 0;
        }
    }

    public static AdapterFormHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Uses the parent for layout params and attaches the row only when attachToRoot is true.
        return (AdapterFormHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_form_history, root, attachToRoot, bindingComponent);
    }

    public static AdapterFormHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_form_history, null, false), bindingComponent);
    }

    public static AdapterFormHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, or for one already bound, since the constructor
        // nulls this tag.
        if (!"layout/adapter_form_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFormHistoryBinding(bindingComponent, view);
    }
}
