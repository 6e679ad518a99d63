/*
 * Builds and shows a full-screen, non-cancelable request form inside an Android Dialog, even
 * though the class extends BaseActivity: the constructor and showDialog create the view without
 * going through onCreate. Taps on the section, time-table and position fields open child picker
 * dialogs that report back through the OnItemClickListener callbacks, and the position list is
 * first fetched from the server for the chosen department. Tapping the supervisor or contact field
 * launches an employee-picker activity through the host fragment, and the returned Intent is
 * applied by setSupervisor or onActivityResult to rebuild the supervisor text. setData copies the
 * form into Prefs and clearData empties both the form and Prefs.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.agenda.AddEmployee_RequestEmpActivity;
import com.valtabex.makub.adapters.Department_Adapter;
import com.valtabex.makub.databinding.DialogAlertBinding;
import com.valtabex.makub.databinding.DialogRequestEmpBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_reqMasterPosition;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.M_Employee_Select;
import com.valtabex.makub.services.response.model.MasterPosition;
import com.valtabex.makub.services.response.model.MasterWorkTimeSheet;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;
import com.valtabex.makub.services.response.packages.P_reqMasterPosition;
import com.valtabex.makub.services.writeLog;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogRequestEmpCustom extends BaseActivity implements OnCreateDialogListener,View.OnClickListener, OnItemClickListener {
    private static final String TAG = "DialogRequestEmpCustom";

    private Context context;
    private DialogRequestEmpBinding binding;
    private DialogAlertBinding alertBinding;
    private Dialog dialog;
    private View.OnClickListener onClickListenerCancel,onClickListenerConfirm;
    private Fragment fragment;

    /**
     * Request code for the employee-picker activity; onActivityResult only handles results tagged
     * with this value.
     */
    private final static int ADD_EMPLOYEE = 1;
    private Services serviceApi;
    private DepartList departList;
    private boolean checkReqEmp, chk_request;
    private RecyclerView mRecyclerView;
    private Department_Adapter adapter;
    /**
     * departId is set by onClickItem and sent with the position request, so it is null until a
     * department has been picked.
     */
    private String worktimeSheet, department,supervisor,positionId,departId,position,save,workTimeId;
    private ArrayList<MasterWorkTimeSheet> mMasterWorkTimeSheet;
    private int saction,departPos;
    private DialogCreate dialogCreate;
    private int numSelect;
    private P_Employee_Select pEmployeeSelect;
    private P_Employee_List pEmployeeList;
    /**
     * Filled only when a position request succeeds; onClickItemPosition indexes into it, so it
     * must be loaded before a position can be chosen.
     */
    private ArrayList<MasterPosition> positionList;
    private Observable<P_reqMasterPosition> callreqposition;
    private ArrayList<DepartList> mDepartList = new ArrayList<>();

    /**
     * These three lists run in parallel: entry i of each describes the same selected employee, and
     * setEmployeeSelect rebuilds all of them together.
     */
    private ArrayList<EmpList> mEmployeeSelect = new ArrayList<>();
    private ArrayList<Integer> mEmployeeSelectPos = new ArrayList<>();
    /**
     * Snapshot of the per-employee selected flags taken on the last save, used to undo changes
     * when the picker returns without saving.
     */
    private ArrayList<Boolean> pEmployeeSelect_boolean = new ArrayList<>();
    private ArrayList<String> employee_id = new ArrayList<>();


    /**
     * Only stores references and creates the Dialog; binding stays null until showDialog runs, so
     * any method that touches the views must come after it.
     */
    public DialogRequestEmpCustom(Fragment fragment,Context context, ArrayList<DepartList> mDepartList, ArrayList<MasterWorkTimeSheet> mMasterWorkTimeSheet) {
        this.fragment=fragment;
        this.context = context;
        this.mDepartList = mDepartList;
        this.mMasterWorkTimeSheet = mMasterWorkTimeSheet;
        this.dialog = new Dialog(context);
    }

    /**
     * The layout is inflated before init, because init, setListener and setDialog all reach it
     * through binding. Each call starts from an empty P_Employee_Select, so an earlier employee
     * selection is not carried into a new showing.
     */
    public void showDialog(View.OnClickListener onClickListencancel, View.OnClickListener onClickListenerConfirm) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_request_emp, null, false);
        onClickListenerCancel = onClickListencancel;
        this.onClickListenerConfirm = onClickListenerConfirm;

        init();
        setView();
        setListener();
        setDialog();
        pEmployeeSelect = new P_Employee_Select();
        dialog.show();
    }
    /**
     * Runs only if the class is launched as a real activity; the dialog path through the
     * constructor and showDialog never reaches it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceApi = new Services(context);
        context = this;
        pEmployeeSelect = new P_Employee_Select();
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            numSelect = extras.getInt("numSelect");
            pEmployeeSelect = (P_Employee_Select) extras.get("pEmployeeSelect");
            pEmployeeList = (P_Employee_List) extras.get("pEmployeeList");
            save = extras.getString("btn_click");
        }
    }

    @Override
    public void init() {
        // Recreated here because the dialog path skips onCreate, and selectPosition needs
        // serviceApi to make its request.
        serviceApi = new Services(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvDepartment.setLayoutManager(linearLayoutManager);
        setViewOnClick();
        dialogCreate=new DialogCreate(context);

    }


    @Override
    public void setView() {

    }
    public void setViewOnClick() {
        // Any nonzero Global.position empties the section text; when it is zero, the section label
        // is left as the layout defines it.
        if(Global.position != 0){
            binding.tvSection.setText("");
        }
    }
    @Override
    public void setListener() {
        // Close and save go straight to the caller's listeners, so closing or saving is up to the
        // caller; the other views are routed to this object's onClick.
        binding.btnClose.setOnClickListener(onClickListenerCancel);
        binding.btnSave.setOnClickListener(onClickListenerConfirm);
        binding.btnDepartment.setOnClickListener(this);
        binding.btnPosition.setOnClickListener(this);
        binding.btnWorktimeSheet.setOnClickListener(this);
        binding.tvSection.setOnClickListener(this);
        binding.tvTimeTable.setOnClickListener(this);
        binding.tvPosition.setOnClickListener(this);
        binding.imgAddContact.setOnClickListener(this);
        binding.supervisor.setOnClickListener(this);
        binding.chkRequestEmp.setOnClickListener(this);
    }

    @Override
    public void setDialog() {
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        // Non-cancelable, so back presses and outside taps are ignored and only the caller's close
        // or save listener can end the dialog.
        dialog.setCancelable(false);
    }


    public void dialogDismiss() {

        dialog.dismiss();
    }
    @Override
    public void setDialogAnimate() { }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chk_request_emp:
                // The click has already toggled the checked state; this branch only swaps the
                // radio drawable to match it.
                if (!binding.chkRequestEmp.isChecked()) {
                    binding.chkRequestEmp.setButtonDrawable(R.drawable.radio2);
                    binding.chkRequestEmp.setChecked(false);
                } else {
                    binding.chkRequestEmp.setButtonDrawable(R.drawable.radio1);
                    binding.chkRequestEmp.setChecked(true);
                }
                break;

            case R.id.img_add_contact:
                Intent intent = new Intent(context, AddEmployee_RequestEmpActivity.class);
                intent.putExtra("numSelect", numSelect);
                intent.putExtra("pEmployeeSelect", pEmployeeSelect);
                // Launched through the fragment, so Android delivers the result to that fragment's
                // onActivityResult, not to this object's.
                fragment.startActivityForResult(intent, ADD_EMPLOYEE);
                break;
            case R.id.supervisor:
                Intent intent2 = new Intent(context, AddEmployee_RequestEmpActivity.class);
                intent2.putExtra("numSelect", numSelect);
                intent2.putExtra("pEmployeeSelect", pEmployeeSelect);
                fragment.startActivityForResult(intent2, ADD_EMPLOYEE);
                break;

            case R.id.tv_position:
                // Uses the device token and the department picked last; the position dialog opens
                // only once the server has replied.
                selectPosition(Prefs.getDeviceToken(context),departId);
                break;
            case R.id.tv_section:
                // Passing this as the listener means a pick in the child dialog comes back through
                // the item callbacks below; departPos is only passed along and is never changed by
                // this class.
                final DialogDepartmentCustom dialogDepartmentCustom=new DialogDepartmentCustom(context,mDepartList,mMasterWorkTimeSheet,departPos,this);
                dialogDepartmentCustom.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDepartmentCustom.dialogDismiss();
                    }
                });
                break;
            case R.id.tv_time_table:
                final DialogWorkTimeSheetCustom dialogWorkTimeCustom=new DialogWorkTimeSheetCustom(context,mDepartList,mMasterWorkTimeSheet,departPos,this);
                dialogWorkTimeCustom.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogWorkTimeCustom.dialogDismiss();
                    }
                });
                break;
        }

    }

    /**
     * Opens the position picker on the list just fetched; the chosen index returns through
     * onClickItemPosition.
     */
    public void showDialogPosition(ArrayList<MasterPosition> position){
        final DialogPositionCustom dialogPositionCustom=new DialogPositionCustom(context,position,departPos,this);
        dialogPositionCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPositionCustom.dialogDismiss();
            }
        });
    }
    /**
     * Applies an employee-picker result. The Intent must carry btn_click, because equals is called
     * on it directly.
     */
    public void setSupervisor(Intent data) {
        String btn_click = data.getStringExtra("btn_click");
        pEmployeeSelect = (P_Employee_Select) data.getSerializableExtra("pEmployeeSelect");
        pEmployeeList = (P_Employee_List)data.getSerializableExtra("pEmployeeList");

        // On save, numSelect falls back to 0 if num_select is absent, and the flags are
        // snapshotted so a later cancel can restore them.
        if (btn_click.equals("save")) {
            numSelect = data.getIntExtra("num_select",0);

            pEmployeeSelect_boolean.clear();
            for (int i = 0;i < pEmployeeSelect.getmEmployeeSelects().size();i++){
                pEmployeeSelect_boolean.add(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select());
            }
        }
        else {
            // restore the selection saved before the picker was opened
            if (pEmployeeSelect_boolean.size() > 0) {
                // On cancel, the saved flags are copied back by index onto the returned list,
                // which undoes whatever was toggled in the picker. With no snapshot, the selection
                // is emptied, and setEmployeeInvite then leaves the supervisor text as it was.
                for (int i = 0; i < pEmployeeSelect_boolean.size();i++){
                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(pEmployeeSelect_boolean.get(i));
                }
            } else{
                pEmployeeSelect.getmEmployeeSelects().clear();
            }
        }
        setEmployeeInvite();
    }

    /**
     * Offers in-dialog employee picking as an alternative to the picker activity. On confirm, it
     * reads the count back, snapshots the flags the same way a save does, then refreshes the text
     * and closes.
     */
    private void doTvInviteEmployee() {

        final DialogAddEmployee_RequestEmpCustom dialogAddEmployeeRequestEmpCustom = new DialogAddEmployee_RequestEmpCustom(context,
                pEmployeeSelect,mEmployeeSelect,mEmployeeSelectPos,numSelect);
        dialogAddEmployeeRequestEmpCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numSelect = dialogAddEmployeeRequestEmpCustom.getNumSelect();
                pEmployeeSelect_boolean.clear();
                for (int i = 0;i < pEmployeeSelect.getmEmployeeSelects().size();i++){
                    pEmployeeSelect_boolean.add(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select());
                }
                setEmployeeInvite();
                dialogAddEmployeeRequestEmpCustom.dialogDismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_EMPLOYEE:
                    String btn_click = data.getStringExtra("btn_click");
                    pEmployeeSelect = (P_Employee_Select) data.getSerializableExtra("pEmployeeSelect");
                    pEmployeeList = (P_Employee_List) data.getSerializableExtra("pEmployeeList");

                    if (btn_click.equals("save")) {
                        numSelect = data.getIntExtra("num_select", 0);

                        pEmployeeSelect_boolean.clear();
                        for (int i = 0; i < pEmployeeSelect.getmEmployeeSelects().size(); i++) {
                            pEmployeeSelect_boolean.add(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select());
                        }
                    } else {
                        if (pEmployeeSelect_boolean.size() > 0) {
                            for (int i = 0; i < pEmployeeSelect_boolean.size();i++){
                                pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(pEmployeeSelect_boolean.get(i));
                            }
                        } else{
                            pEmployeeSelect.getmEmployeeSelects().clear();
                        }
                    }
                    setEmployeeInvite();
                    break;

            }
        }
    }

    private void setEmployeeInvite() {
        // An empty selection list skips the rebuild, so the parallel lists and the supervisor text
        // keep their earlier values.
        if (pEmployeeSelect.getmEmployeeSelects().size() > 0) {
            setEmployeeSelect();
        }
    }

    private void setEmployeeSelect() {
        mEmployeeSelect.clear();
        mEmployeeSelectPos.clear();
        employee_id.clear();
        // Walks the employee list by index and reads the flag at the same index in the selection
        // list, so the selection list must be at least as long as the employee list. For example,
        // employees A, B and C with flags true, false, true give mEmployeeSelect A and C,
        // positions 0 and 2, and those two ids.
        for (int i = 0; i < pEmployeeList.getEmp_list().size();i++)
            if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()){
                mEmployeeSelect.add(pEmployeeList.getEmp_list().get(i));
                mEmployeeSelectPos.add(i);
                employee_id.add(pEmployeeList.getEmp_list().get(i).getEmp_id());

        }
        setTVEmployeeInvite();
    }

    private void setTVEmployeeInvite(){
        String inviteEmployee = "";
        for (int i = 0; i < mEmployeeSelect.size();i++){
            // Looks up each employee's flag again through the stored original index. Names are
            // joined with a comma and a space, and no separator follows the last name.
            if (pEmployeeSelect.getmEmployeeSelects().get(mEmployeeSelectPos.get(i)).isEmp_select()){
                if (i == mEmployeeSelect.size() - 1) {
                    inviteEmployee += mEmployeeSelect.get(i).getFull_name();
                } else {
                    inviteEmployee += mEmployeeSelect.get(i).getFull_name()+", ";
                }
            }
        }
        // Names longer than 32 characters are cut down; a 40-character list, for example, shows
        // its first 32 characters plus three dots, 35 in all.
        if (inviteEmployee.length() > 32){
            inviteEmployee = inviteEmployee.substring(0,32)+"...";
            binding.supervisor.setText(inviteEmployee);
        }
        else binding.supervisor.setText(inviteEmployee);
    }
    @Override
    public void onClickItem(final int position) {
        // Stores the department id along with the label, because a later position request uses the
        // id, not the text.
        binding.tvSection.setText(mDepartList.get(position).getDepartment_name());
        departId = mDepartList.get(position).getDepartment_id();
    }

    @Override
    public void onClickItemWorkTime(int position) {
        binding.tvTimeTable.setText(mMasterWorkTimeSheet.get(position).getWork_time_sheet_name());
        // Takes getWork_time_sheet_name for both the label and workTimeId.
        workTimeId = mMasterWorkTimeSheet.get(position).getWork_time_sheet_name();
    }

    @Override
    public void onClickItemPosition(int position) {

        // Only valid after selectPosition has filled positionList; the index is the one reported
        // by the position dialog.
        binding.tvPosition.setText(positionList.get(position).getPosition_name());
    }

    public void showDialogError() {

    }

    /**
     * The locals shadow the fields of the same names, so the fields stay unchanged; only the
     * current view contents and checkbox state are written to Prefs.
     */
    public void setData(){
        String supervisor = binding.supervisor.getText().toString();
        String department = binding.tvSection.getText().toString();
        String position = binding.tvPosition.getText().toString();
        String worktimeSheet = binding.tvTimeTable.getText().toString();
        boolean checkReqEmp = binding.chkRequestEmp.isChecked();


            Prefs.setSupervisor(context,supervisor);
            Prefs.setDepartment(context,department);
            Prefs.setPosition(context,position);
            Prefs.setWorktimesheet(context,worktimeSheet);
            Prefs.setCheckadmin(context,checkReqEmp);

    }

    /**
     * Resets the views and the stored Prefs values together, so a later setData starts from empty
     * strings and an unchecked box.
     */
    public void clearData(){
        binding.supervisor.setText("");
        binding.tvSection.setText("");
        binding.tvPosition.setText("");
        binding.tvTimeTable.setText("");
        binding.chkRequestEmp.setChecked(false);
        Prefs.setSupervisor(context,"");
        Prefs.setDepartment(context,"");
        Prefs.setPosition(context,"");
        Prefs.setWorktimesheet(context,"");
        Prefs.setCheckadmin(context,false);


    }
    public void selectPosition(String token, final String department_id) {
        // Sends an empty keyword with the department id; if no department was picked,
        // department_id is null.
        final J_reqMasterPosition j_reqMasterPosition = new J_reqMasterPosition();
        j_reqMasterPosition.setKeyword("");
        j_reqMasterPosition.setDepartment_id(department_id);
        callreqposition = serviceApi.callApi.reqMasterPosition(token,j_reqMasterPosition);
        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // may update views and open a dialog.
        callreqposition.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<P_reqMasterPosition>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both hide the service's progress dialog and drop
                        // the subscription, so it is released on either outcome.
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        unsubscribe();
                        // Failures are only logged; no position dialog opens and positionList
                        // keeps its earlier value.
                        writeLog.LogE("seLectPosition", e.getMessage());
                    }

                    @Override
                    public void onNext(final P_reqMasterPosition p_reqMasterPosition) {
                        try {
                            // A null response or a result code that checkSuccess rejects is
                            // ignored without any message. A TokenException thrown by checkSuccess
                            // is caught below and only printed.
                            if (p_reqMasterPosition!= null){
                                if (CheckResult.checkSuccess(p_reqMasterPosition.getResult_code())){
                                    // Stored before the dialog opens so that onClickItemPosition
                                    // can look up the name for the index the dialog reports back.
                                    positionList = p_reqMasterPosition.getPosition_list();
                                    showDialogPosition(p_reqMasterPosition.getPosition_list());
                                }
                            }
                        } catch (TokenException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
