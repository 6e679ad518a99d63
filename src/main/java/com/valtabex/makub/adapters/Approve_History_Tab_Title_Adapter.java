/*
 * Supplies four titles for a RecyclerTabLayout linked to a ViewPager whose adapter is an
 * Approve_History_Tab_Adapter. bind picks each title by index, and tapping a tab moves the pager
 * to that index and calls onResume on the fragment the pager adapter has registered there. The tab
 * count is fixed at four, so the pager adapter should offer at least four pages.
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

public class Approve_History_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Approve_History_Tab_Title_Adapter.ViewHolder> {
    private Context mContext;
    private Approve_History_Tab_Adapter mAdapater;

    public Approve_History_Tab_Title_Adapter(Context mContext, ViewPager viewPager) {
        super(viewPager);
        this.mContext = mContext;
        // mViewPager comes from the superclass and is read after super(viewPager); the cast throws
        // ClassCastException if the pager holds any other adapter type.
        this.mAdapater = ((Approve_History_Tab_Adapter)mViewPager.getAdapter());
    }

    @Override
    public Approve_History_Tab_Title_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTitleTabBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.adapter_title_tab, parent, false);
        return new Approve_History_Tab_Title_Adapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Approve_History_Tab_Title_Adapter.ViewHolder holder, int position) {
        holder.bind(position);
    }


    /**
     * Get the size of the Adapter
     */
    @Override
    public int getItemCount() {
        // Fixed at four, matching cases 0 to 3 in bind.
        return 4;
    }

    /**
     * ViewHolder class that acts as a case to optimize the display of
     * management objects.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        /**
         * Apply data to the current view layout
         *
         * @param index current index
         */
        public void bind(final int index) {
            // Any index outside 0 to 3 keeps this empty string, giving a blank title.
            String name = "";
            switch (index) {
                case 0:
                    name = mContext.getString(R.string.approve_history_leave);
                    break;
                case 1:
                    name = mContext.getString(R.string.approve_history_form);
                    break;
                case 2:
                    name = mContext.getString(R.string.approve_history_ot);
                    break;
                case 3:
                    name = mContext.getString(R.string.approve_history_request_emp);
                    break;
                default:
                    break;
            }

            binding.tvTitle.setText(name);
            // A new listener is set on every bind, so a recycled view never keeps the listener of
            // its previous tab.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than using index, so the
                    // click follows the tab's position when the tap happens.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    Fragment fragment = ((Approve_History_Tab_Adapter) mViewPager.getAdapter()).getRegisteredFragment(getAdapterPosition());
                    // Calls the fragment's onResume directly on each tap, even when that tab is
                    // already selected.
                    fragment.onResume();
                }
            });
        }
    }
}
