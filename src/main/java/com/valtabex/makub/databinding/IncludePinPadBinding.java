/*
 * Exposes the digit keys and delete button of R.layout.include_pin_pad as public fields: ten
 * TextViews, num0 to num9, and the RelativeLayout btnDelete. bind validates the root's tag, and
 * then the constructor has mapBindings collect the eleven listed ids into slots. It casts them,
 * clears the root tag, registers itself with setRootTag and requests a rebind. The layout has no
 * bound variables, so the rebind only zeroes mDirtyFlags, after which hasPendingBindings answers
 * false.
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
import android.widget.TextView;

import com.valtabex.makub.R;

/**
 * Holds typed references to the views of R.layout.include_pin_pad. The layout has no variables or
 * expressions, so the views are looked up once and never written to.
 */
public class IncludePinPadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Unlike the digits, this is a RelativeLayout, so the cast of slot 11 depends on the layout
     * using that type for btn_delete.
     */
    public final RelativeLayout btnDelete;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView num0;
    public final TextView num1;
    public final TextView num2;
    public final TextView num3;
    public final TextView num4;
    public final TextView num5;
    public final TextView num6;
    public final TextView num7;
    public final TextView num8;
    public final TextView num9;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num1, 1);
        sViewsWithIds.put(R.id.num2, 2);
        sViewsWithIds.put(R.id.num3, 3);
        sViewsWithIds.put(R.id.num4, 4);
        sViewsWithIds.put(R.id.num5, 5);
        sViewsWithIds.put(R.id.num6, 6);
        sViewsWithIds.put(R.id.num7, 7);
        sViewsWithIds.put(R.id.num8, 8);
        sViewsWithIds.put(R.id.num9, 9);
        // Slot numbers do not follow digit values: num1 to num9 take slots 1 to 9, num0 takes 10
        // and btn_delete takes 11. Any new id therefore needs a fresh slot and a larger count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.num0, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }

    public IncludePinPadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots are the 11 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnDelete = (RelativeLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // num0 is read from bindings[10], not bindings[0]; index 0 is the root LinearLayout cast
        // just above.
        this.num0 = (TextView) bindings[10];
        this.num1 = (TextView) bindings[1];
        this.num2 = (TextView) bindings[2];
        this.num3 = (TextView) bindings[3];
        this.num4 = (TextView) bindings[4];
        this.num5 = (TextView) bindings[5];
        this.num6 = (TextView) bindings[6];
        this.num7 = (TextView) bindings[7];
        this.num8 = (TextView) bindings[8];
        this.num9 = (TextView) bindings[9];
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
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
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Every variableId is declined with false, since the pad layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludePinPadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinPadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping R.layout.include_pin_pad to this class.
        return (IncludePinPadBinding) DataBindingUtil.inflate(inflater, R.layout.include_pin_pad, root, attachToRoot, bindingComponent);
    }

    public static IncludePinPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinPadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_pin_pad, null, false), bindingComponent);
    }

    public static IncludePinPadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinPadBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind requires this exact tag. A view with no tag or with another layout's tag throws a
        // RuntimeException instead of producing a binding with wrong casts.
        if ("layout/include_pin_pad_0".equals(view.getTag())) {
            return new IncludePinPadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
