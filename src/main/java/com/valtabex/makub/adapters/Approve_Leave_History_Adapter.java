/*
 * Shows leave entries from a P_Leave_History in a RecyclerView, with a loading row wherever the
 * leave list holds a null entry. The adapter keeps the whole package, and getItemCount,
 * getItemViewType and bind read its leave list on each call, so the package and list must be
 * non-null once attached. addAll swaps in a new package and redraws every row. ItemViewHolder.bind
 * builds the topic from leave type, days and hours according to the time type id, sets the date
 * and time ranges, picks a status icon by state id and sets a status click that only records an
 * analytics event.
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
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterApproveLeaveHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.LeaveHistory;
import com.valtabex.makub.services.response.packages.P_Leave_History;

public class Approve_Leave_History_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: a leave row, or a loading row for a null entry
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private Context mContext;
    /**
     * Replaced whole by addAll; every count, type and bind call reads through this reference.
     */
    private P_Leave_History pLeaveApproveHistory;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     *
     * @param data
     */
    public Approve_Leave_History_Adapter(Context mContext, P_Leave_History data) {
        this.mContext = mContext;
        this.pLeaveApproveHistory = data;
    }

    /**
     * Add a list of item
     *
     * @param collection
     */
    public void addAll(P_Leave_History collection) {
        pLeaveApproveHistory = collection;
        // A whole new package arrives with no per-item changes known, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType, which gives VIEW_ITEM only for a non-null entry.
        if (viewType == VIEW_ITEM) {
            AdapterApproveLeaveHistoryBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                            , R.layout.adapter_approve_leave_history, parent, false);
            vh = new ItemViewHolder(binding);
        } else {
            // Passing false leaves attaching the row to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type was fixed by onCreateViewHolder from the view type.
        if (holder instanceof ItemViewHolder) {
            // Passes the whole package; bind does the indexing itself.
            P_Leave_History model = pLeaveApproveHistory;
            ((ItemViewHolder) holder).bind(model, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Get the size of the Adapter
     */
    @Override
    public int getItemCount() {
        // Nulls in the list count as rows too, since each one becomes a loading row.
        return pLeaveApproveHistory.getLeave_history_list().size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [leave, null, leave] gives types 1, 0, 1, so the middle row shows
        // a spinner.
        return pLeaveApproveHistory.getLeave_history_list().get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // The id must exist in layout_loading_item or progressBar is null and the bind in
            // onBindViewHolder fails.
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * ViewHolder class that acts as a case to optimize the display of
     * management objects.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private AdapterApproveLeaveHistoryBinding binding;

        public ItemViewHolder(AdapterApproveLeaveHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Apply data to the current view layout
         */
        public void bind(P_Leave_History model, final int position) {
            // Every read below indexes the list again with the same position, which is in range
            // because RecyclerView binds only positions below getItemCount.
            Global.setEmployeeImage(mContext, model.getLeave_history_list().get(position).getEmp_picture(), binding.imgProfile);
            binding.tvName.setText(model.getLeave_history_list().get(position).getEmp_full_name());
            // Time type 1 picks the topic from days and hours: 0 days and 3 hours gives "type 3
            // hrs" with the time row shown; 2 days and 0 hours gives "type 2 day" with it hidden;
            // both nonzero gives "type 2 day 3 hrs" with it shown. The days check runs first, so 0
            // days and 0 hours gives "type 0 hrs" with the time row shown.
            if (model.getLeave_history_list().get(position).getLeave_time_type_id() == 1) {
                if (model.getLeave_history_list().get(position).getLeave_day() == 0) {
                    binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name()
                            + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + mContext.getString(R.string.hrs));
                    binding.tvTime.setVisibility(View.VISIBLE);
                } else if (model.getLeave_history_list().get(position).getLeave_hours() == 0) {
                    binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name()
                            + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + mContext.getString(R.string.day));
                    binding.tvTime.setVisibility(View.GONE);
                } else {
                    binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name()
                            + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + mContext.getString(R.string.day)
                            + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + mContext.getString(R.string.hrs));
                    binding.tvTime.setVisibility(View.VISIBLE);
                }

            } else if (model.getLeave_history_list().get(position).getLeave_time_type_id() == 2) {
                binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name()
                        + " " + model.getLeave_history_list().get(position).getLeave_day() + " " + mContext.getString(R.string.day));
                binding.tvTime.setVisibility(View.GONE);
            } else {
                binding.tvTopic.setText(model.getLeave_history_list().get(position).getLeave_type_name()
                        + " " + model.getLeave_history_list().get(position).getLeave_hours() + " " + mContext.getString(R.string.hrs));
                binding.tvTime.setVisibility(View.GONE);
            }
            // The date range is always shown as "from - to".
            binding.tvDate.setText(model.getLeave_history_list().get(position).getLeave_date_from() + " - "
                    + model.getLeave_history_list().get(position).getLeave_date_to());
            // The time text is set even when the row is hidden above, so only visibility decides
            // whether it shows.
            binding.tvTime.setText(model.getLeave_history_list().get(position).getLeave_time_from() + " - "
                    + model.getLeave_history_list().get(position).getLeave_time_to());

            // State 1 and 6 give the pending icon, 2 approve, 4 and 5 reject; any other id, such
            // as 3, sets neither status text nor icon, so the recycled view keeps its previous
            // values.
            if(model.getLeave_history_list().get(position).getLeave_state_id() == 1){
                binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_pending);
            }else if(model.getLeave_history_list().get(position).getLeave_state_id() == 2){
                binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_approve);
            }else if(model.getLeave_history_list().get(position).getLeave_state_id() == 4){
                binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_reject);
            }else if(model.getLeave_history_list().get(position).getLeave_state_id() == 5){
                binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_reject);
            }else if(model.getLeave_history_list().get(position).getLeave_state_id() == 6){
                binding.tvStatus.setText(model.getLeave_history_list().get(position).getLeave_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_pending);
            }

            // The listener is set again on every bind; a tap only sends the "ApproveScreen2Status"
            // event through BaseApplication.analyticTrackEvent and changes nothing on screen.
            binding.imgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseApplication.analyticTrackEvent(mContext,"ApproveScreen2Status");
                }
            });
        }
    }
}
