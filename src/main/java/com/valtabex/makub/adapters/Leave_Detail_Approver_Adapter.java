/*
 * Shows the approvers of a leave request in a RecyclerView, one row per Approver, with a status
 * image chosen from the approver's leave_state_id plus the approver's name and reason texts.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.AdapterLeaveDetailApproverBinding;
import com.valtabex.makub.services.response.model.Approver;

import java.util.ArrayList;

public class Leave_Detail_Approver_Adapter extends RecyclerView.Adapter<Leave_Detail_Approver_Adapter.ViewHolder> {
    private Context mContext;
    private BaseActivity activity;
    /**
     * The constructor replaces this empty list with the caller's list, which it keeps by
     * reference, so later changes by the caller show up once the adapter is notified. A null list
     * makes getItemCount throw.
     */
    private ArrayList<Approver> approver = new ArrayList<>();




    public Leave_Detail_Approver_Adapter(Context context, ArrayList<Approver> approver) {
        this.mContext = context;
        // The context must be a BaseActivity instance; otherwise this cast throws
        // ClassCastException when the adapter is created.
        this.activity = (BaseActivity) mContext;
        this.approver = approver;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterLeaveDetailApproverBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_leave_detail_approver, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Approver model = approver.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return approver.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterLeaveDetailApproverBinding binding;

        public ViewHolder(AdapterLeaveDetailApproverBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }


        public void bind(Approver model) {
            // States 1 and 6 show the pending image, state 2 the approve image, and states 4 and 5
            // the reject image. Any other id, such as 3, sets no image, so the row keeps whatever
            // image its layout or an earlier recycled binding left.
            if (model.getLeave_state_id() == 1){
                binding.imgApproverStatus.setImageResource(R.drawable.img_pending);
            }
            else if (model.getLeave_state_id() == 2){
                binding.imgApproverStatus.setImageResource(R.drawable.img_approve);
            }
            else if (model.getLeave_state_id() == 4){
                binding.imgApproverStatus.setImageResource(R.drawable.img_reject);
            }
            else if (model.getLeave_state_id() == 5){
                binding.imgApproverStatus.setImageResource(R.drawable.img_reject);
            }
            else if (model.getLeave_state_id() == 6){
                binding.imgApproverStatus.setImageResource(R.drawable.img_pending);
            }
            // The name and reason are set on every bind, whatever the state id.
            binding.tvApproverName.setText(model.getFull_name());
            binding.tvApproverReason.setText(model.getApprover_reason());

        }
    }
}
