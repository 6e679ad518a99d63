/*
 * Holds direct references to the views of the adapter_request_emp layout, so callers can reach
 * them without repeated lookups. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree. The constructor then casts each slot into a public
 * field, with slot 0 being the root RelativeLayout. Every inflate and bind path ends in the
 * constructor, and bind first requires the root to carry the layout's tag string. With no
 * variables and no observed fields, the dirty-flag methods only track whether the first binding
 * pass is still pending.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;

public class AdapterRequestEmpBinding extends ViewDataBinding {
    /**
     * No included layouts are declared, so mapBindings resolves only plain views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below; maps a resource id to the array slot that view lands
     * in.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgEmp;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom position;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom requestEmail;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom requestNum;
    @NonNull
    public final android.widget.LinearLayout requset;
    @NonNull
    public final android.widget.RelativeLayout rlRequest;
    @NonNull
    public final android.widget.RelativeLayout rlRequest2;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollViewRequest;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvDate;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvEmail;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvEmpName;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvPhoneNum;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvPosition;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvRequest;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvRequest3;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvRequestDate;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvRequestemp;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvType;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom typeWork;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1; every read and write happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots run 1 to 20 and slot 0 is kept for the root, which is why mapBindings is asked for
        // 21 slots; for example R.id.img_emp goes to slot 10 and ends up in imgEmp.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.scrollView_request, 2);
        sViewsWithIds.put(R.id.requset, 3);
        sViewsWithIds.put(R.id.rl_request, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_request_date, 6);
        sViewsWithIds.put(R.id.rl_request2, 7);
        sViewsWithIds.put(R.id.tv_request, 8);
        sViewsWithIds.put(R.id.tv_requestemp, 9);
        sViewsWithIds.put(R.id.img_emp, 10);
        sViewsWithIds.put(R.id.tv_emp_name, 11);
        sViewsWithIds.put(R.id.tv_request3, 12);
        sViewsWithIds.put(R.id.tv_position, 13);
        sViewsWithIds.put(R.id.position, 14);
        sViewsWithIds.put(R.id.tv_type, 15);
        sViewsWithIds.put(R.id.type_work, 16);
        sViewsWithIds.put(R.id.tv_email, 17);
        sViewsWithIds.put(R.id.request_email, 18);
        sViewsWithIds.put(R.id.tv_phone_num, 19);
        sViewsWithIds.put(R.id.request_num, 20);
    }

    /**
     * Root of the layout, taken from slot 0; it is separate from rootLayout, which is the child at
     * slot 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterRequestEmpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no local fields, which matches
        // onFieldChange never reacting.
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns an array indexed by the slots above; an
        // id not found in the tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.imgEmp = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once bind has checked it, so a later bind on the same
        // view fails that check.
        this.mboundView0.setTag(null);
        this.position = (com.valtabex.makub.custom.TextViewCustom) bindings[14];
        this.requestEmail = (com.valtabex.makub.custom.TextViewCustom) bindings[18];
        this.requestNum = (com.valtabex.makub.custom.TextViewCustom) bindings[20];
        this.requset = (android.widget.LinearLayout) bindings[3];
        this.rlRequest = (android.widget.RelativeLayout) bindings[4];
        this.rlRequest2 = (android.widget.RelativeLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.scrollViewRequest = (android.widget.ScrollView) bindings[2];
        this.tvDate = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        this.tvEmail = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvEmpName = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvPhoneNum = (com.valtabex.makub.custom.TextViewCustom) bindings[19];
        this.tvPosition = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
        this.tvRequest = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        this.tvRequest3 = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvRequestDate = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        this.tvRequestemp = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvType = (com.valtabex.makub.custom.TextViewCustom) bindings[15];
        this.typeWork = (com.valtabex.makub.custom.TextViewCustom) bindings[16];
        // Records this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists and it stands for a full refresh; the lock is released before
            // the base class is asked for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so no data can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; with no view values bound, clearing is the
        // whole effect, and afterwards hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params; DataBindingUtil picks the binding class from the
        // layout id, hence the cast.
        return (com.valtabex.makub.databinding.AdapterRequestEmpBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_request_emp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.adapter_request_emp, null, false), bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterRequestEmpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing
        // NullPointerException, so a view from another layout, or one already bound, raises the
        // exception below.
        if (!"layout/adapter_request_emp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.AdapterRequestEmpBinding(bindingComponent, view);
    }
}
