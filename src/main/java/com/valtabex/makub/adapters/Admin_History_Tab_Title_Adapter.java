/*
 * Supplies the five titles of a RecyclerTabLayout tab strip linked to a ViewPager whose adapter is
 * an Admin_History_Tab_Adapter. bind picks the title text from the tab position. A click selects
 * the matching pager page, then fetches that page's registered fragment from the pager adapter and
 * calls its onResume.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterTitleTabBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class Admin_History_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Admin_History_Tab_Title_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Java runs field initializers after the super(viewPager) call, so this reads the pager
     * adapter at construction time; it must already be an Admin_History_Tab_Adapter or the cast
     * throws.
     */
    private Admin_History_Tab_Adapter mAdapater = (Admin_History_Tab_Adapter) mViewPager.getAdapter();

    public Admin_History_Tab_Title_Adapter(Context context, ViewPager viewPager) {
        super(viewPager);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTitleTabBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_title_tab,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);

    }


    @Override
    public int getItemCount() {
        // Fixed at five tabs, which matches the five cases bind can label.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final int pos) {
            String name = "";
            // Positions 0 to 3 get their own titles; position 4, and any other value, falls to the
            // leave title.
            switch (pos) {
                case 0:
                    name = mContext.getResources().getString(R.string.admin_all);
                    break;
                case 1:
                    name = mContext.getResources().getString(R.string.admin_normal);
                    break;
                case 2:
                    name = mContext.getResources().getString(R.string.admin_late);
                    break;
                case 3:
                    name = mContext.getResources().getString(R.string.admin_absent);
                    break;
                default:
                    name = mContext.getResources().getString(R.string.admin_leave);
            }
            binding.tvTitle.setText(name);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses getAdapterPosition at click time rather than the bound pos, so the
                    // holder's current position drives both the page switch and the fragment
                    // lookup.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    Admin_History_Tab_Adapter curAdapter = (Admin_History_Tab_Adapter) mViewPager.getAdapter();
                    Fragment fragment = curAdapter.getRegisteredFragment(getAdapterPosition());
                    fragment.onResume(); //set selected item
                    Log.e("TAG", "View Position : " + getAdapterPosition());
                }
            });
        }
    }
}
