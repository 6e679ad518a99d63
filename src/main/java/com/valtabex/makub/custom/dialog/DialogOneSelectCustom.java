/*
 * Shows a bottom-anchored dialog that lists the given strings in a vertical RecyclerView, with
 * Cancel and OK buttons that run listeners supplied by the caller. showDialog inflates the binding
 * first, then runs init, setView, setListener, setDialog and setDialogAnimate in that order,
 * because each step reads the binding or the fields set before it. After the user acts, the caller
 * reads the chosen index with getNumSelect and closes the dialog with dialogDismiss.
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
import com.valtabex.makub.adapters.DialogOneSelectCustom_Adapter;
import com.valtabex.makub.databinding.DialogOneSelectCustomBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

import java.util.ArrayList;

public class DialogOneSelectCustom implements OnCreateDialogListener, View.OnClickListener{

    private Context context;
    private Dialog dialog;
    private DialogOneSelectCustomBinding binding;

    private ArrayList<String> arrayList = new ArrayList<>();
    private DialogOneSelectCustom_Adapter adapter;

    private int numSelect = 0;

    private LinearLayoutManager linearLayoutManager;

    private View.OnClickListener onClickListenerClose;
    private View.OnClickListener onClickListenerDone;

    /**
     * The list reference is stored as given and passed to the adapter in init. The Dialog is
     * created here, but its window is only configured in setDialog.
     */
    public DialogOneSelectCustom(Context context, ArrayList<String> list) {
        this.context = context;
        arrayList = list;
        dialog = new Dialog(context);
    }

    /**
     * This must run before getNumSelect, because adapter and linearLayoutManager are only assigned
     * in init, which this method calls.
     */
    public void showDialog(View.OnClickListener onClickListenerClose, View.OnClickListener onClickListenerDone) {

        // The layout is inflated with no parent. Its size is decided by the window layout params
        // that setDialog applies.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_one_select_custom, null, false);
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
        linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
        binding.recyclerOneSelect.setLayoutManager(linearLayoutManager);

        adapter = new DialogOneSelectCustom_Adapter(context, arrayList);
        binding.recyclerOneSelect.setAdapter(adapter);

        // Snapping to Gravity.TOP aligns the top of a row with the top of the list when a scroll
        // settles.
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

        // The button labels come from the cancel and ok string resources. The title view is
        // removed from the layout flow because its visibility is set to GONE.
        binding.btnCancel.setText(context.getResources().getText(R.string.cancel));
        binding.btnDone.setText(context.getResources().getText(R.string.ok));

        binding.tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        // The caller's listeners are attached directly and nothing here dismisses the dialog on a
        // press, so each listener must call dialogDismiss if it wants the dialog to close.
        binding.btnCancel.setOnClickListener(onClickListenerClose);
        binding.btnDone.setOnClickListener(onClickListenerDone);
    }

    @Override
    public void setDialog() {
        // A window feature must be requested before content is set, which is why setContentView
        // comes later in this method.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // The transparent background replaces the default dialog frame, so only the layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Consumes every key; only back dismisses the dialog
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        dialog.setContentView(binding.getRoot());

        dialog.setCancelable(true);

        // The current attributes are copied first so that only width and height are overridden.
        // The window then spans the full width, grows to fit its content and sits at the bottom of
        // the screen.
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

    @Override
    public void onClick(View view) {

    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    /**
     * The index is read from the adapter on every call and cached in numSelect. The list is then
     * scrolled back to row 0, so reading the selection also resets the scroll position. This
     * throws if showDialog has not run, because adapter would still be null.
     */
    public int getNumSelect() {
        numSelect = adapter.getNumSelect();
        linearLayoutManager.scrollToPosition(0);
        return numSelect;
    }
}
