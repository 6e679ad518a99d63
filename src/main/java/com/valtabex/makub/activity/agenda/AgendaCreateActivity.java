/*
 * Screen for creating a calendar event, or editing one when launched with class "event_info", and
 * sending it to the server. onCreate loads the month and alarm label arrays, fills defaults, then
 * applies the launch extras. A new event starts on the chosen day at a one-hour slot from the
 * current whole hour, while an edited event is filled from its P_Event_Info. The pickers, alarm
 * dialog, all-day toggle and invite screens update the start and end fields and the employee
 * selection, and each date or time change is followed by checks that move the end forward when it
 * does not fall after the start. On save, doBtnSave reads the displayed texts back and addEvent
 * posts them, closing the screen with RESULT_OK on success.
 */
package com.valtabex.makub.activity.agenda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.custom.dialog.DialogAddEmployeeCustom;
import com.valtabex.makub.databinding.ActivityAgendaCreateBinding;
import com.valtabex.makub.fragment.Agenda_DatePicker_Fragment;
import com.valtabex.makub.fragment.Agenda_TimePicker_Fragment;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Event_Add;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;
import com.valtabex.makub.services.response.packages.P_Event_Info;
import com.valtabex.makub.services.writeLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * init, setView and setListener are overrides that onCreate calls itself in a fixed order; the
 * activity is its own click listener for every button wired in setListener.
 */
