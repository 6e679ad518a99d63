/*
 * Lays out a month as a grid of OneDayView cells and routes taps on them to listeners. The
 * constructor builds 6 row layouts with 42 cells once; make(year, month) then works out the days,
 * fills the cells in order and attaches only as many rows as the month needs. Leading days run
 * from the Sunday before the first of the month, and trailing days run up to the next Sunday. A
 * touch on any cell clears every selection circle, then onClick dispatches on the tag that
 * OneDayView.refresh stored, either asking for a month change or filtering events and holidays for
 * the chosen day.
 */
package com.valtabex.makub.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.interface_listener.EventListener;
import com.valtabex.makub.interface_listener.HolidayListener;

import java.util.ArrayList;
import java.util.Calendar;

public class OneMonthView extends LinearLayout implements View.OnClickListener,View.OnTouchListener {

    private static final String TAG = "OneMonthView";
    private static final String NAME = TAG;
    private final String CLASS = TAG + "@" + Integer.toHexString(hashCode());
    /**
     * Static, so it is shared by every instance; make sets it back to 0 through an instance
     * reference.
     */
    public static int countCurrent = 0;

    private int mYear, mMonth;
    /**
     * Filled in by make: days shown from the previous month, the next month and the displayed
     * month. Their sum is always a multiple of 7.
     */
    private int preAmount = 0, postAmount = 0, currentAmount = 0;

    private ArrayList<LinearLayout> weeks = null;
    public ArrayList<OneDayView> dayViews = null;

    public EventListener eventListener;
    public HolidayListener holidayListener;

    /**
     * Returning false makes child cells show their pressed state at once instead of after a delay.
     */
    public boolean shouldDelayChildPressedState() {
        return false;
    }
    public OneMonthView(Context context) {
        this(context, null);
    }

