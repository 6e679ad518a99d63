/*
 * Shows one calendar event whose id arrives as an intent extra. onCreate reads the id, prepares
 * the view and listeners, then EventInfo fetches the event and the employee list together; when
 * both succeed, setAgendaDetail fills the screen and keeps the responses in fields. The edit
 * button passes those fields and the parsed dates to AgendaCreateActivity, and a RESULT_OK return
 * triggers a fresh fetch. The delete button asks for confirmation and then calls EventDelete,
 * which on success sets RESULT_OK and calls previousActivity.
 */
package com.valtabex.makub.activity.agenda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.custom.dialog.DialogConfirmCustom;
import com.valtabex.makub.custom.dialog.DialogInviteEmployeeCustom;
import com.valtabex.makub.databinding.ActivityAgendaDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_EmployeeList;
import com.valtabex.makub.services.request.json.J_Event_Delete;
import com.valtabex.makub.services.request.json.J_Event_Info;
import com.valtabex.makub.services.response.model.M_Employee_Select;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;
import com.valtabex.makub.services.response.packages.P_Event_Info;
import com.valtabex.makub.services.response.packages.P_Event_Info_Combined;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaDetailActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    /**
     * Request code for the edit screen; onActivityResult matches on it to decide whether to
     * reload.
     */
    private final static int EVENT_EDIT = 1;

    /**
     * Taken from the "event_id" extra; stays null when the intent has no extras, and is sent as is
     * to both API calls.
     */
    private String event_id;
    private DialogCreate dialogCreate;

    private ActivityAgendaDetailBinding binding;
    /**
     * These three packages are assigned only in setAgendaDetail, so they are null until the first
     * successful load; the edit button forwards whatever they hold.
     */
    private P_Event_Info pEventInfo;
    private P_Employee_List pEmployeeList;
    private P_Employee_Select pEmployeeSelect;

    /**
     * Both arrays come from resources in init; month is indexed by the number
     * Global.convertMonthToNum returns, and alarmItem[0] is the text shown when there is no alert.
     */
    private String[] month;
    private String[] alarmItem;

    /**
     * Parsed from the event's date strings in setAgendaDetail and forwarded to the edit screen as
     * separate extras.
     */
    private int startDay;
    private int startMonth;
    private int startYear;
    private int endDay;
    private int endMonth;
    private int endYear;
    /**
     * Server-side total_invite, kept for the invite dialog; it is read separately from the
     * invite_list, so the two can differ.
     */
    private int inviteAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setView and setListener, which both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agenda_detail);

        // Extras are read first because the API call at the end of onCreate needs event_id.
        getBundleExtras();
        init();
        setView();
        setListener();

        //Call api
        EventInfo(Prefs.getDeviceToken(AgendaDetailActivity.this), event_id, true);
    }

    private void getBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            event_id = bundle.getString("event_id");
        }
    }

    @Override
    public void init() {
        alarmItem = getResources().getStringArray(R.array.ac_alarm_item);
        month = getResources().getStringArray(R.array.month);
        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ac_title4));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.tvInviteList.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the edit screen reloads the event, again with the progress
        // dialog shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EVENT_EDIT : {
                    EventInfo(Prefs.getDeviceToken(this), event_id, true);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even when nothing changed, so the calling screen always gets an OK
        // result on back.
        setResult(RESULT_OK);
        previousActivity();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back : {
                BaseApplication.analyticTrackEvent(this, "CalendarScreen6BackButton");
                setResult(RESULT_OK);
                previousActivity();
                break;
            }
            case R.id.btn_delete : {
                BaseApplication.analyticTrackEvent(this, "CalendarScreen6Cancel");
                // The first listener only closes the dialog; the second starts the asynchronous
                // delete and closes the dialog at once, before the server answers.
                DialogConfirmCustom dialogConfirm = new DialogConfirmCustom(this, "agenda");
                dialogConfirm.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogConfirm.dialogDismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Call Api Delete
                        EventDelete(Prefs.getDeviceToken(AgendaDetailActivity.this), event_id, true);
                        dialogConfirm.dialogDismiss();
                    }
                });
                break;
            }
            case R.id.btn_edit : {
                BaseApplication.analyticTrackEvent(this, "CalendarScreen6Edit");

                // The extras carry the id, the parsed start and end dates, and the three loaded
                // packages, which putExtra can only accept if those types are Serializable or
                // Parcelable.
                final Intent agendaIntent = new Intent(this, AgendaCreateActivity.class);
                agendaIntent.putExtra("class", "event_info");
                agendaIntent.putExtra("event_id", event_id);
                agendaIntent.putExtra("start_day", startDay);
                agendaIntent.putExtra("start_month", startMonth);
                agendaIntent.putExtra("start_year", startYear);
                agendaIntent.putExtra("end_day", endDay);
                agendaIntent.putExtra("end_month", endMonth);
                agendaIntent.putExtra("end_year", endYear);
                agendaIntent.putExtra("pEventInfo", pEventInfo);
                agendaIntent.putExtra("pEmployeeList", pEmployeeList);
                agendaIntent.putExtra("pEmployeeSelect", pEmployeeSelect);
                nextActivityForResult(agendaIntent, EVENT_EDIT);
                break;
            }
            case R.id.tv_invite_list : {
                BaseApplication.analyticTrackEvent(this, "CalendarScreen6ViewEmployee");
                // Guards against a tap before the first successful load, when pEventInfo is still
                // null.
                if (pEventInfo == null) break;
                DialogInviteEmployeeCustom dialogInviteEmployeeCustom = new DialogInviteEmployeeCustom(this,
                        pEventInfo.getEvent_info().getInvite_list(), inviteAmount);
                dialogInviteEmployeeCustom.showDialog();
                break;
            }
        }
    }

    /**
     * Stores both responses, rebuilds the employee selection state from the invite list, and
     * writes every detail view; it runs on the main thread from EventInfo's subscriber.
     */
    private void setAgendaDetail(P_Event_Info pEvent_info, P_Employee_List pEmployee_list) {
        pEventInfo = pEvent_info;
        pEmployeeList = pEmployee_list;
        // A new selection object is made on each load, so its list starts empty and the default
        // list below is rebuilt every time.
        pEmployeeSelect = new P_Employee_Select();

        //Build the default (unselected) employee list.
        if (pEmployeeSelect.getmEmployeeSelects().size() == 0) {
            // One unselected entry per employee, in the same order as the employee list.
            for (int i = 0; i < pEmployee_list.getEmp_list().size(); i++) {
                M_Employee_Select mEmployeeSelect = new M_Employee_Select();
                mEmployeeSelect.setEmp_id(pEmployee_list.getEmp_list().get(i).getEmp_id());
                mEmployeeSelect.setEmp_select(false);
                pEmployeeSelect.getmEmployeeSelects().add(mEmployeeSelect);
            }
        }

        //Mark invited employees as selected.
        int count_select = 0;
        // Marks each employee whose emp_id matches an invitee and counts the matches; once the
        // count equals the invite list size, the remaining employees are skipped. For example,
        // with 3 invitees all found among the first 5 employees, the outer loop stops after the
        // fifth.
        for (int i = 0; i < pEmployeeSelect.getmEmployeeSelects().size(); i++) {
            for (int j = 0; j < pEvent_info.getEvent_info().getInvite_list().size(); j++) {
                if (pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id().equals(
                        pEvent_info.getEvent_info().getInvite_list().get(j).getEmp_id())) {
                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(true);
                    count_select ++;
                }
            }
            if (count_select == pEvent_info.getEvent_info().getInvite_list().size()) {
                //All invitees found, exit loop
                break;
            }
        }

        // All-day events hide both time views; timed events show them with the from and to times.
        if (pEvent_info.getEvent_info().isAll_day_flag()) {
            binding.tvTimeStart.setVisibility(View.GONE);
            binding.tvTimeEnd.setVisibility(View.GONE);
        } else {
            binding.tvTimeStart.setVisibility(View.VISIBLE);
            binding.tvTimeEnd.setVisibility(View.VISIBLE);
            binding.tvTimeStart.setText(pEvent_info.getEvent_info().getEvent_time_from());
            binding.tvTimeEnd.setText(pEvent_info.getEvent_info().getEvent_time_to());
        }
        binding.tvTopicName.setText(pEvent_info.getEvent_info().getEvent_head_name());
        binding.tvTopicDetail.setText(pEvent_info.getEvent_info().getEvent_desc());
        // Each date string is split on spaces into day, month name and year, in that order; a
        // string with fewer than three tokens or a non-numeric day or year makes this code throw.
        String[] date_start = pEvent_info.getEvent_info().getEvent_date_from().split(" ");
        String[] date_end = pEvent_info.getEvent_info().getEvent_date_to().split(" ");
        startDay = Integer.parseInt(date_start[0]);
        startMonth = Global.convertMonthToNum(date_start[1]);
        startYear = Integer.parseInt(date_start[2]);
        endDay = Integer.parseInt(date_end[0]);
        endMonth = Global.convertMonthToNum(date_end[1]);
        endYear = Integer.parseInt(date_end[2]);
        // The month number is used directly as an index into the month array, so convertMonthToNum
        // must return a valid index for it.
        binding.tvDateStart.setText(startDay + " " + month[startMonth] + " " + startYear);
        binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);
        binding.tvLocation.setText(pEvent_info.getEvent_info().getEvent_location());

        //Check alarm
        if (pEvent_info.getEvent_info().getAlert_before() == 0) {
            binding.tvAlarmDetail.setText(alarmItem[0]);
        } else {
            String alarmType = "";
            if (pEvent_info.getEvent_info().getAlert_before_type() != null) {
                switch (pEvent_info.getEvent_info().getAlert_before_type()) {
                    case "mm" : {
                        alarmType = getResources().getString(R.string.minute);
                        break;
                    }
                    case "hh" : {
                        alarmType = getResources().getString(R.string.hours);
                        break;
                    }
                    case "dd" : {
                        alarmType = getResources().getString(R.string.day);
                        break;
                    }
                }
            }
            binding.tvAlarmDetail.setText(
                    pEvent_info.getEvent_info().getAlert_before() + " " + alarmType);
        }

        //Invite employee list
        inviteAmount = pEvent_info.getEvent_info().getTotal_invite();
        binding.tvInviteAmount.setText(pEvent_info.getEvent_info().getTotal_invite() + " ");
        // Joins invitee names with ", " (none after the last) and checks the length after each
        // name; past 32 characters the text is cut to 32 and "..." is added, and later names are
        // skipped.
        String inviteEmp = "";
        for (int i = 0; i < pEvent_info.getEvent_info().getInvite_list().size(); i++) {
            if (i == pEvent_info.getEvent_info().getInvite_list().size() - 1) {
                inviteEmp = inviteEmp + pEvent_info.getEvent_info().getInvite_list().get(i).getFull_name();
            } else {
                inviteEmp = inviteEmp + pEvent_info.getEvent_info().getInvite_list().get(i).getFull_name() + ", ";
            }
            if (inviteEmp.length() > 32) {
                inviteEmp = inviteEmp.substring(0, 32) + "...";
                break;
            }
        }
        binding.tvInviteList.setText(inviteEmp);
        // Edit and delete are shown only when edit_flag is set; otherwise this method leaves their
        // visibility as it was.
        if (pEvent_info.getEvent_info().isEdit_flag()) {
            binding.btnEdit.setVisibility(View.VISIBLE);
            binding.btnDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when offline, not even the dialog. Otherwise it zips the event-info and
     * employee-list requests, so one combined result arrives only after both respond, and an error
     * in either goes to onError.
     */
    public void EventInfo(String token, String event_id, boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            //Call API
            J_Event_Info jEventInfo = new J_Event_Info();
            jEventInfo.setEvent_id(event_id);
            Observable<P_Event_Info> callEventInfo = serviceApi.callApi.reqEventInfo(token, jEventInfo);

            J_EmployeeList jEmployeeList = new J_EmployeeList();
            jEmployeeList.setDepartment_id("");
            jEmployeeList.setKeyword("");
            Observable<P_Employee_List> callEmpListApi = serviceApi.callApi.reqEmpList(token, jEmployeeList);

            Observable<P_Event_Info_Combined> combinded = Observable.zip(callEventInfo,
                    callEmpListApi, (eventInfo, employeeList) -> new P_Event_Info_Combined(eventInfo, employeeList));
            // The requests run on a new thread and the results are delivered on the main thread,
            // because setAgendaDetail updates views.
            combinded.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Event_Info_Combined>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("EventInfo", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Event_Info_Combined pEventInfoCombined) {
                            // A null result shows the timeout dialog; a TokenException from
                            // checkSuccess shows the token-expired dialog; a non-success code that
                            // throws nothing leaves the screen unchanged.
                            if (pEventInfoCombined != null) {
                                try {
                                    // Both result codes must pass before anything is shown, since
                                    // setAgendaDetail reads both packages.
                                    if (CheckResult.checkSuccess(pEventInfoCombined.pEventInfo.getResult_code()) &&
                                            CheckResult.checkSuccess(pEventInfoCombined.pEmployeeList.getResult_code())) {
                                        setAgendaDetail(pEventInfoCombined.pEventInfo, pEventInfoCombined.pEmployeeList);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Like EventInfo, it does nothing when offline, and it delivers its single result on the main
     * thread.
     */
    public void EventDelete(String token, String event_id, boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            //Call API
            J_Event_Delete jEventDelete = new J_Event_Delete();
            jEventDelete.setEvent_id(event_id);
            Observable<M_Result> callEventDeleteApi = serviceApi.callApi.deleteEvent(token, jEventDelete);
            callEventDeleteApi.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Result>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("EventDelete", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Result mResult) {
                            if (mResult != null) {
                                try {
                                    // On success the screen sets RESULT_OK before
                                    // previousActivity, so the caller learns that the event was
                                    // removed.
                                    if (CheckResult.checkSuccess(mResult.getResult_code())) {
                                        setResult(RESULT_OK);
                                        previousActivity();
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
