/*
 * Binds the adapter_agenda_header view tree to typed fields: a root LinearLayout, a nested
 * LinearLayout and two custom text views, found by id. All static factories end in the
 * constructor, which maps four slots, clears the root tag and stores the binding on the root.
 * There are no variables or observed fields, so the single dirty flag only marks a pending rebind,
 * and executeBindings clears it under the object lock.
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
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for adapter_agenda_header, the date header row of the agenda list. tv_tab_date is shown
 * only on today's header. The layout declares no variables.
 */
public class AdapterAgendaHeaderBinding extends ViewDataBinding {

    /**
     * The root in slot 0, reachable from outside through getRoot().
     */
    private final LinearLayout mboundView0;

    public final LinearLayout llTabDate;
    public final TextViewCustom tvAgendaDate;
    public final TextViewCustom tvTabDate;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table: ll_tab_date goes to 1, tv_agenda_date to 2 and tv_tab_date to 3, with
        // 0 kept for the root, which gives the 4 slots asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab_date, 1);
        sViewsWithIds.put(R.id.tv_agenda_date, 2);
        sViewsWithIds.put(R.id.tv_tab_date, 3);
    }

    public AdapterAgendaHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Casts follow the slot numbers above. A view of another type in a slot throws
        // ClassCastException while the binding is being built.
        this.llTabDate = (LinearLayout) bindings[1];
        this.tvAgendaDate = (TextViewCustom) bindings[2];
        this.tvTabDate = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x1.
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
            // A nonzero value means invalidateAll ran and no rebind has cleared it since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false.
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
            // The flags are taken and reset in one locked step, so a concurrent invalidate is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterAgendaHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the parent supply layout params to the
        // root without adding it yet.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAgendaHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterAgendaHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_agenda_header, root, attachToRoot, bindingComponent);
    }

    public static AdapterAgendaHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAgendaHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent, so the root's layout_ attributes are not
        // applied. bind() then checks the tag.
        return bind(inflater.inflate(R.layout.adapter_agenda_header, null, false), bindingComponent);
    }

    public static AdapterAgendaHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAgendaHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including the null left on a view already bound, throws RuntimeException,
        // and a null view throws NullPointerException.
        if (!"layout/adapter_agenda_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAgendaHeaderBinding(bindingComponent, view);
    }
}