    public OneMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);

        if(weeks == null) {
            weeks = new ArrayList<LinearLayout>(6);
            dayViews = new ArrayList<OneDayView>(42);

            LinearLayout ll = null;
            // A new row starts every 7 cells. Each row has weight 1 in this vertical layout, and
            // each cell has weight 1 of the row's sum of 7, so the cells divide the space evenly.
            for(int i = 0 ; i < 42 ; i++) {
                if(i % 7 == 0) {
                    ll = new LinearLayout(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
                    params.weight = 1;
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setLayoutParams(params);
                    ll.setWeightSum(7);
                    weeks.add(ll);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
                params.weight = 1;
                OneDayView ov = new OneDayView(context);
                ov.setLayoutParams(params);
                ov.setOnClickListener(this);
                ll.addView(ov);
                dayViews.add(ov);

                // On ACTION_DOWN every selection circle is hidden. Returning false leaves the
                // event unconsumed, so the click still reaches onClick, which shows the circle on
                // the tapped cell.
                dayViews.get(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                for(View dv : dayViews){
                                    dv.findViewById(R.id.circle_selectday).setVisibility(GONE);
                                }
                                break;
                        }
                        return false;

                    }
                });
            }
        }
        // In the layout editor preview the grid is filled with the current month.
        if(isInEditMode()) {
            Calendar cal = Calendar.getInstance();
            make(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
        }

        // When the Context implements neither interface, the matching public field stays null
        // unless it is assigned from outside.
        if(context instanceof EventListener ){
            eventListener = (EventListener) context;
        }
        if(context instanceof HolidayListener){
            holidayListener = (HolidayListener) context;
        }
    }

    public int getYear() {
        return this.mYear;
    }

    public int getMonth() {
        return this.mMonth;
    }

    public int getPreAmount() {
        return preAmount;
    }

    public int getPostAmount() {
        return postAmount;
    }

    public int getCurrentAmount() {
        return currentAmount;
    }

    public int getAllAmount() {
        return preAmount + postAmount + currentAmount;
    }

    public void make(int year, int month) {
        // A repeat call for the same month does nothing. mYear and mMonth start at 0, so make(0,
        // 0) on a new view also returns without building.
        if(mYear == year && mMonth == month) return;

        long s = System.currentTimeMillis();

        mYear = year;
        mMonth = month;

        /* calculate days */
        Calendar cal = Calendar.getInstance();
        // The month is zero-based, and the time of day taken from getInstance is kept.
        cal.set(year, month, 1);//current year month 1
        cal.setFirstDayOfWeek(Calendar.SUNDAY);//set sunday is first;
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int maxOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        ArrayList<OneDayData> oneDayDataList = new ArrayList<OneDayData>();

        // Steps back dayOfWeek - 1 days to the Sunday that starts the first week. Example: a month
        // starting on Wednesday (4) steps back 3 days, and the loop adds Sunday, Monday and
        // Tuesday, giving preAmount 3; a month starting on Sunday steps back 0 days and adds none.
        cal.add(Calendar.DATE, 1 - dayOfWeek);
        int countDay = 0;
        preAmount = 0;
        while(true) {
            int seekDay = cal.get(Calendar.DAY_OF_WEEK);
            if(dayOfWeek == seekDay) break;
            OneDayData one = new OneDayData();
            one.setDay(cal);
            oneDayDataList.add(one);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            countDay++;
            preAmount++;
        }

        currentAmount = 0;
        for(int i = 0 ; i < maxOfMonth ; i++) {
            OneDayData one = new OneDayData();
            one.setDay(cal);
            oneDayDataList.add(one);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            countDay++;
            currentAmount++;
        }

        postAmount = 0;
        // Stops at the next Sunday, so a month ending on Saturday gets no trailing days. Example:
        // a 31-day month starting on Saturday has 6 leading days, and its last day falls on
        // Monday, so 5 trailing days follow (Tuesday to Saturday), 42 in all. That is the most
        // that the 42 cells hold.
        while(true) {
            if(cal.get(Calendar.DAY_OF_WEEK) == 1) break;//1 is sunday
            OneDayData one = new OneDayData();
            one.setDay(cal);
            oneDayDataList.add(one);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            countDay++;
            postAmount++;
        }

        if(oneDayDataList.size() == 0) return;

        // Detaches the previous month's rows; they are re-added below only as cells reach them, so
        // a month uses 4 to 6 rows.
        removeAllViews();
        int count = 0;
        boolean firstDay = false;
        this.countCurrent = 0;
        //add calendar data
        for(OneDayData one : oneDayDataList) {
            if(count % 7 == 0) addView(weeks.get(count / 7));//add 6 week to onmonth view ;

            OneDayView ov = dayViews.get(count);
            ov.setDay(one);
            // Cleared because the cell may still hold data from an earlier month.
            ov.setMessage("");

            // firstDay turns true at the displayed month's day 1 and false again at the next
            // month's day 1 among the trailing cells.
            if(String.valueOf(one.get(Calendar.DAY_OF_MONTH)).equals("1")){
                if(firstDay) {
                    firstDay = false;
                }else {
                    firstDay = true;
                }
            }

            ov.refresh(firstDay,month,year,one.get(Calendar.MONTH));
            count++;//7 Cell per Line
        }
        // A weight sum equal to the row count gives each attached row an equal share of the
        // height.
        setWeightSum(getChildCount());
    }

    /**
     * Pads one-digit values with a leading zero, e.g. 7 gives "07" and 12 gives "12".
     */
    protected String doubleString(int value) {
        String temp;
        if ( value < 10 )   temp = "0"+String.valueOf(value);
        else    temp = String.valueOf(value);
        return temp;
    }




    /**
     * Dispatches on the tag set by OneDayView.refresh. "pre" and "post" pass the tag to
     * onCalendarChangeDate. Today calls only onFilterEventList, without the selection circle. Any
     * other tag shows the circle and calls both filters with the day number and the month and year
     * tags.
     */
    @Override
    public void onClick(View v) {

        OneDayView ov = (OneDayView)v;
        for(View day : dayViews){
            day.findViewById(R.id.circle_selectday).setVisibility(GONE);
        }
        if(!ov.findViewById(R.id.onday_dayTv).getTag().equals("current")){
            if(ov.findViewById(R.id.onday_dayTv).getTag().equals("pre")){
                eventListener.onCalendarChangeDate(ov.findViewById(R.id.onday_dayTv).getTag().toString());
            } else if(ov.findViewById(R.id.onday_dayTv).getTag().equals("post")){
                eventListener.onCalendarChangeDate(ov.findViewById(R.id.onday_dayTv).getTag().toString());
            } else{
                ov.findViewById(R.id.circle_selectday).setVisibility(VISIBLE);
                try {
                    eventListener.onFilterEventList(ov.dayTv.getText().toString(), Integer.parseInt(ov.dayTv.getText().toString()), (Integer) ov.monthTv.getTag(), (Integer) ov.yearTv.getTag());
                    holidayListener.onFilterHolidayList(ov.dayTv.getText().toString(), Integer.parseInt(ov.dayTv.getText().toString()), (Integer) ov.monthTv.getTag(), (Integer) ov.yearTv.getTag());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        }else {
            eventListener.onFilterEventList(ov.dayTv.getText().toString(), Integer.parseInt(ov.dayTv.getText().toString()), (Integer) ov.monthTv.getTag(), (Integer) ov.yearTv.getTag());
        }

    }




    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
