/*
 * Shows the forms of a P_Form_History in a RecyclerView, with a loading row wherever the form list
 * holds a null entry. The adapter keeps the whole package rather than a list, and getItemCount,
 * getItemViewType and bind all read its form list on each call, so both the package and its list
 * must be non-null once the adapter is attached. addAll swaps in a new package and redraws every
 * row. onCreateViewHolder builds a data-bound form row or a plain progress row by view type, and
 * onBindViewHolder hands the package and position to ItemViewHolder.bind, which reads the entry at
 * that index.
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
import com.valtabex.makub.databinding.AdapterApproveFormHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.packages.P_Form_History;

public class Approve_Form_History_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: a form row, or a loading row for a null entry
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private Context mContext;
    /**
     * Replaced whole by addAll; every count, type and bind call reads through this reference, so a
     * change to it must be followed by a notify call or RecyclerView keeps a stale count.
     */
    private P_Form_History pFormHistory;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     *
     * @param data
     */
    public Approve_Form_History_Adapter(Context mContext, P_Form_History data) {
        this.mContext = mContext;
        this.pFormHistory = data;
    }

    /**
     * Add a list of item
     *
     * @param collection
     */
    public void addAll(P_Form_History collection) {
        pFormHistory = collection;
        // A whole new package arrives with no per-item changes known, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType, which gives VIEW_ITEM only for a non-null entry, so
        // an ItemViewHolder is never bound to a null form.
        if (viewType == VIEW_ITEM) {
            AdapterApproveFormHistoryBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                            , R.layout.adapter_approve_form_history, parent, false);
            vh = new ItemViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type was fixed by onCreateViewHolder from the view type, so this check
        // separates form rows from loading rows.
        if (holder instanceof ItemViewHolder) {
            // Passes the whole package; bind does the indexing itself.
            P_Form_History model = pFormHistory;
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
        return pFormHistory.getForm_list().size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [form, null] gives types 1 then 0, so the second row shows a
        // spinner.
        return pFormHistory.getForm_list().get(position) != null ? VIEW_ITEM : VIEW_PROG;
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

        private AdapterApproveFormHistoryBinding binding;

        public ItemViewHolder(AdapterApproveFormHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Apply data to the current view layout
         */
        public void bind(P_Form_History model, int position) {
            // Each field read below indexes the list again with the same position, which is in
            // range because RecyclerView binds only positions below getItemCount.
            Global.setEmployeeImage(mContext, model.getForm_list().get(position).getEmp_picture(), binding.imgProfile);
            binding.tvName.setText(model.getForm_list().get(position).getEmp_fullname());
            binding.tvTopic.setText(model.getForm_list().get(position).getForm_title());
            binding.tvDesc.setText(model.getForm_list().get(position).getForm_desc());
            binding.tvDate.setText(model.getForm_list().get(position).getCreated_datetime());
            binding.tvStatus.setText(model.getForm_list().get(position).getForm_state_name());
            // State id to icon: 1 and 6 pending, 2 and 3 approve, 4 reject, 5 and 7 cancel; any
            // other id leaves the image as the recycled view last had it.
            switch (model.getForm_list().get(position).getForm_state_id()) {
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
