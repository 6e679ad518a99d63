/*
 * Supplies tab titles for a ViewPager through RecyclerTabLayout. Tab 0 reads the string emp_all,
 * and each later tab i shows the title of form_list entry i-1. Tapping a tab moves the pager to
 * that page and calls onResume on the fragment the pager's adapter has registered for it. This
 * refreshes the page even if it was already created.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterTitleTabBinding;
import com.valtabex.makub.services.response.model.FormRequestList;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class Form_History_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Form_History_Tab_Title_Adapter.ViewHolder> {

    private Context mContext;
    private P_Form_Request_List pFormRequestList;
    private Form_History_Tab_Adapter mAdapater;

    public Form_History_Tab_Title_Adapter(Context mContext, P_Form_Request_List pFormRequestList, ViewPager viewPager) {
        super(viewPager);
        this.mContext = mContext;
        this.pFormRequestList = pFormRequestList;
        // The pager's adapter must already be a Form_History_Tab_Adapter when this runs, or the
        // cast throws.
        mAdapater = ((Form_History_Tab_Adapter)mViewPager.getAdapter());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position){

            String name = "";

            if(position == 0){
                name = mContext.getResources().getString(R.string.emp_all);
            }else{
                name = pFormRequestList.getForm_list().get(position-1).getForm_title();
            }

            binding.tvTitle.setText(name);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the page chosen follows the
                    // holder's current place rather than the position it was bound with.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    Fragment fragment = ((Form_History_Tab_Adapter) mViewPager.getAdapter()).getRegisteredFragment(getAdapterPosition());
                    fragment.onResume();
                }
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterTitleTabBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_title_tab, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // One more than the form count, for the leading all tab: 3 forms give 4 tabs.
        return pFormRequestList.getForm_list().size()+1;
    }

}
