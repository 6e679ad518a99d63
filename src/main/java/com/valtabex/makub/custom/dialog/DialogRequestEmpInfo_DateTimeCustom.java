/*
 * Shows a full-screen employee-info dialog where the user picks a work start date and a probation
 * length in months and days, then asks a web service for the resulting probation end date. The
 * constructor registers the object on the shared event bus, and dialogDismiss unregisters it, so
 * date-picker results reach datePickerRecieve only while the dialog is alive. The start date is
 * kept both as day, month and year fields and as a "d/M/yyyy" string in work_date_start, which is
 * mirrored into Prefs. Each month or day choice calls calProbationDate, which writes the returned
 * date into tvDateCal and Prefs. setData and clearData copy the form into Prefs or blank it.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogInfoEmpBinding;
import com.valtabex.makub.fragment.Agenda_DatePicker_RequestEmp_Fragment;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_calProbationDate;
import com.valtabex.makub.services.response.model.DatePickerModel;
import com.valtabex.makub.services.response.model.M_calProbationDate;
import com.valtabex.makub.services.writeLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogRequestEmpInfo_DateTimeCustom implements OnCreateDialogListener, View.OnClickListener {

    private Dialog dialog;
    private DialogInfoEmpBinding binding;
    private Context context;
    private View.OnClickListener onClickListenerBack, onClickListenerConfirm;
    private DialogSelectMonthDay dialogSelectMonthDay;
    private Services serviceApi;
    private Observable<M_calProbationDate> callCalProbationDateObservable;

    /**
     * Filled from the constructor arrays in init; month labels and day numbers are what the
     * month/day selector lists.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> monthNumList = new ArrayList<>();
    private ArrayList<String> dayNumList = new ArrayList<>();
    private String[] month, monthNum, dayNum;
    private Fragment fragment;

    /**
     * Start of work; the month is zero-based as in Calendar.MONTH, so every display and string
     * adds 1.
     */
    private int startDayjob, startMonthjob, startYearjob;
    /**
     * Never set before checkDateStartEnd runs, so the first check starts from 0/0/0 and always
     * copies the start date in.
     */
    private int endDay, endMonth, endYear;
    private String startHrs, startMin, endHrs, endMin;

    /**
     * Start date as "d/M/yyyy" with a one-based month, e.g. day 7 and Calendar.MONTH 0 give "7/1/"
     * plus the year; this string is what the probation request sends.
     */
    private String work_date_start, work_date_piker;
    private boolean isSpinnerM = true, isSpinnerD = true;
    private int numMonth, numDay;
    /**
     * Last chosen month and day indexes; both are sent on every request, so changing one keeps the
     * other's earlier choice.
     */
    private int pro_month = 0, pro_day = 0;

    public DialogRequestEmpInfo_DateTimeCustom(Fragment fragment, Context context, String[] month, String[] monthNum, String[] dayNum) {
        this.context = context;
        this.fragment = fragment;
        this.month = month;
        this.monthNum = monthNum;
        this.dayNum = dayNum;
        dialog = new Dialog(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * The binding is inflated first because init, setView and setListener all use it, and
     * setDialog needs it for the content view.
     */
    public void showDialog(View.OnClickListener onClickListenerBack, View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_info_emp, null, false);
        this.onClickListenerBack = onClickListenerBack;
        this.onClickListenerConfirm = onClickListenerConfirm;
        init();
        setView();
        setListener();
        setDialog();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startdate_emp:
            case R.id.img_calender:
                // Opens the picker on the current start date, so it starts on today or on the last
                // chosen date.
                showDatePickerDialog("start", startDayjob, startMonthjob, startYearjob);

                break;

            case R.id.btn_startdate:
            case R.id.btn_end_date:
            case R.id.spinner_day:
            case R.id.spinner_month:
            case R.id.tv_date_start_month:
            case R.id.tv_date_end_day:
                // Three ids open the selector in "month" mode and every other id in this group
                // opens it in "day" mode.
                dialogMonthandDay(v.getId() == R.id.btn_startdate || v.getId() == R.id.spinner_month ||
                        v.getId() == R.id.tv_date_start_month ? "month" : "day");
                break;

            default:
        }
    }

    @Override
    public void init() {
        // Copies into new lists, so the selector works on lists separate from the arrays passed
        // in.
        monthList = new ArrayList<>(Arrays.asList(month));
        monthNumList = new ArrayList<>(Arrays.asList(monthNum));
        dayNumList = new ArrayList<>(Arrays.asList(dayNum));
        serviceApi = new Services(context);
        Calendar cal = Calendar.getInstance();
        // Defaults the start date to today on each showDialog, replacing any earlier choice.
        startDayjob = cal.get(Calendar.DAY_OF_MONTH);
        startMonthjob = cal.get(Calendar.MONTH);
        startYearjob = cal.get(Calendar.YEAR);

    }

    @Override
    public void setView() {

        // Shows the date as day, localized month name and a year converted for the saved language.
        binding.tvStartdateEmp.setText(startDayjob + " " + Global.convertMonthToString(context, startMonthjob + 1) + " " + Global.convertYearToTH(Prefs.getLanguage(context), String.valueOf(startYearjob)));

        binding.tvDateStart.setText("0");
        binding.tvDateEnd.setText("0");

        work_date_start = startDayjob + "/" + (startMonthjob + 1) + "/" + startYearjob;
        // Stores the default start date right away, so Prefs holds a start date even if the user
        // never opens the picker.
        Prefs.setProMonth(context, work_date_start);

    }

    @Override
    public void setListener() {
        binding.btnClose.setOnClickListener(onClickListenerBack);
        binding.btnSave.setOnClickListener(onClickListenerConfirm);
        binding.tvStartdateEmp.setOnClickListener(this);
        binding.imgCalender.setOnClickListener(this);
        binding.btnStartdate.setOnClickListener(this);
        binding.btnEndDate.setOnClickListener(this);
        binding.spinnerDay.setOnClickListener(this);
        binding.spinnerMonth.setOnClickListener(this);
        binding.tvDateStartMonth.setOnClickListener(this);

    }

    @Override
    public void setDialog() {
        // Android requires requestFeature before setContentView, so this order must stay.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so Back and outside touches do nothing; only the close and save
        // listeners from showDialog can end the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public void setDialogAnimate() {
    }

    /**
     * Otto calls this on each DatePickerModel posted on the bus while this object is registered.
     */
    @Subscribe
    public void datePickerRecieve(DatePickerModel datePickerModel) {
        setDatePickerDialog(datePickerModel.getIsStartEnd(), datePickerModel.getDay(), datePickerModel.getMonth(), datePickerModel.getYear());

    }

    private void showDatePickerDialog(String isStartEnd, int day, int month, int year) {
        Agenda_DatePicker_RequestEmp_Fragment agendaDatePickerFragment = Agenda_DatePicker_RequestEmp_Fragment.newInstance(isStartEnd, day, month, year);
        agendaDatePickerFragment.show(fragment.getChildFragmentManager(), "datePicker");
    }

    /**
     * Only a "start" result updates the start date; any other tag skips to the end-date check.
     */
    public void setDatePickerDialog(String isStartEnd, int day, int month, int year) {

        if (isStartEnd.equals("start")) {

            binding.tvStartdateEmp.setText(day + " " + Global.convertMonthToString(context, month + 1) + " " + Global.convertYearToTH(Prefs.getLanguage(context), String.valueOf(year)));
            startDayjob = day;
            startMonthjob = month;
            startYearjob = year;
            work_date_start = String.valueOf(day + "/" + (month + 1) + "/" + year);
            Prefs.setProMonth(context, work_date_start);


        }
        checkDateStartEnd();
    }

    /**
     * Builds both dates on Calendar instances taken from now, so only day, month and year are
     * replaced and the time of day is kept.
     */
    private void checkDateStartEnd() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.DAY_OF_MONTH, startDayjob);
        startDate.set(Calendar.MONTH, startMonthjob);
        startDate.set(Calendar.YEAR, startYearjob);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.DAY_OF_MONTH, endDay);
        endDate.set(Calendar.MONTH, endMonth);
        endDate.set(Calendar.YEAR, endYear);

        // When the end is not strictly after the start, the end is moved onto the start date and
        // the start label and string are rewritten from it.
        if (!endDate.after(startDate)) {
            endDay = startDayjob;
            endMonth = startMonthjob;
            endYear = startYearjob;

            binding.tvStartdateEmp.setText(startDayjob + " " + Global.convertMonthToString(context, startMonthjob + 1) + " " + Global.convertYearToTH(Prefs.getLanguage(context), String.valueOf(startYearjob)));
            work_date_start = (endDay + "/" + (endMonth + 1) + "/" + endYear);
            Prefs.setProMonth(context, work_date_start);


        }
    }

    private void dialogMonthandDay(final String status) {

        // A new selector is built on each call and kept in a field so the button callbacks below
        // can read its selection.
        dialogSelectMonthDay = new DialogSelectMonthDay(context, monthList, dayNumList, status);
        dialogSelectMonthDay.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectMonthDay.dialogDismiss();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // num is the index chosen in the selector, and status is the mode it was opened
                // with.
                int num = dialogSelectMonthDay.getNumSelect();
                String status = dialogSelectMonthDay.getStatus();

                if(status.equals("month")) {
                    pro_month = num;
                    // The index itself, not the label in monthNum or dayNum, is sent, together
                    // with the current start string and the other amount; e.g. month index 3 after
                    // day index 10 sends 3 and 10.
                    calProbationDate(Prefs.getDeviceToken(context), work_date_start, pro_month, pro_day, true);
                }else {
                    pro_day = num;
                    calProbationDate(Prefs.getDeviceToken(context), work_date_start, pro_month, pro_day, true);
                }

                // Updates the label without waiting for the request, so the label can change even
                // if the request fails.
                setMonthAndDay(num, status);
                dialogSelectMonthDay.dialogDismiss();
            }
        });

    }

    private void setMonthAndDay(int num, String status) {
        if (status.equals("month")) {
            // num indexes straight into the constructor arrays, so it must lie within monthNum or
            // dayNum.
            binding.tvDateStart.setText(monthNum[num]);

        } else {
            binding.tvDateEnd.setText(dayNum[num]);
        }
    }

    public void dialogDismiss() {
        dialog.dismiss();
        // Unregistering here stops bus events reaching a dismissed dialog; after this, later
        // picker results are not received.
        BusProvider.getInstance().unregister(this);
    }

    public void setData() {
        // This local hides the field of the same name and holds the month-count label, not the
        // d/M/yyyy start string.
        String work_date_start = binding.tvDateStart.getText().toString();
        String pro_date_end = binding.tvDateEnd.getText().toString();
        String emp_code = binding.tvEmpCode.getText().toString();
        String emp_email = binding.tvEmpEmail.getText().toString();

        Prefs.setWorkdatestart(context, work_date_start);
        Prefs.setProdateend(context, pro_date_end);
        Prefs.setEmpCode(context, emp_code);
        Prefs.setEmpEmail(context, emp_email);
    }

    public void clearData() {
        // Only the code and email views are blanked; the month and day labels keep their text
        // while all four Prefs values are emptied.
        binding.tvEmpCode.setText("");
        binding.tvEmpEmail.setText("");

        Prefs.setWorkdatestart(context, "");
        Prefs.setProdateend(context, "");
        Prefs.setEmpCode(context, "");
        Prefs.setEmpEmail(context, "");

    }


    public void calProbationDate(String authTokenHeader, String work_date_start,int pro_month_amont, int pro_day_amont, boolean isShowDialog) {
        // Shows the service's loading dialog when asked; onCompleted and onError both hide it
        // again.
        serviceApi.showDialog(isShowDialog);
        J_calProbationDate j_calProbationDate = new J_calProbationDate();
        j_calProbationDate.setWork_date_start(work_date_start);
        j_calProbationDate.setPro_month_amont(pro_month_amont);
        j_calProbationDate.setPro_day_amont(pro_day_amont);
        callCalProbationDateObservable = serviceApi.callApi.reqCalProbationDate(authTokenHeader, j_calProbationDate);
        // The request runs on an IO thread, and results are delivered on the main thread, so
        // onNext may touch the views.
        callCalProbationDateObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_calProbationDate>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        unsubscribe();
                        // Failures are only logged; the probation label keeps its last value.
                        writeLog.LogE("calProbationDate", e.getMessage());
                    }

                    @Override
                    public void onNext(M_calProbationDate m_calProbationDate) {
                        try {
                            // A null response or a result code that fails the check leaves the
                            // label and Prefs unchanged.
                            if (m_calProbationDate == null || !CheckResult.checkSuccess(m_calProbationDate.getResult_code()))
                                return;

                            binding.tvDateCal.setText(m_calProbationDate.getProbation_date());
                            Prefs.setProDay(context, m_calProbationDate.getProbation_date());

                        }catch (TokenException  e)
                        {
                            // A TokenException from the result check is only printed and does not
                            // stop the dialog.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
