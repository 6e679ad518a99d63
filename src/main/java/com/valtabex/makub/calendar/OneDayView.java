/*
 * Renders one calendar cell: it inflates the cell layout into itself, holds the date for the cell,
 * and on refresh sets the day number, its colour and a text tag that OneMonthView.onClick reads
 * later. Today's date is read once during construction, and refresh compares the cell against it.
 * Callers must set the date with one of the setDay overloads before calling refresh, because
 * refresh reads the year, month and day from that data. The month and year tags are written only
 * for cells in the displayed month.
 */
package com.valtabex.makub.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.makub.R;

import java.util.Calendar;
import java.util.Locale;

public class OneDayView extends RelativeLayout{

    private static final String TAG = "OneDayView";
    private static final String NAME = TAG;
    private final String CLASS = TAG + "@" + Integer.toHexString(hashCode());

    /**
     * Today's date, read once in init and never updated, so refresh always compares against the
     * day the view was built. Month is zero-based, as in Calendar.
     */
    private int currentDayOfMonth, currentMonth, currentYear;

    private OneDayData one;
    public RelativeLayout bgCurrentDay;
    public RelativeLayout bgSelectDay;
    public RelativeLayout bgHoliday;

    private RelativeLayout bgDay;
    public TextView dayTv;
    public View yearTv;
    public View monthTv;
    private TextView msgTv;
    private ImageView weatherIv;

    public OneDayView(Context context) {
        super(context);
        init(context);
    }

    public OneDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this view, so v is this
        // view and the findViewById lookups search its new children.
        View v = View.inflate(context, R.layout.calendar_oneday, this);

        bgDay = (RelativeLayout)v.findViewById(R.id.rl_day);
        dayTv = (TextView)v.findViewById(R.id.onday_dayTv);
        monthTv = (View) v.findViewById(R.id.onday_monthTv);
        yearTv = (View) v.findViewById(R.id.onday_yearTv);
        bgCurrentDay = (RelativeLayout)v.findViewById(R.id.circle_currentday);
        bgSelectDay = (RelativeLayout)v.findViewById(R.id.circle_selectday);
        bgHoliday = (RelativeLayout)v.findViewById(R.id.circle_holiday);

        one = new OneDayData();

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        currentDayOfMonth = calendar.get(Calendar.DATE);
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
    }

    public void setDay(int year, int month, int day) {
        // Writes straight into the calendar of the data object now held, so any other holder of
        // the same OneDayData sees the change.
        one.cal.set(year, month, day);
    }

    public void setDay(Calendar cal) {
        // Passes a clone, so the caller can keep advancing its own Calendar without moving this
        // cell's date.
        one.setDay((Calendar)cal.clone());
    }

    public void setDay(OneDayData one) {
        // Keeps the caller's object itself, not a copy; make hands over a freshly built instance
        // per cell.
        this.one = one;
    }

    public OneDayData getDay() {
        return this.one;
    }

    public void setMessage(String msg) {
        one.setMessage(msg);
    }

    public CharSequence getMessage() {
        return one.getMessage();
    }

    public int get(int field) throws IllegalArgumentException, ArrayIndexOutOfBoundsException {
        return one.get(field);
    }

    /**
     * month and year are the displayed month, othermonth is the month of this cell's own date.
     */
    public void refresh(boolean firstDay, int month, int year, int othermonth){

        /** current date **/
        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.DATE, currentDayOfMonth);
        currentDate.set(Calendar.MONTH,currentMonth);
        currentDate.set(Calendar.YEAR,currentYear);


        /** check .after **/
        Calendar selectDate = Calendar.getInstance();
        // Built from the cell's day with the displayed month and year; it is only compared in the
        // branch where those equal the cell's own month and year.
        selectDate.set(Calendar.DATE, one.get(Calendar.DATE));
        selectDate.set(Calendar.MONTH,month);
        selectDate.set(Calendar.YEAR,year);

        dayTv.setText(String.valueOf(one.get(Calendar.DAY_OF_MONTH)));

        // compare the year too, so December/January neighbours are sorted correctly
        int dayYear = one.get(Calendar.YEAR);

        // Leading and trailing cells are told apart by year first, then month. Example: when
        // January (month 0) is displayed, a leading December cell of the year before gives dayYear
        // < year and becomes "pre"; a trailing February cell has the same year and othermonth 1,
        // so it fails both tests and becomes "post".
        if(dayYear < year || (dayYear == year && othermonth < month)){
            dayTv.setTag("pre");
            dayTv.setTextColor(Color.LTGRAY);

        }else if(dayYear == year && othermonth == month){
            // Day numbers are compared as strings, which matches only equal integers; today's
            // circle also needs the displayed month and year to be today's.
            if(String.valueOf(one.get(Calendar.DAY_OF_MONTH)).equals(String.valueOf(currentDayOfMonth)) && (currentMonth == month && currentYear == year)){
                bgCurrentDay.setVisibility(View.VISIBLE);
                dayTv.setTextColor(Color.WHITE);
                dayTv.setTag("current");
            }else{
                // Days after today get the tag "no" and earlier days get "pass"; both are drawn
                // the same grey, and onClick treats both as selectable.
                if(selectDate.after(currentDate)){
                    dayTv.setTag("no");
                    // Cells are reused from month to month, so a circle shown for an earlier month
                    // has to be hidden here.
                    bgCurrentDay.setVisibility(View.GONE);
                    dayTv.setTextColor(Color.GRAY);
                }else{
                    dayTv.setTag("pass");
                    bgCurrentDay.setVisibility(View.GONE);
                    dayTv.setTextColor(Color.GRAY);
                }
            }

            // onClick casts these tags to Integer when the user picks an in-month day.
            monthTv.setTag(month);
            yearTv.setTag(year);

        }else{
            dayTv.setTag("post");
            dayTv.setTextColor(Color.LTGRAY);

        }

    }




}
