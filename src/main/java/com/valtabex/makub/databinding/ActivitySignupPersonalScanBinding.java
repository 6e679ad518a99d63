/*
 * Ties the activity_signup_personal_scan view tree to typed fields, including a nested binding for
 * the included back tool bar. The constructor maps seven slots, registers the tool bar binding as
 * its child and stores itself on the root. Two dirty bits share mDirtyFlags: 0x2 marks a full
 * invalidate of this binding, and 0x1 marks a change reported by the tool bar. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to the tool bar, so parent and child are
 * invalidated, queried and rebound together.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.FullCameraPreview;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for activity_signup_personal_scan: the full-screen camera preview with the back tool bar,
 * the scan title, and the gallery and cancel buttons. img_gallery holds a picked image while it is
 * decoded. The layout declares no variables.
 */
public class ActivitySignupPersonalScanBinding extends ViewDataBinding {

    private final RelativeLayout mboundView0;

    public final TextViewCustom btnCancel;
    public final TextViewCustom btnGallery;
    public final ImageView imgGallery;
    public final FullCameraPreview previewCamera;
    /**
     * This holds the binding object of the included include_tool_bar_back layout, not a View. Its
     * root view is reached through its own getRoot().
     */
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvScanQr;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots are used: the root in 0, the included tool bar in 1, and five views by id in
        // slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the view in slot 0, under the tag include_tool_bar_back,
        // and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_gallery, 2);
        sViewsWithIds.put(R.id.preview_camera, 3);
        sViewsWithIds.put(R.id.tv_scan_qr, 4);
        sViewsWithIds.put(R.id.btn_gallery, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    public ActivitySignupPersonalScanBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange treats as the tool
        // bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the view type in the XML for that slot; a mismatch throws
        // ClassCastException while the binding is being built.
        this.btnCancel = (TextViewCustom) bindings[6];
        this.btnGallery = (TextViewCustom) bindings[5];
        this.imgGallery = (ImageView) bindings[2];
        this.previewCamera = (FullCameraPreview) bindings[3];
        this.toolBar = (IncludeToolBarBackBinding) bindings[1];
        // Makes this binding the tool bar's container, so a rebind the tool bar asks for is handed
        // up to this binding.
        setContainedBinding(this.toolBar);
        this.tvScanQr = (TextViewCustom) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a tool bar change and bit 0x2 a full invalidate. The constructor replaces the
     * -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The tool bar is invalidated as well, so a full invalidate also reaches the tool bar's
        // own bindings.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tool bar counts as pending here, even when this binding's flags are
        // all clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tool bar, and no other ids are observed, so they return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(IncludeToolBarBackBinding ToolBar, int fieldId) {
        // Only field id 0 sets the bit. For example, flags of 0x2 become 0x3, and true asks for a
        // rebind. Any other field id leaves the flags as they are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tool bar's pending bindings run in the same pass, after this binding's flags are
        // cleared. This binding has no expressions of its own.
        executeBindingsOn(toolBar);
    }

    public static ActivitySignupPersonalScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySignupPersonalScanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_personal_scan, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupPersonalScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent, so the root's layout attributes are not
        // applied, and bind() then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_signup_personal_scan, null, false), bindingComponent);
    }

    public static ActivitySignupPersonalScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalScanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag fails here, including the null tag the constructor leaves on a view it
        // already bound, and bind throws RuntimeException.
        if (!"layout/activity_signup_personal_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalScanBinding(bindingComponent, view);
    }
}
