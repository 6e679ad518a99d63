/*
 * Gives the scan-code screen typed fields for its image, its scan button and an included toolbar
 * binding. The constructor maps the view tree once into a 5-slot array and casts each slot into a
 * field. The toolbar is observed as local field 0, and dirty bits, invalidation, pending checks
 * and binding passes are all forwarded to it. No variables are declared, so a binding pass only
 * flushes the toolbar.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityScanCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds just two entries: img_qr maps to slot 3 and btn_scan_qr to slot 4. Slots 0 and 1 are
     * tagged containers and slot 2 is the toolbar include under slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextViewCustom btnScanQr;
    @NonNull
    public final ImageView imgQr;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final IncludeToolBarBackGreenbgBinding topMenu;
    /**
     * Bit 0 is set when the toolbar reports a change and bit 1 on full invalidation. The initial
     * -1 marks everything dirty.
     */
    private long mDirtyFlags;

    public ActivityScanCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // A size of 5 covers slots 0 to 4. Raising any slot index in the static tables without
        // raising this count would break mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityScanCodeBinding.sIncludes, ActivityScanCodeBinding.sViewsWithIds);
        this.btnScanQr = (TextViewCustom) bindings[4];
        this.imgQr = (ImageView) bindings[3];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.topMenu = (IncludeToolBarBackGreenbgBinding) bindings[2];
        // Ties the toolbar to local field 0, the only id onFieldChange handles.
        this.setContainedBinding(this.topMenu);
        this.setRootTag(root);
        // Called last, because invalidateAll reaches into topMenu, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every earlier bit with the invalidate-all bit.
            this.mDirtyFlags = 2L;
        }
        this.topMenu.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true when either this binding or the toolbar still has work pending.
        return this.topMenu.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; each call returns false.
        switch (variableId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTopMenu((IncludeToolBarBackGreenbgBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTopMenu(final IncludeToolBarBackGreenbgBinding TopMenu, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR-ing preserves an invalidate-all bit already set, and the true result asks
                    // the runtime for a rebind.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock makes a change arriving mid-pass schedule a new
            // pass instead of being dropped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The flags drive no view in this layout, so only the toolbar's pending bindings run.
        ViewDataBinding.executeBindingsOn(this.topMenu);
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honours root and attachToRoot and returns the binding of the new view tree.
        return DataBindingUtil.inflate(inflater, R.layout.activity_scan_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent container and then passes the root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_scan_code, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root lacking this layout tag, including an untagged one, fails and throws with the
        // tag it found.
        if ("layout/activity_scan_code_0".equals(view.getTag())) {
            return new ActivityScanCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(1, new String[]{"include_tool_bar_back_greenbg"}, new int[]{2}, new int[]{R.layout.include_tool_bar_back_greenbg});
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_qr, 3);
        // Together with the include entry, which puts the toolbar in slot 2 under slot 1, every
        // slot from 0 to 4 is accounted for.
        ActivityScanCodeBinding.sViewsWithIds.put(R.id.btn_scan_qr, 4);
    }
}
