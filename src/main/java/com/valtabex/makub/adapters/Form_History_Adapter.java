/*
 * Lists submitted forms, one row per FormList entry, with title, description, creation time, state
 * name and a state icon. The list is held by reference, so it must be non-null, and changes made
 * to it elsewhere show only after the adapter is notified.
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

public class Form_History_Adapter extends RecyclerView.Adapter<Form_History_Adapter.ViewHolder> {

    private Context mContext;
    private ArrayList<FormList> formLists;
    private int position;

    public Form_History_Adapter(Context mContext, ArrayList<FormList> formLists, int position) {
        this.mContext = mContext;
        this.formLists = formLists;
        this.position = position;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        private AdapterFormHistoryBinding binding;

        public ViewHolder(AdapterFormHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position) {

            // Each field is read from the entry at the bound position, and the text values are set
            // exactly as the getters return them.
            binding.tvTopic.setText(formLists.get(position).getForm_title());
            binding.tvDetail.setText(formLists.get(position).getForm_desc());
            binding.tvDate.setText(formLists.get(position).getCreated_datetime());
            binding.tvStatus.setText(formLists.get(position).getForm_state_name());

            // Status icon by form state id
            switch (formLists.get(position).getForm_state_id()){
                // Ids 1 and 6 share the pending image, 2 and 3 share the approve image, 5 and 7
                // share the cancel image, and 4 alone gets reject. Any other id sets nothing, so
                // the view keeps the image it showed before, which on a recycled row belongs to
                // another form.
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
    @Override
    public Form_History_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterFormHistoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_form_history, parent, false);
        return new Form_History_Adapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Form_History_Adapter.ViewHolder holder, int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly; there is no header or footer row.
        return formLists.size();
    }

}
