/*
 * Lets the user pick a "from" value and a "to" value from two vertical lists that snap to the top,
 * both built from the same string list. The panel is full width and sits at the bottom of the
 * screen. Unlike the other steps, setDialog also calls show(), so setDialogAnimate runs after the
 * dialog is already showing. The caller's done listener reads the picks through getNumSelect_from
 * and getNumSelect_to, which ask each adapter for its selection and scroll that list back to its
 * first item.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.adapters.DialogLeaveWorkYearFrom_Adapter;
import com.valtabex.makub.adapters.DialogLeaveWorkYearTo_Adapter;
import com.valtabex.makub.databinding.DialogSelectFromToBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogLeaveWorkYearFromToCustom implements OnCreateDialogListener, OnClickListener {

    private DialogSelectFromToBinding binding;

    private Context context;
    private Dialog dialog;
    /**
     * Both adapters are given this same list, so the two columns offer identical choices.
     */
    private ArrayList<String> fromToList = new ArrayList<>();
    private DialogLeaveWorkYearFrom_Adapter adapterFrom;
    private DialogLeaveWorkYearTo_Adapter adapterTo;
    private LinearLayoutManager linearLayoutManagerFrom;
    private LinearLayoutManager linearLayoutManagerTo;
    private OnClickListener onClickListenerClose;
    private OnClickListener onClickListenerDone;
    /**
     * Holds the value read by the last getNumSelect_from call; it is 0 until that method runs.
     */
    private int numSelect_from = 0;
    /**
     * Holds the value read by the last getNumSelect_to call; it is 0 until that method runs.
     */
    private int numSelect_to = 0;

    public DialogLeaveWorkYearFromToCustom(Context context, ArrayList<String> fromToList) {
        this.context = context;
        this.fromToList = fromToList;
        dialog = new Dialog(context);
    }


    /**
     * The listeners are stored first because setListener, called from here, attaches them to the
     * buttons.
     */
    public void showDialog(OnClickListener onClickListenerClose, OnClickListener onClickListenerDone) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_from_to, null, false);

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

        // Each list needs its own layout manager; they are kept in fields so the getters can
        // scroll each list back to the top.
        linearLayoutManagerFrom = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManagerTo = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        binding.recyclerFrom.setLayoutManager(linearLayoutManagerFrom);
        binding.recyclerTo.setLayoutManager(linearLayoutManagerTo);

        adapterFrom = new DialogLeaveWorkYearFrom_Adapter(context, fromToList);
        adapterTo = new DialogLeaveWorkYearTo_Adapter(context, fromToList);

        binding.recyclerFrom.setAdapter(adapterFrom);
        binding.recyclerTo.setAdapter(adapterTo);

        // Each RecyclerView gets its own snap helper, and after scrolling the nearest item snaps
        // to the top edge.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.TOP);
        snapHelper.attachToRecyclerView(binding.recyclerFrom);
        SnapHelper snapHelperTo = new GravitySnapHelper(Gravity.TOP);
        snapHelperTo.attachToRecyclerView(binding.recyclerTo);

        binding.recyclerFrom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        binding.recyclerTo.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // The button and column labels are set from string resources here, whatever the layout
        // defines.
        binding.btnCancel.setText(context.getResources().getText(R.string.cancel));
        binding.btnDone.setText(context.getResources().getText(R.string.ok));
        binding.tvFrom.setText(context.getResources().getText(R.string.from));
        binding.tvTo.setText(context.getResources().getText(R.string.to));

        // The title is hidden, and GONE means it also takes up no space.
        binding.tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    @Override
    public void setDialog() {
        // requestFeature must come before setContentView below, so the order of these calls
        // matters.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning true consumes every key, and only Back closes the dialog.
                return true;
            }
        });

        dialog.setContentView(binding.getRoot());
        // Back still closes the dialog through the key listener, because that listener consumes
        // the key before cancel handling sees it.
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the existing attributes means only width and height are overridden below.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The dialog is shown here, after the layout parameters are applied, rather than in
        // showDialog.
        dialog.show();
    }

    @Override
    public void setDialogAnimate() {
        Animation Dialog_up = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog);
        // The dialog is already showing when this runs, because setDialog called show().
        binding.llDialog.setAnimation(Dialog_up);
    }

    @Override
    public void onClick(View view) {

    }

    public int getNumSelect_from() {
        // Needs showDialog to have run, since the adapter is created in init. If the adapter
        // reports 3, 3 is cached and returned, and the list is scrolled back to item 0 so it
        // starts at the top next time.
        numSelect_from = adapterFrom.getNumSelect();
        linearLayoutManagerFrom.scrollToPosition(0);
        return numSelect_from;
    }

    public int getNumSelect_to() {
        // Same as the from getter, but for the "to" list: it reads that adapter's selection,
        // caches it and scrolls the list back to its first item.
        numSelect_to = adapterTo.getNumSelect();
        linearLayoutManagerTo.scrollToPosition(0);
        return numSelect_to;
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
