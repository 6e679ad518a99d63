/*
 * Lists the leave balance of one entry of a P_Leave_History. pendingPosition picks an item of
 * getLeave_history_list(), and each RecyclerView row is one element of that item's leave summary
 * list. onBindViewHolder passes the whole history object plus the row position to ViewHolder.bind.
 * bind looks up the same summary element again for every field and shows its type icon and name,
 * its remaining and used leave, and its remaining and used hours. The history object is held by
 * reference, not copied.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterLeaveApproveBalanceBinding;
import com.valtabex.makub.services.response.packages.P_Leave_History;

public class Leave_Approve_Balance_Adapter extends RecyclerView.Adapter<Leave_Approve_Balance_Adapter.ViewHolder> {

    private Context mContext;
    private P_Leave_History pLeaveHistory;
    /**
     * Index into getLeave_history_list(), fixed for the adapter's whole life; getItemCount and
     * every bind read from that one entry.
     */
    private int pendingPosition;

    public Leave_Approve_Balance_Adapter(Context context, P_Leave_History pLeaveHistory, int pending) {
        mContext = context;
        this.pLeaveHistory = pLeaveHistory;
        this.pendingPosition = pending;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterLeaveApproveBalanceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_leave_approve_balance, parent, false);


        ViewHolder vh = new ViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row receives the same history object; bind picks the row's element using position.
        final P_Leave_History model = pLeaveHistory;
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the summary list of entry pendingPosition, e.g. 4 summaries
        // give 4 rows. A null history, an out-of-range pendingPosition or a null summary list
        // throws here.
        return pLeaveHistory.getLeave_history_list().get(pendingPosition).getLeave_summary_list().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterLeaveApproveBalanceBinding binding;

        public ViewHolder(AdapterLeaveApproveBalanceBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(P_Leave_History model, int position) {
            // Made visible on every bind so llDetail shows even in a recycled row.
            binding.llDetail.setVisibility(View.VISIBLE);

            // Type ids 1, 2 and 5 pick the vacation, sick and casual images, and any other id
            // picks the other image. The type name comes from the same element in every branch, so
            // only the icon depends on the id. E.g. an element with id 5 shows the casual image
            // beside its own type name.
            if (model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getLeave_type_id() == 1) {
                binding.imgType.setImageResource(R.drawable.img_leave_approve_vacation);
                binding.tvType.setText(model.getLeave_history_list()
                        .get(pendingPosition)
                        .getLeave_summary_list()
                        .get(position).getLeave_type_name());
            } else if (model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getLeave_type_id() == 2) {
                binding.imgType.setImageResource(R.drawable.img_leave_approve_sick);
                binding.tvType.setText(model.getLeave_history_list()
                        .get(pendingPosition)
                        .getLeave_summary_list()
                        .get(position).getLeave_type_name());
            } else if (model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getLeave_type_id() == 5) {
                binding.imgType.setImageResource(R.drawable.img_leave_approve_casual);
                binding.tvType.setText(model.getLeave_history_list()
                        .get(pendingPosition)
                        .getLeave_summary_list()
                        .get(position).getLeave_type_name());
            } else {
                binding.imgType.setImageResource(R.drawable.img_leave_approve_other);
                binding.tvType.setText(model.getLeave_history_list()
                        .get(pendingPosition)
                        .getLeave_summary_list()
                        .get(position).getLeave_type_name());
            }

            // Appending "" turns the numeric value into its plain string form, e.g. 3 becomes "3".
            // If an int were passed to setText without it, setText would read it as a string
            // resource id instead.
            binding.tvRemain.setText(model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getRemain_leave() + "");

            // Remaining hours use the same string conversion as the remaining leave above.
            binding.tvRemainHrs.setText(model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getRemain_leave_hours() + "");

            // Used leave and used hours follow the same lookup and conversion as the remaining
            // values.
            binding.tvUsed.setText(model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getUsed_leave() + "");

            binding.tvUsedHrs.setText(model.getLeave_history_list()
                    .get(pendingPosition)
                    .getLeave_summary_list()
                    .get(position).getUsed_leave_hours() + "");
        }
    }
}
