/*
 * Presents a full-width dialog anchored at the bottom with a sideways-scrolling, start-snapping
 * list of employees that the user taps to select or deselect, plus a search field that narrows the
 * list by name. Selection state lives in the shared P_Employee_Select object, reached through the
 * index list mEmployeePos, while numSelect counts selections and drives the label. showDialog
 * inflates the layout, then runs init, setView, setListener, setDialog and setDialogAnimate in
 * that order before showing. Each close and each selection tap is also logged as an analytics
 * event whose name depends on fromClass.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Employee_Info_Horizontal_Adapter;
import com.valtabex.makub.databinding.DialogAddEmployeeBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

import java.util.ArrayList;
import java.util.List;

public class DialogAddEmployeeCustom implements OnCreateDialogListener {

    private static final String TAG = DialogAddEmployeeCustom.class.getSimpleName();

    private View.OnClickListener onClickListenerClose;

    private DialogAddEmployeeBinding binding;

    private Employee_Info_Horizontal_Adapter adapter;
    private Context context;
    private Dialog dialog;

    /**
     * Shared with the caller by reference, so flags set here are seen by whoever holds the same
     * object after the dialog closes.
     */
    private P_Employee_Select pEmployeeSelect;
    private ArrayList<EmpList> mEmployee;
    /**
     * Maps a tapped list position to an index in pEmployeeSelect.getmEmployeeSelects(); it is read
     * on every tap.
     */
    private ArrayList<Integer> mEmployeePos;
    private ArrayList<String> employeeAdd = new ArrayList<>();
    /**
     * Starts at the caller's value and is never recounted from the flags, only moved by one per
     * tap.
     */
    private int numSelect = 0;

    /**
     * Must be non-null: "AddEmployee" selects the CalendarScreen4 event names, any other value the
     * CalendarScreen5 names.
     */
    private String fromClass;

    public DialogAddEmployeeCustom(Context context, String fromClass, P_Employee_Select pEmployee,
                                   ArrayList<EmpList> mEmployee,
                                   ArrayList<Integer> mEmployeePos, int numSelect) {
        this.context = context;
        this.pEmployeeSelect = pEmployee;
        dialog = new Dialog(context);
        this.mEmployee = mEmployee;
        this.mEmployeePos = mEmployeePos;
        this.numSelect = numSelect;
        this.fromClass = fromClass;
    }

    /**
     * Inflation comes first because every step below reads binding. setDialog removes the window
     * title, which the window refuses once content is set, so this method is meant to run once per
     * instance.
     */
    public void showDialog(View.OnClickListener onClickListenerClose) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_employee, null, false);
        this.onClickListenerClose = onClickListenerClose;
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }


    @Override
    public void init() {
        // A horizontal layout plus a start-gravity snap helper makes the list scroll sideways and
        // settle with an item aligned to the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvEmployee.setLayoutManager(layoutManager);

        adapter = new Employee_Info_Horizontal_Adapter(context, pEmployeeSelect, mEmployee, mEmployeePos);
        binding.rvEmployee.setAdapter(adapter);

        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(binding.rvEmployee);

    }

    @Override
    public void setView() {
        // The count is padded with a space on each side, e.g. 3 shows as " 3 ".
        binding.tvEmpNum.setText(" "+numSelect+" ");
    }

    @Override
    public void setListener() {
        // The confirm button only runs the caller's listener; closing the dialog is left to that
        // listener, for example through dialogDismiss.
        binding.btnConfirm.setOnClickListener(onClickListenerClose);

        // Tapping this view logs the close event for the current screen and then dismisses the
        // dialog.
        binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromClass.equals("AddEmployee")) {
                    BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen4TouchClose");
                } else {
                    BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen5TouchClose");
                }
                dialog.dismiss();
            }
        });

        binding.rvEmployee.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The stored flag in pEmployeeSelect, not the row's appearance, decides which way
                // the toggle goes; the row's rl_select visibility and tag are then set to match.
                // Example: with numSelect 2, tapping an unselected row sets the flag, shows
                // rl_select, tags it 1 and makes the label " 3 "; tapping it again reverses all of
                // that back to " 2 ".
                if (!pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(position)).isEmp_select()) {
                    if (fromClass.equals("AddEmployee")) {
                        BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen4EmployeeCheck");
                    } else {
                        BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen5EmployeeCheck");
                    }
                    view.findViewById(R.id.rl_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_select).setTag(1);
                    pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(position)).setEmp_select(true);
                    numSelect++;
                    binding.tvEmpNum.setText(" "+numSelect+" ");

                } else {
                    if (fromClass.equals("AddEmployee")) {
                        BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen4EmployeeUnCheck");
                    } else {
                        BaseApplication.analyticTrackEvent(DialogAddEmployeeCustom.this.context, "CalendarScreen5EmployeeUnCheck");
                    }
                    view.findViewById(R.id.rl_select).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_select).setTag(0);
                    pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(position)).setEmp_select(false);
                    numSelect--;
                    binding.tvEmpNum.setText(" "+numSelect+" ");
                }
            }
        }));

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters from the full mEmployee list on every change, so deleting characters
                // widens the result again; scrolling back to position 0 keeps the first match in
                // view.
                final List<EmpList> filteredModelList = filter(mEmployee, String.valueOf(charSequence));
                adapter.animateTo(filteredModelList);
                binding.rvEmployee.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void setDialog() {
        // Title removal must happen before setContentView below, because the window rejects
        // feature requests once content is set.
        dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE);	//hilangkan title
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // A transparent window background lets only the inflated layout's own shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog. Other key events are not consumed, so they reach the
                // dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DialogAddEmployeeCustom.this.dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        dialog.setContentView(binding.getRoot());
        // With cancel turned off, outside touches and default back handling do nothing; the key
        // listener above and the close view dismiss explicitly instead.
        dialog.setCancelable(false);

        // Copies the current window attributes so only size changes: full screen width, height
        // fitted to content, then anchored to the bottom edge.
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
        Animation dialogUp = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog);
        // The animation is attached before show, so it plays when the panel is first drawn.
        binding.llDialog.setAnimation(dialogUp);
    }

    public int getNumSelect() {
        return numSelect;
    }

    /**
     * Returns the same list passed to the constructor, unfiltered; which employees are chosen is
     * held in the pEmployeeSelect flags.
     */
    public ArrayList<EmpList> getEmployeeSelect() {
        return mEmployee;
    }

    /**
     * Lets the caller's confirm listener close the dialog, since the confirm button does not do so
     * itself.
     */
    public void dialogDismiss() {
        dialog.dismiss();
    }

    public ArrayList<String> getEmployeeAdd() {
        return employeeAdd;
    }

    private ArrayList<EmpList> filter(ArrayList<EmpList> models, String query) {
        // Matching is a case-insensitive substring test on the full name, e.g. query "An" keeps
        // "Diana"; an empty query keeps every employee. The input list is left unchanged and a new
        // list is returned.
        query = query.toLowerCase();

        final ArrayList<EmpList> filteredModelList = new ArrayList<>();
        for (EmpList model : models) {
            final String text = model.getFull_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
