/*
 * Supplies a fixed row of four tab titles for a RecyclerTabLayout bound to a ViewPager whose
 * adapter must be an Approve_Pending_Tab_Adapter, which the constructor casts. Each ViewHolder
 * picks its title by position. On a tap it moves the pager to that page and calls onResume on the
 * fragment that the pager adapter has registered for it.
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
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class Approve_Pending_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Approve_Pending_Tab_Title_Adapter.ViewHolder> {
    private Context mContext;
    private Approve_Pending_Tab_Adapter mAdapater;

    public Approve_Pending_Tab_Title_Adapter(Context context, ViewPager viewPager) {
        super(viewPager);

        mContext = context;
        // The cast fails unless the pager's adapter is already an Approve_Pending_Tab_Adapter when
        // this adapter is built.
        mAdapater = (Approve_Pending_Tab_Adapter) mViewPager.getAdapter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTitleTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_title_tab, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the title cases 0 to 3 in bind.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position) {
            // A position outside 0 to 3 keeps this empty default title.
            String name = "";
            switch (position) {
                case 0: name = mContext.getString(R.string.approve_history_leave); break;
                case 1: name = mContext.getString(R.string.approve_history_form); break;
                case 2: name = mContext.getString(R.string.approve_history_ot); break;
                case 3: name = mContext.getString(R.string.approve_history_request_emp); break;
            }
            binding.tvTitle.setText(name);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the index reflects the holder's
                    // current place. The selected fragment's onResume is then invoked directly
                    // after the page change.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    Fragment fragment = ((Approve_Pending_Tab_Adapter) mViewPager.getAdapter()).getRegisteredFragment(getAdapterPosition());
                    fragment.onResume();
                }
            });
        }
    }
}