public class AgendaCreateActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private static final String TAG = "AgendaCreateActivity";

    /**
     * Request code for AddEmployeeActivity; onActivityResult only handles results that carry this
     * code.
     */
    private static final int ADD_EMPLOYEE = 1;

    /**
     * Static, so it is shared by every instance and outlives the activity. It records which side
     * the last time pick set, starts empty, and steers checkTimeStartEnd even when that check runs
     * after a date pick.
     */
    private static String timePickerStartEnd = "";
    public static boolean isAddSave = false;

    private ActivityAgendaCreateBinding binding;

    /**
     * Month fields are zero-based indexes into month; years are shown on screen exactly as stored
     * here.
     */
    private int startDay, startMonth, startYear;
    private int endDay, endMonth, endYear;
    /**
     * Hour and minute as strings, joined into "HH:mm" text for display and parsed by
     * checkTimeStartEnd.
     */
    private String startHrs, startMin;
    private String endHrs, endMin;
    /**
     * Index of the picked alarmItem entry. 0 is the default that setView shows, and -1 marks an
     * edited event that keeps its own alarm.
     */
    private int alarmPos;
    private DialogCreate dialogCreate;

    /**
     * Count of invited employees, passed to AddEmployeeActivity and the invite dialog and updated
     * from their results.
     */
    private int numSelect;
    /**
     * employee_id, mEmployeeSelect and mEmployeeSelectPos are parallel: entry i of each describes
     * the same selected employee, and setEmployeeSelect rebuilds all three together.
     */
    private ArrayList<String> employee_id = new ArrayList<>();
    private ArrayList<EmpList> mEmployeeSelect = new ArrayList<>();
    private ArrayList<Integer> mEmployeeSelectPos = new ArrayList<>();
    /**
     * Snapshot of every selection flag, taken on the last confirmed selection; a cancelled
     * AddEmployeeActivity result restores the flags from it.
     */
    private ArrayList<Boolean> pEmployeeSelect_boolean = new ArrayList<>();

    private P_Employee_List pEmployeeList;
    private P_Employee_Select pEmployeeSelect;
    private P_Event_Info pEventInfo;

    /**
     * Empty for a new event; holds the edited event's id when opened from event_info, and is sent
     * as-is by addEvent.
     */
    private String event_id = "";
    private String fromClass = "";
    private boolean allDayFlag = false;

    private String[] month, alarmItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_agenda_create);

        // init must run first, because the month and alarm arrays it loads are indexed while the
        // extras are applied. setView's defaults come before the extras, which may replace them.
        init();
        setView();
        getBundleExtras();
        setListener();
    }

    /**
     * Reads the launch extras; without extras none of the date or time fields are set. When extras
     * exist they must carry "class", because its value is compared directly with equals.
     */
    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromClass = extras.getString("class");
            if (fromClass.equals("event_info")) {

                // setEventDetail later replaces these dates with the ones parsed from the event's
                // own date strings. In the all-day case, setDateTime first uses them to build the
                // default hours.
                event_id = extras.getString("event_id");
                startDay = extras.getInt("start_day");
                startMonth = extras.getInt("start_month");
                startYear = extras.getInt("start_year");
                endDay = extras.getInt("end_day");
                endMonth = extras.getInt("end_month");
                endYear = extras.getInt("end_year");
                // The employee list and its selection flags come from the caller and must line up
                // by index, because setEmployeeSelect reads both with the same i.
                pEmployeeList = (P_Employee_List) extras.getSerializable("pEmployeeList");
                pEmployeeSelect = (P_Employee_Select) extras.getSerializable("pEmployeeSelect");
                pEventInfo = (P_Event_Info) extras.getSerializable("pEventInfo");

                setEventDetail();

            } else {
                //date start and end is same
                startDay = extras.getInt("select_day");
                startMonth = extras.getInt("select_month");
                // The picked year goes through Global.convertYearToTH for the current language
                // before it is stored, so the stored year is the one setDateTime shows.
                startYear = Integer.parseInt(Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(extras.getInt("select_year"))));
                endDay = extras.getInt("select_day");
                endMonth = extras.getInt("select_month");
                endYear = Integer.parseInt(Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(extras.getInt("select_year"))));

                // A new event starts with an empty selection object, and setDateTime fills the
                // default hour slot.
                pEmployeeSelect = new P_Employee_Select();
                setDateTime();
            }
        }
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
        // Months are indexed with zero-based numbers throughout, so short_month must list the
        // first month at index 0.
        month = getResources().getStringArray(R.array.short_month);
        alarmItem = getResources().getStringArray(R.array.ac_alarm_item);
        numSelect = 0;
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ac_title2));
        // Entry 0 is the default alarm, which matches alarmPos's initial value of 0.
        binding.tvAlarm.setText(alarmItem[0]);
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnDateStart.setOnClickListener(this);
        binding.btnDateEnd.setOnClickListener(this);
        binding.btnTimeStart.setOnClickListener(this);
        binding.btnTimeEnd.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.btnAlarm.setOnClickListener(this);
        binding.toggleAllDay.setOnClickListener(this);
        binding.btnInviteEmployee.setOnClickListener(this);
        binding.tvInviteList.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // The location image only records an analytics event; it changes no field.
        binding.imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(AgendaCreateActivity.this, "CalendarScreen2Location");
            }
        });

    }

    /**
     * Shows both dates from the current fields and a one-hour slot from the current whole hour.
     * For example, at 14:37 the slot is 14:00 to 15:00, and at 9:05 it is 09:00 to 10:00.
     */
    private void setDateTime() {
        Calendar c = Calendar.getInstance();
        int currentHrs = c.get(Calendar.HOUR_OF_DAY);

        binding.tvDateStart.setText(startDay + " " + month[startMonth] + " " + startYear);
        binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);

        String hhStart, mm, hhEnd;
        // Single-digit hours get a leading zero. Hour 9 is handled apart because 9+1 is already
        // two digits, so its end is "10", not "010".
        if (String.valueOf(currentHrs).length() == 1) {
            hhStart = "0" + String.valueOf(currentHrs);
            if (String.valueOf(currentHrs).equals("9")) {
                hhEnd = String.valueOf(currentHrs + 1);
            } else {
                hhEnd = "0" + String.valueOf(currentHrs + 1);
            }
        } else if (String.valueOf(currentHrs).equals("23")) {
            hhStart = String.valueOf(currentHrs);
            hhEnd = "00";
        } else {
            hhStart = String.valueOf(currentHrs);
            hhEnd = String.valueOf(currentHrs + 1);
        }
        mm = "00";
        startHrs = hhStart;
        startMin = mm;
        endHrs = hhEnd;
        endMin = mm;

        // Parses the start date with a one-based month and adds a day through Calendar, so the
        // month and year roll over. For example, day 31 of month index 11 becomes day 1 of month
        // index 0 in the next year. The month is then turned back into a zero-based index.
        if (startHrs.equals("23")) {
            try {
                String s = startDay + " " + (startMonth + 1) + " " + startYear;
                SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                Calendar cd = Calendar.getInstance();
                cd.setTime(sdf.parse(s));
                cd.add(Calendar.DATE, 1);
                String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                endDay = Integer.parseInt(dateFormat[0]);
                endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                endYear = Integer.parseInt(dateFormat[2]);
                binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        binding.tvTimeStart.setText(hhStart + ":" + mm);
        binding.tvTimeEnd.setText(hhEnd + ":" + mm);
    }

    /**
     * Fills the form from pEventInfo. Dates are parsed from the event's "day month year" strings
     * split on spaces, and Global.convertMonthToNum turns the month word into a number that
     * indexes month, so that number must be zero-based.
     */
    private void setEventDetail() {

        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ac_title5));

        binding.edtTopic.setText(pEventInfo.getEvent_info().getEvent_head_name());
        binding.edtDetail.setText(pEventInfo.getEvent_info().getEvent_desc());
        allDayFlag = pEventInfo.getEvent_info().isAll_day_flag();
        binding.toggleAllDay.setChecked(allDayFlag);
        // All-day events hide both time buttons and take default hours from setDateTime, because
        // the event's own times are not read. Otherwise the event's HH:mm strings are shown and
        // split into hour and minute.
        if (allDayFlag) {
            binding.btnTimeStart.setVisibility(View.INVISIBLE);
            binding.btnTimeEnd.setVisibility(View.INVISIBLE);
            setDateTime();
        } else {
            binding.btnTimeStart.setVisibility(View.VISIBLE);
            binding.btnTimeEnd.setVisibility(View.VISIBLE);

            binding.tvTimeStart.setText(pEventInfo.getEvent_info().getEvent_time_from());
            binding.tvTimeEnd.setText(pEventInfo.getEvent_info().getEvent_time_to());

            String[] timeStart = pEventInfo.getEvent_info().getEvent_time_from().split(":");
            String[] timeEnd = pEventInfo.getEvent_info().getEvent_time_to().split(":");
            startHrs = timeStart[0];
            startMin = timeStart[1];
            endHrs = timeEnd[0];
            endMin = timeEnd[1];
        }

        // These overwrite the dates from the extras and any that setDateTime has already shown.
        String[] dateStart = pEventInfo.getEvent_info().getEvent_date_from().split(" ");
        String[] dateEnd = pEventInfo.getEvent_info().getEvent_date_to().split(" ");
        startDay = Integer.parseInt(dateStart[0]);
        startMonth = Global.convertMonthToNum(dateStart[1]);
        startYear = Integer.parseInt(dateStart[2]);
        endDay = Integer.parseInt(dateEnd[0]);
        endMonth = Global.convertMonthToNum(dateEnd[1]);
        endYear = Integer.parseInt(dateEnd[2]);
        binding.tvDateStart.setText(startDay + " " + month[startMonth] + " " + startYear);
        binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);

        binding.edtLocation.setText(pEventInfo.getEvent_info().getEvent_location());

        // An alert of 0 shows the first alarm entry and leaves alarmPos at 0. Otherwise the label
        // is the number plus a unit word for mm, hh or dd. Any other type, or a null one, gives
        // the number followed by an empty unit.
        if (pEventInfo.getEvent_info().getAlert_before() == 0) {
            binding.tvAlarm.setText(alarmItem[0]);
        } else {
            String alert_type = "";
            if (pEventInfo.getEvent_info().getAlert_before_type() != null) {
                switch (pEventInfo.getEvent_info().getAlert_before_type()) {
                    case "mm":
                        alert_type = getResources().getString(R.string.minute);
                        break;
                    case "hh":
                        alert_type = getResources().getString(R.string.hours);
                        break;
                    case "dd":
                        alert_type = getResources().getString(R.string.day);
                        break;
                }
            }
            binding.tvAlarm.setText(pEventInfo.getEvent_info().getAlert_before() + " " + alert_type);
            // -1: the event's own alarm, which doBtnSave keeps until an entry is picked.
            alarmPos = -1;
        }

        // numSelect comes from the size of the invite list, while the names shown come from the
        // selection flags in pEmployeeSelect.
        numSelect = pEventInfo.getEvent_info().getInvite_list().size();
        setEmployeeSelect();
        setTVEmployeeInvite();
    }

    /**
     * Rebuilds the selected lists only when the selection holds entries. With an empty selection,
     * the previous names, ids and positions stay as they were.
     */
    private void setEmployeeInvite() {
        if (pEmployeeSelect.getmEmployeeSelects().size() > 0) {
            setEmployeeSelect();
        }
    }

    /**
     * Walks pEmployeeList by index and reads the flag at the same index in pEmployeeSelect, so the
     * selection list must be at least as long as the employee list. Each selected employee adds
     * its object, its index and its id, and then the label is redrawn.
     */
    private void setEmployeeSelect() {
        mEmployeeSelect.clear();
        mEmployeeSelectPos.clear();
        employee_id.clear();
        for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
            if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                mEmployeeSelect.add(pEmployeeList.getEmp_list().get(i));
                mEmployeeSelectPos.add(i);
                employee_id.add(pEmployeeList.getEmp_list().get(i).getEmp_id());
            }
        }

        setTVEmployeeInvite();
    }

    /**
     * Joins the selected names with ", " and puts no separator after the last one; each name is
     * checked again against its flag through mEmployeeSelectPos.
     */
    private void setTVEmployeeInvite() {
        String cutText, inviteEmployee;
        inviteEmployee = "";
        for (int i = 0; i < mEmployeeSelect.size(); i++) {
            if (pEmployeeSelect.getmEmployeeSelects().get(mEmployeeSelectPos.get(i)).isEmp_select()) {
                if (i == mEmployeeSelect.size() - 1) {
                    inviteEmployee += mEmployeeSelect.get(i).getFull_name();
                } else {
                    inviteEmployee += mEmployeeSelect.get(i).getFull_name() + ", ";
                }
            }
        }

        cutText = "";
        // Text over 32 characters is cut to its first 32 and followed by "...", so a 40-character
        // list is shown as 35 characters.
        if (inviteEmployee.length() > 32) {
            cutText = inviteEmployee.substring(0, 32) + "...";
            inviteEmployee = cutText;
        }
        binding.tvInviteList.setText(inviteEmployee);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The date and time pickers open with the side's current values, so
        // they start from what is shown.
        int id = view.getId();
        switch (id) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen2BackButton");
                previousActivity();
                break;
            case R.id.btn_date_start:
                showDatePickerDialog("start", startDay, startMonth, startYear);
                break;
            case R.id.btn_date_end:
                showDatePickerDialog("end", endDay, endMonth, endYear);
                break;
            case R.id.btn_time_start:
                showTimePickerDialog("start", startHrs, startMin);
                break;
            case R.id.btn_time_end:
                showTimePickerDialog("end", endHrs, endMin);
                break;
            case R.id.btn_alarm:
                setDialog(getResources().getString(R.string.ac_alarm), alarmItem);
                break;
            case R.id.btn_save:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen2Save");
                doBtnSave();
                break;
            case R.id.btn_invite_employee:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen2AddEmployee");
                // AddEmployeeActivity receives the current count and selection; its answer comes
                // back through onActivityResult under ADD_EMPLOYEE.
                Intent intent = new Intent(this, AddEmployeeActivity.class);
                intent.putExtra("numSelect", numSelect);
                intent.putExtra("pEmployeeSelect", pEmployeeSelect);
                nextActivityForResult(intent, ADD_EMPLOYEE);
                break;
            case R.id.tv_invite_list:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen2ViewEmployee");
                doTvInviteEmployee();
                break;
            case R.id.toggle_all_day:
                BaseApplication.analyticTrackEvent(this, "CalendarScreen2Switch");
                // The toggle's checked state has already flipped when this click arrives, so
                // doBtnToggleAllDay reads the new state.
                doBtnToggleAllDay();
                break;
        }
    }

    /**
     * Only hides or shows the time buttons and sets allDayFlag. The time texts keep their values,
     * and doBtnSave still sends them.
     */
    private void doBtnToggleAllDay() {
        if (binding.toggleAllDay.isChecked()) {
            writeLog.LogE(TAG, "isChecked TRUE");
            binding.btnTimeStart.setVisibility(View.INVISIBLE);
            binding.btnTimeEnd.setVisibility(View.INVISIBLE);
            allDayFlag = true;
        } else {
            writeLog.LogE(TAG, "isChecked FALSE");
            binding.btnTimeStart.setVisibility(View.VISIBLE);
            binding.btnTimeEnd.setVisibility(View.VISIBLE);
            allDayFlag = false;
        }
    }

    /**
     * The dialog works on this activity's selection object and lists. On confirm it reads the new
     * count, snapshots every flag into pEmployeeSelect_boolean for later restores, and rebuilds
     * the invite label before closing.
     */
    private void doTvInviteEmployee() {
        final DialogAddEmployeeCustom dialogAddEmployeeCustom = new DialogAddEmployeeCustom(this, "AgendaCreate",pEmployeeSelect, mEmployeeSelect, mEmployeeSelectPos, numSelect);
        dialogAddEmployeeCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(AgendaCreateActivity.this, "CalendarScreen5Confirm");
                numSelect = dialogAddEmployeeCustom.getNumSelect();
                pEmployeeSelect_boolean.clear();
                for (int i = 0; i < pEmployeeSelect.getmEmployeeSelects().size(); i++) {
                    pEmployeeSelect_boolean.add(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select());
                }
                setEmployeeInvite();
                dialogAddEmployeeCustom.dialogDismiss();
            }
        });
    }

    private void doBtnSave() {
        // The agenda is marked as changed before the topic check, so an empty topic still sets
        // this preference even though nothing is sent.
        Prefs.setAgendaChange(this,true);
        String token = Prefs.getDeviceToken(this);
        // Dates and times are read back from the displayed texts, not from the numeric fields, so
        // the request carries exactly what the screen shows.
        String event_date_from = binding.tvDateStart.getText().toString();
        String event_date_to = binding.tvDateEnd.getText().toString();
        String event_time_from = binding.tvTimeStart.getText().toString();
        String event_time_to = binding.tvTimeEnd.getText().toString();
        String event_head_name = binding.edtTopic.getText().toString();
        String event_desc = binding.edtDetail.getText().toString();

        String event_alarm, event_alarm_type;
        // alarmPos changes only when an entry is picked in setDialog, or is -1 while an edited
        // event keeps its own alarm. While it is 0, the request sends 0 minutes whatever tvAlarm
        // shows.
        if (alarmPos == 0) {
            event_alarm = "0";
            event_alarm_type = "mm";
        } else if (alarmPos == -1) {
            event_alarm = String.valueOf(pEventInfo.getEvent_info().getAlert_before());
            event_alarm_type = "";
        } else {
            // An entry picked from the dialog is split on spaces into number and unit; for
            // example, a label "30 minutes" gives "30" and "minutes". The first word must parse as
            // an integer further down.
            event_alarm = binding.tvAlarm.getText().toString().split(" ")[0];
            event_alarm_type = binding.tvAlarm.getText().toString().split(" ")[1];
        }
        String event_location = binding.edtLocation.getText().toString();

        // The request always carries coordinates 0, 0; only the typed location text varies.
        double event_location_lat = 0;
        double event_location_long = 0;
        int alert_before = Integer.parseInt(event_alarm);
        // An edited event that keeps its own alarm keeps its type. Otherwise both Thai and English
        // unit labels map to the server codes, and an unknown label leaves the type empty.
        String alert_before_type = alarmPos == -1 ? pEventInfo.getEvent_info().getAlert_before_type() : "";
        switch (event_alarm_type) {
            case "นาที":
            case "minutes":
                alert_before_type = "mm";
                break;
            case "ชั่วโมง":
            case "hours":
                alert_before_type = "hh";
                break;
            case "วัน":
            case "day":
                alert_before_type = "dd";
                break;
            case "อาทิตย์":
            case "week":
                alert_before_type = "ww";
                break;
        }
        // An empty topic stops the save and shows an alert whose button listener does nothing.
        if (!event_head_name.equals("")) {
            // The current user's own id is appended to a copy of the invite ids on every save
            // attempt that passes the topic check.
            ArrayList<String> invite_id = new ArrayList<>(employee_id);
            invite_id.add(Global.profileSocialInfo.getProfileInfo().getEmp_id());
            addEvent(token, event_id, event_date_from, event_date_to, event_time_from, event_time_to, allDayFlag, event_head_name, event_desc, event_location, event_location_lat, event_location_long, alert_before, alert_before_type, invite_id, true);
        } else {
            dialogCreate.AlertError(getString(R.string.check_agenda_create_message), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

    }

    private void showDatePickerDialog(String isStartEnd, int day, int month, int year) {
        // The fragment is shown under the "datePicker" tag with the side name and that side's day,
        // zero-based month and year.
        Agenda_DatePicker_Fragment newFragment = Agenda_DatePicker_Fragment.newInstance(isStartEnd, day, month, year);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Applies a picked date to one side, passing the year through Global.convertYearToTH before it
     * is shown and stored. The date check runs before the time check, so the time comparison sees
     * an end date already moved up to the start.
     */
    public void setDatePickerDialog(String isStartEnd, int day, int month, int year) {

        if (isStartEnd.equals("start")) {
            binding.tvDateStart.setText(day + " " + this.month[month] + " " + Global.convertYearToTH(Prefs.getLanguage(this),String.valueOf(year)));
            startDay = day;
            startMonth = month;
            startYear = Integer.valueOf(Global.convertYearToTH(Prefs.getLanguage(this),String.valueOf(year)));
        } else {
            binding.tvDateEnd.setText(day + " " + this.month[month] + " " + Global.convertYearToTH(Prefs.getLanguage(this),String.valueOf(year)));
            endDay = day;
            endMonth = month;
            endYear = Integer.valueOf(Global.convertYearToTH(Prefs.getLanguage(this),String.valueOf(year)));
        }
        checkDateStartEnd();
        checkTimeStartEnd();
    }

    /**
     * Compares the two dates through Calendar, with the month as a zero-based index. When the end
     * is not after the start, the end is replaced by the start date, so an end before the start
     * becomes the same day.
     */
    private void checkDateStartEnd() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.DATE, startDay);
        startDate.set(Calendar.MONTH, startMonth);
        startDate.set(Calendar.YEAR, startYear);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.DATE, endDay);
        endDate.set(Calendar.MONTH, endMonth);
        endDate.set(Calendar.YEAR, endYear);
        if (!endDate.after(startDate)) {
            endDay = startDay;
            endMonth = startMonth;
            endYear = startYear;
            binding.tvDateEnd.setText(startDay + " " + month[startMonth] + " " + startYear);
        }
    }

    private void showTimePickerDialog(String isStartEnd, String hour, String minute) {
        // Opens the time picker under the "timePicker" tag with the side's current hour and minute
        // strings.
        DialogFragment newFragment = Agenda_TimePicker_Fragment.newInstance(isStartEnd, hour, minute);
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Stores the picked time for one side and records that side in timePickerStartEnd, which
     * chooses the branch taken in checkTimeStartEnd.
     */
    public void setTimePickerDialog(String isStartEnd, String hour, String minute) {
        if (isStartEnd.equals("start")) {
            binding.tvTimeStart.setText(hour + ":" + minute);
            startHrs = hour;
            startMin = minute;
            timePickerStartEnd = "start";
        } else {
            binding.tvTimeEnd.setText(hour + ":" + minute);
            endHrs = hour;
            endMin = minute;
            timePickerStartEnd = "end";
        }
        checkDateStartEnd();
        checkTimeStartEnd();
    }

    /**
     * Parses both sides as full date-times with a one-based month. If the start side was picked
     * last and the end is not later, the end becomes the start plus one hour: 10:30 gives 11:30,
     * and 23:30 wraps to 00:30 with the end date moved to the next day. In every other case, the
     * end keeps its time and its date becomes the day after the start.
     */
    private void checkTimeStartEnd() {
        SimpleDateFormat sdtf = new SimpleDateFormat("yyyy:MM:dd:HH:mm", Locale.US);
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            Date startTime = sdtf.parse(startYear + ":" + (startMonth + 1) + ":" + startDay + ":" + startHrs + ":" + startMin);
            Date endTime = sdtf.parse(endYear + ":" + (endMonth + 1) + ":" + endDay + ":" + endHrs + ":" + endMin);
            if (timePickerStartEnd.equals("start")) {
                if (!endTime.after(startTime)) {
                    String time = startHrs + ":" + startMin;
                    Calendar c = Calendar.getInstance();
                    c.setTime(stf.parse(time));
                    c.add(Calendar.HOUR, 1);
                    String[] timeFormat = stf.format(c.getTime()).split(":");
                    endHrs = timeFormat[0];
                    endMin = timeFormat[1];
                    binding.tvTimeEnd.setText(endHrs + ":" + endMin);

                    if (startHrs.equals("23")) {
                        try {
                            String s = startDay + " " + (startMonth + 1) + " " + startYear;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                            Calendar cd = Calendar.getInstance();
                            cd.setTime(sdf.parse(s));
                            cd.add(Calendar.DATE, 1);
                            String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                            endDay = Integer.parseInt(dateFormat[0]);
                            endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                            endYear = Integer.parseInt(dateFormat[2]);
                            binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else {
                // For example, a start of 10:00 and an end of 09:00 on the same day move the end
                // to 09:00 on the next day.
                if (!endTime.after(startTime)) {
                    String s = startDay + " " + (startMonth + 1) + " " + startYear;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(sdf.parse(s));
                    cd.add(Calendar.DATE, 1);
                    String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                    endDay = Integer.parseInt(dateFormat[0]);
                    endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                    endYear = Integer.parseInt(dateFormat[2]);
                    binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);
                    binding.tvTimeEnd.setText(endHrs + ":" + endMin);
                }
            }
        } catch (ParseException e) {
            // A date-time that cannot be parsed only prints its trace, and the rest of the check
            // is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Lists the alarm labels. Picking an entry stores its index in alarmPos and shows alarmItem at
     * that index, so the list passed in must be alarmItem or match it. Cancel leaves alarmPos and
     * the label unchanged.
     */
    private void setDialog(String title, final String[] list) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.dialog_alert, list);

        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alarmPos = which;
                binding.tvAlarm.setText(alarmItem[which]);
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the AddEmployeeActivity result only on RESULT_OK. The selection and the employee
        // list are replaced with the returned objects before the closing button is checked.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_EMPLOYEE:
                    String btnClick = data.getStringExtra("btn_click");
                    pEmployeeSelect = (P_Employee_Select) data.getSerializableExtra("pEmployeeSelect");
                    pEmployeeList = (P_Employee_List) data.getSerializableExtra("pEmployeeList");
                    if (btnClick.equals("save")) {
                        // A "save" takes the returned count and snapshots the new flags for later
                        // restores.
                        numSelect = data.getIntExtra("num_select", 0);

                        pEmployeeSelect_boolean.clear();
                        for (int i = 0; i < pEmployeeSelect.getmEmployeeSelects().size(); i++) {
                            pEmployeeSelect_boolean.add(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select());
                        }

                    } else {

                        // Any other button copies the last confirmed flags, by index, onto the
                        // returned selection. With no snapshot the selection is emptied, so
                        // setEmployeeInvite leaves the current invite lists as they were.
                        if (pEmployeeSelect_boolean.size() > 0) {
                            for (int i = 0; i < pEmployeeSelect_boolean.size(); i++) {
                                pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(pEmployeeSelect_boolean.get(i));
                            }
                        } else {
                            pEmployeeSelect.getmEmployeeSelects().clear();
                        }
                    }

                    setEmployeeInvite();

                    break;
            }
        }
    }

    public void addEvent(String token, String event_id, String event_date_from, String event_date_to, String event_time_from, String event_time_to, boolean all_day_flag, String event_head_name, String event_desc, String event_location, double event_location_lat, double event_location_long, int alert_before, String alert_before_type, ArrayList<String> emp_id, final boolean isShowDialog) {
        // Posts the event only when the network is online; offline, nothing is sent and no message
        // appears. A new event sends an empty event_id, and an edit sends the stored id.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Event_Add jEventAdd = new J_Event_Add();
            jEventAdd.setEvent_id(event_id);
            jEventAdd.setEvent_date_from(event_date_from);
            jEventAdd.setEvent_date_to(event_date_to);
            jEventAdd.setEvent_time_from(event_time_from);
            jEventAdd.setEvent_time_to(event_time_to);
            jEventAdd.setAll_day_flag(all_day_flag);
            jEventAdd.setEvent_head_name(event_head_name);
            jEventAdd.setEvent_desc(event_desc);
            jEventAdd.setEvent_location(event_location);
            jEventAdd.setEvent_location_lat(event_location_lat);
            jEventAdd.setEvent_location_long(event_location_long);
            jEventAdd.setAlert_before(alert_before);
            jEventAdd.setAlert_before_type(alert_before_type);
            jEventAdd.setEmp_id(emp_id);
            Observable<M_Result> callAddEventApi = serviceApi.callApi.addEvent(token, jEventAdd);
            // The call runs on a new thread and its callbacks run on the main thread, because they
            // touch the dialog and the activity.
            callAddEventApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Result>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors hide the progress dialog, log the message and show a generic
                            // toast, and the form stays filled for another try.
                            serviceApi.hideDialog();
                            writeLog.LogE("addEvent", e.getMessage());
                            showToast(getString(R.string.error));
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Result mResult) {
                            //API response
                            if (mResult != null) {
                                try {
                                    // A success code sets RESULT_OK and leaves the screen. A
                                    // failing code that raises no TokenException keeps the screen
                                    // open with no message, while a TokenException shows the
                                    // token-expired dialog.
                                    if (CheckResult.checkSuccess(mResult.getResult_code())) {
                                        setResult(RESULT_OK);
                                        previousActivity();
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                // A null result is handled as a timeout.
                                showTimeOutDialog();
                            }
                        }

                    });
        }
    }

}
