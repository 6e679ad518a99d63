/*
 * A RecyclerView adapter for a request history list. Each row shows the employee's picture, name,
 * position name and request time, plus a status text and icon picked from the entry's state id.
 * The adapter holds the whole response object, and both the row count and each row's data come
 * from its getQr_tran_histtory() list. A null entry in that list becomes a loading row with an
 * indeterminate progress bar instead of a data row. addAll swaps in a new response and redraws
 * every row.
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
import com.valtabex.makub.databinding.AdapterApproveRequestEmployeeHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;

public class Approve_RequestEmployee_History_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * getItemViewType returns this type for a non-null history entry.
     */
    private final int VIEW_ITEM = 1;
    /**
     * getItemViewType returns this type for a null history entry, which is shown as a loading row.
     */
    private final int VIEW_PROG = 0;

    private Context context;
    /**
     * This is the whole response rather than a list. getItemCount and every row read its history
     * list, so that list must be present before the adapter is attached.
     */
    private P_reqQrTransactionHistory p_reqQrTransactionHistory;
    public Approve_RequestEmployee_History_Adapter(Context context, P_reqQrTransactionHistory p_reqQrTransactionHistory) {
        this.context = context;
        this.p_reqQrTransactionHistory = p_reqQrTransactionHistory;
    }
    /**
     * Despite its name, this replaces the held response instead of appending to it.
     * notifyDataSetChanged then rebinds all rows from the new list.
     */
    public void addAll(P_reqQrTransactionHistory collection) {
        p_reqQrTransactionHistory = collection;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // viewType is the value that getItemViewType returned for this position.
        if (viewType == VIEW_ITEM) {
            AdapterApproveRequestEmployeeHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_approve_request_employee_history, parent, false);
            viewHolder = new ItemViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);

            viewHolder = new ProgressViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // The holder gets the whole response and looks up the entry itself by position.
            P_reqQrTransactionHistory model = p_reqQrTransactionHistory;
            ((ItemViewHolder) holder).bind(model, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    @Override
    public int getItemCount() {
        // Null entries are counted too, and each one takes a row as a loading indicator.
        return p_reqQrTransactionHistory.getQr_tran_histtory().size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [a, null] gives types 1 and 0, so the second row is inflated as a
        // progress row.
        return p_reqQrTransactionHistory.getQr_tran_histtory().get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * This class is inner rather than static because bind uses the adapter's context to load the
     * picture.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterApproveRequestEmployeeHistoryBinding binding;
        public ItemViewHolder(AdapterApproveRequestEmployeeHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
        public void bind(P_reqQrTransactionHistory model, int position) {
            // The picture path, the context and the target ImageView are all handed to
            // Global.setEmployeeImage.
            Global.setEmployeeImage(context, model.getQr_tran_histtory().get(position).getPicture_path(), binding.imgProfile);
            binding.tvName.setText(model.getQr_tran_histtory().get(position).getFull_name());
            binding.tvCompany.setText(model.getQr_tran_histtory().get(position).getPosition_name());
            binding.tvDate.setText(model.getQr_tran_histtory().get(position).getRequest_datetime());


            // State ids map to icons as follows: 1 and 6 show pending, 2 and 3 show approve, 4
            // shows reject and 5 shows cancel. The status text is always the entry's own state
            // name. For any other id neither tvStatus nor imgStatus is set, so they keep what the
            // recycled view last held.
            if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 1){

                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_pending);

            }else if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 2){
                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_approve);

            }else if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 3){
                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_approve);

            }else if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 4){
                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_reject);

            }else if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 5){
                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_cancel);

            }else if (model.getQr_tran_histtory().get(position).getQr_tran_state_id() == 6){
                binding.tvStatus.setText(model.getQr_tran_histtory().get(position).getQr_tran_state_name());
                binding.imgStatus.setImageResource(R.drawable.img_pending);

            }



        }

    }


}
