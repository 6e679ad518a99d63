/*
 * Asks the user to confirm a leave cancellation and to type a reason for it. The caller supplies
 * the cancel and confirm button listeners. The fromClass value chooses the alert text and whether
 * analytics taps are recorded. After the user confirms, the caller reads the typed text through
 * getReason and closes the dialog with dialogDismiss. showDialog runs the setup steps in a fixed
 * order and then shows the dialog.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.DialogCancelWithReasonBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogLeaveCancelCustom implements OnCreateDialogListener {

    //    binding
    private DialogCancelWithReasonBinding binding;

    //    context
    private Context context;
    private Dialog dialog;

    //    etc
    private OnClickListener onClickListenerCancel, onClickListenerConfirm;

    /**
     * Compared with "history" in setView and setListener; equals is called on it, so it must not
     * be null.
     */
    private String fromClass = "";

    public DialogLeaveCancelCustom(Context context, String fromClass) {
        this.context = context;
        dialog = new Dialog(context);
        this.fromClass = fromClass;
    }

    public void showDialog(OnClickListener onClickListenerCancel, OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cancel_with_reason, null, false);

        // Both listeners have to be stored before setListener attaches them to the buttons.
        this.onClickListenerCancel = onClickListenerCancel;
        this.onClickListenerConfirm = onClickListenerConfirm;

        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    public String getReason() {
        // Works only after showDialog, because the binding is created there; it returns whatever
        // text the field holds, which may be empty.
        return binding.edtReason.getText().toString();
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    @Override
    public void init() {
    }

    @Override
    public void setView() {
        // "history" selects the history wording; any other value, including an empty string,
        // selects the approval wording.
        if(fromClass.equals("history")) {
            binding.tvAlert.setText(context.getResources().getString(R.string.leave_dialog_cancel_history));
        } else {
            binding.tvAlert.setText(context.getResources().getString(R.string.leave_dialog_cancel_approve));
        }


    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
        //analytic

        if(!fromClass.equals("history")){
            binding.view.setOnClickListener(view -> BaseApplication.analyticTrackEvent(context, "ApproveScreen1TouchClose"));
            binding.edtReason.setOnClickListener(view -> BaseApplication.analyticTrackEvent(context, "ApproveScreen1PopupDescription"));
        }
    }

    @Override
    public void setDialog() {
        // requestFeature must come before setContentView at the end of this method.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {
    }
}
