/*
 * Exposes the views of the adapter_agenda_item layout as typed fields so that agenda rows can be
 * filled in by other code. Construction goes through inflate or bind. mapBindings collects the
 * tree into a fourteen-slot array, and the constructor casts each slot into its field. The dirty
 * flag then drives one rebind, in which executeBindings only clears the flag. No variable or
 * observed field exists to raise it again, apart from an explicit invalidateAll.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * DataBinder for the layout file res/layout/adapter_agenda_item.xml.
 * It extends {@link android.databinding.ViewDataBinding}.
 */
public class AdapterAgendaItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a position in the bindings array, from rl_agenda_detail at 1 to tv_amount at
     * 13. Position 0 belongs to the outer LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_agenda_detail, 1);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_agenda_time, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_dot, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_all_day, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_time, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_time_from, 6);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_time_to, 7);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_agenda_place, 8);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 9);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_location, 10);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_location, 11);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_invite, 12);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_amount, 13);
    }
    // views
    public final android.widget.ImageView imgDot;
    public final android.widget.LinearLayout llAgendaPlace;
    public final android.widget.LinearLayout llAgendaTime;
    public final android.widget.LinearLayout llInvite;
    public final android.widget.LinearLayout llLocation;
    public final android.widget.LinearLayout llTime;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlAgendaDetail;
    public final com.valtabex.makub.custom.TextViewCustom tvAllDay;
    public final com.valtabex.makub.custom.TextViewCustom tvAmount;
    public final com.valtabex.makub.custom.TextViewCustom tvLocation;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeFrom;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeTo;

    /**
     * Every bit starts set, so the binding reports pending work before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdapterAgendaItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 14 is the outer view plus the thirteen mapped ids. Each field takes the slot
        // its id was put at: for example, tv_amount at 13 goes to tvAmount, and ll_time at 5 goes
        // to llTime.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgDot = (android.widget.ImageView) bindings[3];
        this.llAgendaPlace = (android.widget.LinearLayout) bindings[8];
        this.llAgendaTime = (android.widget.LinearLayout) bindings[2];
        this.llInvite = (android.widget.LinearLayout) bindings[12];
        this.llLocation = (android.widget.LinearLayout) bindings[10];
        this.llTime = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the outer view's tag after mapping, before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        this.rlAgendaDetail = (android.widget.RelativeLayout) bindings[1];
        this.tvAllDay = (com.valtabex.makub.custom.TextViewCustom) bindings[4];
        this.tvAmount = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
        this.tvLocation = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvTimeFrom = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        this.tvTimeTo = (com.valtabex.makub.custom.TextViewCustom) bindings[7];
        setRootTag(root);
        // Raises the dirty bit and schedules a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    /**
     * Sets the flag under this object's lock, which executeBindings also holds while it zeroes the
     * flag. The rebind request is made after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero flag. After construction the flag is 0x1, and after
     * executeBindings it is 0, so the result is false.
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
     * Recognises no variable and returns false for every call, leaving all state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observed field exists, so every change is ignored and the binding is never marked dirty
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Consumes the pending flags by zeroing them under the lock. No view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default DataBindingComponent and hands over to the overload that takes one.
     */
    public static AdapterAgendaItemBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root and builds the binding. The cast narrows its
     * result to this class.
     */
    public static AdapterAgendaItemBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAgendaItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
                com.valtabex.makub.R.layout.adapter_agenda_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterAgendaItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then routes the view through bind, so the tag is
     * checked.
     */
    public static AdapterAgendaItemBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.adapter_agenda_item, null, false),
                bindingComponent);
    }

    public static AdapterAgendaItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAgendaItemBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/adapter_agenda_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAgendaItemBinding(bindingComponent, view);
    }
}
