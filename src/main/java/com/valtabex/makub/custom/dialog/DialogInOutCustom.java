/*
 * Builds and shows a full-screen dialog that lists the in/out history entries of one date, with no
 * title bar and a transparent window background. showDialog inflates the layout first, because
 * every later step reads the binding. It then runs init (list and adapter), setView (date text and
 * empty-state panel), setListener (close button and analytics tap) and setDialog (window setup,
 * key handling and content), in that order, before show(). The Dialog is created once in the
 * constructor, and dialogDismiss lets the caller close it.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.InOut_Detail_Adapter;
import com.valtabex.makub.databinding.DialogInoutBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;

public class DialogInOutCustom implements OnCreateDialogListener {
    private DialogInoutBinding binding;
    private Context context;
    private Dialog dialog;
    private InOut_Detail_Adapter inOutDetailAdapter;
    private P_InOut_Detail pInOutDetail;
    /**
     * Supplied by the caller on each showDialog and attached to the close button in setListener.
     */
    private OnClickListener onClickListenerCancel;

    private String date;

    public DialogInOutCustom(Context context, P_InOut_Detail pInOutDetail, String date) {
        this.context = context;
        this.pInOutDetail = pInOutDetail;
        dialog = new Dialog(context);
        this.date = date;
    }

    public void showDialog(OnClickListener onClickListenerCancel) {
        // Inflated with no parent because setDialog hands the root view to the dialog as its
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_inout, null, false);
        // Must be stored before setListener runs, or the close button would get the previous value
        // or null.
        this.onClickListenerCancel = onClickListenerCancel;
        init();
        setView();
        setListener();
        setDialog();
        dialog.show();
    }

    @Override
    public void init() {
        // The adapter gets the same detail list that setView checks for emptiness.
        inOutDetailAdapter = new InOut_Detail_Adapter(context, pInOutDetail.getHistory_detail());
        binding.rvInOutDetail.setLayoutManager(new LinearLayoutManager(context));
        binding.rvInOutDetail.setAdapter(inOutDetailAdapter);
    }

    @Override
    public void setView() {
        binding.tvDate.setText(Global.buildDateString(context,date));
        // For an empty history the no-detail panel is made visible over the list; otherwise its
        // visibility is left as the layout defines it.
        if (pInOutDetail.getHistory_detail().size() == 0) {
            binding.llNoDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        binding.btnClose.setOnClickListener(onClickListenerCancel);
        // A tap on this view only records an analytics event and does not close the dialog.
        binding.view.setOnClickListener(view -> BaseApplication.analyticTrackEvent(context, "HistoryScreen2Touch"));
    }

    @Override
    public void setDialog() {
        // The Android framework requires requestFeature before content is added, so this has to
        // stay ahead of setContentView below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning true for every key consumes all key events, not only Back.
                return true;
            }
        });
        dialog.setContentView(binding.getRoot());
        // Although the dialog is not cancelable, Back still closes it, because the key listener
        // above dismisses it directly.
        dialog.setCancelable(false);
    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

}
