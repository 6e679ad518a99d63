/*
 * Shows the available request forms, one row per entry of the response's form list, with title,
 * description and an icon that Picasso loads from the entry's icon value. The response object is
 * read anew on every bind and count. So the form list must be non-null, and it should not change
 * without the adapter being notified.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterFormListBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.FormRequestList;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;
import com.squareup.picasso.Picasso;

public class Form_List_Adapter extends RecyclerView.Adapter<Form_List_Adapter.ViewHolder> {

    private Context mContext;
    private P_Form_Request_List pFormRequestList;

    public Form_List_Adapter(Context mContext, P_Form_Request_List pFormRequestList) {
        this.mContext = mContext;
        this.pFormRequestList = pFormRequestList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterFormListBinding binding;

        public ViewHolder(AdapterFormListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Each bind fetches the entry again from the response rather than caching it, so the
         * holder keeps no per-row state besides its binding.
         */
        public void bind(int position){

            binding.tvTitle.setText(pFormRequestList.getForm_list().get(position).getForm_title());
            binding.tvDesc.setText(pFormRequestList.getForm_list().get(position).getForm_desc());

            // Set form icon
            if(Global.isStringNotEmpty(pFormRequestList.getForm_list().get(position).getForm_icon())){
                // fit() waits until the view has a measured size and scales the image to it.
                Picasso.with(mContext)
                        .load(pFormRequestList.getForm_list().get(position).getForm_icon())
                        .fit()
                        .into(binding.imgForm);
            } else {
                // An empty icon cancels any pending load and shows the layout's placeholder, so a
                // recycled row keeps no old image.
                Picasso.with(mContext).cancelRequest(binding.imgForm);
                binding.imgForm.setImageResource(R.drawable.img_pic_load);
            }

        }

    }

    /**
     * No view types are used; every row inflates the same layout.
     */
    @Override
    public Form_List_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterFormListBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_form_list, parent, false);
        return new Form_List_Adapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Form_List_Adapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count and the bind both index the same getForm_list() result, so positions 0 to
        // size-1 map to its entries.
        return pFormRequestList.getForm_list().size();
    }

}
