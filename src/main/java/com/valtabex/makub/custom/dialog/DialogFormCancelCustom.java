/*
 * Shows a cancel confirmation with a reason field, whose message depends on whether it was opened
 * from history or elsewhere. showDialog inflates the layout, stores the cancel and confirm
 * listeners, sets the message, wires the buttons, sets up the window and shows the dialog.
 * getReason then returns the typed reason, so the confirm listener can read it when the user
 * confirms.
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
import com.valtabex.makub.databinding.DialogCancelWithReasonBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogFormCancelCustom implements OnCreateDialogListener {

    private View.OnClickListener onClickListenerCancel;
    private View.OnClickListener onClickListenerConfirm;
    private DialogCancelWithReasonBinding binding;
    private String fromClass;
    private Context context;
    private Dialog dialog;

    public DialogFormCancelCustom(Context context, String fromClass) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.fromClass = fromClass;
    }

    public void showDialog(View.OnClickListener onClickListenerCancel, View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cancel_with_reason,null,false);
        this.onClickListenerCancel = onClickListenerCancel;
        this.onClickListenerConfirm = onClickListenerConfirm;
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {
        // Only the exact key "history" selects the history message; any other non-null key gets
        // the approval message, and a null key throws NullPointerException.
        if(fromClass.equals("history")){
            binding.tvAlert.setText(context.getResources().getString(R.string.form_dialog_cancel_history));
        }else{
            binding.tvAlert.setText(context.getResources().getString(R.string.form_dialog_cancel_approve));
        }
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
        if(fromClass.equals("history")){
        }
    }

    @Override
    public void setDialog() {
        // Must come before setContentView, as Android rejects feature requests once content has
        // been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * Returns the current text of the reason field, which may be empty. The binding exists only
     * after showDialog, so calling this earlier throws NullPointerException.
     */
    public String getReason(){return binding.edtReason.getText().toString();}

    /**
     * Hides the dialog; the caller's cancel or confirm listener decides when.
     */
    public void dialogDismiss(){
        dialog.dismiss();
    }



}
