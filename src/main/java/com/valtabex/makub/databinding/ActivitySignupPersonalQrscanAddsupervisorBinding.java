/*
 * Binds the add-supervisor QR scan layout to typed fields: three views found by id and one
 * included toolbar binding. The constructor fills a five-slot array through mapBindings, registers
 * the toolbar as a contained binding, and calls invalidateAll to schedule the first rebind. A
 * toolbar change sets bit 0x1 in mDirtyFlags, a full invalidate sets 0x2, and executeBindings
 * clears both before executing the toolbar. The static inflate and bind methods create instances,
 * and bind checks the root view's layout tag.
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

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupPersonalQrscanAddsupervisorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) holds the toolbar include at slot 1; slots 2 to 4 are filled from the
        // id map below.
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back"},
                new int[]{1}, new int[]{R.layout.include_tool_bar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_addemp_title, 2);
        sViewsWithIds.put(R.id.tv_addemp_subtitle, 3);
        sViewsWithIds.put(R.id.btn_qr_scan, 4);
    }
    // views
    public final TextViewCustom btnQrScan;
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvAddempSubtitle;
    public final TextViewCustom tvAddempTitle;
    private final RelativeLayout mboundView0;

    public ActivitySignupPersonalQrscanAddsupervisorBinding(DataBindingComponent bindingComponent, View root) {
        // One local observer slot, matching the single localFieldId 0 that onFieldChange accepts.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnQrScan = (TextViewCustom) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (IncludeToolBarBackBinding) bindings[1];
        setContainedBinding(this.toolBar);
        this.tvAddempSubtitle = (TextViewCustom) bindings[3];
        this.tvAddempTitle = (TextViewCustom) bindings[2];
        setRootTag(root);
        // Called last because it uses the toolbar field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so an earlier toolbar bit is replaced by the full-refresh
            // bit 0x2.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, or while the toolbar itself has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(IncludeToolBarBackBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 from the toolbar sets 0x1; for example flags of 0 become 0x1 and
            // hasPendingBindings turns true. Other field ids return false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps a change that lands during execution pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static ActivitySignupPersonalQrscanAddsupervisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanAddsupervisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySignupPersonalQrscanAddsupervisorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_personal_qrscan_addsupervisor, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupPersonalQrscanAddsupervisorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanAddsupervisorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and mapped by bind.
        return bind(inflater.inflate(R.layout.activity_signup_personal_qrscan_addsupervisor, null, false), bindingComponent);
    }

    public static ActivitySignupPersonalQrscanAddsupervisorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanAddsupervisorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, a null tag included, throws rather than being
        // mapped.
        if (!"layout/activity_signup_personal_qrscan_addsupervisor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalQrscanAddsupervisorBinding(bindingComponent, view);
    }
}
