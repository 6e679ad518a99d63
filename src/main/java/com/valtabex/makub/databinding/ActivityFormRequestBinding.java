/*
 * Ties the form request layout to fields: a remark text, a detail text, a form container, a send
 * button and an included title bar without search. The constructor fills seven view slots and
 * marks everything dirty. Later, changes in the title bar set bits that executeBindings clears
 * before running the title bar's bindings. Views come in through the static inflate or bind calls,
 * which build the binding only for the matching root tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityFormRequestBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the root and 1 the include_title_bar_no_search child attached to slot 0.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
    // Slots 2 to 6 hold tb_drop, tv_remark, btn_send, tv_detail and form_layout, in the same order
    // the constructor casts them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.valtabex.makub.R.id.tb_drop, 2);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_remark, 3);
    sViewsWithIds.put(com.valtabex.makub.R.id.btn_send, 4);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_detail, 5);
    sViewsWithIds.put(com.valtabex.makub.R.id.form_layout, 6);
  }
  // views
  public final android.widget.RelativeLayout btnSend;
  public final android.widget.LinearLayout formLayout;
  public final android.view.View tbDrop;
  /**
   * Child binding that reports its field changes as local field 0.
   */
  public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
  public final com.valtabex.makub.custom.TextViewCustom tvDetail;
  public final com.valtabex.makub.custom.TextViewCustom tvRemark;
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFormRequestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observed local field: the title bar.
    super(bindingComponent, root, 1);
    // The array has seven entries indexed by the slots set up above, so every cast below relies on
    // those slot numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnSend = (android.widget.RelativeLayout) bindings[4];
    this.formLayout = (android.widget.LinearLayout) bindings[6];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is cleared here before setRootTag marks it with this binding.
    this.mboundView0.setTag(null);
    this.tbDrop = (android.view.View) bindings[2];
    this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
    // Registers the title bar as a child, so its bindings run within this binding's passes.
    setContainedBinding(this.topMenu);
    this.tvDetail = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
    this.tvRemark = (com.valtabex.makub.custom.TextViewCustom) bindings[3];
    setRootTag(root);
    // Starts the flags at 0x2 in place of all ones and schedules the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1 with the single invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    // Passes the full invalidation on to the title bar.
    topMenu.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      // Right after construction the flags are 0x2, so this returns true here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending title-bar change alone keeps this binding pending.
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        // No variables exist, so any id returns false.
        default: 
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only local field 0, the title bar, is observed; other ids return false.
            return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        default :
            return false;
    }
  }
  private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
    switch (fieldId) {
      // Field 0 sets bit 0x1, for example taking 0 to 0x1, and true requests a rebind; other
      // fields are ignored.
      case 0 :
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
        // Zeroed under the lock, so a change made during the pass sets a fresh bit for the next
        // one.
        mDirtyFlags = 0;
    }
    // There are no expressions of its own, so the pass only runs the title bar's pending bindings.
    executeBindingsOn(topMenu);
  }
	public static ActivityFormRequestBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormRequestBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Attaches to root only when attachToRoot is true.
		return (ActivityFormRequestBinding) DataBindingUtil.inflate(inflater, com.valtabex.makub.R.layout.activity_form_request, root, attachToRoot, bindingComponent);
	}
	public static ActivityFormRequestBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormRequestBinding inflate(final LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and hands the view to bind() for the tag check.
		return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_form_request, null, false), bindingComponent);
	}
	public static ActivityFormRequestBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormRequestBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// A view with no tag, or one from another layout, fails here with a RuntimeException that
		// names the tag found.
		if (!"layout/activity_form_request_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFormRequestBinding(bindingComponent, view);
	}

}
