/*
 * Shows a full-width dialog at the bottom of the screen listing employees in a horizontal,
 * start-snapping row. Tapping a row toggles its selection flag in the shared P_Employee_Select
 * object and moves the numSelect count up or down, while typing in the search field narrows the
 * row by name. showDialog inflates the layout, then wires it through init, setView, setListener,
 * setDialog and setDialogAnimate before showing the dialog.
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
import com.valtabex.makub.adapters.Employee_Info_Horizontal_Adapter;
import com.valtabex.makub.databinding.DialogAddEmployeeBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

import java.util.ArrayList;
import java.util.List;

public class DialogAddEmployee_RequestEmpCustom implements OnCreateDialogListener {

    private View.OnClickListener onClickListenerClose;

    private DialogAddEmployeeBinding binding;

    private Employee_Info_Horizontal_Adapter adapter;
    private Context context;
    private Dialog dialog;

    private P_Employee_Select pEmployeeSelect;
    /**
     * Full employee list; search always filters from it, and getmEmployeeSelect returns it as
     * given.
     */
    private ArrayList<EmpList> mEmployee;
    /**
     * Translates a tapped list position into an index in pEmployeeSelect.getmEmployeeSelects().
     */
    private ArrayList<Integer> mEmployeePos;
    private ArrayList<String> employeeAdd = new ArrayList<>();
    /**
     * Running count that starts at the caller's value and changes by one per tap; it is never
     * recounted from the flags.
     */
    private int numSelect = 0;


    public DialogAddEmployee_RequestEmpCustom(Context context, P_Employee_Select pEmployee,
                                              ArrayList<EmpList> mEmployee,
                                              ArrayList<Integer> mEmployeePos, int numSelect) {
        this.context = context;
        this.pEmployeeSelect = pEmployee;
        dialog = new Dialog(context);
        this.mEmployee = mEmployee;
        this.mEmployeePos = mEmployeePos;
        this.numSelect = numSelect;
    }

    /**
     * binding must be inflated before the setup steps that read it. setDialog requests a window
     * feature, which the window refuses once content is set, so this method is meant to run only
     * once per instance.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvEmployee.setLayoutManager(layoutManager);

        adapter = new Employee_Info_Horizontal_Adapter(context, pEmployeeSelect, mEmployee, mEmployeePos);
        binding.rvEmployee.setAdapter(adapter);

        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(binding.rvEmployee);

    }

    @Override
    public void setView() {
        // The count is padded with a space on each side, e.g. 0 becomes " 0 ".
        binding.tvEmpNum.setText(" "+numSelect+" ");
    }

    @Override
    public void setListener() {
        // The caller's listener decides what confirm does and must close the dialog itself, for
        // instance with dialogDismiss.
        binding.btnConfirm.setOnClickListener(onClickListenerClose);

        binding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        binding.rvEmployee.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The stored flag decides which way the tap goes, and the row's rl_select
                // visibility and tag follow it. Example: with numSelect 1 and an unselected row,
                // the flag becomes true, the marker turns visible with tag 1 and the label reads "
                // 2 "; a second tap restores false, GONE, tag 0 and " 1 ".
                if (!pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(position)).isEmp_select()) {

                    view.findViewById(R.id.rl_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_select).setTag(1);
                    pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(position)).setEmp_select(true);
                    numSelect++;
                    binding.tvEmpNum.setText(" "+numSelect+" ");

                } else {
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
                // Each keystroke re-filters the complete list and resets scrolling to the first
                // match.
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
        // Must run before setContentView below; removing the title after content exists throws.
        dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE);	//hilangkan title
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Here dialog is the listener's parameter, which is the same dialog this listener
                // is set on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                // Other keys are not consumed, so they reach the search field.
                return false;
            }
        });

        dialog.setContentView(binding.getRoot());
        // Not cancelable, so outside touches do nothing; back and the close view dismiss through
        // their own handlers.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the current attributes so only width and height change, giving a full-width
        // panel sized to its content, which is then pinned to the bottom.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setDialogAnimate() {
        Animation dialogUp = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog);
        // Set before show, so the slide-up plays on the first draw.
        binding.llDialog.setAnimation(dialogUp);
    }

    public int getNumSelect() {
        return numSelect;
    }

    public ArrayList<EmpList> getmEmployeeSelect() {
        return mEmployee;
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    public ArrayList<String> getEmployeeAdd() {
        return employeeAdd;
    }

    private ArrayList<EmpList> filter(ArrayList<EmpList> models, String query) {
        // Case-insensitive substring match on the full name: "ri" keeps "Rina" and "Eric"; an
        // empty query returns every employee in a new list.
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
