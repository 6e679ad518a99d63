/*
 * Ties the check-in list layout to Java fields: a root RelativeLayout, a RecyclerView and an
 * included search title bar. A static inflate or bind call builds the binding, and the constructor
 * maps views to fixed slots and marks everything dirty. executeBindings then clears the dirty bits
 * and runs the title bar's own pending bindings. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityCheckinListBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 the included title bar and 2 the RecyclerView. The include is
    // declared on slot 0 and fills slot 1 with include_title_bar_search.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_search});
    // Maps the rv_location id to slot 2, which the constructor casts to a RecyclerView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.valtabex.makub.R.id.rv_location, 2);
  }
  // views
  public final android.support.v7.widget.RecyclerView rvLocation;
  /**
   * Child binding for the included title bar; its changes reach this class through onFieldChange
   * as local field 0.
   */
  public final com.valtabex.makub.databinding.IncludeTitleBarSearchBinding topMenu;
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCheckinListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observed local fields, here only the title bar.
    super(bindingComponent, root, 1);
    // Returns a 3-entry array indexed by the slots set up in the static block, so slot numbers
    // there and in these casts must agree.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag that bind() checked on the root before setRootTag stores this binding
    // on it.
    this.mboundView0.setTag(null);
    this.rvLocation = (android.support.v7.widget.RecyclerView) bindings[2];
    this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarSearchBinding) bindings[1];
    // Registers the title bar as a child so that its rebinds run through this binding.
    setContainedBinding(this.topMenu);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; 0x1 is kept for title-bar changes.
        mDirtyFlags = 0x2L;
    }
    topMenu.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first, so right after construction (flags 0x2) this returns true
      // without asking the title bar.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused with false.
    switch(variableId) {
        default: 
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarSearchBinding) object, fieldId);
        default :
            return false;
    }
  }
  private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarSearchBinding TopMenu, int fieldId) {
    switch (fieldId) {
      // Only field 0 marks this binding dirty, for example taking flags from 0x2 to 0x3, and true
      // asks for a rebind; other field ids return false.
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
        // Zeroing under the lock means a change flagged while bindings run sets a fresh bit for
        // the next pass.
        mDirtyFlags = 0;
    }
    // No view here takes an expression, so the only work is the title bar's pending bindings.
    executeBindingsOn(topMenu);
  }
	public static ActivityCheckinListBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCheckinListBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Attaches the inflated view to root only when attachToRoot is true.
		return (ActivityCheckinListBinding) DataBindingUtil.inflate(inflater, com.valtabex.makub.R.layout.activity_checkin_list, root, attachToRoot, bindingComponent);
	}
	public static ActivityCheckinListBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCheckinListBinding inflate(final LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and routes the view through bind(), which checks the root tag.
		return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_checkin_list, null, false), bindingComponent);
	}
	public static ActivityCheckinListBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityCheckinListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// A view from another layout, or one with no tag, fails here with a RuntimeException that
		// shows the tag it found.
		if (!"layout/activity_checkin_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCheckinListBinding(bindingComponent, view);
	}

}
