/*
 * Gives the QR scanning screen typed fields for its camera preview, gallery image, labels and
 * buttons, and for an included toolbar. The constructor walks the view tree once into a 7-slot
 * array and casts each slot. Unlike screens that nest the toolbar in a container, here it is
 * included directly under the root in slot 0. The toolbar binding is observed as local field 0,
 * and invalidation, pending checks and binding passes are forwarded to it. No layout variables
 * exist, so a binding pass does nothing beyond the toolbar.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.FullCameraPreview;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityScanQrCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five ids to slots 2 to 6. Slot 0 is the tagged root and slot 1 holds the toolbar
     * include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextViewCustom btnGallary;
    @NonNull
    public final TextViewCustom btnYrQr;
    @NonNull
    public final ImageView imgGallery;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final FullCameraPreview previewCamera;
    /**
     * Included toolbar binding held in slot 1, directly under the root RelativeLayout.
     */
    @NonNull
    public final IncludeToolBarBackGreenbgBinding toolBar;
    @NonNull
    public final TextViewCustom tvScanSup;
    /**
     * Bit 0 marks a toolbar change and bit 1 a full invalidation. The initial -1 makes everything
     * dirty until the first pass.
     */
    private long mDirtyFlags;

    public ActivityScanQrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves a single observed local field, id 0, used for the toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Seven slots, 0 to 6, match the largest index used by either static table (6 for
        // btn_yr_qr).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityScanQrCodeBinding.sIncludes, ActivityScanQrCodeBinding.sViewsWithIds);
        this.btnGallary = (TextViewCustom) bindings[5];
        this.btnYrQr = (TextViewCustom) bindings[6];
        this.imgGallery = (ImageView) bindings[2];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.previewCamera = (FullCameraPreview) bindings[3];
        this.toolBar = (IncludeToolBarBackGreenbgBinding) bindings[1];
        // Makes the toolbar local field 0, so its notifications are routed through onFieldChange.
        this.setContainedBinding(this.toolBar);
        this.tvScanSup = (TextViewCustom) bindings[4];
        this.setRootTag(root);
        // Must come after all fields are set, since invalidateAll calls into toolBar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with just the invalidate-all bit; the toolbar is invalidated
            // separately.
            this.mDirtyFlags = 2L;
        }
        this.toolBar.invalidateAll();
        // Posts a binding pass for later rather than executing immediately.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Only consulted when this binding is clean, so pending toolbar work alone still yields
        // true.
        return this.toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id returns false.
        switch (variableId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolBar((IncludeToolBarBackGreenbgBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolBar(final IncludeToolBarBackGreenbgBinding ToolBar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR-ing keeps any invalidate-all bit, and returning true requests a rebind.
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
            // Taking and clearing the flags under one lock means changes that land during the pass
            // trigger another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Nothing in this layout reads the flags, so the pass only executes the toolbar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Applies root and attachToRoot and returns the binding for the inflated tree.
        return DataBindingUtil.inflate(inflater, R.layout.activity_scan_qr_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_scan_qr_code, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout tag, or with none, causes a RuntimeException that reports the
        // tag found.
        if ("layout/activity_scan_qr_code_0".equals(view.getTag())) {
            return new ActivityScanQrCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[]{"include_tool_bar_back_greenbg"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back_greenbg});
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_gallery, 2);
        // Each id's slot is read back in the constructor, e.g. preview_camera maps to 3 and
        // becomes bindings[3] for previewCamera.
        ActivityScanQrCodeBinding.sViewsWithIds.put(R.id.preview_camera, 3);
        ActivityScanQrCodeBinding.sViewsWithIds.put(R.id.tv_scan_sup, 4);
        ActivityScanQrCodeBinding.sViewsWithIds.put(R.id.btn_gallary, 5);
        ActivityScanQrCodeBinding.sViewsWithIds.put(R.id.btn_yr_qr, 6);
    }
}
