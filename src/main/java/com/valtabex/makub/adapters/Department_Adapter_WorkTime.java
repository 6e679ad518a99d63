/*
 * Lists work time sheets by name in the dialog_alert row layout and forwards taps to the host
 * through onClickItemWorkTime. The constructor also takes a department list, but both the row
 * count and the item lookup use only the work-time-sheet list, so that list decides how many rows
 * appear. Clicks follow the same path as the other list adapters: bind sets the text and installs
 * a listener that reports the bound index when a listener has been set.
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

import java.util.ArrayList;

public class Department_Adapter_WorkTime extends RecyclerView.Adapter<Department_Adapter_WorkTime.ViewHolder> {
    private int position;
    private ArrayList<DepartList> mDepartLists = new ArrayList<>();
    private ArrayList<MasterWorkTimeSheet> mMasterWorkTimeSheets = new ArrayList<>();
    private Context context;

    /* Handle click event */
    private OnItemClickListener onItemClickListener;

    public Department_Adapter_WorkTime(Context context, ArrayList<DepartList> mdepartLists, ArrayList<MasterWorkTimeSheet> m_workTimeSheets, int position) {
        this.context = context;
        this.mDepartLists = mdepartLists;
        this.mMasterWorkTimeSheets = m_workTimeSheets;
        this.position = position;
    }

    @Override
    public Department_Adapter_WorkTime.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DialogAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_alert, parent, false);
        return new Department_Adapter_WorkTime.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Department_Adapter_WorkTime.ViewHolder holder, int position) {
        // Indexes mMasterWorkTimeSheets, the same list getItemCount measures, so a list of four
        // sheets binds positions 0 to 3.
        final MasterWorkTimeSheet model = mMasterWorkTimeSheets.get(position);
        holder.bind(model, position);
    }

    @Override
    public int getItemCount() {
        return mMasterWorkTimeSheets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DialogAlertBinding binding;

        public ViewHolder(DialogAlertBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final MasterWorkTimeSheet model, final int position) {
            this.binding.text1.setText(model.getWork_time_sheet_name());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets the adapter run without a listener, in which case taps
                    // are dropped.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItemWorkTime(position);
                    }
                }
            });
        }
    }

    /**
     * The field is read at click time, so setting it after the adapter is attached still takes
     * effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
