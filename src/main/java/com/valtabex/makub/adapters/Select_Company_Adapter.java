/*
 * Lists companies from Company_data rows in adapter_select_company, showing each company's name,
 * its logo and a check mark when it is marked selected. setData swaps in a new list and redraws
 * every row. Taps pass the position and that company's current selected flag to the onItemClick
 * listener, which decides what changes.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterSelectCompanyBinding;
import com.valtabex.makub.services.response.model.Company_data;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Select_Company_Adapter extends RecyclerView.Adapter<Select_Company_Adapter.ViewHolder> {

    private onItemClick onItemClick;
    private int pos;

    private Context context;
    private ArrayList<Company_data> company_datas;
    private int select_position;

    public Select_Company_Adapter(Context context, ArrayList<Company_data> company_datas, int select_position) {
        this.context = context;
        this.company_datas = company_datas;
        this.select_position = select_position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSelectCompanyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_select_company, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return company_datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterSelectCompanyBinding binding;

        public ViewHolder(AdapterSelectCompanyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


        private void bind(int position) {
            binding.tvCompany.setText(company_datas.get(position).getCompany_name());
            // An empty logo string shows the default image instead of a Picasso load. The logo
            // must not be null, since equals is called on it.
            if (!company_datas.get(position).getCompany_logo().equals("")) {
                Picasso.with(context).load(company_datas.get(position).getCompany_logo()).into(binding.imgLogo);
            } else {
                // Cancelling stops a load still pending from an earlier company bound to this
                // recycled view, so it cannot overwrite the default image.
                Picasso.with(context).cancelRequest(binding.imgLogo);
                binding.imgLogo.setImageResource(R.drawable.img_company);
            }


            // The check mark follows isSelected at each bind, so a changed flag only shows after
            // the row is rebound, for example through setData.
            if (company_datas.get(position).isSelected()) {
                binding.imgSelect.setVisibility(View.VISIBLE);
            } else {
                binding.imgSelect.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    // The flag is read at click time, so it reflects the list's current state
                    // rather than its state when the row was bound.
                    onItemClick.onItemClick(position, company_datas.get(position).isSelected());
                }
            });
        }
    }

    /**
     * The new list is kept by reference, and notifyDataSetChanged rebinds every row because no
     * per-item change is worked out.
     */
    public void setData(ArrayList<Company_data> company_datas) {
        this.company_datas = company_datas;
        notifyDataSetChanged();
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position, boolean select);
    }
}
