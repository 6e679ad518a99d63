/*
 * Shows a full-width dialog anchored to the bottom of the screen. It holds a vertical list that
 * snaps to items and is built from the month and day number lists passed in, plus cancel and done
 * buttons whose click handlers come from the caller. showDialog inflates the binding, then runs
 * init, setView, setListener, setDialog and setDialogAnimate in that order before showing, so
 * every step can use the binding. After the user picks, the caller reads the choice through
 * getNumSelect and getStatus. Both ask the adapter for the value and also scroll the list back to
 * the top.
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
import com.valtabex.makub.adapters.MonthAndDayAdapter;
import com.valtabex.makub.databinding.DialogSelectMonthDayBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogSelectMonthDay implements OnCreateDialogListener, View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private DialogSelectMonthDayBinding binding;

    private MonthAndDayAdapter adapter;
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> monthNumList = new ArrayList<>();
    private ArrayList<String> dayNumList = new ArrayList<>();
    /**
     * Holds the last value read from the adapter by getNumSelect; it starts at 0 and is written
     * nowhere else.
     */
    private int numSelect = 0;
    /**
     * Handed unchanged to the adapter in init; getStatus returns the adapter's current status, not
     * this field.
     */
    private String status;

    private String getStatus;
    private android.view.View.OnClickListener onClickListenerClose;
    private android.view.View.OnClickListener onClickListenerDone;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Keeps references to the caller's lists in place of the empty lists created at the field
     * declarations; the Dialog is created here, but nothing is inflated until showDialog.
     */
    public DialogSelectMonthDay(Context context,ArrayList<String> monthNumList, ArrayList<String> dayNumList,String status) {
        this.context = context;
        this.status = status;
        this.monthNumList = monthNumList;
        this.dayNumList = dayNumList;
        dialog = new Dialog(context);
    }

    public void showDialog(View.OnClickListener onClickListenerClose,android.view.View.OnClickListener onClickListenerDone) {
        // Inflation has to come first because init, setView, setListener and setDialog all read
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_month_day, null, false);
        this.onClickListenerClose = onClickListenerClose;
        this.onClickListenerDone = onClickListenerDone;
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();

        dialog.show();
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerHourDay.setLayoutManager(linearLayoutManager);

        // The adapter owns the selection state, and getNumSelect and getStatus read it back from
        // this instance.
        adapter = new MonthAndDayAdapter(context, monthNumList, dayNumList,status);
        binding.recyclerHourDay.setAdapter(adapter);

        // With the snap helper attached, a fling settles with an item aligned instead of stopping
        // part way through one.
        SnapHelper snapHelper = new GravitySnapHelper(48);
        snapHelper.attachToRecyclerView(binding.recyclerHourDay);

        binding.recyclerHourDay.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // The caller's listeners go straight onto the buttons, and neither button closes the
        // dialog here, so the caller has to call dialogDismiss.
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    @Override
    public void setDialog() {
        // requestFeature must run before setContentView below, since Android refuses window
        // features once content has been set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog directly; the listener returns true for every key, so
                // all key events, back included, stop here.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // Copying the current window attributes first keeps every other setting and only stretches
        // the width to the screen while the height follows the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Must be called only after showDialog, since adapter and linearLayoutManager are created in
     * init; besides reading the adapter's value, it scrolls the list to position 0.
     */
    public int getNumSelect(){
        // get num
        numSelect = adapter.getNumSelect();
        linearLayoutManager.scrollToPosition(0);
        return numSelect;
    }

    /**
     * Same precondition and side effect as getNumSelect: reads the adapter's status, then scrolls
     * the list back to position 0.
     */
    public String getStatus(){
        getStatus = adapter.getStatus();
        linearLayoutManager.scrollToPosition(0);
        return getStatus;
    }




}
