/*
 * Exposes the video view and back button of activity_help_clip as fields and keeps a dirty flag
 * for rebinds. The constructor maps the inflated tree once into a three-slot array keyed by the id
 * table, stores the slots in fields, links the root to this binding and requests a first rebind.
 * The layout binds no variables, so setVariable and onFieldChange always return false and
 * executeBindings just resets the flag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.valtabex.makub.R;

/**
 * Binding for activity_help_clip: a full-screen VideoView with a back button over it. The layout
 * declares no variables.
 */
public class ActivityHelpClipBinding extends ViewDataBinding {

    private final RelativeLayout mboundView0;

    public final RelativeLayout btnBack;
    public final VideoView videoView;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The video is slot 1 and the back button slot 2, the order of this table rather than of
        // the fields, which is why the constructor reads btnBack from bindings[2].
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }

    public ActivityHelpClipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two ids; the casts to RelativeLayout and VideoView
        // must match the layout's views or construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is wiped after mapping, and setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.btnBack = (RelativeLayout) bindings[2];
        this.videoView = (VideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until invalidateAll in the constructor sets it to 0x1; zero means no rebind is
     * outstanding.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock in invalidateAll, hasPendingBindings and
        // executeBindings alike.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            // Zeroing the flag here is the only step that makes hasPendingBindings report false
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHelpClipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpClipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityHelpClipBinding) DataBindingUtil.inflate(inflater, R.layout.activity_help_clip, root, attachToRoot, bindingComponent);
    }

    public static ActivityHelpClipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and routes the view through bind, so its tag must still pass the
     * check below.
     */
    public static ActivityHelpClipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_help_clip, null, false), bindingComponent);
    }

    public static ActivityHelpClipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpClipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/activity_help_clip_0, throwing a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_help_clip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpClipBinding(bindingComponent, view);
    }
}
