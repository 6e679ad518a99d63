/*
 * Shows a confirmation dialog that splits a working time of the form hours:minutes into two text
 * views. Its cancel, confirm and outside-tap clicks go to listeners supplied by the caller. The
 * constructor only stores the context, time and check type and creates the Dialog. showDialog then
 * inflates the layout, stores the listeners and runs init, setView, setListener and setDialog in
 * that order before showing. init must run before setView because setView reads the split pieces,
 * and setDialog comes last because it attaches the filled view to the window.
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
import com.valtabex.makub.databinding.DialogCheckInOutConfirmBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogCheckInConfirmCustom implements OnCreateDialogListener {

    private String workingTime;
    private int checkType_io;
    private String[] time;
    private View.OnClickListener onClickListenerConfirm;
    private View.OnClickListener onClickListenerCancel;
    private View.OnClickListener onClickListenerTouchClose;
    private DialogCheckInOutConfirmBinding binding;
    private Context context;
    private Dialog dialog;

    public DialogCheckInConfirmCustom(Context context, String workingTime, int checkType_io) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.workingTime = workingTime;
        this.checkType_io = checkType_io;
    }

    /**
     * Each call inflates a fresh binding, but the Dialog is created once in the constructor.
     * setDialog requests a window feature, which Android only allows before content is set, so a
     * second showDialog on the same instance fails.
     */
    public void showDialog(View.OnClickListener onClickListenerCancel, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerTouchClose) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_check_in_out_confirm,null,false);
        this.onClickListenerConfirm = onClickListenerConfirm;
        this.onClickListenerCancel  = onClickListenerCancel;
        this.onClickListenerTouchClose = onClickListenerTouchClose;
        init();
        setView();
        setListener();
        setDialog();
        dialog.show();
    }

    @Override
    public void init() {
       // String.split drops trailing empty pieces. "08:30" gives {"08","30"}, and "08:30:15" gives
       // three pieces of which setView uses only the first two. "0830" or "08:" give a single
       // piece, and setView then throws ArrayIndexOutOfBoundsException.
       time = workingTime.split(":");
    }

    @Override
    public void setView() {
        binding.tvTimeHrs.setText(time[0]);
        binding.tvTimeMin.setText(time[1]);
        binding.tvConfirm.setText(context.getResources().getString(R.string.ckio_chek_out_confirm));
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
        // Both spacer views above and below the dialog body share one listener, so a tap on either
        // empty area reaches the caller the same way.
        binding.spaceTop.setOnClickListener(onClickListenerTouchClose);
        binding.spaceBottom.setOnClickListener(onClickListenerTouchClose);
    }

    @Override
    public void setDialog() {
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
     * Only hides the dialog; the listeners passed to showDialog decide when to call this.
     */
    public void dialogDismiss(){
        dialog.dismiss();
    }



}
