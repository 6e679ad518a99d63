/*
 * Shows a dialog with a reason text field and cancel and confirm buttons, leaving both actions to
 * listeners from the caller. showDialog inflates the layout, stores the two listeners, wires them
 * and sets up the window before showing. The typed reason is read later through getReason, so the
 * confirm listener can fetch it when the user confirms.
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
import com.valtabex.makub.databinding.DialogCheckInOutOutsideBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogCheckInOutSideCustom implements OnCreateDialogListener {

    private View.OnClickListener onClickListenerConfirm;
    private View.OnClickListener onClickListenerCancel;
    private DialogCheckInOutOutsideBinding binding;
    private int checkType_io;
    private Context context;
    private Dialog dialog;

    public DialogCheckInOutSideCustom(Context context, int checkType_io) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.checkType_io = checkType_io;
    }

    /**
     * The listeners must be stored before setListener runs, because setListener hands these fields
     * to the buttons.
     */
    public void showDialog(View.OnClickListener onClickListenerCancel, View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_check_in_out_outside,null,false);
        this.onClickListenerCancel  = onClickListenerCancel;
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
    public void setView() {}

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
    }

    @Override
    public void setDialog() {
        // Window features can only be requested before content is added, so this line has to stay
        // ahead of setContentView.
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
     * Reads the text at the moment of the call, so it returns whatever the user has typed so far.
     * Before showDialog the binding is null and this throws NullPointerException.
     */
    public String getReason(){return binding.edtReason.getText().toString();}

    public void dialogDismiss(){
        dialog.dismiss();
    }



}
