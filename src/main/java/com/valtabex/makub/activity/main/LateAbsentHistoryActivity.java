/*
 * Shows late or absent totals for a selected month and year, plus a list of that month's entries;
 * the "name_class" extra picks which. onCreate reads the extras, builds the picker and views, sets
 * the selection to today and issues the first request. The month picker and the prev/next buttons
 * each change selectMonth and selectYear and then call callSummaryWorkAPI. That method clears the
 * totals and dispatches to reqSummaryLate or reqSummaryAbsent. Their replies arrive on the main
 * thread and, when still for the selected month, fill the header texts and list through
 * setSummaryWorkLate or setSummaryWorkAbsent.
 */
package com.valtabex.makub.activity.main;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Summary_Work_Adapter;
import com.valtabex.makub.custom.MonthYearPicker;
import com.valtabex.makub.databinding.ActivityLateAbsentHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Summary_Work_Late;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Absent;
import com.valtabex.makub.services.response.packages.P_Summary_Work_Late;
import com.valtabex.makub.services.writeLog;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LateAbsentHistoryActivity extends BaseActivity implements View.OnClickListener, OnCreateListener {

    private ActivityLateAbsentHistoryBinding binding;
    private int position;
    /**
     * Short month names indexed by the 0-based selectMonth, so the array must hold at least 12
     * entries.
     */
    private String[] month;
    private int selectDay;
    /**
     * Holds a 0-based month as Calendar.MONTH gives it; requests send selectMonth + 1.
     */
    private int selectMonth;
    private int selectYear;
    private MonthYearPicker myp;
    private DatePickerDialog datePickerDialog;
    private DialogCreate dialogCreate;
    private String nameClass;
    private P_Summary_Work_Late pSummaryWorkLate;
    private Summary_Work_Adapter summaryWorkAdapter;
    private P_Summary_Work_Absent pSummaryWorkAbsent;
    /**
     * monthOverall and yearOverall hold the totals text last shown and are reset to empty at the
     * start of every request.
     */
    String monthOverall;
    String yearOverall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_late_absent_history);
        // Order matters: nameClass must be read before setView and callSummaryWorkAPI branch on
        // it, init fills month before setDate indexes it, and setDate sets the selection before
        // the first request uses it.
        getBundleExtras();
        init();
        setView();
        setListener();
        setDate();
        callSummaryWorkAPI();
    }

    /**
     * The launching intent must carry extras with a non-null "name_class", because later code
     * calls equals on it.
     */
    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        nameClass = extras.getString("name_class");
        try {
            position = extras.getInt("position");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
        month = getResources().getStringArray(R.array.short_month);
        // Snapping with Gravity.TOP makes a scroll come to rest with an item's top edge aligned to
        // the top of the list.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvHistory);
        myp = new MonthYearPicker(this);
        // When the user confirms the picker, the header is relabeled and the picked month and year
        // are copied into the selection before the request. The reply's stale check then compares
        // against the picked values. The picked month indexes the same array and is stored in
        // selectMonth, so it is handled as 0-based.
        myp.build(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                binding.tvMonthYear.setText(month[myp.getSelectedMonth()]
                        + " " + Global.convertYearToTH(Prefs.getLanguage(LateAbsentHistoryActivity.this),
                        String.valueOf(myp.getSelectedYear())));
                selectMonth = myp.getSelectedMonth();
                selectYear = myp.getSelectedYear();
                callSummaryWorkAPI();
            }
        }, null);
    }

    @Override
    public void setView() {
        // Only the exact value "late" gives the late title; every other value gives the absent
        // title.
        if (nameClass.equals("late")) {
            binding.topMenu.tvTitleName.setText(getString(R.string.main_late));
        } else {
            binding.topMenu.tvTitleName.setText(getString(R.string.main_absent));
        }
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnMonthYear.setOnClickListener(this);
        binding.btnPrev.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    /**
     * The selection starts at today's month and year; selectDay is recorded, but only month and
     * year are sent in requests.
     */
    private void setDate() {
        Calendar cal = Calendar.getInstance();
        selectDay = cal.get(Calendar.DATE);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);

        binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                , String.valueOf(selectYear)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                previousActivity();
                break;
            case R.id.btn_month_year:
                myp.show();
                break;
            // Unlike the picker callback, the prev/next helpers only update the selection and
            // label, so the request is issued here right after them.
            case R.id.btn_prev:
                doBtnPrevMonth();
                callSummaryWorkAPI();
                break;
            case R.id.btn_next:
                doBtnNextMonth();
                callSummaryWorkAPI();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps across the year: selectMonth 0 with selectYear Y becomes 11 with Y - 1, and any other
     * month just decrements.
     */
    private void doBtnPrevMonth() {
        if (selectMonth == 0) {
            selectMonth = 11;
            --selectYear;
        } else {
            --selectMonth;
        }

        binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                , String.valueOf(selectYear)));
    }

    /**
     * Mirror of doBtnPrevMonth: 11 with year Y becomes 0 with Y + 1.
     */
    private void doBtnNextMonth() {
        if (selectMonth == 11) {
            selectMonth = 0;
            ++selectYear;
        } else {
            ++selectMonth;
        }
        binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                , String.valueOf(selectYear)));
    }

    /**
     * Clears the totals first, so the previous month's figures are not shown under the new label.
     * If the device is offline no request is sent, and the fields stay empty.
     */
    private void callSummaryWorkAPI() {
        binding.tvYearOverall.setText("");
        binding.tvMonthOverall.setText("");
        yearOverall = "";
        monthOverall = "";

        // The mode read from the extras decides which endpoint is called; both receive the 1-based
        // month.
        if (nameClass.equals("late")) {
            reqSummaryLate(Prefs.getDeviceToken(this)
                    , selectMonth + 1
                    , selectYear
                    , true);
        } else {
            reqSummaryAbsent(Prefs.getDeviceToken(this)
                    , selectMonth + 1
                    , selectYear
                    , true);
        }
    }


    /**
     * Fills the header from a late reply. Example: hour_month 2 and minute_month 15 give "2 <hrs>
     * 15 <minute>", using the localized words from resources. The year label uses selectYear,
     * which the stale check in onNext guarantees equals the requested year.
     */
    private void setSummaryWorkLate(P_Summary_Work_Late pSummaryWorkLate) {
        this.pSummaryWorkLate = pSummaryWorkLate;

        binding.tvYear.setText(getString(R.string.late_total) + " "
                + Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(selectYear)));
        yearOverall = pSummaryWorkLate.getHour_year() + " " + getString(R.string.hrs) + " "
                + pSummaryWorkLate.getMinute_year() + " " + getString(R.string.minute);
        binding.tvYearOverall.setText(yearOverall);
        binding.tvMonth.setText(getString(R.string.late_month) + " " + month[selectMonth]);
        monthOverall = pSummaryWorkLate.getHour_month() + " " + getString(R.string.hrs) + " "
                + pSummaryWorkLate.getMinute_month() + " " + getString(R.string.minute);
        binding.tvMonthOverall.setText(monthOverall);

        // A non-empty list hides the placeholder and swaps in a new adapter; an empty list shows
        // the placeholder. getSummary_list must not return null.
        if (pSummaryWorkLate.getSummary_list().size() > 0) {
            binding.llNoDetail.setVisibility(View.GONE);
            summaryWorkAdapter = new Summary_Work_Adapter(this, pSummaryWorkLate.getSummary_list());
            binding.rvHistory.setAdapter(summaryWorkAdapter);
        } else {
            binding.llNoDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same layout as the late version with a day count added: day_month 1, hour_month 3 and
     * minute_month 0 give "1 <day> 3 <hrs> 0 <minute>".
     */
    private void setSummaryWorkAbsent(P_Summary_Work_Absent pSummaryWorkAbsent) {
        this.pSummaryWorkAbsent = pSummaryWorkAbsent;

        binding.tvYear.setText(getString(R.string.absence_total) + " "
                + Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(selectYear)));
        yearOverall = pSummaryWorkAbsent.getDay_year() + " " + getString(R.string.day) + " "
                + pSummaryWorkAbsent.getHour_year() + " " + getString(R.string.hrs) + " "
                + pSummaryWorkAbsent.getMinute_year() + " " + getString(R.string.minute);
        binding.tvYearOverall.setText(yearOverall);
        binding.tvMonth.setText(getString(R.string.absence_month) + " " + month[selectMonth]);
        monthOverall = pSummaryWorkAbsent.getDay_month() + " " + getString(R.string.day) + " "
                + pSummaryWorkAbsent.getHour_month() + " " + getString(R.string.hrs) + " "
                + pSummaryWorkAbsent.getMinute_month() + " " + getString(R.string.minute);
        binding.tvMonthOverall.setText(monthOverall);

        if (pSummaryWorkAbsent.getSummary_list().size() > 0) {
            binding.llNoDetail.setVisibility(View.GONE);
            summaryWorkAdapter = new Summary_Work_Adapter(this, pSummaryWorkAbsent.getSummary_list());
            binding.rvHistory.setAdapter(summaryWorkAdapter);
        } else {
            binding.llNoDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests late totals for a 1-based month; when the device is offline nothing is sent and no
     * dialog appears.
     */
    public void reqSummaryLate(String token, int month, int year, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            // Converting back to 0-based lets onNext compare with selectMonth.
            final int reqMonth = month - 1;
            final int reqYear = year;
            J_Summary_Work_Late jSummaryWorkLate = new J_Summary_Work_Late();
            jSummaryWorkLate.setMonth(month);
            jSummaryWorkLate.setYear(year);
            Observable<P_Summary_Work_Late> callSummaryLateApi = serviceApi.callApi.reqSummaryWorkLate(token, jSummaryWorkLate);
            // The work runs on a new thread and results are delivered on the main thread, so the
            // handlers can update views.
            callSummaryLateApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Summary_Work_Late>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqSummaryLate", e.getMessage());
                            showTimeOutDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Summary_Work_Late pSummaryWorkLate) {
                            // Drops replies for a month the user has already moved away from, so a
                            // slow older answer cannot overwrite the newer selection.
                            if (reqMonth != selectMonth || reqYear != selectYear) {
                                return;
                            }
                            if (pSummaryWorkLate != null) {
                                try {
                                    // A non-success code leaves the screen with its totals
                                    // cleared; a TokenException shows the token-expiry dialog.
                                    if (CheckResult.checkSuccess(pSummaryWorkLate.getResult_code())) {
                                        setSummaryWorkLate(pSummaryWorkLate);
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
     * The absent request sends a J_Summary_Work_Late body carrying the month and year to
     * reqSummaryWorkAbsent.
     */
    public void reqSummaryAbsent(String token, int month, int year, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            final int reqMonth = month - 1;
            final int reqYear = year;
            J_Summary_Work_Late jSummaryWorkLate = new J_Summary_Work_Late();
            jSummaryWorkLate.setMonth(month);
            jSummaryWorkLate.setYear(year);
            Observable<P_Summary_Work_Absent> callSummaryAbsent = serviceApi.callApi.reqSummaryWorkAbsent(token, jSummaryWorkLate);
            callSummaryAbsent.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Summary_Work_Absent>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqSummaryAbsent", e.getMessage());
                            showTimeOutDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Summary_Work_Absent pSummaryWorkAbsent) {
                            // Same stale-reply check as reqSummaryLate: the reply is used only
                            // while its month and year are still selected.
                            if (reqMonth != selectMonth || reqYear != selectYear) {
                                return;
                            }
                            if (pSummaryWorkAbsent != null) {
                                try {
                                    if (CheckResult.checkSuccess(pSummaryWorkAbsent.getResult_code())) {
                                        setSummaryWorkAbsent(pSummaryWorkAbsent);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                // A null body is handled the same way as a timeout.
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
