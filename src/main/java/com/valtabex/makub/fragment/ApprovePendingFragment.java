/*
 * Shows the pending approval lists (leave, form and QR request-employee transactions, plus an OT
 * page) in a ViewPager, with one shared approve/reject button bar below it. The lists arrive as
 * serializable arguments and feed the tab adapter, and the public notify methods later push fresh
 * lists into whichever page is current. Each notify method also shows the button bar only when its
 * list has items. Button clicks branch on the current page index: leave and form actions and
 * request rejections go to the hosting ApproveBoxActivity. Request approval runs here as a chain
 * of network calls and dialogs that pass their values through Prefs before req_updatestate sends
 * them.
 */
package com.valtabex.makub.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.adapters.Approve_Pending_Tab_Adapter;
import com.valtabex.makub.adapters.Approve_Pending_Tab_Title_Adapter;
import com.valtabex.makub.custom.dialog.DialogFormCancelCustom;
import com.valtabex.makub.custom.dialog.DialogLeaveCancelCustom;
import com.valtabex.makub.custom.dialog.DialogRequestEmpCancelCustom;
import com.valtabex.makub.custom.dialog.DialogRequestEmpCustom;
import com.valtabex.makub.custom.dialog.DialogRequestEmpInfo_DateTimeCustom;
import com.valtabex.makub.databinding.FragmentApprovePendingBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_reqMasterDepartment;
import com.valtabex.makub.services.request.json.J_updatePersonalEmpState;
import com.valtabex.makub.services.response.model.M_updatePersonalEmpState;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;
import com.valtabex.makub.services.response.packages.P_RequestMaster_Combined;
import com.valtabex.makub.services.response.packages.P_reqMasterDepartment;
import com.valtabex.makub.services.response.packages.P_reqMasterPosition;
import com.valtabex.makub.services.response.packages.P_reqMasterWorkTimeSheet;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Every getActivity() cast assumes the host is an ApproveBoxActivity, so attaching this fragment
 * to another activity throws ClassCastException on the first button press or page change.
 */
public class ApprovePendingFragment extends Fragment implements OnCreateListener,View.OnClickListener {

    /**
     * Used as the log tag when the combined master-data request fails.
     */
    private static final String TAG = "ApprovePendingFragment";
    /**
     * The three lists are read from the arguments in onCreate and handed to the adapter once, in
     * setTabApprovePending.
     */
    private P_Leave_History pLeaveApprovePending;
    private P_Form_History pFormApprovePending;
    /**
     * doBtnApprove indexes this list with the request page's current position, so it must stay in
     * step with what that page shows; updateQrTransactionList replaces it.
     */
    private P_QrTransactionList pQrTransactionList;

    /**
     * Assigned in onCreateView, so any method that touches views must run after the view exists.
     */
    private FragmentApprovePendingBinding binding;
    /**
     * Built in setTabApprovePending; getRegisteredFragment maps a page index to the live page
     * fragment, whose type is checked with instanceof before each cast.
     */
    private Approve_Pending_Tab_Adapter adapter;
    private  LinearSnapHelper snapHelper;
    private boolean openDialog;
    private int btnFlipHeight;

    /**
     * Taken from the "form_approve_notif" argument; when true, setTabApprovePending opens the form
     * page instead of the first page.
     */
    private boolean isFormApproveNotif = false;
    private boolean isRequestNotif = false;
    //Dialog RequestEmployee Custom
    DialogRequestEmpCustom dialogRequestEmpCustom;
    /**
     * Second step of the request-approval chain; like the first dialog, it is dismissed by
     * req_updatestate on success.
     */
    DialogRequestEmpInfo_DateTimeCustom dialogRequestEmpInfo_dateTimeCustom;

    //Servies Dialog Custom
    Services serviceApi;
    //Observable fragment Dialog Request Emp
    private Observable<P_reqMasterDepartment> callreqMasterDepartment;
    private Observable<P_reqMasterPosition> callreqMasterPosition;
    private Observable<P_reqMasterWorkTimeSheet> callreqMasterWorkTimeSheet;
    private Observable<M_updatePersonalEmpState> callUpdatePersonalEmpstate;

