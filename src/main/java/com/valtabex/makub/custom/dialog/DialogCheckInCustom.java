/*
 * Shows a brief check-in or check-out notice with the location name and current time, then closes
 * it on its own after two seconds. showDialog inflates the layout, stores the close listener,
 * fills the views, wires the listener and sets up the window. It then shows the dialog and finally
 * posts a delayed dismiss to the handler. The check type chooses between the in and out text and
 * icon, and an empty location name hides the location row.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogCheckInOutBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogCheckInCustom implements OnCreateDialogListener {

    /**
     * Created with the object, so it is bound to the looper of the thread that constructs the
     * dialog, and the delayed dismiss runs on that thread.
     */
    private final Handler handler = new Handler();
    private DialogCheckInOutBinding binding;
    private View.OnClickListener onClickListenerClose;
    private String locationName;
    private String timeNow;
    private int check_type;//1 = in   ||  0 = out
    private Context context;
    private Dialog dialog;

    public DialogCheckInCustom(Context context,String locationName,String timeNow,int check_type) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.locationName = locationName;
        this.timeNow = timeNow;
        this.check_type = check_type;
    }

    public void showDialog(View.OnClickListener onClickListenerClose) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_check_in_out,null,false);
        this.onClickListenerClose = onClickListenerClose;
        init();
        setView();
        setListener();
        setDialog();

        dialog.show();

        // The dismiss is posted after show, so the 2000 ms count starts once the dialog is
        // visible. A tap on the dialog body runs the caller's listener, but this posted dismiss
        // still runs afterwards.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogDismiss();
            }
        }, 2000);
    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {
        binding.tvLocName.setText(locationName);
        binding.tvTimeNow.setText(timeNow);
        // Only 0 selects the out text and icon; 1 and any other value fall into the else branch
        // and show check-in.
        if(check_type == 0){
            binding.tvInOut.setText(context.getResources().getString(R.string.ckio_check_out));
            binding.imgInOut.setImageResource(R.drawable.out_icon);
        }else{
            binding.tvInOut.setText(context.getResources().getString(R.string.ckio_check_in));
            binding.imgInOut.setImageResource(R.drawable.in_icon);
        }
        // Only an exactly empty string hides the row; a null name throws here, since equals is
        // called on it.
        if(locationName.equals("")){
            binding.rlLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        // The whole dialog container is the tap target, so any touch on it goes to the caller's
        // close listener.
        binding.llDialog.setOnClickListener(onClickListenerClose);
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

    public void dialogDismiss(){
            dialog.dismiss();
    }


}
