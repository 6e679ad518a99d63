/*
 * Shows a deletable list of holiday rows, each with a weekday-formatted date, a day count and a
 * name. Rows come from setData, not from the constructor, so the list is empty until setData is
 * called. Tapping a row's delete icon does three things. It removes that entry from the list
 * passed to setData and reports the new size to the listener set by setOnClickRemoveHoliday. It
 * posts a RemoveHolidayBus event on the shared bus when holiday_temp_list is empty, and then
 * redraws every row.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.EventAddCalendarAdapterBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnRemoveHolidayList;
import com.valtabex.makub.services.response.model.HolidayList;
import com.valtabex.makub.services.response.model.HolidayTemp;
import com.valtabex.makub.services.response.model.RemoveHolidayBus;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class Event_Add_Calendar_Adapter extends RecyclerView.Adapter<Event_Add_Calendar_Adapter.ViewHolder> {

    private Context context;

    private int date_position;
    private ArrayList<HolidayTemp> holiday_temp_list = new ArrayList<>();
    private ArrayList<HolidayList> holidayLists = new ArrayList<>();
    private String[] holiday_date_list;
    private String day;
    private String month;
    private String year;
    private int day_int;
    private int month_int;
    private int year_int;
    private String holiday_date;
    /**
     * Forwarded unchanged as the last argument of onRemove.
     */
    private int pos;
    private OnRemoveHolidayList onRemoveHolidayList;
    /**
     * Static, so the Android log adapter is added to Logger once per process, however many
     * adapters or holders are created.
     */
    private static boolean logAdapterAdded;

    public Event_Add_Calendar_Adapter(Context context, ArrayList<HolidayTemp> holiday_temp_list , int pos){
        this.context = context;
        this.holiday_temp_list = holiday_temp_list;
        this.pos = pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private EventAddCalendarAdapterBinding binding;

        public ViewHolder(EventAddCalendarAdapterBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }



        /**
         * Global.buildDateStringlist splits the date string into parts, read as year, month and
         * day at indexes 0, 1 and 2; Integer.parseInt throws if a part is not a number. The parsed
         * values go into adapter fields, so after each bind those fields hold the last bound row.
         */
        public void bind(int position){

            holiday_date_list = Global.buildDateStringlist(context, holidayLists.get(position).getHoliday_date());
            day = holiday_date_list[2];
            month = holiday_date_list[1];
            year = holiday_date_list[0];
            day_int = Integer.parseInt(day);
            month_int = Integer.parseInt(month);
            year_int = Integer.parseInt(year);
            // The month is passed one lower: parts 2019, 03, 05 give day_int 5 and month_int 3,
            // and the call receives 5, 2, 2019.
            holiday_date = Global.buildDateFormat_DayInWeek(context, day_int ,month_int-1, year_int);

            binding.tvDate.setText(holiday_date);
            binding.tvDayNum.setText(String.valueOf(holidayLists.get(position).getDay()));
            binding.tvDateEvent.setText(holidayLists.get(position).getHoliday_name());

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EventAddCalendarAdapterBinding binding = DataBindingUtil.inflate(inflater, R.layout.event_add_calendar_adapter, parent, false);

        if (!logAdapterAdded) {
            logAdapterAdded = true;
            Logger.addLogAdapter(new AndroidLogAdapter());
        }
        // The adapter registers itself with the bus each time a holder is created.
        BusProvider.getInstance().register(this);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);

        holder.binding.imgDeleteHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing, not even the removal.
                if(onRemoveHolidayList != null){
                    RemoveHolidayBus removeHolidayBus = new RemoveHolidayBus();
                    // position is the one captured at bind time. It stays current because
                    // notifyDataSetChanged below rebinds every row, which recreates this listener
                    // with the new positions.
                    holidayLists.remove(position);
                    onRemoveHolidayList.onRemove(true, holidayLists.size(), pos);

                    // This checks the constructor's holiday_temp_list, not the list just
                    // shortened.
                    if(holiday_temp_list.size() == 0){
                        removeHolidayBus.setSizeZero(true);
                        BusProvider.getInstance().post(removeHolidayBus);
                    }

                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return holidayLists.size();
    }

    public void setData(ArrayList<HolidayList> holidayLists){
        this.holidayLists = holidayLists;
        notifyDataSetChanged();
    }

    public void setOnClickRemoveHoliday(OnRemoveHolidayList onRemoveHolidayList) {
        this.onRemoveHolidayList = onRemoveHolidayList;
    }
}
