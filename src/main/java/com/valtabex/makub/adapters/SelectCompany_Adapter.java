/*
 * Lists companies from an ArrayList of Company_data, one row per company inflated from
 * dialog_select_company, each showing the company name and a logo loaded with Picasso. The list
 * passed in is kept by reference. Clicks go to an OnSelectCompany callback that receives only the
 * tapped position, so the caller looks up the company in its own list.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogSelectCompanyBinding;
import com.valtabex.makub.interface_listener.OnSelectCompany;
import com.valtabex.makub.services.response.model.Company_data;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectCompany_Adapter extends RecyclerView.Adapter<SelectCompany_Adapter.ViewHolder>{

    private Context context;
    /**
     * The constructor replaces this initial empty list with its argument; a null argument makes
     * getItemCount throw NullPointerException.
     */
    private ArrayList<Company_data> company_data = new ArrayList<Company_data>();
    private OnSelectCompany onSelectCompany;

    public SelectCompany_Adapter(Context context, ArrayList<Company_data> company_data) {
        this.context =context;
        this.company_data = company_data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogSelectCompanyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_select_company, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return company_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
         DialogSelectCompanyBinding binding;

        public ViewHolder(DialogSelectCompanyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }



        public void bind(int position) {
            binding.tvCompany.setText(company_data.get(position).getCompany_name());
            // Picasso throws IllegalArgumentException on an empty logo path; catching it keeps the
            // row with its name and the default logo.
            try{
                // Picasso ties each request to its target ImageView, so binding a recycled row
                // replaces any earlier load still aimed at that view.
                Picasso.with(context).load(company_data.get(position).getCompany_logo()).into(binding.imgLogo);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
                // Cancelling clears any load still pending for this recycled view, so an earlier
                // company's logo cannot arrive after the default image is set.
                Picasso.with(context).cancelRequest(binding.imgLogo);
                binding.imgLogo.setImageResource(R.drawable.img_company);
            }


            // Each bind replaces the previous listener and captures that bind's position. Nothing
            // is sent when no OnSelectCompany has been set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectCompany != null) {
                        onSelectCompany.onSelectCompany(position);
                    }
                }
            });
        }
    }

    /**
     * The field is read at click time, so a listener set after rows are bound still receives later
     * clicks.
     */
    public void setOnSelectCompanyListener(OnSelectCompany onSelectCompany) {
        this.onSelectCompany = onSelectCompany;
    }

}
