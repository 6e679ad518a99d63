/*
 * Shows each overtime request held by a J_OverTime_List as a RecyclerView row inflated from the
 * adapter_overtime_list data-binding layout. The list object is kept by reference, so the row
 * count and every bound row read directly from its getjOverTimeRequests() list. If that list
 * changes, the rows only follow once the RecyclerView is told to rebind.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterOvertimeListBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.request.json.J_OverTime_List;
import com.valtabex.makub.services.request.json.J_OverTime_Request;

public class OverTime_List_Adapter extends RecyclerView.Adapter<OverTime_List_Adapter.ViewHolder> {

    private Context mContext;
    private J_OverTime_List jOverTimeList;

    public OverTime_List_Adapter(Context mContext, J_OverTime_List jOverTimeList) {
        this.mContext = mContext;
        this.jOverTimeList = jOverTimeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterOvertimeListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_overtime_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that bind indexes by position, so positions 0 to
        // size-1 always address an existing request.
        return jOverTimeList.getjOverTimeRequests().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterOvertimeListBinding binding;

        public ViewHolder(AdapterOvertimeListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(int position) {
            // ot_date is split on "/" and parts 0, 1 and 2 are taken as day, month and year, so
            // "05/03/2019" gives "05", "03" and "2019". A date with fewer than three
            // slash-separated parts throws ArrayIndexOutOfBoundsException here or on the next two
            // lines.
            String day = ((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_date().split("/")[0];
            String month = ((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_date().split("/")[1];
            String year = ((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_date().split("/")[2];
            // Only the year is passed through Global.convertYearToTH, together with the language
            // stored in Prefs. Day and month are rejoined with "/" exactly as they came.
            binding.tvDate.setText(day + "/" + month + "/" + Global.convertYearToTH(Prefs.getLanguage(mContext), year));
            // Start and end times are joined with ":" into one text view, so a start of "18.00"
            // and an end of "20.00" show as "18.00:20.00".
            binding.tvTime.setText(((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_start_time() + ":" + ((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_end_time());
            binding.tvDesc.setText(((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_desc());
            binding.tvTotalHrs.setText(((J_OverTime_Request) jOverTimeList.getjOverTimeRequests().get(position)).getOt_total_time());
        }
    }
}
