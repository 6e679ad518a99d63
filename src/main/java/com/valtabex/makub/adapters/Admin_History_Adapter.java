/*
 * Backs a RecyclerView of employee work-time records, binding each AllEmpWorkTimeSheet to one
 * adapter_admin_history row through data binding. The adapter keeps its own copy of the list.
 * animateTo turns that copy into a new list in three passes: removals, then additions, then moves.
 * Each pass goes through removeItem, addItem or moveItem, so every change to the list is followed
 * by the matching RecyclerView notify call. ViewHolder.bind fills the texts, profile image and
 * status icon, and attaches click listeners that only send analytics events.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterAdminHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.AllEmpWorkTimeSheet;

import java.util.ArrayList;
import java.util.List;

public class Admin_History_Adapter extends RecyclerView.Adapter<Admin_History_Adapter.ViewHolder> {

    private static final String TAG = "Admin_History_Adapter";
    private Context mContext;
    /**
     * The adapter's own working list: constructor, setModels and the animate passes change only
     * this copy, never the caller's list.
     */
    private ArrayList<AllEmpWorkTimeSheet> allEmpWorkTimeList;
    private int fragmentPos;
    private String selectOption = "info";

    public Admin_History_Adapter(Context context, List<AllEmpWorkTimeSheet> models, int position) {
        mContext = context;
        // Copying here means later edits to the caller's list do not change what the adapter shows
        // until animateTo or setModels is called.
        this.allEmpWorkTimeList = new ArrayList<>(models);
        this.fragmentPos = position;
    }

    @Override
    public Admin_History_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAdminHistoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_admin_history,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(Admin_History_Adapter.ViewHolder holder, int position) {
        AllEmpWorkTimeSheet model = allEmpWorkTimeList.get(position);
        holder.bind(model);
    }


    @Override
    public int getItemCount() {
        return allEmpWorkTimeList.size();
    }

    public void setModels(List<AllEmpWorkTimeSheet> models) {
        // Replaces the list without any notify call, so rows already on screen are not refreshed
        // by this method itself.
        this.allEmpWorkTimeList = new ArrayList<>(models);
    }

    public AllEmpWorkTimeSheet removeItem(int position) {
        final AllEmpWorkTimeSheet model = allEmpWorkTimeList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, AllEmpWorkTimeSheet model) {
        allEmpWorkTimeList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition is an index into the list after the removal; for example, moving index 0 to 1 in
     * [A,C,D] removes A to give [C,D], then inserts it at 1 to give [C,A,D].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final AllEmpWorkTimeSheet model = allEmpWorkTimeList.remove(fromPosition);
        allEmpWorkTimeList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * The order matters: the removals leave only items the new list keeps, so the additions can
     * insert at their target indices and the final pass only has to reorder. Matching uses the
     * model's equals through contains and indexOf. Example: current [A,B,C] and new [C,A,D]. B is
     * removed, giving [A,C]. D is added at index 2, giving [A,C,D]. A is moved from 0 to 1, giving
     * [C,A,D].
     */
    public void animateTo(List<AllEmpWorkTimeSheet> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);

    }

    private void applyAndAnimateRemovals(List<AllEmpWorkTimeSheet> newModels) {
        // Walking backwards keeps the indices of the items not yet visited valid after each
        // removal.
        for (int i = allEmpWorkTimeList.size() - 1; i >= 0; i--) {
            final AllEmpWorkTimeSheet model = allEmpWorkTimeList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<AllEmpWorkTimeSheet> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final AllEmpWorkTimeSheet model = newModels.get(i);
            if (!allEmpWorkTimeList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<AllEmpWorkTimeSheet> newModels) {
        // Goes from the last target position to the first and moves only items found in the list
        // (fromPosition >= 0) that are not already in place.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final AllEmpWorkTimeSheet model = newModels.get(toPosition);
            final int fromPosition = allEmpWorkTimeList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterAdminHistoryBinding binding;

        public ViewHolder(AdapterAdminHistoryBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(final AllEmpWorkTimeSheet model) {
            binding.tvName.setText(model.getFull_name());
            // Stores the record's sum_work_time_id on the name view as its tag.
            binding.tvName.setTag(model.getSum_work_time_id());
            binding.tvTimeIn.setText(model.getWork_time_in());
            binding.tvTimeOut.setText(model.getWork_time_out());
            binding.tvLocIn.setText(model.getLocation_name_in());
            binding.tvLocOut.setText(model.getLocation_name_out());
            binding.tvCheck.setText(model.getWork_status_name());
            binding.tvSeeMore.setText(Global.underlineText(mContext.getString(R.string.see_more)));
            Global.setEmployeeImage(mContext, model.getImage_path(), binding.imgProfile);
            // Status ids 1, 2 and 3 each pick their own icon; any other id, including unknown
            // ones, falls to the leave-history icon.
            if (model.getWork_status_id() == 1) {
                binding.imgCheck.setImageResource(R.drawable.img_normal_icon);

            } else if (model.getWork_status_id() == 2) {
                binding.imgCheck.setImageResource(R.drawable.img_late_icon);

            } else if (model.getWork_status_id() == 3) {
                binding.imgCheck.setImageResource(R.drawable.img_miss_icon);

            } else {
                binding.imgCheck.setImageResource(R.drawable.img_leave_history_icon);

            }

            // These listeners send only analytics events; both location views report the same
            // event name.
            binding.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.analyticTrackEvent(mContext, "ReportScreen1Status"); //track event
                }
            });

            binding.tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.analyticTrackEvent(mContext, "ReportScreen1More"); //track event
                }
            });
            binding.tvLocIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.analyticTrackEvent(mContext, "ReportScreen1Location"); //track event
                }
            });
            binding.tvLocOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.analyticTrackEvent(mContext, "ReportScreen1Location"); //track event
                }
            });
        }
    }


}
