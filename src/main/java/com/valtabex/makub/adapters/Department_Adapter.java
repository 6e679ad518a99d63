/*
 * Lists departments by name in the shared dialog_alert row layout and reports taps back to the
 * host by index. onBindViewHolder takes the DepartList at the bound position and hands it to the
 * ViewHolder. The ViewHolder sets the name and installs a click listener that calls onClickItem on
 * whatever OnItemClickListener was given through setOnItemClickListener. The row count comes only
 * from the department list.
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
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.MasterWorkTimeSheet;
import com.valtabex.makub.services.response.packages.P_reqMasterDepartment;
import com.valtabex.makub.services.response.packages.P_reqMasterWorkTimeSheet;

import java.util.ArrayList;

public class Department_Adapter extends RecyclerView.Adapter<Department_Adapter.ViewHolder> {
    private int position;
    private ArrayList<DepartList> mDepartLists = new ArrayList<>();
    private ArrayList<MasterWorkTimeSheet> mMasterWorkTimeSheets = new ArrayList<>();
    private Context context;
    private P_reqMasterDepartment p_reqMasterDepartment;
    private P_reqMasterWorkTimeSheet p_reqMasterWorkTimeSheet;

    /* Handle click event */
    private OnItemClickListener onItemClickListener;

    public Department_Adapter(Context context, ArrayList<DepartList> mdepartLists, ArrayList<MasterWorkTimeSheet> m_workTimeSheets, int position) {
        this.context = context;
        this.mDepartLists = mdepartLists;
        this.mMasterWorkTimeSheets = m_workTimeSheets;
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes position lies within mDepartLists. getItemCount returns the size of the same
        // list, so RecyclerView asks only for indexes that exist.
        final DepartList model = mDepartLists.get(position);
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return mDepartLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final DepartList model, final int position) {
            this.binding.text1.setText(model.getDepartment_name());

            // The listener captures the index the row had when bound, so the host receives that
            // index, for example 0 for the first department.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps are ignored rather than failing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(position);
                    }
                }
            });
        }
    }

    /**
     * The field is read at click time, not at bind time, so this may be called before or after the
     * list is shown.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
