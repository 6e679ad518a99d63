/*
 * Shows a progress dialog with a transparent window whose content is an image animated by an
 * RxSequenceAnimationProgressDialog. The animator is built in onCreate, which runs during the
 * first show, so show starts it only after super.show and dismiss stops it after super.dismiss.
 */
package com.valtabex.makub.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.ProgressDialogAnimatedBinding;
import com.valtabex.makub.helper.animated.RxSequenceAnimationProgressDialog;

public class ProgressDialogImageAnimatedCustom extends ProgressDialog {

    private Context mContext;
    private ProgressDialogAnimatedBinding binding;

    private RxSequenceAnimationProgressDialog rxSequenceAnimationProgressDialog;

    private ImageView imgProgress;

    public ProgressDialogImageAnimatedCustom(Context context) {
        super(context);
        this.mContext = context;
    }

    public ProgressDialogImageAnimatedCustom(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.progress_dialog_animated);


        imgProgress = (ImageView) findViewById(R.id.img_progress);

        rxSequenceAnimationProgressDialog = new RxSequenceAnimationProgressDialog(mContext.getResources(), imgProgress);


    }

    /**
     * super.show must come first: it triggers onCreate, which creates the animator that start
     * uses.
     */
    @Override public void show() {
        super.show();
        rxSequenceAnimationProgressDialog.start();
    }

    /**
     * Relies on show having run already, since the animator only exists after onCreate.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        rxSequenceAnimationProgressDialog.stop();
    }
}