    //Month
    private String[] month;
    private String[] monthNum;
    //Day
    private String[] dayNum;

    /**
     * Shows the error alerts for empty dialog input and for a repeated employee code.
     */
    DialogCreate dialogCreate;

    //SharePreferences
    private String supervisor,department,position,worktimesheet;
    private boolean checkReqEmp,checkadmin;


    //Parameter Send
    private String qr_tran_id,supervisor_id,position_id,department_id,worktimesheet_id,work_date_start,pro_date_end,emp_code,emp_email;
    private int update_state,qr_tran_type;

    /**
     * Android recreates fragments through a public no-argument constructor, so all input has to
     * come through the arguments Bundle.
     */
    public ApprovePendingFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. A missing boolean key reads as false. The leave
        // list must be present, because setView reads its size.
        Bundle extras = getArguments();
        pLeaveApprovePending = (P_Leave_History) extras.getSerializable("pLeaveApprovePending");
        pFormApprovePending = (P_Form_History) extras.getSerializable("pFormApprovePending");
        pQrTransactionList = (P_QrTransactionList) extras.getSerializable("pQrTransactionList");
        isFormApproveNotif = extras.getBoolean("form_approve_notif");
        isRequestNotif = extras.getBoolean("request_emp_notif");
        // Built before the view exists, so the network methods triggered by clicks always find it.
        serviceApi = new Services(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation uses the container's context, so container must be non-null. The order
        // matters: init loads the arrays and alert helper, and setTabApprovePending runs last
        // because it may jump to page 1 and call the activity.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_approve_pending, container, false);
        init();
        setView();
        setListener();
        setTabApprovePending();
        return binding.getRoot();
    }

    /**
     * Loads the resources and the alert helper used later by the request-approval dialogs.
     */
    @Override
    public void init() {
       //fot txt DialogRequestEmpInfo_DateTime
        month = getResources().getStringArray(R.array.month_num_request_emp);
        monthNum = getResources().getStringArray(R.array.month_num_0);
        dayNum = getResources().getStringArray(R.array.day_num);

        dialogCreate = new DialogCreate(getActivity());

    }

