/*
 * Supplies two tab titles to a RecyclerTabLayout that is tied to a ViewPager whose adapter is an
 * Employee_Profile_Adapter. Each title row is inflated from adapter_tab_title. Tapping the row
 * switches the pager to that page and calls onResume on a fragment taken from the pager's adapter.
 * Tapping the title text itself goes instead to an optional OnItemClickListener. The tab count is
 * fixed at two, and bind sets text only for positions 0 and 1.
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
import com.valtabex.makub.databinding.AdapterTabTitleBinding;
import com.valtabex.makub.fragment.EmployeeProfileTab1Fragment;
import com.valtabex.makub.fragment.EmployeeprofileTab2Fragment;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class Profile_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Profile_Tab_Title_Adapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private Employee_Profile_Adapter mAdapter;
    private int position;

    public Profile_Tab_Title_Adapter(Context mContext, ViewPager viewPager) {
        super(viewPager);
        // mViewPager is assigned by the RecyclerTabLayout.Adapter super constructor, so this cast
        // depends on super(viewPager) running first. It throws ClassCastException if the pager
        // holds any other adapter type.
        this.mAdapter = (Employee_Profile_Adapter) mViewPager.getAdapter();
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTabTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_tab_title, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match the two titles that bind knows; any further position would be
        // given a null title.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterTabTitleBinding binding;

        public ViewHolder(AdapterTabTitleBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            // The listener is set once per holder in its constructor, so getAdapterPosition is
            // read at click time rather than captured at creation.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // always use the adapter from the view pager when getting the current fragment
                    getViewPager().setCurrentItem(getAdapterPosition());

                    Fragment currentFragment = ((Employee_Profile_Adapter) mViewPager.getAdapter()).getItem(position);

                    // onResume is called directly on the fragment instance, outside the
                    // framework's own lifecycle dispatch.
                    currentFragment.onResume();
                    switch (getAdapterPosition()) {
                        case 0:
                            EmployeeProfileTab1Fragment.newInstance();
                            break;
                        case 1:
                            EmployeeprofileTab2Fragment.newInstance();
                            break;
                    }
                }
            });
        }

        public void bind(int position) {
            // title stays null for any position other than 0 or 1, and TextView shows null as
            // empty text.
            String title = null;
            if (position == 0) {
                title = mContext.getResources().getString(R.string.ps_empinfo);
            } else if (position == 1) {
                title = mContext.getResources().getString(R.string.ps_yourinfo);
            }


            binding.tvTitleAdapter.setText(title);

            // Because the text view has its own click listener, taps on the text are consumed here
            // and do not reach the row listener. The listener field is read at click time, so a
            // listener set after binding still receives the click.
            binding.tvTitleAdapter.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(position);
                }
            });
        }
    }


    /**
     * Replaces any earlier listener; passing null stops title clicks from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
