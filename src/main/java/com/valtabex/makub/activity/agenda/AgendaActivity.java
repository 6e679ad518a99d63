/*
 * Shows a month calendar fragment above a list of events and keeps the two in step. Each month
 * change reported by the fragment calls eventList, and a successful response goes to setEventList.
 * setEventList stores it in pEventList, collects the start days into eventDayList, hands both to
 * the fragment and fills the list through setEventAdapter. A day tapped in the calendar arrives
 * through onFilterEventList and narrows the list to that day, while eventPos maps each visible row
 * back to its index in pEventList so a row tap finds the event it shows. Returning with RESULT_OK
 * from the create or detail screen reloads the current month.
 */
package com.valtabex.makub.activity.agenda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.leave.LeaveDetailActivity;
import com.valtabex.makub.adapters.Agenda_Adapter;
import com.valtabex.makub.databinding.ActivityAgendaBinding;
import com.valtabex.makub.fragment.Calendar_Agenda_Fragment;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.EventListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Event_List;
import com.valtabex.makub.services.request.json.J_Leave_Approve_History;
import com.valtabex.makub.services.request.json.J_Leave_History;
import com.valtabex.makub.services.response.model.EventList;
import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.writeLog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, EventListener {
    public static final String TAG = "AgendaActivity";
    private ActivityAgendaBinding binding;
    private Calendar_Agenda_Fragment mf;
    /**
     * Static and public, it holds the add button's measured height in pixels from the first layout
     * pass, and is 0 until that pass has run.
     */
    public static int addBtnHeight;
    private Agenda_Adapter agendaAdapter;
    private StickyRecyclerHeadersDecoration headersDecor;
    private RecyclerItemClickListener rvAgendaClick;
    private String[] months;
    private DialogCreate dialogCreate;
    /**
     * Request codes passed to nextActivityForResult and matched again in onActivityResult; both
     * lead to the same reload.
     */
    private static final int EVENT_ADD = 1;
    private static final int EVENT_DETAIL = 2;
    /**
     * The last successful month response, null until one arrives. The row click handler and
     * filterEventList both index into its event list.
     */
    private P_Event_List pEventList;
    /**
     * Start days of the loaded events, each being the text before the first space of
     * getEvent_date_from. Collapsed only where equal days sit next to each other in the response.
     */
    private ArrayList<String> eventDayList = new ArrayList<>();
    /**
     * Maps each row position in the list to the index of its event in pEventList. It holds 0..n-1
     * after a full load and only the matching indices after a day filter.
     */
    private ArrayList<Integer> eventPos = new ArrayList<>();
    /**
     * currentMonth and selectMonth are 0-based as in java.util.Calendar, so the API calls add 1 to
     * currentMonth.
     */
    private int currentMonth, currentYear, selectDay, selectMonth, selectYear;
    /**
     * Blocks a second tap from opening another detail screen. It is set only when a detail screen
     * is opened, and onResume clears it.
     */
    private boolean isClickEvent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agenda);
        Prefs.setAgendaNotif(this, "no");
        // Order matters here: setListener creates rvAgendaClick before setCalendar starts month
        // loads, and setEventAdapter registers that listener on every non-empty load.
        init();
        setView();
        setListener();
        setSelectDate();
        setCalendar();
    }

    @Override
    public void init() {
        currentActivity = "agenda";
        // Indexed by the 0-based month the calendar fragment reports, so the array is expected to
        // hold twelve names in calendar order.
        months = getResources().getStringArray(R.array.month);
        agendaAdapter = new Agenda_Adapter();
        binding.rvAgenda.setLayoutManager(new LinearLayoutManager(this));
        // The sticky header decoration reads its headers from the same adapter the list shows, so
        // it must be invalidated whenever that adapter's contents are replaced.
        headersDecor = new StickyRecyclerHeadersDecoration(agendaAdapter);
        binding.rvAgenda.addItemDecoration(headersDecor);
        // Snaps the list after a scroll so that a row lines up with the top edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvAgenda);
        dialogCreate = new DialogCreate(this);
        // Uses currentActivity, so it must follow the assignment at the start of init.
        Global.clearNotification(this, currentActivity);
    }


    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
        binding.btnAddAgenda.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the height is read once, after the button has been
                // laid out and has a non-zero measurement.
                binding.btnAddAgenda.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                addBtnHeight = binding.btnAddAgenda.getMeasuredHeight();
            }
        });

        // The adapter position is translated through eventPos before indexing pEventList. For
        // example, if a day filter kept events 2 and 4, tapping row 1 opens event 4.
        rvAgendaClick = new RecyclerItemClickListener(this, (view, position) -> {
            BaseApplication.analyticTrackEvent(AgendaActivity.this, "CalendarScreen1ListTouch");
            // Events with a null id are ignored. Type 1 opens the agenda detail, type 3 the user's
            // own leave history, and type 4 the approver's history. Other types open nothing.
            if (pEventList.getEvent_list().get(eventPos.get(position)).getEvent_id() != null && !isClickEvent) {
                if (pEventList.getEvent_list().get(eventPos.get(position)).getEvent_type() == 1) {
                    isClickEvent = true;
                    Intent intent = new Intent(AgendaActivity.this, AgendaDetailActivity.class);
                    intent.putExtra("event_id", pEventList.getEvent_list().get(eventPos.get(position)).getEvent_id());
                    // Opened for a result so that a RESULT_OK return reloads the month through
                    // onActivityResult. The leave branches below use nextActivity and trigger no
                    // reload.
                    nextActivityForResult(intent, EVENT_DETAIL);
                } else if (pEventList.getEvent_list().get(eventPos.get(position)).getEvent_type() == 3) {
                    // Here isClickEvent is not set until the leave history response succeeds and
                    // the detail screen opens.
                    leaveHistory(Prefs.getDeviceToken(AgendaActivity.this), 0, pEventList.getEvent_list().get(eventPos.get(position)).getEvent_id(), true);
                } else if (pEventList.getEvent_list().get(eventPos.get(position)).getEvent_type() == 4) {
                    leaveApproveHistory(Prefs.getDeviceToken(AgendaActivity.this), 0, 0, pEventList.getEvent_list().get(eventPos.get(position)).getEvent_id(), true);
                }
            }
        });

        binding.tvDateTop.setOnClickListener(view -> {
            BaseApplication.analyticTrackEvent(AgendaActivity.this, "CalendarScreen1Month");
        });

        binding.btnBack.setOnClickListener(this);
        binding.btnAddAgenda.setOnClickListener(this);
    }

    public void setSelectDate() {
        //get current day & month & year
        Calendar cal = Calendar.getInstance();
        selectDay = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);// 0 = January
        selectYear = cal.get(Calendar.YEAR);
    }

    private void setCalendar() {
        // mf is assigned only here; setEventList and onCalendarChangeDate call into it.
        mf = (Calendar_Agenda_Fragment) getSupportFragmentManager().findFragmentById(R.id.monthly);

        mf.setOnMonthChangeListener(new Calendar_Agenda_Fragment.OnMonthChangeListener() {
            @Override
            public void onChange(int year, int month) {
                BaseApplication.analyticTrackEvent(getApplicationContext(), "CalendarScreen1Slide");
                // The header shows the month name and the year, with the year converted by
                // Global.convertYearToTH for the saved language.
                binding.tvDateTop.setText(months[month] + " · " + Global.convertYearToTH(Prefs.getLanguage(AgendaActivity.this), String.valueOf(year)));
                currentMonth = month;
                currentYear = year;
                // The selected date is reset to today on every month change, so the add button
                // passes today's date until a day is tapped in the new month.
                setSelectDate();
                // The fragment's month is 0-based and the request is 1-based. October arrives as 9
                // and is requested as 10, and setEventList later turns it back into 9 for the
                // fragment.
                eventList(Prefs.getDeviceToken(AgendaActivity.this), month + 1, year, false, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_agenda:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen1CreateButton");
                Intent intent = new Intent(this, AgendaCreateActivity.class);
                intent.putExtra("class", "agenda");
                intent.putExtra("select_day", selectDay);
                intent.putExtra("select_month", selectMonth);//0 - jan
                intent.putExtra("select_year", selectYear);
                nextActivityForResult(intent, EVENT_ADD);
                break;
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen1BackButton");
                // The result is set before leaving, so the calling screen sees RESULT_OK.
                setResult(RESULT_OK);
                previousActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing. An OK return from either screen reloads the
        // month last reported by the fragment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EVENT_ADD:
                    eventList(Prefs.getDeviceToken(this), currentMonth + 1, currentYear, false, true);
                    break;
                case EVENT_DETAIL:
                    eventList(Prefs.getDeviceToken(this), currentMonth + 1, currentYear, false, true);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The same RESULT_OK is set as for the back button, before the screen is left.
        setResult(RESULT_OK);
        previousActivity();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        catNotif = 1;
        isClickEvent = false;
        super.onResume();
    }

    @Override
    public void onFilterEventList(String date, int day, int month, int year) {
        BaseApplication.analyticTrackEvent(this, "CalendarScreen1Touch");
        filterEventList(date, day, month, year);
    }

    private void filterEventList(String date, int day, int month, int year) {
        // Becomes true once the tapped date appears in eventDayList. If it stays false, the
        // no-event panel replaces the list.
        boolean isEvent = false;
        selectDay = day;
        selectMonth = month;
        selectYear = year;

        // Each matching entry in eventDayList rebuilds the adapter from scratch, so the list ends
        // with only the events starting on the tapped day, in response order.
        for (int i = 0; i < eventDayList.size(); i++) {
            if (eventDayList.get(i).equals(date)) {
                binding.rlNoEvent.setVisibility(View.GONE);
                binding.rvAgenda.setVisibility(View.VISIBLE);
                isEvent = true;
                agendaAdapter.clear();
                // eventPos is rebuilt in step with the adapter so that row positions keep pointing
                // at the right pEventList entries.
                eventPos.clear();
                for (int j = 0; j < pEventList.getEvent_list().size(); j++) {
                    // An event counts for a day by its start day only; an event that spans several
                    // days is listed only under the day it begins.
                    if (pEventList.getEvent_list().get(j).getEvent_date_from().split(" ")[0].equals(date)) {
                        agendaAdapter.add(pEventList.getEvent_list().get(j));
                        eventPos.add(j);
                    }
                }
                // Detaching and reattaching the adapter makes the RecyclerView rebuild every row
                // from the refreshed contents.
                binding.rvAgenda.setAdapter(null);
                binding.rvAgenda.setAdapter(agendaAdapter);
            }
        }

        if (!isEvent) {
            binding.rlNoEvent.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the date label but keeps its space in the no-event
            // panel's layout.
            binding.tvNoEventDate.setVisibility(View.INVISIBLE);
            binding.rvAgenda.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCalendarChangeDate(String dayTag) {
        mf.setCurrentItem(dayTag);
    }

    public void setEventList(P_Event_List pEventList, int month, int year) {
        // Both lists are cleared before the new response is stored, so nothing from the previous
        // month survives.
        eventDayList.clear();
        eventPos.clear();
        this.pEventList = pEventList;
        String date_current = "", date_next;

        for (int i = 0; i < pEventList.getEvent_list().size(); i++) {
            // The whole response is shown first, so each row maps to the event with the same
            // index.
            eventPos.add(i);
            if (i == 0) {
                date_current = pEventList.getEvent_list().get(0).getEvent_date_from().split(" ")[0];
                eventDayList.add(date_current);
            } else {
                date_next = pEventList.getEvent_list().get(i).getEvent_date_from().split(" ")[0];
                // A day is added only when it differs from the preceding event's day. Start days
                // A, A, B, A give the list A, B, A.
                if (!date_current.equals(date_next)) {
                    date_current = date_next;
                    eventDayList.add(date_current);
                }
            }
        }
        // The month came in 1-based from eventList, so 1 is subtracted to return to the fragment's
        // 0-based month.
        mf.getCurrentPosition(pEventList, eventDayList, year, month - 1);
        mf.clearSelectDay(year, month - 1);
        setEventAdapter();
    }

    public void setEventAdapter() {
        // An empty month shows the no-event panel and leaves the old adapter contents and touch
        // listener as they were.
        if (pEventList.getEvent_list().size() == 0) {
            binding.rlNoEvent.setVisibility(View.VISIBLE);
            binding.tvNoEventDate.setVisibility(View.INVISIBLE);
            binding.rvAgenda.setVisibility(View.GONE);
        } else {
            binding.rlNoEvent.setVisibility(View.GONE);
            binding.rvAgenda.setVisibility(View.VISIBLE);
            agendaAdapter.clear();
            agendaAdapter.addAll(pEventList.getEvent_list());
            // Cached header views are dropped so the headers are rebuilt for the new set of
            // events.
            headersDecor.invalidateHeaders();
            binding.rvAgenda.setAdapter(null);
            binding.rvAgenda.setAdapter(agendaAdapter);
            // avoid registering the same click listener again on each reload
            binding.rvAgenda.removeOnItemTouchListener(rvAgendaClick);
            binding.rvAgenda.addOnItemTouchListener(rvAgendaClick);
        }
    }

    @Override
    public void onUpdateUI(String category) {
        super.onUpdateUI(category);
        // Any UI update pushed through the base class reloads the month currently on screen.
        eventList(Prefs.getDeviceToken(this), currentMonth + 1, currentYear, false, true);
    }

    /**
     * Does nothing, not even show the dialog, when offline. A non-success result code is silently
     * ignored, an error or a null response shows the timeout dialog, and an expired token shows
     * the token dialog.
     */
    public void eventList(String token, int month, int year, boolean top_flag, boolean isShowDialog) {
        // The loading dialog appears only when isShowDialog is true, and is hidden in both
        // onCompleted and onError.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Event_List jEventList = new J_Event_List();
            jEventList.setMonth(month);
            jEventList.setYear(year);
            jEventList.setTop_flag(top_flag);
            Observable<P_Event_List> callEventListApi = serviceApi.callApi.reqEventList(token, jEventList);
            // The request runs on a new thread and its callbacks come back on the main thread,
            // because onNext and onError update views and start dialogs.
            callEventListApi.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<P_Event_List>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    serviceApi.hideDialog();
                    // Errors show the timeout dialog, as a null response does. The previous
                    // month's data is otherwise left on screen under the new month's header.
                    writeLog.LogE("eventList", e.getMessage());
                    showTimeOutDialog();
                    unsubscribe();
                }

                @Override
                public void onNext(P_Event_List pEventList) {
                    // On success the month and year passed to this call go on to setEventList, not
                    // any values held in fields.
                    if (pEventList != null) {
                        try {
                            if (CheckResult.checkSuccess(pEventList.getResult_code())) {
                                setEventList(pEventList, month, year);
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
     * The request is keyed by leave_tran_id alone, with leave type id, page index and page size
     * all sent as 0.
     */
    public void leaveHistory(String token, int leave_type_id, String leave_tran_id, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Leave_History jLeaveHistory = new J_Leave_History();
            jLeaveHistory.setLeave_type_id(0);
            jLeaveHistory.setLeave_tran_id(leave_tran_id);
            jLeaveHistory.setPage_index(0);
            jLeaveHistory.setPage_size(0);
            Observable<P_Leave_History> callLeaveHistoryApi = serviceApi.callApi.reqLeaveHistory(token, jLeaveHistory);
            callLeaveHistoryApi.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<P_Leave_History>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    serviceApi.hideDialog();
                    // Failures here are only logged and no dialog is shown, unlike eventList. A
                    // null response still shows the timeout dialog.
                    writeLog.LogE("leaveHistory", e.getMessage());
                    unsubscribe();
                }

                @Override
                public void onNext(P_Leave_History pLeaveHistory) {
                    if (pLeaveHistory != null) {
                        try {
                            if (CheckResult.checkSuccess(pLeaveHistory.getResult_code())) {
                                // Set as the detail screen opens, so further row taps are ignored
                                // until onResume runs on return.
                                isClickEvent = true;
                                Intent intent = new Intent(AgendaActivity.this, LeaveDetailActivity.class);
                                intent.putExtra("pLeaveDetail", pLeaveHistory);
                                // The user's own leave history is opened with delete_fag true. The
                                // approver's history below passes false.
                                intent.putExtra("delete_fag", true);
                                intent.putExtra("position", 0);
                                nextActivity(intent);
                            }
                        } catch (TokenException e) {
                            e.printStackTrace();
                            // A TokenException from the result check ends the flow with the token
                            // dialog instead of opening the detail screen.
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
     * Called from the row click with page index and page size both 0, so only leave_tran_id picks
     * the record.
     */
    public void leaveApproveHistory(String token, int page_index, int page_size, String leave_tran_id, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Leave_Approve_History jLeaveApproveHistory = new J_Leave_Approve_History();
            jLeaveApproveHistory.setPage_index(page_index);
            jLeaveApproveHistory.setPage_size(page_size);
            jLeaveApproveHistory.setLeave_tran_id(leave_tran_id);
            Observable<P_Leave_History> callLeaveApproverHistoryApi = serviceApi.callApi.reqApproverHistory(token, jLeaveApproveHistory);
            callLeaveApproverHistoryApi.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<P_Leave_History>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    serviceApi.hideDialog();
                    // As in leaveHistory, an error is logged and the dialog hidden, but no message
                    // is shown and isClickEvent stays clear.
                    writeLog.LogE("leaveApproveHistory", e.getMessage());
                    unsubscribe();
                }

                @Override
                public void onNext(P_Leave_History pLeaveApproveHistory) {
                    if (pLeaveApproveHistory != null) {
                        try {
                            if (CheckResult.checkSuccess(pLeaveApproveHistory.getResult_code())) {
                                isClickEvent = true;
                                Intent intent = new Intent(AgendaActivity.this, LeaveDetailActivity.class);
                                intent.putExtra("pLeaveDetail", pLeaveApproveHistory);
                                intent.putExtra("delete_fag", false);
                                intent.putExtra("position", 0);
                                // Opened without a request code, so returning from this screen
                                // triggers no reload of the month.
                                nextActivity(intent);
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
