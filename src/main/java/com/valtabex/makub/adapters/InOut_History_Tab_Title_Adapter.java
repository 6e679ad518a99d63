/*
 * Supplies the three fixed titles of a RecyclerTabLayout strip tied to a ViewPager whose adapter
 * is an InOut_History_Tab_Adapter. Tapping a title moves the pager to that page and calls onResume
 * on the fragment the pager adapter registered for that position. It then logs an analytics event
 * for that tab. bind only sets the title text and hides tvInvisible.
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
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterTitleTabBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class InOut_History_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<InOut_History_Tab_Title_Adapter.ViewHolder> {

    private Context mContext;
    private InOut_History_Tab_Adapter mAdapater;

    public InOut_History_Tab_Title_Adapter(Context context, ViewPager viewpager) {
        super(viewpager);
        mContext = context;
        // mViewPager is the pager handed to super, so that pager must already have its adapter
        // set; an adapter of another class throws ClassCastException here.
        mAdapater = (InOut_History_Tab_Adapter) mViewPager.getAdapter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab positions map one to one onto pager pages, so the tapped position is
                    // used both as the page index and as the fragment key.
                    getViewPager().setCurrentItem(getAdapterPosition());
                    Fragment mfragment = ((InOut_History_Tab_Adapter) mViewPager.getAdapter()).getRegisteredFragment(getAdapterPosition());

                    // Calls the fragment's onResume directly, outside the normal lifecycle. This
                    // needs a fragment registered for the tapped position; otherwise mfragment is
                    // null and this line throws.
                    mfragment.onResume();

                    // Positions 0, 1 and 2 log the All, Late and Absence events; any other
                    // position logs nothing.
                    switch (getAdapterPosition()) {
                        case 0:
                            BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1All");
                            break;
                        case 1:
                            BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1Late");
                            break;
                        case 2:
                            BaseApplication.analyticTrackEvent(mContext, "HistoryScreen1Absence");
                            break;
                        default:
                            break;
                    }


                }
            });
        }

        public void bind(int position) {
            String title;

            // Position 0 is All and 1 is Late; every other position, not just 2, gets the Absence
            // title.
            if (position == 0) {
                title = mContext.getResources().getString(R.string.ckio_all);
            } else if (position == 1) {
                title = mContext.getResources().getString(R.string.ckio_late);
            } else {
                title = mContext.getResources().getString(R.string.ckio_absence);
            }


            binding.tvTitle.setText(title);
            // INVISIBLE, not GONE, so tvInvisible still takes up its space in the tab layout.
            binding.tvInvisible.setVisibility(View.INVISIBLE);
        }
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
        // Fixed at three to match the bind and click branches; the click handler expects a
        // registered fragment for each of these positions.
        return 3;
    }
}
