/*
 * Shows a dialog pinned to the bottom of the screen with two vertical lists, one of date strings
 * and one of month strings, and lets the caller read back the row each adapter reports as
 * selected. The constructor only stores the lists and creates the Dialog. showDialog inflates the
 * layout and then runs init, setView, setListener, setDialog and setDialogAnimate in that order,
 * because each step uses views or adapters that an earlier step set up. The Cancel and OK buttons
 * run the caller's own listeners, so the caller decides when to read the selections and when to
 * call dialogDismiss.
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
import com.valtabex.makub.adapters.DatetimeAdapter_Date;
import com.valtabex.makub.adapters.DatetimeAdapter_Month;
import com.valtabex.makub.databinding.DialogSelectDaymonthBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogSelectDateMonth implements OnCreateDialogListener,View.OnClickListener {


    private Context context;
    private Dialog dialog;
    private DialogSelectDaymonthBinding binding;

    /**
     * Replaced by the caller's list in the constructor, and the date adapter built in init is
     * given whichever list is held here at that time.
     */
    private ArrayList<String> dateNum = new ArrayList<>();
    private ArrayList<String> monthNum = new ArrayList<>();
    private DatetimeAdapter_Date adapter_date;
    private DatetimeAdapter_Month adapter_month;


    private String[] day;

    /**
     * Holds the last value read from the date adapter and is overwritten on every call to
     * getNumSelect_Date.
     */
    private int numSelect_date = 0;
    private int numSelect_month = 0;
    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerDone;
    private LinearLayoutManager layoutManagerDate;
    private LinearLayoutManager layoutManagerMonth;
    /**
     * When this is "start", setView shows the start title. Any other value, including a different
     * letter case, shows the other title. A null value throws in setView when equals is called on
     * it.
     */
    private String status;

    /**
     * Nothing is inflated here, so the adapters and layout managers stay null until showDialog
     * runs. Calling a getter before that throws.
     */
    public DialogSelectDateMonth(Context context, ArrayList<String> list_date, ArrayList<String> list_month, String status){
        this.context = context;
        this.dateNum = list_date;
        this.status = status;
        this.monthNum = list_month;

        dialog = new Dialog(context);
    }
    /**
     * listener is given to Cancel and listener1 to OK. The binding is inflated again on every
     * call, so each showing gets new views, adapters and layout managers.
     */
    public void showDialog(View.OnClickListener listener,View.OnClickListener listener1){

        // Inflated with no parent and not attached, so the root view stays free until setDialog
        // hands it to the Dialog as content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_select_daymonth,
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

    /**
     * Left empty. The buttons use the caller's listeners set in setListener, not this method.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {

        layoutManagerDate = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        layoutManagerMonth = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);

        binding.recyclerDate.setLayoutManager(layoutManagerDate);
        binding.recyclerMonth.setLayoutManager(layoutManagerMonth);

        // Each adapter receives its own RecyclerView as well as its list of strings.
        adapter_month = new DatetimeAdapter_Month(context,monthNum,binding.recyclerMonth);
        adapter_date = new DatetimeAdapter_Date(context,dateNum,binding.recyclerDate);

        binding.recyclerDate.setAdapter(adapter_date);
        binding.recyclerMonth.setAdapter(adapter_month);
        // Each list gets its own snap helper, because a SnapHelper attaches to a single
        // RecyclerView. Gravity.TOP settles the nearest row against the top edge once a scroll
        // stops.
        SnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelper.attachToRecyclerView(binding.recyclerDate);
        SnapHelper gravitySnapHelperMonth = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelperMonth.attachToRecyclerView(binding.recyclerMonth);
        // Both lists call updateChildrenAlpha only when their scroll state changes (dragging,
        // settling, idle), not on each scrolled pixel.
        binding.recyclerDate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateChildrenAlpha();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.recyclerMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateChildrenAlpha();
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
        // Picks the title text from status. See the status field for the null and case rules.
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
        // Has to run before setContentView further down, because Android rejects a feature request
        // once the window already has content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The back key dismisses the dialog. Returning true marks every key as handled, so no key
        // event goes on to the Dialog's own handling.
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

        // Starts from a copy of the window's current attributes so that only the size changes:
        // full width, height of the content, anchored to the bottom by the gravity set afterwards.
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
        // setAnimation does not start the animation right away. It plays once the view is first
        // drawn after dialog.show().
        Animation sUp = AnimationUtils.loadAnimation(context,R.anim.slide_up_dialog);
        binding.llDialog.setAnimation(sUp);
    }

    /**
     * Reads the selected row from the date adapter and stores it. As a side effect it scrolls the
     * date list back to its first row. This needs showDialog to have run first.
     */
    public int getNumSelect_Date(){
        numSelect_date = adapter_date.getNumSelect();
        layoutManagerDate.scrollToPosition(0);
        return numSelect_date;
    }

    public int getNumSelect_month(){
        numSelect_month = adapter_month.getNumSelect();
        layoutManagerMonth.scrollToPosition(0);
        return numSelect_month;
    }

    /**
     * Returns how many date strings were passed in, not a selected position.
     */
    public int getDateList(){
        return  dateNum.size();
    }


    /**
     * Runs after every scroll-state change of either list, but it only touches the children
     * currently attached to the date list.
     */
    public void updateChildrenAlpha() {

        //loop through each view
        for(int i = 0; i < binding.recyclerDate.getChildCount(); i++) {
            View child =  binding.recyclerDate.getChildAt(i);

            float minAlpha = 5.0f;
            float right = binding.recyclerDate.getRight();
            float left = binding.recyclerDate.getLeft();
            float viewCenter         = left + (right - left) / 2.0f;
            float recyclerViewCenter = binding.recyclerDate.getWidth() / 2;
            float alphaVal = (Math.abs(recyclerViewCenter - viewCenter) - minAlpha) / minAlpha;

            child.setAlpha(alphaVal);
        }
    }

    public void dialogDismiss(){
        dialog.dismiss();
    }
}
