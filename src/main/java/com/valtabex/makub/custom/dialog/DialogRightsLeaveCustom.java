/*
 * Shows a list of leave-type strings in a bottom-anchored, full-width dialog where the user picks
 * one item and confirms with OK or backs out with Cancel. showDialog inflates the binding, then
 * init builds a vertical RecyclerView with DialogRightsLeave_Adapter and a top-gravity snap
 * helper, setView sets the button texts and hides the title, setListener wires the caller's
 * listeners, and setDialog sizes, positions and shows the window. The adapter tracks the
 * selection, and getNumSelect reads it for the caller.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.adapters.DialogRightsLeave_Adapter;
import com.valtabex.makub.databinding.DialogOneSelectCustomBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogRightsLeaveCustom implements OnCreateDialogListener, View.OnClickListener {

    private DialogRightsLeave_Adapter adapter;
    private View.OnClickListener onClickListenerDone, onClickListenerClose;
    private ArrayList<String> leaveList = new ArrayList<>();
    private DialogOneSelectCustomBinding binding;
    private Context context;
    private Dialog dialog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only refreshed inside getNumSelect; it has no meaning before that is called.
     */
    private int numSelect = 0;

    public DialogRightsLeaveCustom(Context context, ArrayList<String> leaveList) {
        this.context = context;
        this.leaveList = leaveList;
        dialog = new Dialog(context);
    }

    public void showDialog(View.OnClickListener onClickListenerClose, View.OnClickListener onClickListenerDone) {
        // The binding must exist before init and setView, which both use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_one_select_custom, null, false);
        this.onClickListenerClose = onClickListenerClose;
        this.onClickListenerDone = onClickListenerDone;
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
    }

    @Override
    public void init() {

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerOneSelect.setLayoutManager(linearLayoutManager);
        adapter = new DialogRightsLeave_Adapter(context, leaveList);
        binding.recyclerOneSelect.setAdapter(adapter);

        // The snap helper moves each scroll so an item lines up with the top edge of the list.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.TOP);
        snapHelper.attachToRecyclerView(binding.recyclerOneSelect);

        binding.recyclerOneSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void setView() {
        binding.btnCancel.setText(context.getResources().getText(R.string.cancel));
        binding.btnDone.setText(context.getResources().getText(R.string.ok));
        binding.tvTitle.setVisibility(View.GONE);


    }

    @Override
    public void setListener() {

        // The caller's listeners own what happens on Cancel and OK, including whether they call
        // dialogDismiss.
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    @Override
    public void setDialog() {

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back dismisses the dialog; returning true reports each key as handled, so the dialog
        // does no other key handling of its own.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        // Copies the window's current attributes and changes only width and height, so the panel
        // takes the full screen width and the height of its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Gravity BOTTOM anchors the panel to the lower edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // showDialog does not call show itself, so the dialog appears here, before
        // setDialogAnimate runs.
        dialog.show();

    }

    @Override
    public void setDialogAnimate() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reads the index from the adapter and scrolls back to the first row, so the next look at the
     * list starts at the top.
     */
    public int getNumSelect() {
        numSelect = adapter.getNumSelect();
        linearLayoutManager.scrollToPosition(0);
        return numSelect;
    }
}
