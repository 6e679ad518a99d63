/*
 * Lists FormList entries in a RecyclerView, one data-bound row per entry. onCreateViewHolder
 * inflates the row and onBindViewHolder passes the position to ViewHolder.bind, which reads the
 * entry at that index from the adapter's list and fills topic, description, date, status text and
 * a status icon chosen by state id.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterFormHistoryBinding;
import com.valtabex.makub.services.response.model.FormList;

import java.util.ArrayList;

public class Approve_History_Adapter extends RecyclerView.Adapter<Approve_History_Adapter.ViewHolder> {
    /**
     * Data set used to back this Adapter
     */
    private Context mContext;
    /**
     * Kept by reference and read on every count and bind call, so changes to the list need a
     * notify call on this adapter.
     */
    private ArrayList<FormList> formLists;
    private int position;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     *
     * @param data
     */
    public Approve_History_Adapter(Context mContext, ArrayList<FormList> data, int position) {
        this.mContext = mContext;
        this.formLists = data;
        this.position = position;
    }

    @Override
    public Approve_History_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterFormHistoryBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.adapter_form_history, parent, false);
        return new Approve_History_Adapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final Approve_History_Adapter.ViewHolder holder, int position) {
        // Only the position is passed; bind reads the entry from formLists itself.
        holder.bind(position);
    }


    /**
     * Get the size of the Adapter
     */
    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return formLists.size();
    }

    /**
     * ViewHolder class that acts as a case to optimize the display of
     * management objects.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterFormHistoryBinding binding;

        public ViewHolder(AdapterFormHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Apply data to the current view layout
         *
         * @param index current index
         */
        public void bind(final int index) {
            binding.tvTopic.setText(formLists.get(index).getForm_title());
            binding.tvDetail.setText(formLists.get(index).getForm_desc());
            binding.tvDate.setText(formLists.get(index).getCreated_datetime());
            binding.tvStatus.setText(formLists.get(index).getForm_state_name());
            // State id to icon: 1 and 6 pending, 2 and 3 approve, 4 reject, 5 and 7 cancel; any
            // other id leaves the image as the recycled view last had it.
            switch (formLists.get(index).getForm_state_id()) {
                case 1:
                    binding.imgStatus.setImageResource(R.drawable.img_pending);
                    break;
                case 2:
                    binding.imgStatus.setImageResource(R.drawable.img_approve);
                    break;
                case 3:
                    binding.imgStatus.setImageResource(R.drawable.img_approve);
                    break;
                case 4:
                    binding.imgStatus.setImageResource(R.drawable.img_reject);
                    break;
                case 5:
                    binding.imgStatus.setImageResource(R.drawable.img_cancel);
                    break;
                case 6:
                    binding.imgStatus.setImageResource(R.drawable.img_pending);
                    break;
                case 7:
                    binding.imgStatus.setImageResource(R.drawable.img_cancel);
                    break;
            }
        }
    }
}