    @Override
    public void setView() {
        // The button bar starts out matching the leave list, because the pager opens on page 0.
        // INVISIBLE hides the bar but keeps its layout space.
        if (pLeaveApprovePending.getLeave_history_list().size() == 0) {
            binding.rlBtnApproveCancel.setVisibility(View.INVISIBLE);
        }else {
            binding.rlBtnApproveCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        // Both buttons share onClick, which dispatches on the view id.
        binding.btnApprove.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons are ignored.
        switch (v.getId()) {
            case R.id.btn_approve:
                doBtnApprove();
                break;
            case R.id.btn_cancel:
                doBtnCancel();
                break;
        }
    }

    /**
     * Approves the item on the current page. Each page index selects a different backend call, and
     * only indices 0, 1 and 3 have a branch.
     */
    private void doBtnApprove() {
        // getRegisteredFragment can return null or another page type; instanceof is false in both
        // cases, so the id below stays null.
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        switch (binding.vpApprovePending.getCurrentItem()) {
            case 0:
                String emp_tran_id = null;
                if (fragment instanceof Approve_Leave_Pending_Tab_Fragment) {
                    emp_tran_id = ((Approve_Leave_Pending_Tab_Fragment) fragment).getEmpLeaveTranId();
                }
                // Leave approval sends state 2; the leave reject path in doBtnCancel sends 4 with
                // a reason.
                BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1ApproveButton");
                ((ApproveBoxActivity)getActivity()).leaveUpdateState(Prefs.getDeviceToken(getActivity()),emp_tran_id,2,true,"",true);

                break;
            case 1:
                String emp_form_approve_id = null;
                if (fragment instanceof Approve_Form_Pending_Tab_Fragment) {
                    emp_form_approve_id = ((Approve_Form_Pending_Tab_Fragment) fragment).getEmpFormApproveId();
                }
                ((ApproveBoxActivity)getActivity()).formUpdateState(Prefs.getDeviceToken(getActivity()),emp_form_approve_id,2,1,"",true);

                break;
            case 3:
                if (fragment instanceof Approve_RequestEmployee_Pending_Tab_Fragment) {

                    // The size check guards the get(position) calls below against an empty list.
                    if (pQrTransactionList.getQr_tran_list().size()>0){
                        // The id and the type go into Prefs because req_updatestate and the
                        // date-time confirm handler read them from there rather than from
                        // parameters. For example, type 1 is stored as the string "1" and parsed
                        // back later.
                        Prefs.setQrtranid(getActivity(), pQrTransactionList.getQr_tran_list().get(
                                ((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).getCurrentPosition()).getQr_tran_id());
                        Prefs.setUpdateType(getActivity(), String.valueOf(pQrTransactionList.getQr_tran_list().get(
                                ((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).getCurrentPosition()).getQr_tran_type()));

                        // Type 1 opens the department/work-time-sheet dialog chain, which ends in
                        // req_updatestate with state 3. Type 2 skips the dialogs and sends state 3
                        // at once. Any other type does nothing.
                        switch (pQrTransactionList.getQr_tran_list().get(((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).getCurrentPosition()).getQr_tran_type()){
                            case 1:
                                reqMasterWorkTimeSheet(Prefs.getDeviceToken(getActivity()),true);

                                break;

                            case 2:
                                req_updatestate(Prefs.getDeviceToken(getActivity()),3,2,true);

                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only the field changes. The adapter keeps the list it got at setup, and the visible page is
     * refreshed through notifyRequestEmp.
     */
    public void updateQrTransactionList(P_QrTransactionList pQrTransactionList) {
        this.pQrTransactionList = pQrTransactionList;
    }

    /**
     * Rejects the item on the current page. Each branch first asks for confirmation in a dialog
     * and acts only in its second (confirm) listener.
     */
    private void doBtnCancel() {
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        switch (binding.vpApprovePending.getCurrentItem()) {
            case 0:
                if (fragment instanceof Approve_Leave_Pending_Tab_Fragment) {
                    BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1RejectButton");
                    // The first listener only closes the dialog; the confirm listener sends state
                    // 4 with the reason typed in the dialog.
                    final DialogLeaveCancelCustom dialogLeaveCancelCustom = new DialogLeaveCancelCustom(getActivity(), "cancel");
                    dialogLeaveCancelCustom.showDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1PopupCloseButton");
                            dialogLeaveCancelCustom.dialogDismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1PopupConfirmButton");
                            ((ApproveBoxActivity)getActivity()).leaveUpdateState(Prefs.getDeviceToken(getActivity()),((Approve_Leave_Pending_Tab_Fragment) fragment).getEmpLeaveTranId(),4,true, dialogLeaveCancelCustom.getReason(),true);
                            dialogLeaveCancelCustom.dialogDismiss();
                        }
                    });
                }
                break;
            case 1:
                if (fragment instanceof Approve_Form_Pending_Tab_Fragment) {

                    BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1ApproveButton");
                    final DialogFormCancelCustom dialogLeaveCancelCustom = new DialogFormCancelCustom(getActivity(), "approve");

                    // The first handler only dismisses. The confirm handler sends formUpdateState
                    // with state 4 and the dialog's reason.
                    dialogLeaveCancelCustom.showDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogLeaveCancelCustom.dialogDismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ApproveBoxActivity)getActivity()).formUpdateState(Prefs.getDeviceToken(getActivity()),((Approve_Form_Pending_Tab_Fragment) fragment).getEmpFormApproveId(),4,1,dialogLeaveCancelCustom.getReason(),true);

                            dialogLeaveCancelCustom.dialogDismiss();
                        }
                    });
                }
                break;
            case 3:
                if (fragment instanceof Approve_RequestEmployee_Pending_Tab_Fragment) {
                    // Rejection here goes through the activity's own req_updatestate, taking the
                    // id and type straight from the page fragment instead of Prefs, with the
                    // remark "reject".
                    final DialogRequestEmpCancelCustom dialogRequestEmpCancelCustom = new DialogRequestEmpCancelCustom(getActivity(), "cancel","");
                    dialogRequestEmpCancelCustom.showDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogRequestEmpCancelCustom.dialogDismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ApproveBoxActivity)getActivity()).req_updatestate(Prefs.getDeviceToken(getActivity()),((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).getEmpQrtranId(),String.valueOf(((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).getUpdate_type()),4,"reject",true);
                            ((ApproveBoxActivity)getActivity()).reqQrTransactionList(Prefs.getDeviceToken(getActivity()),"pending",true);
                            dialogRequestEmpCancelCustom.dialogDismiss();



                        }
                    });

                }
                break;
        }
    }

    private void setTabApprovePending() {
        // All three lists go into the adapter together; pages are found later through
        // getRegisteredFragment.
        adapter = new Approve_Pending_Tab_Adapter(getChildFragmentManager(), pLeaveApprovePending, pFormApprovePending, pQrTransactionList);
        binding.vpApprovePending.setAdapter(adapter);
        binding.vpApprovePending.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page selection refetches that page's pending list through the activity,
                // using the same arguments (0, 0, empty keyword, "pending"). Page 2 triggers no
                // fetch.
                switch (position){
                    case 0:
                        ((ApproveBoxActivity)getActivity()).leaveApproveHistory(Prefs.getDeviceToken(getActivity()),0,0,"","pending",true);
                        break;
                    case 1:
                        ((ApproveBoxActivity)getActivity()).formApproveHistory(Prefs.getDeviceToken(getActivity()),0,0,"","pending",true);
                        break;
                    case 3:
                        ((ApproveBoxActivity)getActivity()).reqQrTransactionList(Prefs.getDeviceToken(getActivity()),"pending",true);
                        break;
                }

            }
        });
        // The tab strip is a RecyclerView bound to the pager through the title adapter, with a
        // 10-pixel white indicator.
        binding.tabApproveType.setUpWithAdapter(new Approve_Pending_Tab_Title_Adapter(getActivity(), binding.vpApprovePending));
        binding.tabApproveType.setIndicatorHeight(10);
        binding.tabApproveType.setIndicatorColor(Color.parseColor("#ffffff"));
        // Both callbacks only defer to the base class, so scrolling the tab strip triggers nothing
        // here.
        binding.tabApproveType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // This runs after the adapter is attached, so setCurrentItem(1) has a page to move to.
        if(isFormApproveNotif) {
            setFormApproveNotif();
        }
    }

    /**
     * The list reaches the leave page only if that page is current, but the button bar follows
     * this list either way. For example, an empty list hides the bar.
     */
    public void notifyLeaveChanged(final P_Leave_History pLeaveApprovePending) {
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        if (fragment instanceof Approve_Leave_Pending_Tab_Fragment) {
            ((Approve_Leave_Pending_Tab_Fragment) fragment).setLeavePendingList(pLeaveApprovePending);
        }

        if (pLeaveApprovePending.getLeave_history_list().size() == 0) {
            binding.rlBtnApproveCancel.setVisibility(View.INVISIBLE);
        }
        else {
            binding.rlBtnApproveCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as notifyLeaveChanged for the form page: an empty form list hides the bar, any item
     * shows it.
     */
    public void notifyFormChanged(P_Form_History pFormHistory) {
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        if (fragment instanceof Approve_Form_Pending_Tab_Fragment) {
            ((Approve_Form_Pending_Tab_Fragment) fragment).setFormPendingList(pFormHistory);
        }

        if (pFormHistory.getForm_list().size() == 0) {
            binding.rlBtnApproveCancel.setVisibility(View.INVISIBLE);
        }
        else {
            binding.rlBtnApproveCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request page gets the new list only when it is current. Button-bar visibility is then
     * set from the list's size.
     */
    public void notifyRequestEmp(P_QrTransactionList pQrTransactionList) {
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        if (fragment instanceof Approve_RequestEmployee_Pending_Tab_Fragment) {
            ((Approve_RequestEmployee_Pending_Tab_Fragment) fragment).setRequestemp(pQrTransactionList);
        }
        binding.rlBtnApproveCancel.setVisibility(View.VISIBLE);
        // Zero transactions leave nothing to approve or reject, so the bar is hidden.
        if (pQrTransactionList.getQr_tran_list().size() == 0) {
            binding.rlBtnApproveCancel.setVisibility(View.INVISIBLE);
        }
        else {
            binding.rlBtnApproveCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The OT page has no list, so its buttons are hidden while it is the one showing.
     */
    public void notifyOt() {
        // Nothing happens unless the OT page is current.
        Fragment fragment = adapter.getRegisteredFragment(binding.vpApprovePending.getCurrentItem());
        if (fragment instanceof Approve_Ot_Pending_Tab_Fragment) {
            ((Approve_Ot_Pending_Tab_Fragment) fragment).setOtPendingList();
            binding.rlBtnApproveCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves both the pager and the tab strip to index 1, then fetches the pending forms for that
     * page.
     */
    public void setFormApproveNotif() {
        binding.vpApprovePending.setCurrentItem(1);
        binding.tabApproveType.scrollToPosition(1);
        ((ApproveBoxActivity)getActivity()).formApproveHistory(Prefs.getDeviceToken(getActivity()),0,0,"","pending",true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Register and unregister are paired with resume and pause, so bus events reach this
        // fragment only while it is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Called after a successful request-employee update, so the request page can show the new
     * pending state.
     */
    public void reloadFragment() {
        ((ApproveBoxActivity)getActivity()).reqQrTransactionList(Prefs.getDeviceToken(getActivity()),"pending",true);
    }

    /**
     * Offline, the method returns without any message. Online, it fetches departments and work
     * time sheets in parallel and, if both succeed, opens two dialogs in turn; the second dialog's
     * confirm calls req_updatestate with state 3.
     */
    public void reqMasterWorkTimeSheet(final String authToken, final boolean isShowDialog) {
        if (Global.isNetworkOnline(getActivity())) {
            serviceApi.showDialog(isShowDialog);

            //Departmwnt
            J_reqMasterDepartment j_reqMasterDepartment = new J_reqMasterDepartment();
            // An empty keyword is sent for the department lookup.
            j_reqMasterDepartment.setKeyword("");
            callreqMasterDepartment = serviceApi.callApi.reqMasterDepartment(authToken, j_reqMasterDepartment);

            //Masterworktimesheet
            callreqMasterWorkTimeSheet = serviceApi.callApi.reqMasterWorkTimeSheet(authToken);

            // zip waits for one response from each call and pairs them into one
            // P_RequestMaster_Combined. If either call fails, onError runs and no dialog opens.
            Observable<P_RequestMaster_Combined> combined = Observable.zip(
                    callreqMasterDepartment,
                    callreqMasterWorkTimeSheet,
                    (Func2<P_reqMasterDepartment, P_reqMasterWorkTimeSheet, P_RequestMaster_Combined>)
                            (o, o1) -> new P_RequestMaster_Combined(o, o1)
            );

            // The requests run on the IO scheduler, and results arrive on the main thread, where
            // the dialogs can be built.
            combined.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_RequestMaster_Combined>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            // Unsubscribing after a terminal event releases the subscriber once
                            // the combined response is handled.
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            // Failures are only logged; the progress dialog is closed and nothing
                            // is shown to the user.
                            writeLog.LogE(TAG, e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_RequestMaster_Combined p_requestMaster_combined) {

                            try {
                                if (p_requestMaster_combined != null) {

                                    // Both result codes must pass. checkSuccess can throw
                                    // TokenException, which the catch below turns into the
                                    // activity's token-expired dialog.
                                    if (CheckResult.checkSuccess(p_requestMaster_combined.p_reqMasterDepartment.getResult_code())
                                            && CheckResult.checkSuccess(p_requestMaster_combined.p_reqMasterWorkTimeSheet.getResult_code())) {

                                        // The department and work-time-sheet lists from the two
                                        // responses fill the first dialog.
                                        dialogRequestEmpCustom = new DialogRequestEmpCustom(ApprovePendingFragment.this, getContext(),p_requestMaster_combined.p_reqMasterDepartment.getDepartment_list(),p_requestMaster_combined.p_reqMasterWorkTimeSheet.getWork_time_sheet_list());
                                        dialogRequestEmpCustom.showDialog(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Cancel clears the dialog's data before closing it.
                                                dialogRequestEmpCustom.clearData();
                                                dialogRequestEmpCustom.dialogDismiss();
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The selections are read back from Prefs right
                                                // after setData, so setData must have stored them
                                                // there first.
                                                dialogRequestEmpCustom.setData();
                                                supervisor = Prefs.getSupervisor(getActivity());
                                                department = Prefs.getDepartment(getActivity());
                                                position = Prefs.getPosition(getActivity());
                                                worktimesheet = Prefs.getWorktimesheet(getActivity());
                                                checkadmin = Prefs.isCheckadmin(getActivity());


                                                // If any of the four selections is empty, the error
                                                // alert opens and the chain stops at this step.
                                                if (supervisor.equals("")||department.equals("")||position.equals("")
                                                        ||worktimesheet.equals("")){
                                                    dialogCreate.AlertError(getResources().getString(R.string.detail_empty), getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialogCreate.DialogDismiss();
                                                        }
                                                    });

                                                }else {
                                                    // The date-time dialog gets the month and day arrays
                                                    // loaded in init.
                                                    dialogRequestEmpInfo_dateTimeCustom = new DialogRequestEmpInfo_DateTimeCustom(ApprovePendingFragment.this, getContext(),month,monthNum,dayNum);
                                                    dialogRequestEmpInfo_dateTimeCustom.showDialog(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogRequestEmpInfo_dateTimeCustom.clearData();
                                                            dialogRequestEmpInfo_dateTimeCustom.dialogDismiss();
                                                        }
                                                    }, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogRequestEmpInfo_dateTimeCustom.setData();
                                                            work_date_start = Prefs.getProMonth(getActivity());
                                                            pro_date_end = Prefs.getProDay(getActivity());
                                                            emp_code = Prefs.getEmpCode(getActivity());
                                                            emp_email = Prefs.getEmpEmail(getActivity());

                                                            // Only the start date, employee code and email are
                                                            // required here; pro_date_end is sent as read.
                                                            if (work_date_start.equals("")||emp_code.equals("")||emp_email.equals("")){
                                                                dialogCreate.AlertError(getResources().getString(R.string.detail_empty), getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialogCreate.DialogDismiss();
                                                                    }
                                                                });
                                                            }else {
                                                                // The type stored as text in doBtnApprove is parsed
                                                                // back here. Since only type 1 opens this chain, "1"
                                                                // becomes 1.
                                                                qr_tran_type = Integer.parseInt(Prefs.getUpdateType(getActivity()));
                                                                req_updatestate(Prefs.getDeviceToken(getActivity()),3,qr_tran_type,true);
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (TokenException e) {
                                // An expired token ends the chain and hands over to the activity's
                                // token-expired dialog.
                                e.printStackTrace();
                                ((ApproveBoxActivity)getActivity()).showTokenExpireDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Builds the request from three sources: the ids come from Prefs, state and type come from the
     * parameters, and the admin flag and date/employee values come from fields set by the dialog
     * chain. On the type-2 path those fields keep whatever an earlier chain left, or their
     * defaults (null, false) if none ran.
     */
    public void req_updatestate(String authTokenHeader, int update_state, final int qr_tran_type, final boolean isShowDialog){
        if (Global.isNetworkOnline(getActivity())) {
            serviceApi.showDialog(isShowDialog);

            // Prefs.setQrtranid in doBtnApprove must run before this call, or the wrong
            // transaction id is sent.
            qr_tran_id = Prefs.getQrtranid(getActivity());
            supervisor_id = Prefs.getSupervisorId(getActivity());
            position_id = Prefs.getPositionId(getActivity());
            department_id = Prefs.getDepartmentId(getActivity());
            worktimesheet_id = Prefs.getWorktimesheetId(getActivity());

            J_updatePersonalEmpState j_updatePersonalEmpState = new J_updatePersonalEmpState();
            j_updatePersonalEmpState.setQr_tran_id(qr_tran_id);
            j_updatePersonalEmpState.setApprover_id(supervisor_id);
            j_updatePersonalEmpState.setUpdate_state(update_state);
            j_updatePersonalEmpState.setUpdate_type(qr_tran_type);
            j_updatePersonalEmpState.setPosition_id(position_id);
            j_updatePersonalEmpState.setDepartment_id(department_id);
            j_updatePersonalEmpState.setGroup_work_time_id(worktimesheet_id);
            // checkadmin is read from Prefs only in the first dialog's confirm handler.
            j_updatePersonalEmpState.setSuper_admin_flag(checkadmin);
            j_updatePersonalEmpState.setWork_date_start(work_date_start);
            j_updatePersonalEmpState.setPro_date_end(pro_date_end);
            j_updatePersonalEmpState.setEmp_code(emp_code);
            j_updatePersonalEmpState.setEmp_email(emp_email);
            // This path always sends an empty remark.
            j_updatePersonalEmpState.setRemark("");

            // The call is made on the IO scheduler and its callbacks on the main thread, like the
            // combined request.
            callUpdatePersonalEmpstate= serviceApi.callApi.reqUpdatePersonalEmpState(authTokenHeader,j_updatePersonalEmpState);
            callUpdatePersonalEmpstate.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_updatePersonalEmpState>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            // Failures are only logged under the method's name, and the progress
                            // dialog is closed.
                            writeLog.LogE("req_updatestate", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_updatePersonalEmpState m_updatePersonalEmpState) {
                            if (m_updatePersonalEmpState != null) {

                                try {
                                    // On success both dialogs are closed and the pending list is
                                    // reloaded. APPConfig.EMPCODE_REPEAT shows the server's
                                    // description. Any other code changes nothing on screen.
                                    if (CheckResult.checkSuccess(m_updatePersonalEmpState.getResult_code())) {
                                        // Either dialog can be null if the type-2 path ran before
                                        // any dialog chain was built.
                                        if (dialogRequestEmpCustom != null) {
                                            dialogRequestEmpCustom.dialogDismiss();
                                        }
                                        if (dialogRequestEmpInfo_dateTimeCustom  != null) {
                                            dialogRequestEmpInfo_dateTimeCustom.dialogDismiss();
                                        }

                                        reloadFragment();

                                    }else if (m_updatePersonalEmpState.getResult_code().equals(APPConfig.EMPCODE_REPEAT)){

                                        // The alert shows the server's own result_desc for a
                                        // repeated employee code.
                                        dialogCreate.AlertError(m_updatePersonalEmpState.getResult_desc(),getString(R.string.ok)  ,(dialog, which) -> {
                                            dialogCreate.DialogDismiss();
                                        });
                                    }

                                } catch (TokenException  e) {
                                    // An expired token hands control to the activity's
                                    // token-expired dialog.
                                    e.printStackTrace();
                                    ((ApproveBoxActivity)getActivity()).showTokenExpireDialog();
                                }
                            }

                        }
                    });
        }
    }


    // Request Code
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to dialogRequestEmpCustom regardless of requestCode or
        // resultCode, so this relies on that dialog having been built in reqMasterWorkTimeSheet
        // first.
        super.onActivityResult(requestCode, resultCode, data);
        dialogRequestEmpCustom.setSupervisor(data);
    }
}
