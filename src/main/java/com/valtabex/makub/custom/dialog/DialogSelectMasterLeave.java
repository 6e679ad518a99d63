/*
 * Shows a dialog pinned to the bottom of the screen with a single vertical list of MasterLeaveType
 * items, and lets the caller read back both the adapter's selected position and its selected id.
 * The constructor stores the list and creates the Dialog. showDialog inflates the layout, then
 * runs init, setView, setListener, setDialog and setDialogAnimate in that order before showing.
 * Cancel and OK run the caller's listeners, and from those the caller reads getNumSelect or
 * getIdItem and calls dialogDismiss.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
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
import com.valtabex.makub.adapters.DialogSelectMasterLeave_Adapter;
import com.valtabex.makub.databinding.DialogOneSelectCustomBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.MasterLeaveType;

import java.util.ArrayList;

public class DialogSelectMasterLeave implements OnCreateDialogListener, View.OnClickListener {


    private Context context;
    private Dialog dialog;
    private DialogOneSelectCustomBinding binding;

    /**
     * Replaced by the caller's list in the constructor. init gives the adapter whatever list is
     * held here at that time.
     */
    private ArrayList<MasterLeaveType> leave_type_list = new ArrayList<>();
    private DialogSelectMasterLeave_Adapter adapter;

    /**
     * numSelect and id keep the last values read from the adapter and are overwritten on each
     * read.
     */
    private int numSelect = 0;
    private int id;
    private LinearLayoutManager linearLayoutManager;
    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerDone;
    private String status;
    private String getStatus;


    /**
     * Does not inflate anything, so the adapter and layout manager are null until showDialog runs.
     */
    public DialogSelectMasterLeave(Context context, ArrayList<MasterLeaveType> leave_type_list) {
        this.context = context;
        this.leave_type_list = leave_type_list;
        dialog = new Dialog(context);
    }

    /**
     * listener is given to Cancel and listener1 to OK. Each call inflates a new binding and builds
     * a new adapter.
     */
    public void showDialog(View.OnClickListener listener, View.OnClickListener listener1) {

        // Inflated detached from any parent. setDialog later makes the root view the Dialog's
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_one_select_custom,
                null,
                false);

        onClickListenerClose = listener;
        onClickListenerDone = listener1;
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();

        dialog.show();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerOneSelect.setLayoutManager(linearLayoutManager);
        adapter = new DialogSelectMasterLeave_Adapter(context, leave_type_list);
        binding.recyclerOneSelect.setAdapter(adapter);
        // Gravity.TOP settles the nearest row against the top of the list when a scroll stops.
        SnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelper.attachToRecyclerView(binding.recyclerOneSelect);
        // Both callbacks only call super, so scrolling triggers no extra work.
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
        // The title view is removed from the layout with GONE, so it takes no space in this
        // dialog.
        binding.tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    @Override
    public void setDialog() {
        // Needs to come before setContentView below, because Android rejects requestFeature once
        // content exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Back dismisses the dialog. Returning true marks every key as handled, so none reaches
        // the Dialog's default handling.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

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

        // Keeps the window's current attributes and changes only the size to full width and
        // content height, then anchors it to the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Empty, so this dialog opens without the slide-up animation used by the date-month and
     * hour-minute dialogs.
     */
    @Override
    public void setDialogAnimate() {
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    /**
     * Reads the selected position from the adapter and then scrolls the list back to its first
     * row. getIdItem below scrolls in the same way, so reading both in a row resets the list
     * twice.
     */
    public int getNumSelect() {
        numSelect = adapter.getNumSelect();
        linearLayoutManager.scrollToPosition(0);
        return numSelect;
    }


    /**
     * Returns the id the adapter holds for its selection, not a list position. This requires
     * showDialog to have run.
     */
    public int getIdItem() {
        id = adapter.getId();
        linearLayoutManager.scrollToPosition(0);
        return id;
    }

}
