/*
 * Gives the PIN screens direct fields for every digit key, PIN dot, error row and label in
 * activity_login, plus the binding of the included title bar. The constructor maps the inflated
 * tree once into 36 slots, registers the include as a contained binding, and requests a first
 * rebind. The only watched object is that include: a change in it sets a dirty bit, invalidateAll
 * and hasPendingBindings also reach into it, and executeBindings just clears the flags and runs
 * the include's own bindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for activity_login, the PIN pad shared by the login screen and the change-PIN screen. The
 * title bar include sits in top_menu, which starts hidden and is shown only by the change-PIN screen.
 * The layout declares no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private final RelativeLayout mboundView0;

    public final RelativeLayout btnDelete;
    public final RelativeLayout btnForgetPin;
    public final ImageView imgPin1;
    public final ImageView imgPin1Select;
    public final ImageView imgPin2;
    public final ImageView imgPin2Select;
    public final ImageView imgPin3;
    public final ImageView imgPin3Select;
    public final ImageView imgPin4;
    public final ImageView imgPin4Select;
    public final ImageView imgPinCorrect;
    public final IncludeTitleBarNoSearchBinding includeTopMenu;
    public final LinearLayout llPinError;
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
    public final ImageView pin1Line;
    public final ImageView pin2Line;
    public final ImageView pin3Line;
    public final ImageView pin4Line;
    public final RelativeLayout topMenu;
    public final TextViewCustom tvAppVersion;
    public final TextViewCustom tvPin1Create;
    public final TextViewCustom tvPin2Create;
    public final TextViewCustom tvPin3Create;
    public final TextViewCustom tvPin4Create;
    public final TextViewCustom tvPinCorrect;
    public final TextViewCustom tvPinHead;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 slots: the root at 0, top_menu at 1, the included title bar at 2, and the 33 ids of
        // the table below at 3 to 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Says that slot 1 holds one include of include_title_bar_no_search whose binding fills
        // slot 2, which is why includeTopMenu reads bindings[2].
        sIncludes.setIncludes(1, new String[]{"include_title_bar_no_search"}, new int[]{2}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pin_head, 3);
        sViewsWithIds.put(R.id.img_pin1, 4);
        sViewsWithIds.put(R.id.img_pin1_select, 5);
        sViewsWithIds.put(R.id.tv_pin1_create, 6);
        sViewsWithIds.put(R.id.pin1_line, 7);
        sViewsWithIds.put(R.id.img_pin2, 8);
        sViewsWithIds.put(R.id.img_pin2_select, 9);
        sViewsWithIds.put(R.id.tv_pin2_create, 10);
        sViewsWithIds.put(R.id.pin2_line, 11);
        sViewsWithIds.put(R.id.img_pin3, 12);
        sViewsWithIds.put(R.id.img_pin3_select, 13);
        sViewsWithIds.put(R.id.tv_pin3_create, 14);
        sViewsWithIds.put(R.id.pin3_line, 15);
        sViewsWithIds.put(R.id.img_pin4, 16);
        sViewsWithIds.put(R.id.img_pin4_select, 17);
        sViewsWithIds.put(R.id.tv_pin4_create, 18);
        sViewsWithIds.put(R.id.pin4_line, 19);
        sViewsWithIds.put(R.id.ll_pin_error, 20);
        sViewsWithIds.put(R.id.img_pin_correct, 21);
        sViewsWithIds.put(R.id.tv_pin_correct, 22);
        sViewsWithIds.put(R.id.num1, 23);
        sViewsWithIds.put(R.id.num2, 24);
        sViewsWithIds.put(R.id.num3, 25);
        sViewsWithIds.put(R.id.num4, 26);
        sViewsWithIds.put(R.id.num5, 27);
        sViewsWithIds.put(R.id.num6, 28);
        sViewsWithIds.put(R.id.num7, 29);
        sViewsWithIds.put(R.id.num8, 30);
        sViewsWithIds.put(R.id.num9, 31);
        sViewsWithIds.put(R.id.btn_forget_pin, 32);
        sViewsWithIds.put(R.id.num0, 33);
        sViewsWithIds.put(R.id.btn_delete, 34);
        sViewsWithIds.put(R.id.tv_app_version, 35);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of watched local fields; the include is that field, numbered 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnDelete = (RelativeLayout) bindings[34];
        this.btnForgetPin = (RelativeLayout) bindings[32];
        this.imgPin1 = (ImageView) bindings[4];
        this.imgPin1Select = (ImageView) bindings[5];
        this.imgPin2 = (ImageView) bindings[8];
        this.imgPin2Select = (ImageView) bindings[9];
        this.imgPin3 = (ImageView) bindings[12];
        this.imgPin3Select = (ImageView) bindings[13];
        this.imgPin4 = (ImageView) bindings[16];
        this.imgPin4Select = (ImageView) bindings[17];
        this.imgPinCorrect = (ImageView) bindings[21];
        this.includeTopMenu = (IncludeTitleBarNoSearchBinding) bindings[2];
        // Registering the include as contained is what lets its changes arrive in onFieldChange
        // with local id 0.
        setContainedBinding(this.includeTopMenu);
        this.llPinError = (LinearLayout) bindings[20];
        this.num0 = (TextView) bindings[33];
        this.num1 = (TextView) bindings[23];
        this.num2 = (TextView) bindings[24];
        this.num3 = (TextView) bindings[25];
        this.num4 = (TextView) bindings[26];
        this.num5 = (TextView) bindings[27];
        this.num6 = (TextView) bindings[28];
        this.num7 = (TextView) bindings[29];
        this.num8 = (TextView) bindings[30];
        this.num9 = (TextView) bindings[31];
        this.pin1Line = (ImageView) bindings[7];
        this.pin2Line = (ImageView) bindings[11];
        this.pin3Line = (ImageView) bindings[15];
        this.pin4Line = (ImageView) bindings[19];
        this.topMenu = (RelativeLayout) bindings[1];
        // topMenu holds the include, and its tag is cleared after mapping just as the root's is.
        this.topMenu.setTag(null);
        this.tvAppVersion = (TextViewCustom) bindings[35];
        this.tvPin1Create = (TextViewCustom) bindings[6];
        this.tvPin2Create = (TextViewCustom) bindings[10];
        this.tvPin3Create = (TextViewCustom) bindings[14];
        this.tvPin4Create = (TextViewCustom) bindings[18];
        this.tvPinCorrect = (TextViewCustom) bindings[22];
        this.tvPinHead = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a change reported by the include and bit 0x2 a full invalidation; -1 holds
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind refreshes the title bar as well as this
        // layout.
        includeTopMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's own flags are set or when the include still has work; both
        // are zero only after a rebind of each.
        if (includeTopMenu.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                // Only local field 0, the include, is watched; any other id is ignored with false,
                // so nothing is marked dirty.
                return onChangeIncludeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeTopMenu(IncludeTitleBarNoSearchBinding IncludeTopMenu, int fieldId) {
        // Field id 0 means the include as a whole changed: flags go from 0x2 to 0x3, true asks for
        // a rebind, and any other field id changes nothing.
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
            // Flags are taken and zeroed under the lock; this layout binds nothing itself, so the
            // pass goes on to the include.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass, so the title bar is brought up to
        // date together with this screen.
        executeBindingsOn(includeTopMenu);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_login, tagged layout/activity_login_0; any other view
        // throws a RuntimeException naming the tag it actually had.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
