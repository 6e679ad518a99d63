/*
 * Builds one row per month entry in holiday_temp_list, showing the month name, a count of holiday
 * days and an add button, with a nested list of that month's holidays drawn by
 * Event_Add_Calendar_Adapter. The add button opens SignupCompanyCalendarActivity for a result,
 * passing the whole month list, that month's holidays, its position and its month. The nested
 * adapter reports removals back through onRemove, which drops a month once its holidays are gone
 * and redraws all rows.
 */
package com.valtabex.makub.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.company.SignupCompanyCalendarActivity;
import com.valtabex.makub.databinding.AdapterAddCalendarCompanyBinding;
import com.valtabex.makub.interface_listener.OnRemoveHolidayList;
import com.valtabex.makub.services.response.model.HolidayList;
import com.valtabex.makub.services.response.model.HolidayTemp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class Dynamic_Add_calendar_Adapter extends RecyclerView.Adapter<Dynamic_Add_calendar_Adapter.ViewHolder> implements  OnRemoveHolidayList{

    private Context context;
    private AdapterAddCalendarCompanyBinding binding;
    private Event_Add_Calendar_Adapter adapter;
    private ArrayList<HolidayTemp> holiday_temp_list = new ArrayList<>();
    private ArrayList<HolidayList> holidayLists = new ArrayList<>();
    private Activity activity;
    private Intent intent;
    private int position;
    private int size;
    /**
     * Set on the first reported removal and never cleared. After that, every row shows the size of
     * its holiday list instead of the stored holiday amount.
     */
    private boolean isRemove;
    /**
     * Static, so the logger adapter is registered once per process rather than once per created
     * row.
     */
    private static boolean logAdapterAdded;

    public Dynamic_Add_calendar_Adapter( Activity activity, Context context, ArrayList<HolidayTemp> holiday_temp_list) {
        this.activity  = activity;
        this.context = context;
        this.holiday_temp_list = holiday_temp_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_add_calendar_company,parent,false);
        if (!logAdapterAdded) {
            logAdapterAdded = true;
            Logger.addLogAdapter(new AndroidLogAdapter());
        }
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final Dynamic_Add_calendar_Adapter.ViewHolder holder, final int position) {
        // bind must run first, because it creates the holder's nested adapter that the next two
        // lines fill with this month's holidays and hook back to onRemove.
        holder.bind(position);
        holder.adapter.setData(holiday_temp_list.get(position).getHoliday_list());
        holder.adapter.setOnClickRemoveHoliday(this);
    }

    @Override
    public int getItemCount() {
        return holiday_temp_list.size();
    }

    public void setData(ArrayList<HolidayTemp> holiday_temp_list){
        this.holiday_temp_list = holiday_temp_list;
        notifyDataSetChanged();
    }

    /**
     * Works the same as setData: the list reference is replaced and every row redrawn, and nothing
     * is appended.
     */
    public void addData(ArrayList<HolidayTemp> holiday_temp_list){
        this.holiday_temp_list = holiday_temp_list;
        notifyDataSetChanged();
    }

    @Override
    public void onRemove(boolean isRemove,int size,int position) {
        if(isRemove){
            this.isRemove = isRemove;
            this.size = size;
            if(size == 0){
                holiday_temp_list.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //Bind variable
        private AdapterAddCalendarCompanyBinding binding;

        //Bind adapter
        private Event_Add_Calendar_Adapter adapter;

        public ViewHolder(AdapterAddCalendarCompanyBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(final int position){
            binding.tvDateCount.setText(holiday_temp_list.get(position).getMonth_name());

            if(isRemove) {
                binding.tvDateNum.setText(holiday_temp_list.get(position).getHoliday_list().size() + " " + context.getResources().getString(R.string.day));
            }else{
                binding.tvDateNum.setText(String.valueOf(holiday_temp_list.get(position).getHoliday_amount())+ " " +context.getResources().getString(R.string.day));
            }

            binding.btnAddHoliday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(context, SignupCompanyCalendarActivity.class);
                    // The list goes through the Serializable overload of putExtra, so its elements
                    // must be serializable when the activity starts.
                    intent.putExtra("holiday_temp_list",holiday_temp_list);
                    intent.putExtra("holiday_list",holiday_temp_list.get(position).getHoliday_list());
                    intent.putExtra("position",position);
                    intent.putExtra("month",holiday_temp_list.get(position).getMonth());
                    // The result returns to the hosting activity's onActivityResult with request
                    // code 0.
                    activity.startActivityForResult(intent,0);
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                 }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.rvAddEvent.setLayoutManager(linearLayoutManager);
            // A new nested adapter is made on every bind, replacing whatever the recycled row
            // showed before.
            adapter = new Event_Add_Calendar_Adapter( context, holiday_temp_list,position);
            binding.rvAddEvent.setAdapter(adapter);

        }

    }

}
