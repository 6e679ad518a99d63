/*
 * Shows the employees being invited as a horizontally scrolling list that snaps to its start edge,
 * together with the number of selected employees. The dialog spans the full width, sits at the
 * bottom of the screen and slides its panel up. showDialog inflates the binding, then runs init,
 * setView, setListener, setDialog and setDialogAnimate in that order before show(). The list and
 * the count come from the constructor and are only displayed. dialogDismiss closes the dialog from
 * outside.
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
import com.valtabex.makub.databinding.DialogInviteEmployeeBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.InviteList;

import java.util.ArrayList;

public class DialogInviteEmployeeCustom implements OnCreateDialogListener {

    private static final String TAG = "DialogInviteEmployeeCustom";
    //    binding
    private DialogInviteEmployeeBinding binding;

    //    context
    private Context context;
    private Dialog dialog;

    //    adapter
    private Employee_Info_Horizontal_Adapter adapter;

    //    list
    private ArrayList<InviteList> mEmployee;

    //    variable
    private int numSelect = 0;

    public DialogInviteEmployeeCustom(Context context, ArrayList<InviteList> mEmployee, int numSelect) {
        this.context = context;
        dialog = new Dialog(context);
        this.mEmployee = mEmployee;
        this.numSelect = numSelect;
    }

    public void showDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite_employee, null, false);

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
        // The adapter receives the same list reference the caller passed in.
        adapter = new Employee_Info_Horizontal_Adapter(context, mEmployee, "invite");
        binding.rvEmployee.setAdapter(adapter);
        // After a fling, the snap helper settles the list so that an item lines up with the start
        // edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(binding.rvEmployee);
    }

    @Override
    public void setView() {
        // The count is padded with a space on each side, so 3 is shown as " 3 ".
        binding.tvEmpNum.setText(" " + numSelect + " ");
    }

    @Override
    public void setListener() {
        binding.rvEmployee.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));
    }

    @Override
    public void setDialog() {
        // requestFeature must be called before setContentView further down, so this call has to
        // come first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back is consumed, so it closes the dialog through this listener rather than
        // through the cancelable setting below.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        dialog.setContentView(binding.getRoot());
        // Still cancelable, but Back never reaches the cancel handling because the key listener
        // consumes it.
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes first means only width and height change and the window's
        // other settings are kept.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height follows the content, so a short list gives a short panel.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Together with the full width, this anchors the panel to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setDialogAnimate() {
        Animation Dialog_up = AnimationUtils.loadAnimation(context, R.anim.slide_up_dialog);
        // The animation is attached before show(), so it plays when the panel is first drawn.
        binding.llDialog.setAnimation(Dialog_up);
    }


    public void dialogDismiss() {

        dialog.dismiss();
    }
}
