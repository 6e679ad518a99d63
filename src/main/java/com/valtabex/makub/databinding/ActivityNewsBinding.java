/*
 * Wraps the activity_news layout, exposing a RecyclerView, a plain View and an included title bar
 * binding through fields filled once from a four-slot array by mapBindings. The title bar is the
 * only observed child. Its change callback sets bit 1 in mDirtyFlags, while invalidateAll uses bit
 * 2, and hasPendingBindings and executeBindings both forward to that child. The static factories
 * inflate the layout or check the tag of an existing view before building the binding.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;

public class ActivityNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout in slot 0. It is kept private because it is found by its tag, which the
     * constructor clears.
     */
    private final RelativeLayout mboundView0;
    public final RecyclerView rvNews;
    public final View tbDrop;
    public final IncludeTitleBarNoSearchBinding topMenu;
    private long mDirtyFlags;

    public ActivityNewsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots: root 0, include 1, tb_drop 2 and rv_news 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.rvNews = (RecyclerView)bindings[3];
        this.tbDrop = (View)bindings[2];
        this.topMenu = (IncludeTitleBarNoSearchBinding)bindings[1];
        this.setContainedBinding(this.topMenu);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full invalidation, while bit 1 is set by title bar changes. Writing 2
            // outright drops any pending bit 1 into this full refresh.
            this.mDirtyFlags = 2L;
        }

        this.topMenu.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true at once if this binding has any dirty bit; otherwise the answer is whether the
     * title bar still has pending bindings.
     */
    public boolean hasPendingBindings() {
        boolean hasPending = true;
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                boolean dirty = true;
                return dirty;
            }
        }

        if(!this.topMenu.hasPendingBindings()) {
            hasPending = false;
        }
        return hasPending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeTopMenu((IncludeTitleBarNoSearchBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only field id 0 sets bit 1 and returns true; any other id returns false.
     */
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding binding, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    return changed;
                }
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Clears the flags under the lock before running the title bar's pending bindings, so changes
     * raised during the pass are kept for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.topMenu);
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_news, null, false), bindingComponent);
    }

    public static ActivityNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException quoting the tag it found, unless the view carries the
     * activity_news layout tag.
     */
    public static ActivityNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityNewsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under the root in slot 0 becomes the title bar binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_drop, 2);
        sViewsWithIds.put(R.id.rv_news, 3);
    }
}
