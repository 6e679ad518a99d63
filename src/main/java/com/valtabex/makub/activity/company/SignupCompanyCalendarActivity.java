/*
 * Lets the user pick a day on a monthly calendar fragment, type a holiday name and save it into a
 * list of per-month holiday groups handed over in the intent extras. onCreate reads the extras,
 * registers with the bus, selects today, opens the calendar on the passed month and pre-fills the
 * name if that month's list already has a holiday on the selected day. Day taps and month changes
 * come back through the listener callbacks, which update the selected date and the marked holiday
 * days. Saving edits or adds the entry, re-sorts the groups by month, posts them as a
 * HolidayListBus event and finishes with result code 999.
 */
package com.valtabex.makub.activity.company;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivitySignupCompanyCalendarBinding;
import com.valtabex.makub.fragment.Calendar_Agenda_Fragment;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.EventListener;
import com.valtabex.makub.interface_listener.HolidayListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.HolidayListBus;
import com.valtabex.makub.services.response.model.HolidayList;
import com.valtabex.makub.services.response.model.HolidayTemp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SignupCompanyCalendarActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, EventListener, HolidayListener {

    private ActivitySignupCompanyCalendarBinding binding;
    private Calendar_Agenda_Fragment mf;
    private RecyclerItemClickListener rvAgendaClick;
    private StickyRecyclerHeadersDecoration headersDecor;
    private DialogCreate dialogCreate;

    private Intent intent;

    /**
     * onSaveAddHoliday fills these single instances and then finishes the activity.
     */
    private HolidayList holidayListModel = new HolidayList();
    private HolidayTemp holidayTemp = new HolidayTemp();
    /**
     * Month groups from the extras; holiday_list is the holiday list of the group at position.
     * setHolidayList replaces both with its arguments.
     */
    private ArrayList<HolidayTemp> holiday_temp_list = new ArrayList<>();
    private ArrayList<HolidayList> holiday_list = new ArrayList<>();

    /**
     * Day parts of the holidays in the month shown, rebuilt by setHolidayList and passed to the
     * fragment for marking.
     */
    private ArrayList<String> holidayList = new ArrayList<>();
    private ArrayList<Integer> holidayPos = new ArrayList<>();
    /**
     * Holds the new holiday only when its month has no group yet in holiday_temp_list.
     */
    private ArrayList<HolidayList> newHolidayList = new ArrayList<>();

    private String holidayName;
    /**
     * Index in holiday_temp_list of the group being edited, from the extras; -1 is posted to the
     * bus as 0.
     */
    private int position;

    private String[] months;
    /**
     * Selected date; selectMonth is 0-based like Calendar.MONTH, so selectMonth + 1 is used
     * wherever it is compared to or stored as a month number.
     */
    private int selectDay;
    private int selectMonth;
    private int selectYear;
    private String day_name,day_name_split;
    private String yearMonthDay;
    private String holiday_date;
    /**
     * 1-based month number as a string from the extras; it must be numeric, since setCalendar,
     * isSameDate and onSaveAddHoliday parse it.
     */
    private String month;
    private int currentYear;
    private int currentMonth;
    private int year;
    private int selectDayOfWeek;
    /**
     * Stays true until isSameDate finds a match and pre-fills the name field, so later calls leave
     * the field alone.
     */
    private boolean isFirst = true;
    /**
     * Static so the Logger adapter is added once per process; Logger keeps every adapter added, so
     * adding one on each onCreate would repeat each log line.
     */
    private static boolean logAdapterAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_company_calendar);
        // Order matters: init loads the extras and month names that setSelectDate and setCalendar
        // read, and isSameDate needs holiday_list and the selected day before it can pre-fill the
        // name.
        init();
        setView();
        setListener();
        setSelectDate();
        setCalendar();
        isSameDate(isFirst);
    }

    @Override
    public void init() {
        getBundleExtras();
        if (!logAdapterAdded) {
            logAdapterAdded = true;
            Logger.addLogAdapter(new AndroidLogAdapter());
        }
        dialogCreate = new DialogCreate(this);
        months = getResources().getStringArray(R.array.month);
        // Registered only here; onPause and onStop unregister, and nothing registers again on
        // resume.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.edtHolidayName.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.nextMonth.setOnClickListener(this);
        binding.prevMonth.setOnClickListener(this);
    }

    public void setSelectDate() {
        Calendar cal = Calendar.getInstance();
        selectDay = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);
        selectDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // Passes the day number as its own label text, so the heading shows today until a day tap
        // or month change replaces it.
        filterHolidayList(String.valueOf(selectDay), selectDay, selectMonth, selectYear);
    }

    private void setCalendar() {
        mf = new Calendar_Agenda_Fragment();
        // Opens the calendar on the passed month converted to 0-based: with month "3" the fragment
        // gets index 2 of selectYear, which is today's year.
        mf = Calendar_Agenda_Fragment.newInstance(selectYear, Integer.valueOf(month) - 1);
        // commitNow attaches the fragment synchronously, so mf is in place before the listener is
        // set and before the button handlers call it.
        getSupportFragmentManager().beginTransaction().replace(R.id.monthly, mf).commitNowAllowingStateLoss();
        // month here is 0-based: for year 2024 and month 2 the title shows months[2] and
        // setHolidayList receives 3 and 2024. The selection is reset to today before the holiday
        // days are recomputed.
        mf.setOnMonthChangeListener((year, month) -> {
            binding.tvDateTop.setText(months[month] + " \u00B7 " + Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(year)));
            currentMonth = month;
            currentYear = year;
            setSelectDate();
            setHolidayList(holiday_temp_list, holiday_list, month + 1, year);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                // Leaves without calling setResult, so the caller does not get result code 999.
                previousActivity();
                finish();
                break;
            case R.id.btn_save:
                onSaveAddHoliday();
                break;
            case R.id.nextMonth:
                // The "post" and "pre" tags are the same ones onCalendarChangeDate forwards to the
                // fragment.
                mf.setCurrentItem("post");
                break;
            case R.id.prevMonth:
                mf.setCurrentItem("pre");
                break;
        }
    }

    @Override
    public void onFilterEventList(String date, int day, int month, int year) {

    }

    @Override
    public void onFilterHolidayList(String date, int day, int month, int year) {
        filterHolidayList(date, day, month, year);

    }

    /**
     * Stores the chosen date and derives both the heading text and holiday_date, the string saved
     * with the holiday.
     */
    private void filterHolidayList(String date, int day, int month, int year) {
        selectDay = day;
        selectMonth = month;
        selectYear = year;

        day_name = Global.buildDateFormat_DayInWeek(this, selectDay, selectMonth, selectYear);
        // Drops the "วัน" that Thai day names start with; day names in other languages have none.
        day_name_split = day_name.replace("วัน", "");

        // Day name, the date text, the R.string.tee word and the month name, with the month looked
        // up in the 0-based months array.
        yearMonthDay = day_name + " " + date + " " + getResources().getString(R.string.tee) + " " + months[selectMonth];
        // Uses the 1-based month through Global.convertMonthToString_Num00 and the unpadded day:
        // for 5 March 2024 it is "2024-", that month string, then "-5".
        holiday_date = selectYear + "-" +  Global.convertMonthToString_Num00(this,selectMonth + 1) + "-" + selectDay;
        binding.tvSelectDay.setText(yearMonthDay);
    }

    @Override
    public void onCalendarChangeDate(String tag) {
        mf.setCurrentItem(tag);
    }

    /**
     * month is 1-based and turned back into month - 1 for the fragment. Only groups whose numeric
     * month equals month contribute; for each of their holidays, index 2 of
     * Global.buildDateStringlist on holiday_date is collected as the day to mark.
     */
    public void setHolidayList(ArrayList<HolidayTemp> holiday_temp_list, ArrayList<HolidayList> holiday_list, int month, int year) {
        //clear all
        holidayList.clear();
        holidayPos.clear();
        // The arguments replace the fields, so later saves work on the lists last passed in.
        this.holiday_temp_list = holiday_temp_list;
        this.holiday_list = holiday_list;
        int i = month - 1;
        for (int holidayPosition = 0; holidayPosition < holiday_temp_list.size(); holidayPosition++) {
            String monthNumber = holiday_temp_list.get(holidayPosition).getMonth();
            int monthApi = Integer.parseInt(monthNumber);

            if (month == monthApi) {
                if (holiday_temp_list.get(holidayPosition).getHoliday_list().size() > 0) {
                    HolidayTemp temp = holiday_temp_list.get(holidayPosition);
                    for (int position = 0; position < temp.getHoliday_list().size(); position++) {

                        String date_current = Global.buildDateStringlist(this, temp.getHoliday_list().get(position).getHoliday_date())[2];
                        holidayList.add(date_current);
                    }
                }
            }
        }
        // Clears the old selection before the holiday days and selectDay are marked for the shown
        // month.
        mf.clearSelectDay(year, month - 1);
        mf.getCurrentPosition_holiday(holiday_temp_list, holidayList, year, month - 1, selectDay);
    }

    /**
     * Both the name and holiday_date must be non-empty; otherwise an error dialog is shown and
     * nothing is saved.
     */
    private void onSaveAddHoliday() {
        holidayName = binding.edtHolidayName.getText().toString();
        if (!holiday_date.equals("") && !holidayName.equals("")) {
            //For result back
            intent = new Intent();
            holidayListModel.setHoliday_name(holidayName);
            holidayListModel.setHoliday_date(holiday_date);
            holidayListModel.setDay_name(day_name_split);
            holidayListModel.setDay(selectDay);

            //add new holiday to temp_list
            holidayTemp.setMonth(String.valueOf(selectMonth + 1));
            holidayTemp.setMonth_name(Global.convertMonthFullToString(this, selectMonth + 1));
            holidayTemp.setYear(selectYear);

            // The selected month matches the month this screen was opened for, so the passed-in
            // month entry is edited and written back at position. Any other month is merged into its
            // existing entry, or gets a new entry appended to holiday_temp_list.
            if (Integer.parseInt(month) == Integer.parseInt(holidayTemp.getMonth())) {
                // isSameDate returns the index of the holiday on the selected day, or -1: -1
                // appends the new holiday, while any other index only renames the existing one, so
                // a day already in holiday_list gets no second entry.
                if(!(isSameDate(isFirst) != -1)){
                    holiday_list.add(holidayListModel);
                }else{
                    holiday_list.get(isSameDate(isFirst)).setHoliday_name(holidayName);
                }
                holidayTemp.setHoliday_list(sortByDay(holiday_list));
                holidayTemp.setHoliday_amount(holiday_list.size());
                // Replaces the group at position with holidayTemp carrying the updated, day-sorted
                // list.
                holiday_temp_list.set(position, holidayTemp);
            } else {
                HolidayTemp existing = null;
                for (HolidayTemp temp : holiday_temp_list) {
                    if (Integer.parseInt(temp.getMonth()) == selectMonth + 1) {
                        existing = temp;
                        break;
                    }
                }
                if (existing != null) {
                    // Copies the group's list before adding, then stores the sorted copy and its
                    // size back on that group.
                    ArrayList<HolidayList> merged = new ArrayList<>(existing.getHoliday_list());
                    merged.add(holidayListModel);
                    existing.setHoliday_list(sortByDay(merged));
                    existing.setHoliday_amount(merged.size());
                } else {
                    newHolidayList.add(holidayListModel);
                    holidayTemp.setHoliday_list(sortByDay(newHolidayList));
                    holidayTemp.setHoliday_amount(newHolidayList.size());
                    holiday_temp_list.add(holidayTemp);
                }
            }

            // Sorting after the add moves a group appended at the end to its month's place before
            // posting.
            holiday_temp_list = sortByMonth(holiday_temp_list);

            if (position == -1) {
                addHolidayList(holiday_temp_list, 0);
            } else {
                addHolidayList(holiday_temp_list, position);
            }
            // Result code 999 with an Intent carrying no extras; the data itself goes out in the
            // bus event.
            setResult(999, intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        } else {
            dialogCreate.AlertError(getResources().getString(R.string.detail_empty), getString(R.string.ok), (dialog, which) -> dialogCreate.DialogDismiss());
        }
    }

    /**
     * Scans holiday_list for the first holiday whose day equals selectDay. The month check
     * compares the passed month with the selected one and is the same for every entry, so a match
     * is only possible while the selected month is the passed month. With isFirst true a match
     * also pre-fills the name field and clears the field flag.
     */
    private  int isSameDate(boolean isFirst){
        int  index = -1;
        for(int i = 0 ; i < holiday_list.size();i++){
            int day = holiday_list.get(i).getDay();
            int month_diff = Integer.parseInt(month);
            if(day == selectDay && month_diff == selectMonth+1){
                if(isFirst) {
                    this.isFirst = false;
                    binding.edtHolidayName.setText(holiday_list.get(i).getHoliday_name());
                }
                index = i;
                break;
            }
        }
        return index;
    }
    private void addHolidayList(ArrayList<HolidayTemp> holiday_temp_list, int position) {
        // Bundles the sorted groups, the group index and the selected 1-based month as text into
        // one event for bus subscribers.
        HolidayListBus holidayListBus = new HolidayListBus();
        holidayListBus.setHoliday_temp_list(holiday_temp_list);
        holidayListBus.setPosition(position);
        holidayListBus.setMonth(String.valueOf(selectMonth + 1));
        BusProvider.getInstance().post(holidayListBus);
    }

    /**
     * Sorts in place and returns the same list. Each month string is parsed with the "MM" pattern
     * and the dates compared, so "3" sorts before "12" by number; a month that fails to parse
     * compares as equal.
     */
    private ArrayList<HolidayTemp> sortByMonth(ArrayList<HolidayTemp> holidayTempArrayList) {

        Collections.sort(holidayTempArrayList, (HolidayTemp, t1) -> {
            int result = 0;
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM");
            try {
                Date startTime = timeFormat.parse(HolidayTemp.getMonth());
                Date endTime = timeFormat.parse(t1.getMonth());
                result = startTime.compareTo(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        });
        return holidayTempArrayList;
    }


    /**
     * Same approach as sortByMonth with the "dd" pattern on each day number: day 5 parses to an
     * earlier date than day 12, so it sorts first.
     */
    private ArrayList<HolidayList> sortByDay(ArrayList<HolidayList> holidayArrayList) {
        Collections.sort(holidayArrayList, (HolidayTemp, t1) -> {
            int result = 0;
            SimpleDateFormat timeFormat = new SimpleDateFormat("dd");
            try {
                Date startTime = timeFormat.parse(String.valueOf(HolidayTemp.getDay()));
                Date endTime = timeFormat.parse(String.valueOf(t1.getDay()));
                result = startTime.compareTo(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        });
        return holidayArrayList;
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their empty lists and month stays null.
        if (extras != null) {
            holiday_temp_list = (ArrayList<HolidayTemp>) extras.getSerializable("holiday_temp_list");
            holiday_list = (ArrayList<HolidayList>) extras.getSerializable("holiday_list");
            // Bundle.getInt gives 0 when the key is missing.
            position = extras.getInt("position");
            month = extras.getString("month");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered here and again in onStop; registration happens only in init.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

}
