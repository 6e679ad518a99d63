/*
 * Draws the tab strip above the employee pager and keeps it in step with the pager's pages. Titles
 * follow the same indexing as Department_Tab_Adapter: index 0 shows the all-employees string and
 * index n shows department n-1. Tapping a title moves the pager to that tab, clears the search
 * field and calls onResume on the fragment registered for that page.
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
import android.widget.EditText;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterTitleTabBinding;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class Department_Tab_Title_Adapter extends RecyclerTabLayout.Adapter<Department_Tab_Title_Adapter.ViewHolder> {

    private Context mContext;
    private P_Department_List pDepartmentList;
    private Department_Tab_Adapter mAdapater;
    private EditText edtSearch;

    public Department_Tab_Title_Adapter(Context context, P_Department_List pDepartmentList, ViewPager viewPager, EditText edtSearch) {
        super(viewPager);
        this.mContext = context;
        this.pDepartmentList = pDepartmentList;
        this.edtSearch = edtSearch;

        // The pager's adapter must already be set before this constructor runs, and it must be a
        // Department_Tab_Adapter, or the cast throws.
        mAdapater = (Department_Tab_Adapter) mViewPager.getAdapter();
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
        // Mirrors Department_Tab_Adapter.getCount, so each tab has a page.
        return pDepartmentList.getDepart_list().size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterTitleTabBinding binding;

        public ViewHolder(AdapterTitleTabBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final int position) {
            String name = "";
            if (position == 0) {
                name = mContext.getResources().getString(R.string.emp_all);
            } else {
                // Shifted by one because index 0 is the all tab, so position 2 shows the second
                // department.
                name = pDepartmentList.getDepart_list().get(position - 1).getDepartment_name();
            }

            this.binding.tvTitle.setText(name);

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getViewPager().setCurrentItem(getAdapterPosition());
                    // The search text is cleared before the page's onResume runs.
                    edtSearch.setText("");

                    Department_Tab_Adapter adapter = (Department_Tab_Adapter) mViewPager.getAdapter();
                    // Looked up after setCurrentItem. The map holds only pages the pager has
                    // instantiated.
                    Fragment fragment = adapter.getRegisteredFragment(getAdapterPosition());
                    fragment.onResume();
                }
            });
        }
    }
}
