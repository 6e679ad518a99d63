/*
 * Gives typed access to the four TextView pin slots of R.layout.include_pin_create and keeps its
 * LinearLayout root private. A binding comes from inflate, which inflates the layout and then
 * validates it, or from bind on a view already inflated. In both cases bind's tag check must pass
 * before the constructor runs mapBindings, casts the slots and schedules a rebind. The layout
 * declares no variables, so setVariable and onFieldChange refuse everything and a rebind only
 * resets the dirty flag.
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
import android.widget.TextView;

import com.valtabex.makub.R;

/**
 * Holds typed references to the views of R.layout.include_pin_create. The layout has no variables
 * or expressions, so the views are looked up once and never written to.
 */
public class IncludePinCreateBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings builds no child bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    /**
     * These pins are typed as TextView, unlike the ImageView pins in IncludePinConfirmBinding, so
     * the constructor's cast fails if the layout's pin1 is not a TextView.
     */
    public final TextView pin1;
    public final TextView pin2;
    public final TextView pin3;
    public final TextView pin4;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin1, 1);
        sViewsWithIds.put(R.id.pin2, 2);
        sViewsWithIds.put(R.id.pin3, 3);
        sViewsWithIds.put(R.id.pin4, 4);
    }

    public IncludePinCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots are the 4 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's plain tag once mapBindings has read the slots. bind required that tag
        // to equal the layout string before reaching this point.
        this.mboundView0.setTag(null);
        this.pin1 = (TextView) bindings[1];
        this.pin2 = (TextView) bindings[2];
        this.pin3 = (TextView) bindings[3];
        this.pin4 = (TextView) bindings[4];
        setRootTag(root);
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that invalidateAll requested. It reads and zeroes the flags under the
     * lock and, with no expressions to evaluate, touches no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludePinCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludePinCreateBinding) DataBindingUtil.inflate(inflater, R.layout.include_pin_create, root, attachToRoot, bindingComponent);
    }

    public static IncludePinCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinCreateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached and
        // its layout parameters are not resolved against any parent. bind then checks its tag.
        return bind(inflater.inflate(R.layout.include_pin_create, null, false), bindingComponent);
    }

    public static IncludePinCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludePinCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, makes the exception below fire.
        // Its message prints the tag, which reads null when no tag is set.
        if ("layout/include_pin_create_0".equals(view.getTag())) {
            return new IncludePinCreateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
