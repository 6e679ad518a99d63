/*
 * Shows a dialog pinned to the bottom of the screen with two vertical lists, one of hour strings
 * and one of minute strings, and lets the caller read back the row each adapter reports as
 * selected. The constructor stores the lists and creates the Dialog. showDialog inflates the
 * layout and then runs init, setView, setListener, setDialog and setDialogAnimate in that order,
 * since each step uses views or adapters made before it. Cancel and OK run the caller's listeners,
 * and the caller reads getNumSelect_hour and getNumSelect_minute and calls dialogDismiss.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.adapters.DatetimeAdapter_Hour;
import com.valtabex.makub.adapters.DatetimeAdapter_Minute;
import com.valtabex.makub.databinding.DialogSelectHourminuteBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogSelectHourMinute implements OnCreateDialogListener,View.OnClickListener {


    private Context context;
    private Dialog dialog;
    private DialogSelectHourminuteBinding binding;

    /**
     * Replaced by the caller's lists in the constructor. The adapters made in init are given
     * whatever lists are held here at that point.
     */
    private ArrayList<String> hourNum = new ArrayList<>();
    private ArrayList<String> minuteNum = new ArrayList<>();
    private DatetimeAdapter_Hour adapter_hour;
    private DatetimeAdapter_Minute adapter_minute;


    private int numSelect_hour = 0;
    private int numSelect_minute = 0;
    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerDone;
    private LinearLayoutManager layoutManagerHour;
    private LinearLayoutManager layoutManagerMinute;
    /**
     * "start" selects one title in setView and every other value selects the other one. A null
     * value throws there.
     */
    private String status;

    /**
     * Only stores state. The adapters and layout managers stay null until showDialog, so the
     * getters fail if they are called earlier.
     */
    public DialogSelectHourMinute(Context context, ArrayList<String> list_hour, ArrayList<String> list_minute, String status){
        this.context = context;
        this.hourNum = list_hour;
        this.status = status;
        this.minuteNum = list_minute;

        dialog = new Dialog(context);
    }
    /**
     * listener goes to Cancel and listener1 to OK. Each call inflates a new binding, so init
     * builds new adapters and layout managers every time.
     */
    public void showDialog(View.OnClickListener listener, View.OnClickListener listener1){

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_select_hourminute,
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

        layoutManagerHour = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        layoutManagerMinute = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);

        binding.recyclerHour.setLayoutManager(layoutManagerHour);
        binding.recyclerMinute.setLayoutManager(layoutManagerMinute);

        // Each adapter also receives the RecyclerView it is placed in.
        adapter_minute = new DatetimeAdapter_Minute(context,minuteNum,binding.recyclerMinute);
        adapter_hour = new DatetimeAdapter_Hour(context,hourNum,binding.recyclerHour);

        binding.recyclerHour.setAdapter(adapter_hour);
        binding.recyclerMinute.setAdapter(adapter_minute);
        // One snap helper per list, because a SnapHelper binds to a single RecyclerView.
        // Gravity.TOP settles the nearest row at the top edge when scrolling stops.
        SnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelper.attachToRecyclerView(binding.recyclerHour);
        SnapHelper gravitySnapHelperMinute = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelperMinute.attachToRecyclerView(binding.recyclerMinute);
        // These listeners only call super, so a scroll here triggers no extra work.
        binding.recyclerHour.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.recyclerMinute.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // Chooses the title from status alone. The text shown is the same pair of titles the
        // date-month dialog uses.
        if(status.equals("start")){
            binding.tvTitle.setText("วันเริ่มรอบปี");
        }else{
            binding.tvTitle.setText("วันสิ้นสุดรอบปี");
        }
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    @Override
    public void setDialog() {
        // Must come before setContentView below, because Android refuses a feature request after
        // content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Back dismisses the dialog. Returning true for every key means no key reaches the
        // Dialog's default handling.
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

        // Copies the current window attributes and changes only the size: full width and content
        // height, then the window is anchored to the bottom.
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
        // The animation is attached, not started, and plays when the view is first drawn after
        // show.
        Animation sUp = AnimationUtils.loadAnimation(context,R.anim.slide_up_dialog);
        binding.llDialog.setAnimation(sUp);
    }

    /**
     * Reads the hour adapter's selected row and stores it, then scrolls the hour list back to its
     * first row. getNumSelect_minute does the same for the minute list.
     */
    public int getNumSelect_hour(){
        numSelect_hour = adapter_hour.getNumSelect();
        layoutManagerHour.scrollToPosition(0);
        return numSelect_hour;
    }

    public int getNumSelect_minute(){
        numSelect_minute = adapter_minute.getNumSelect();
        layoutManagerMinute.scrollToPosition(0);
        return numSelect_minute;
    }

    public void dialogDismiss(){
        dialog.dismiss();
    }
}
