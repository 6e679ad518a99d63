/*
 * Shows a work history as rows of date, time in and time out, inflated from adapter_summary_work.
 * The constructor copies the given list into its own ArrayList, so later changes to the caller's
 * list do not reach the adapter, and no method replaces it.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterSummaryWorkBinding;
import com.valtabex.makub.services.response.model.WorkHistory;

import java.util.ArrayList;
import java.util.List;

public class Summary_Work_Adapter extends RecyclerView.Adapter<Summary_Work_Adapter.ViewHolder> {

    private static final String TAG = "Summary_Work_Adapter";
    private ArrayList<WorkHistory> workHistoryArrayList;
    private Context mContext;

    public Summary_Work_Adapter(Context mContext, List<WorkHistory> models) {
        this.mContext = mContext;
        // A null models list makes this copy throw NullPointerException.
        this.workHistoryArrayList = new ArrayList<>(models);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSummaryWorkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_summary_work, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkHistory model = workHistoryArrayList.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return workHistoryArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterSummaryWorkBinding binding;

        public ViewHolder(AdapterSummaryWorkBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(WorkHistory model) {
            // Only the part of check_date before the first "-" is shown, so "12-05-2019" shows
            // "12". A date with no "-" is shown whole.
            binding.tvDate.setText(model.getCheck_date().split("-")[0]);
            binding.tvTimeIn.setText(model.getTime_in());
            binding.tvTimeOut.setText(model.getTime_out());
        }
    }
}
