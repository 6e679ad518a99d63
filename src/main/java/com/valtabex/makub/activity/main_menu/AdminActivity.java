/*
 * Shows one day's work-time history for all employees in a tabbed pager. On creation the selected
 * day is set to today, the date picker is built, and the sheet for that day is requested. The
 * previous and next buttons shift the day by one through Calendar and then request again. The
 * picker stores the chosen day and requests it itself. reqAllEmpWorkTimeSheet formats the day for
 * the server, runs the call off the main thread, and on success replaces the pager adapter and
 * rewires the tab strip.
 */
package com.valtabex.makub.activity.main_menu;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Admin_History_Tab_Adapter;
import com.valtabex.makub.adapters.Admin_History_Tab_Title_Adapter;
import com.valtabex.makub.databinding.ActivityAdminBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Admin_History;
import com.valtabex.makub.services.response.packages.P_Admin_History;
import com.valtabex.makub.services.writeLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdminActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivityAdminBinding binding;
    private Admin_History_Tab_Adapter adminHistoryAdapter;
    private DatePickerDialog datePickerDialog;
    private DialogCreate dialogCreate;
    /**
     * The day currently shown. selectMonth is zero-based like Calendar.MONTH (0 is the first
     * month), so month[] is indexed with it directly and every request passes selectMonth + 1.
     */
    private int selectDate, selectMonth, selectYear;
    /**
     * Month names loaded from R.array.month and indexed by the zero-based selectMonth.
     */
    private String[] month;

    /**
     * Set to true once a successful response has populated the pager.
     */
    private boolean isCreate = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin);

        init();
        setView();
        setListener();
        // setDate must run after init, which loads month[], and before the request below, because
        // the date fields stay 0 until setDate fills them.
        setDate();

        reqAllEmpWorkTimeSheet(Prefs.getDeviceToken(this), selectDate, selectMonth + 1, selectYear, true);
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
        month = getResources().getStringArray(R.array.month);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.admin_title));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnPrev.setOnClickListener(this);
        binding.btnFwd.setOnClickListener(this);
        binding.btnSelectDate.setOnClickListener(this);
        binding.edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Every action is consumed because the handler returns true. Focus and the
                // keyboard are therefore handled by hand on ACTION_DOWN.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        BaseApplication.analyticTrackEvent(AdminActivity.this, "ReportScreen1Search");

                        binding.edtSearch.setFocusable(true);
                        binding.edtSearch.requestFocus();
                        Global.showKeyboaed(AdminActivity.this);

                        break;
                    }
                }

                return true;
            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BaseApplication.analyticTrackEvent(AdminActivity.this, "ReportScreen1SearchButton");

                binding.edtSearch.setFocusable(true);
                binding.edtSearch.requestFocus();
                Global.showKeyboaed(AdminActivity.this);
            }
        });
    }

    private void setDate() {
        Calendar cal = Calendar.getInstance();
        selectDate = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);

        // Example: for day 5 with month index 2, the label reads "5 " plus month[2] plus the year
        // as converted by Global.convertYearToTH.
        binding.tvMmYy.setText(selectDate + " " + month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(selectYear)));
        datePickerDialog(selectYear);
    }

    private void datePickerDialog(int year) {
        // The dialog is built once here with today's date. previousDate and nextDate do not change
        // its initial date.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // onDateSet delivers a zero-based month, which matches how selectMonth is stored.
                binding.tvMmYy.setText(selectedDay + " " + month[selectedMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(AdminActivity.this), String.valueOf(selectedYear)));

                selectDate = selectedDay;
                selectMonth = selectedMonth;
                selectYear = selectedYear;

                reqAllEmpWorkTimeSheet(Prefs.getDeviceToken(AdminActivity.this), selectDate, selectMonth + 1, selectYear, true);
            }
        }, year, selectMonth, selectDate);
    }

    private void previousDate() {
        // Round-trips the day through "dd MM yyyy" text so that Calendar handles month and year
        // rollover. Example: day 1 with month index 0 becomes "1 1 yyyy", and subtracting a day
        // gives 31, month index 11, of the previous year.
        String date = selectDate + " " + (selectMonth + 1) + " " + selectYear;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
        Calendar cd = Calendar.getInstance();
        try {
            // If parsing fails, cd keeps the current time, so the step is taken from today.
            cd.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cd.add(Calendar.DAY_OF_YEAR, -1);

        String[] dateFormat = sdf.format(cd.getTime()).split(" ");
        selectDate = Integer.parseInt(dateFormat[0]);
        // The formatted month runs from 01 to 12, so subtracting 1 gives 0 to 11, and % 12 leaves
        // that range unchanged.
        selectMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
        selectYear = Integer.parseInt(dateFormat[2]);

        binding.tvMmYy.setText(selectDate + " " + month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(AdminActivity.this), String.valueOf(selectYear)));
    }

    private void nextDate() {
        String date = selectDate + " " + (selectMonth + 1) + " " + selectYear;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: day 31 with month index 11 becomes day 1, month index 0, of the following year.
        cd.add(Calendar.DAY_OF_YEAR, 1);

        String[] dateFormat = sdf.format(cd.getTime()).split(" ");
        selectDate = Integer.parseInt(dateFormat[0]);
        selectMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
        selectYear = Integer.parseInt(dateFormat[2]);

        binding.tvMmYy.setText(selectDate + " " + month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(AdminActivity.this), String.valueOf(selectYear)));
    }

    @Override
    public void onClick(View v) {
        // btn_select_date only opens the picker; the request for a picked day is made in its
        // onDateSet.
        switch (v.getId()) {
            case R.id.btn_back: {
                BaseApplication.analyticTrackEvent(this, "ReportScreen1BackButton");
                previousActivity();
                break;
            }
            case R.id.btn_fwd: {
                BaseApplication.analyticTrackEvent(this, "ReportScreen1Next");
                nextDate();
                // The date fields are updated first, so the request uses the new day.
                reqAllEmpWorkTimeSheet(Prefs.getDeviceToken(this), selectDate, selectMonth + 1, selectYear, true);
                break;
            }
            case R.id.btn_prev: {
                BaseApplication.analyticTrackEvent(this, "ReportScreen1Back");
                previousDate();
                reqAllEmpWorkTimeSheet(Prefs.getDeviceToken(this), selectDate, selectMonth + 1, selectYear, true);
                break;
            }
            case R.id.btn_select_date: {
                datePickerDialog.show();
                break;
            }
        }
    }

    //  Request WorkTimeSheet
    public void reqAllEmpWorkTimeSheet(String token, int date, int month, int year, boolean isShowDialog) {
        // When offline nothing happens: no dialog, no request and no message.
        if (Global.isNetworkOnline(this)) {

            serviceApi.showDialog(isShowDialog);

            String req_date;

            // Only the month is zero-padded and the day is not. Example: day 5, month 3 gives
            // "5-03-" plus the year, and month 11 gives "5-11-" plus the year.
            if (month < 10) {
                req_date = date + "-0" + month + "-" + year;
            } else {
                req_date = date + "-" + month + "-" + year;
            }

            J_Admin_History jAdminHistory = new J_Admin_History();
            jAdminHistory.setDate(req_date);

            Observable<P_Admin_History> callApi;
            callApi = serviceApi.callApi.reqAllEmpWorkTimeSheet(token, jAdminHistory);

            // The call runs on a new thread and results arrive on the main thread, because onNext
            // updates views.
            callApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Admin_History>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqAllEmpWorkTimeSheet", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Admin_History pAdminHistory) {
                            if (pAdminHistory != null) {
                                try {
                                    // A non-success code leaves the previous pager content in
                                    // place and shows no message.
                                    if (CheckResult.checkSuccess(pAdminHistory.getResult_code())) {
                                        // Each success builds a fresh tab adapter from the whole
                                        // response and the search field. That adapter replaces the
                                        // pager's current one, and the tab strip is then set up
                                        // again against the pager.
                                        adminHistoryAdapter = new Admin_History_Tab_Adapter(AdminActivity.this, getSupportFragmentManager(), pAdminHistory, binding.edtSearch);
                                        binding.vpHistory.setAdapter(adminHistoryAdapter);
                                        binding.tabHistory.setUpWithAdapter(new Admin_History_Tab_Title_Adapter(AdminActivity.this, binding.vpHistory));

                                        binding.tabHistory.setIndicatorHeight(5);
                                        binding.tabHistory.setIndicatorColor(Color.parseColor("#ffffff"));
                                        binding.tabHistory.setMinimumWidth(0);

                                        isCreate = true;
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTimeOutDialog();
                                }

                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

}
