/*
 * Shows a dialog that slides up from the bottom with three buttons, Cancel, gallery and
 * take-picture, each running a listener the caller supplies. showDialog inflates the layout, wires
 * the buttons in setListener, sizes the window in setDialog and attaches the slide-up animation
 * before showing. init and setView are empty, and dialogDismiss is how the caller closes it.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogSelectImageBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogSelectImageCustom implements OnCreateDialogListener {


    private Context context;
    private Dialog dialog;
    private DialogSelectImageBinding binding;

    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerGallery;
    private View.OnClickListener onClickListenerTakePic;

    /**
     * Creates the Dialog only. The layout is inflated on each showDialog call.
     */
    public DialogSelectImageCustom(Context context) {

        this.context = context;
        dialog = new Dialog(context);

    }

    /**
     * listener1 is Cancel, listener2 is gallery and listener3 is take-picture, in that order.
     */
    public void showDialog(View.OnClickListener listener1,
                           View.OnClickListener listener2,
                           View.OnClickListener listener3) {

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_select_image,
                null,
                false);

        onClickListenerClose = listener1;
        onClickListenerGallery = listener2;
        onClickListenerTakePic = listener3;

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

    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnGallary.setOnClickListener(onClickListenerGallery);
        binding.btnTakePic.setOnClickListener(onClickListenerTakePic);
    }

    /**
     * No key listener is set here, unlike the picker dialogs, so the back key follows the Dialog's
     * default behaviour.
     */
    @Override
    public void setDialog() {
        // Must run before setContentView, because Android rejects window features once content is
        // set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(binding.getRoot());

        // Both width and height are MATCH_PARENT, so the window fills the screen. The bottom
        // gravity matters only when the window is smaller than the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setDialogAnimate() {
        // Attached to layoutDialog and played when that view is first drawn after show.
        Animation sUp = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog);
        binding.layoutDialog.setAnimation(sUp);
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
