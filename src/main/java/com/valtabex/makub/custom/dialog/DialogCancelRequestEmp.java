/*
 * Shows a non-cancelable dialog with a close and a save button whose clicks go straight to the
 * caller's two listeners. Neither button closes the dialog by itself, so the caller ends it
 * through dialogDismiss. showDialog inflates the layout, wires the buttons and configures the
 * window before showing; the animation step is not part of that sequence.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogCancelEmpRequestBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogCancelRequestEmp implements OnCreateDialogListener {

    private DialogCancelEmpRequestBinding binding;
    private Context context;
    private Dialog dialog;

    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerConfirm;

    public DialogCancelRequestEmp(Context context) {
        this.context = context;
        dialog = new Dialog(context);
    }

    /**
     * Window feature requests are refused once content is set, so each instance should be shown
     * through this method only once.
     */
    public void showDialog(View.OnClickListener onClickListenerClose, View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cancel_emp_request, null, false);
        this.onClickListenerClose = onClickListenerClose;
        this.onClickListenerConfirm = onClickListenerConfirm;

        init();
        setView();
        setListener();
        setDialog();
        dialog.show();
    }


    @Override
    public void init() {


    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

        binding.btnClose.setOnClickListener(onClickListenerClose);
        binding.btnSave.setOnClickListener(onClickListenerConfirm);

    }

    @Override
    public void setDialog() {
        dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE);	//hilangkan title
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        // With cancel turned off and no key listener, back presses and outside touches leave the
        // dialog open.
        dialog.setCancelable(false);
    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * Needed by the caller's listeners, since neither button dismisses the dialog.
     */
    public void dialogDismiss() {
        dialog.dismiss();
    }

}
