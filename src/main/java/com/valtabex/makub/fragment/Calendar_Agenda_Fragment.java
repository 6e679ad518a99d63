/*
 * Displays a month calendar in a pager that can be swiped across thousands of months, and lets
 * callers recolour and mark the days of a given month. The inner adapter maps a pager position to
 * a month by offsetting a base calendar. It draws pages into a pool of five reusable month views,
 * chosen by position modulo five. Month changes during scrolling go to an OnMonthChangeListener,
 * and a do-nothing listener fills in whenever none is set. The public day-marking methods find a
 * month's view through the same position arithmetic, so marks land on whatever month that slot
 * last drew.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.calendar.OneMonthView;
import com.valtabex.makub.services.response.model.HolidayTemp;
import com.valtabex.makub.services.response.packages.P_Event_List;

import java.util.ArrayList;
import java.util.Calendar;

public class Calendar_Agenda_Fragment extends Fragment {

    private static final String TAG = Calendar_Agenda_Fragment.class.getSimpleName();
    private static final String NAME = "MonthlyFragment";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MONTH = "month";

    private final String CLASS;

    private ViewPager vvPager;
    private MonthlySlidePagerAdapter adapter;
    /**
     * Null-object listener, so onPageScrolled can call onChange with no null check;
     * setOnMonthChangeListener(null) and onDetach both fall back to it.
     */
    private OnMonthChangeListener dummyListener = new OnMonthChangeListener() {
        @Override
        public void onChange(int year, int month) {

        }
    };
    private OnMonthChangeListener listener = dummyListener;

    private int mYear = -1;
    private int mMonth = -1;
    /**
     * Static, so one list is shared by every instance and outlives any single fragment.
     */
    public static ArrayList<String> agendaDate = new ArrayList<>();
    private int position;

    public Calendar_Agenda_Fragment() {
        this.CLASS = NAME + "@" + Integer.toHexString(hashCode());
    }

    public static Calendar_Agenda_Fragment newInstance(int year, int month) {
        Calendar_Agenda_Fragment fragment = new Calendar_Agenda_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the calendar opens on the current month; Calendar.MONTH is zero-based,
        // so January is 0.
        if (getArguments() != null) {
            mYear = getArguments().getInt(ARG_YEAR);
            mMonth = getArguments().getInt(ARG_MONTH);
        } else {
            Calendar now = Calendar.getInstance();
            mYear = now.get(Calendar.YEAR);
            mMonth = now.get(Calendar.MONTH);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter is built here, before onCreate has set mYear and mMonth, but its constructor
        // does not read year or month, so the -1 defaults do no harm.
        adapter = new MonthlySlidePagerAdapter(context, mYear, mMonth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_agenda, container, false);
        vvPager = (ViewPager) v.findViewById(R.id.vviewPager);
        vvPager.setAdapter(adapter);
        vvPager.setOnPageChangeListener(adapter);
        // Opens on the requested month; for example June 2018 (2018, 5) is position 2505.
        vvPager.setCurrentItem(adapter.getPosition(mYear, mMonth));
        // With one page kept on each side, the pager normally holds three consecutive positions,
        // and any three consecutive positions fall in different slots of the five-view pool.
        vvPager.setOffscreenPageLimit(1);
        return v;
    }

    @Override
    public void onDetach() {
        // Drops the caller's listener so the adapter stops calling it once the fragment is
        // detached.
        setOnMonthChangeListener(null);
        super.onDetach();
    }

    public void setCurrentItem(String type) {
        // "pre" moves one month back and any other value moves one forward, within the pager's
        // range of positions 0 to 4999.
        if (type.equals("pre")) {
            vvPager.setCurrentItem(vvPager.getCurrentItem() - 1);
        } else {
            vvPager.setCurrentItem(vvPager.getCurrentItem() + 1);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        if (listener == null) this.listener = dummyListener;
        else this.listener = listener;
    }

    public interface OnMonthChangeListener {
        void onChange(int year, int month);
    }

    public class YearMonth {
        public int year;
        public int month;

        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }

    /**
     * Maps positions 0 to 4999 to months, with January 2018 at position 2500, which gives about
     * 208 years on either side.
     */
    class MonthlySlidePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        static final int BASE_POSITION = 2500;
        static final int BASE_YEAR = 2018;
        static final int BASE_MONTH = 0;
        static final int LOOPS = 1000;
        /**
         * First day of the base month; it is cloned before every use so the shared value is never
         * shifted.
         */
        final Calendar BASE_CAL;
        public OneMonthView[] monthViews;
        private Context mContext;
        public static final int PAGES = 5;
        private int previousPosition;
        private int currentPosition;
        private int thisMonth;
        private int thisYear;

        public MonthlySlidePagerAdapter(Context context, int year, int month) {
            this.mContext = context;
            Calendar base = Calendar.getInstance();
            base.set(BASE_YEAR, BASE_MONTH, 1);
            this.BASE_CAL = base;
            this.monthViews = new OneMonthView[PAGES];
            for (int i = 0; i < PAGES; i++) {
                this.monthViews[i] = new OneMonthView(getActivity());
            }

        }

        /**
         * Inverse of getPosition: position 2497 adds -3 months to January 2018, giving year 2017,
         * month 9.
         */
        public YearMonth getYearMonth(int position) {
            Calendar cal = (Calendar) BASE_CAL.clone();
            cal.add(Calendar.MONTH, position - BASE_POSITION);
            return new YearMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
        }

        public int getPosition(int year, int month) {
            final Calendar cal = Calendar.getInstance();
            // Setting the fields through a lenient Calendar normalises an out-of-range month
            // first: (2018, 12) becomes January 2019, which is position 2512.
            cal.set(year, month, 1);
            return howFarFromBase(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)) + BASE_POSITION;
        }

        private int howFarFromBase(int year, int month) {
            // Counts whole months from the base: (2019, 2) is 12 + 2 = 14 months away, so its
            // position is 2514.
            final int disY = (year - BASE_YEAR) * 12;
            final int disM = month - BASE_MONTH ;
            return disY + disM;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int howFarFromBase = position - BASE_POSITION;
            Calendar cal = (Calendar) BASE_CAL.clone();
            cal.add(Calendar.MONTH, howFarFromBase);
            // Positions 2505 and 2510 both use slot 0, so each time a view is instantiated it is
            // re-made for its month.
            int p = position % PAGES;
            container.addView(monthViews[p]);
            monthViews[p].make(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
            return monthViews[p];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // 5 × 1000 = 5000 positions.
            return PAGES * LOOPS;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page object is the view itself, because instantiateItem returns the month view.
            return view == obj;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Records the page at the start of a drag so that onPageScrolled can compare
                    // the positions it reports against it.
                    previousPosition = vvPager.getCurrentItem();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The reported position is the leftmost page in view. Dragging toward earlier months
            // reports current-1 at once and fires onChange for that month, while dragging forward
            // fires only once the next page becomes leftmost.
            if (previousPosition != position) {
                previousPosition = position;
                YearMonth ym = getYearMonth(position);
                listener.onChange(ym.year, ym.month);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only stored for getCurrentPage; month reporting is driven by onPageScrolled.
            currentPosition = position;
        }

        public final int getCurrentPage() {
            return currentPosition;
        }
    }

    /**
     * Recolours every cell of the month's view, then tints event days by type. Cells run as
     * preDate leading days from the previous month, then date days of this month, then postDate
     * trailing days; for example, with preDate 3, day 1 is cell 3.
     */
    public void getCurrentPosition(P_Event_List pEventList, ArrayList<String> eventDayList, int year, int moth) {

        int index = 0;
        int indexDate = 0;
        int preDate = 0;
        OneMonthView[] monthViews = adapter.monthViews;
        preDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPreAmount();
        int date = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getCurrentAmount();
        int postDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPostAmount();
        index = adapter.getPosition(year, moth);
        indexDate = index % MonthlySlidePagerAdapter.PAGES;
        for (int i = 0; i < preDate + date + postDate; i++) {
            if (i < preDate) {
                adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.LTGRAY);
            } else if (i >= preDate && i < preDate + date) {
                // Cells tagged "current" are painted white here and skipped by the event pass
                // below, so they stay white.
                if (adapter.monthViews[indexDate].dayViews.get(i).dayTv.getTag().equals("current")) {

                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.WHITE);
                } else {

                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.GRAY);
                }
            } else {
                if (postDate > 0) {
                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.LTGRAY);
                }
            }
        }

        for (String date_get : eventDayList) {
            // Each day string is parsed as a number to find the cell, but compared as text with
            // the part of an event's start date before the first space, so both must be written in
            // the same format.
            int dt = Integer.parseInt(date_get);
            for (int i = 0; i < pEventList.getEvent_list().size(); i++) {
                if (!adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.getTag().equals("current")) {
                    String event = pEventList.getEvent_list().get(i).getEvent_date_from().split(" ")[0];
                    if (date_get.equals(event)) {
                        // Types 1 to 4 each pick a colour, and other types leave the cell as
                        // recoloured above; when several events share a day, the last matching one
                        // in the list wins.
                        if (pEventList.getEvent_list().get(i).getEvent_type() == 4) {
                            adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.setTextColor(getResources().getColor(R.color.colorMaKub_leave_approve));
                        }
                        if (pEventList.getEvent_list().get(i).getEvent_type() == 3) {
                            adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.setTextColor(getResources().getColor(R.color.colorMaKub_leave));
                        }
                        if (pEventList.getEvent_list().get(i).getEvent_type() == 2) {
                            adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.setTextColor(getResources().getColor(R.color.colorMaKub_holiday));
                        }
                        if (pEventList.getEvent_list().get(i).getEvent_type() == 1) {
                            adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.setTextColor(getResources().getColor(R.color.colorMaKub_light));
                        }
                    }
                }
            }
        }

    }

    /**
     * Does the same recolouring as getCurrentPosition and also hides every holiday background.
     * Each listed holiday then gets white text, plus a holiday background unless it is the day
     * passed in.
     */
    public void getCurrentPosition_holiday(ArrayList<HolidayTemp> holiday_temp_list, ArrayList<String> holidayList, int year, int moth, int day) {

        int index = 0;
        int indexDate = 0;
        int preDate = 0;

        OneMonthView[] monthViews = adapter.monthViews;
        preDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPreAmount();
        int date = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getCurrentAmount();
        int postDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPostAmount();
        index = adapter.getPosition(year, moth);
        indexDate = index % MonthlySlidePagerAdapter.PAGES;
        for (int i = 0; i < preDate + date + postDate; i++) {
            if (i < preDate) {
                adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.LTGRAY);
            } else if (i >= preDate && i < preDate + date) {
                if (adapter.monthViews[indexDate].dayViews.get(i).dayTv.getTag().equals("current")) {

                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.WHITE);
                } else {

                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.GRAY);
                }
            } else {
                if (postDate > 0) {
                    adapter.monthViews[indexDate].dayViews.get(i).dayTv.setTextColor(Color.LTGRAY);
                }
            }
            adapter.monthViews[indexDate].dayViews.get(i).bgHoliday.setVisibility(View.GONE);
        }

        for (String date_get : holidayList) {
            int dt = Integer.parseInt(date_get);
            adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).dayTv.setTextColor(getResources().getColor(R.color.white));
            // Compared as text: day 5 matches "5" but not "05", although both parse to the same
            // cell.
            if (!String.valueOf(day).equals(date_get)) {
                adapter.monthViews[indexDate].dayViews.get((preDate + dt) - 1).bgHoliday.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Hides the selection and holiday backgrounds on every cell of the month's view and leaves
     * text colours alone.
     */
    public void clearSelectDay(int year, int moth) {

        int index = 0;
        int indexDate = 0;
        int preDate = 0;

        OneMonthView[] monthViews = adapter.monthViews;
        preDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPreAmount();
        int date = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getCurrentAmount();
        int postDate = monthViews[adapter.getPosition(year, moth) % MonthlySlidePagerAdapter.PAGES].getPostAmount();
        index = adapter.getPosition(year, moth);
        indexDate = index % MonthlySlidePagerAdapter.PAGES;

        for (int i = 0; i < preDate + date + postDate; i++) {
            //CLEAR HOLIDAY
            if (i < preDate) {
                adapter.monthViews[indexDate].dayViews.get(i).bgHoliday.setVisibility(View.GONE);
                adapter.monthViews[indexDate].dayViews.get(i).bgSelectDay.setVisibility(View.GONE);

            } else if (i >= preDate && i < preDate + date) {
                if (adapter.monthViews[indexDate].dayViews.get(i).dayTv.getTag().equals("current")) {
                    adapter.monthViews[indexDate].dayViews.get(i).bgSelectDay.setVisibility(View.GONE);
                    adapter.monthViews[indexDate].dayViews.get(i).bgHoliday.setVisibility(View.GONE);
                } else {
                    adapter.monthViews[indexDate].dayViews.get(i).bgSelectDay.setVisibility(View.GONE);
                }
            } else {
                if (postDate > 0) {
                    adapter.monthViews[indexDate].dayViews.get(i).bgHoliday.setVisibility(View.GONE);
                    adapter.monthViews[indexDate].dayViews.get(i).bgSelectDay.setVisibility(View.GONE);
                }
            }
            // Runs for every cell whatever the branch, so holiday backgrounds end up hidden
            // everywhere, including current-month cells without the "current" tag.
            adapter.monthViews[indexDate].dayViews.get(i).bgHoliday.setVisibility(View.GONE);
        }
    }

}
