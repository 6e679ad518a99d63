/*
 * Lists leave balances, one row per summary entry plus a final fixed row for other leave types.
 * onBindViewHolder passes the shared P_Leave_Summary and the position to ViewHolder.bind. That
 * method either fills the counts for a known leave type or switches the row into its other layout.
 * Each row's rlType tag records the leave type id it shows, with 0 for the last row.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterLeaveSummaryBinding;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;

public class Leave_Summary_Adapter extends RecyclerView.Adapter<Leave_Summary_Adapter.ViewHolder> {
    private P_Leave_Summary pLeaveSummary;
    private Context mContext;


    public Leave_Summary_Adapter(Context mContext, P_Leave_Summary pLeaveSummary) {
        this.mContext = mContext;
        this.pLeaveSummary = pLeaveSummary;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AdapterLeaveSummaryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_leave_summary, parent, false);
        ViewHolder vh = new ViewHolder(binding);
       return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        P_Leave_Summary model = pLeaveSummary ;
        holder.bind(model, position);
    }

    // One extra row at the end for "other" leave types
    @Override
    public int getItemCount() {
        return pLeaveSummary.getSummary_leave_list().size()+1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterLeaveSummaryBinding binding;

        public ViewHolder(AdapterLeaveSummaryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Visibility is reset to the data layout first, because a holder that last showed the
         * other row may be reused for a data row.
         */
        public void bind(P_Leave_Summary model, int position) {
            binding.llDetail.setVisibility(View.VISIBLE);
            binding.tvOther.setVisibility(View.GONE);
            binding.tvType.setVisibility(View.VISIBLE);

            // getItemCount is the adapter's, so the last position is the extra row. With three
            // entries the count is 4, positions 0 to 2 read the list, and position 3 becomes the
            // other row.
            if (position < getItemCount() - 1) {
                // Only type ids 1, 2 and 5 set an icon, title and tag, but every entry still gets
                // its counts filled below.
                if (model.getSummary_leave_list().get(position).getLeave_type_id() == 1) {
                    binding.rlType.setTag(1);
                    binding.imgType.setImageResource(R.drawable.img_leave_vacation);
                    binding.tvType.setText(mContext.getResources().getString(R.string.leave_vacation));
                } else if (model.getSummary_leave_list().get(position).getLeave_type_id() == 2) {
                    binding.rlType.setTag(2);
                    binding.imgType.setImageResource(R.drawable.img_leave_sick);
                    binding.tvType.setText(mContext.getResources().getString(R.string.leave_sick));
                } else if (model.getSummary_leave_list().get(position).getLeave_type_id() == 5) {
                    binding.rlType.setTag(5);
                    binding.imgType.setImageResource(R.drawable.img_leave_casual);
                    binding.tvType.setText(mContext.getResources().getString(R.string.leave_casual));
                }
                // Concatenating with a string literal turns each count into text before it reaches
                // setText.
                binding.tvRemain.setText("" + model.getSummary_leave_list().get(position).getRemain_leave());
                binding.tvRemainHrs.setText("" + model.getSummary_leave_list().get(position).getRemain_leave_hours());
                binding.tvUsed.setText("" + model.getSummary_leave_list().get(position).getUsed_leave());
                binding.tvUsedHrs.setText("" + model.getSummary_leave_list().get(position).getUsed_leave_hours());
            } else {
                // The other row hides the title and the counts and shows tvOther instead.
                binding.rlType.setTag(0);
                binding.imgType.setImageResource(R.drawable.img_leave_other);
                binding.tvType.setVisibility(View.GONE);
                binding.llDetail.setVisibility(View.GONE);
                binding.tvOther.setVisibility(View.VISIBLE);
            }
        }
    }
}
