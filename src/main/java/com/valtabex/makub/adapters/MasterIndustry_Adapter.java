/*
 * Lists industry names in a RecyclerView, reusing the dialog_alert row layout, and reports which
 * row was tapped. The host registers an OnItemClick with setOnItemClick, and each bound row calls
 * it with its adapter position.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogAlertBinding;
import com.valtabex.makub.interface_listener.OnItemClick;
import com.valtabex.makub.services.response.model.MasterIndustry;

import java.util.ArrayList;

public class MasterIndustry_Adapter extends RecyclerView.Adapter<MasterIndustry_Adapter.ViewHolder> {
    private ArrayList<MasterIndustry> masterIndustries = new ArrayList<>();
    private Context context;
    private int position;
    private OnItemClick onItemClick;

    public MasterIndustry_Adapter(Context context, ArrayList<MasterIndustry> masterIndustries, int position) {
        this.context = context;
        this.masterIndustries = masterIndustries;
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DialogAlertBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * The row's model is taken from masterIndustries by the same position that is passed on to
     * bind for the click callback.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MasterIndustry model = masterIndustries.get(position);
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return masterIndustries.size();
    }

    /**
     * Can be called at any time; until then, taps are dropped by the null check in bind.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * The click listener is replaced on every bind, so a recycled row reports the position it
         * was most recently bound to.
         */
        public void bind(MasterIndustry model, final int position) {
            binding.text1.setText(model.getIndustry_name());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null){
                        onItemClick.onClickItem(position);
                    }
                }
            });
        }
    }
}
