/*
 * Shows a paged leave history list in a RecyclerView, with one row per leave record and a spinner
 * row wherever the list holds a null entry. The caller hands over the whole P_Leave_History
 * through the constructor or addAll, and every row reads its record from that shared object by
 * position. getItemViewType picks the row kind from whether the entry is null, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. On the final page it also pads the
 * last row using LeaveHistoryActivity.leaveRequestBtnHeight.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.leave.LeaveHistoryActivity;
import com.valtabex.makub.databinding.AdapterLeaveHistoryBinding;
import com.valtabex.makub.services.response.packages.P_Leave_History;

public class Leave_History_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private P_Leave_History pLeaveHistory;
    private Context mContext;
    private BaseActivity activity;
    /**
     * page_index and page_total are compared in onBindViewHolder, and the bottom padding logic
     * runs only when they are equal.
     */
    private int page_index;
    private int page_total;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    final private int VIEW_ITEM = 1;
    final private int VIEW_PROG = 0;

    /**
     * The context must be a BaseActivity or the cast throws ClassCastException; the activity
     * supplies the day and hour strings in the row text.
     */
    public Leave_History_Adapter(Context context, P_Leave_History pLeaveHistory,int page_index, int page_total) {
        this.mContext = context;
        activity = (BaseActivity) mContext;
        this.pLeaveHistory = pLeaveHistory;
        this.page_index = page_index;
        this.page_total = page_total;
    }

    /**
     * Replaces the model rather than appending to it, so the collection passed in must already
     * hold every row to show, including any null loading placeholder. It then redraws the whole
     * list.
     */
    public void addAll(P_Leave_History collection, int page_index) {
        pLeaveHistory = collection;
        this.page_index = page_index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Real records get the data-bound row layout, and null entries get the plain loading
        // layout.
        if (viewType == VIEW_ITEM) {
            AdapterLeaveHistoryBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.adapter_leave_history, parent, false);
            vh = new ItemViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new ProgressViewHolder(v);

        }
        return vh;
    }

    /**
     * Item rows are filled by ItemViewHolder.bind, while loading rows only set their spinner to
     * indeterminate.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            P_Leave_History model = pLeaveHistory;
            ((ItemViewHolder) holder).bind(model, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

        // On the last page, leave room below the last item for the leave request button
        if (page_index == page_total){
            // Only the last row gets a bottom margin of twice the button height, so a height of 60
            // gives 120. Other rows are set back to zero because a recycled holder keeps the
            // layout params it had before.
            if (position == getItemCount() - 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, LeaveHistoryActivity.leaveRequestBtnHeight * 2);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }

        }

    }

    /**
     * Null placeholders are counted too, so a loading row is part of the count and of the
     * last-position check in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return this.pLeaveHistory.getLeave_history_list().size();
    }

    /**
     * A null entry at the position marks a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        return pLeaveHistory.getLeave_history_list().get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);

        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterLeaveHistoryBinding binding;

        public ItemViewHolder(AdapterLeaveHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Builds the topic from the leave type name followed by a duration whose shape depends on
         * leave_time_type_id, then fills in the dates, times and status.
         */
        public void bind(P_Leave_History model, int position) {

            // Type 1 mixes days and hours. Zero days shows hours only with the time range visible,
            // and zero hours shows days only with it hidden. Day 1 with hours 2 gives the name, 1,
            // the day string, 2 and the hrs string, space-separated, with the time range visible.
            if (model.getLeave_history_list().get(position).getLeave_time_type_id() == 1) {
                if (model.getLeave_history_list().get(position).getLeave_day() == 0) {
                    binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name() + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + activity.getString(R.string.hrs));
                    binding.tvTime.setVisibility(View.VISIBLE);
                } else {
                    if (model.getLeave_history_list().get(position).getLeave_hours() == 0) {
                        binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name() + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + activity.getString(R.string.day));
                        binding.tvTime.setVisibility(View.GONE);
                    } else {
                        binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name() + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + activity.getString(R.string.day) + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + activity.getString(R.string.hrs));
                        binding.tvTime.setVisibility(View.VISIBLE);
                    }
                }
            } else if (model.getLeave_history_list().get(position).getLeave_time_type_id() == 2) {
                // Type 2 always shows a day count and hides the time range.
                binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name() + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + activity.getString(R.string.day));
                binding.tvTime.setVisibility(View.GONE);
            } else {
                // Any other type id shows an hour count with the time range hidden.
                binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name() + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + activity.getString(R.string.hrs));
                binding.tvTime.setVisibility(View.GONE);
            }
            binding.tvDate.setText(model.getLeave_history_list().get(position).getLeave_date_from() + " - " + model.getLeave_history_list().get(position).getLeave_date_to());
            // The time range text is set for every row, but it is seen only when an earlier branch
            // made tvTime visible.
            binding.tvTime.setText(model.getLeave_history_list().get(position).getLeave_time_from() + " - " + model.getLeave_history_list().get(position).getLeave_time_to());

            // The state name is shown as text and the id picks the icon. Ids 1 and 6 both use the
            // pending image, and ids not listed leave tvStatus and imgStatus as they were.
            switch (model.getLeave_history_list().get(position).getLeave_state_id()) {
                case 1:
                    binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                    binding.imgStatus.setImageResource(R.drawable.img_pending);
                    break;
                case 2:
                    binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                    binding.imgStatus.setImageResource(R.drawable.img_approve);
                    break;
                case 4:
                    binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                    binding.imgStatus.setImageResource(R.drawable.img_reject);
                    break;
                case 5:
                    binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                    binding.imgStatus.setImageResource(R.drawable.img_cancel);
                    break;
                case 6:
                    binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                    binding.imgStatus.setImageResource(R.drawable.img_pending);
                    break;
            }

        }
    }
}
