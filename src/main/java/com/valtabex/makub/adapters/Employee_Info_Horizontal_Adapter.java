/*
 * Fills a horizontal RecyclerView in one of two modes chosen by the constructor. In employee mode,
 * rows come from EmpList and a selection mark is set from the shared P_Employee_Select. In invite
 * mode (fromClass "invite"), rows come from InviteList with no mark. Employee mode keeps two
 * copies of the list: mEmployee is filtered and reordered by animateTo, while mEmployeeAll stays
 * in constructor order and, together with the parallel mEmployeePos, locates each model's
 * selection entry. Invite mode leaves the employee fields unset, so setModels, animateTo and the
 * item methods serve employee mode only.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterEmployeeHorizontalBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.InviteList;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

import java.util.ArrayList;
import java.util.List;

public class Employee_Info_Horizontal_Adapter extends RecyclerView.Adapter<Employee_Info_Horizontal_Adapter.ViewHolder> {

    private static final String TAG = "Employee_Info_Adapter";
    private ArrayList<EmpList> mEmployee;
    private ArrayList<EmpList> mEmployeeAll;
    private ArrayList<Integer> mEmployeePos = new ArrayList<>();
    private ArrayList<InviteList> inviteLists;
    /**
     * An empty value selects employee mode; only "invite" switches to the invite lists.
     */
    private String fromClass = "";
    private Context mContext;
    private P_Employee_Select pEmployeeSelect;

    /**
     * mEmployeePos is parallel to models. Entry i is the index in pEmployeeSelect's list for
     * models' entry i, which mEmployeeAll keeps.
     */
    public Employee_Info_Horizontal_Adapter(Context mContext, P_Employee_Select pEmployeeSelect, ArrayList<EmpList> models, ArrayList<Integer> mEmployeePos) {
        this.mContext = mContext;
        this.pEmployeeSelect = pEmployeeSelect;
        mEmployee = new ArrayList<>(models);
        mEmployeeAll = new ArrayList<>(models);
        this.mEmployeePos = mEmployeePos;
    }

    /**
     * Leaves mEmployee, mEmployeeAll and pEmployeeSelect unset, which is why onBindViewHolder and
     * getItemCount branch on fromClass first.
     */
    public Employee_Info_Horizontal_Adapter(Context mContext, ArrayList<InviteList> models, String fromClass) {
        this.mContext = mContext;
        inviteLists = new ArrayList<>(models);
        this.fromClass = fromClass;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterEmployeeHorizontalBinding mAdapterEmployeeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_employee_horizontal, parent, false);
        ViewHolder viewHolder = new ViewHolder(mAdapterEmployeeBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (fromClass.equals("invite")) {
            InviteList model = inviteLists.get(position);
            holder.bindInvite(model);
        } else {
            EmpList model = mEmployee.get(position);
            // Selected employees are bound and marked. Rows for unselected ones are bound with the
            // mark hidden.
            if (pEmployeeSelect.getmEmployeeSelects().get(mEmployeePos.get(mEmployeeAll.indexOf(model))).isEmp_select()) {
                holder.bind(model);
                holder.binding.rlSelect.setVisibility(View.VISIBLE);
                holder.binding.rlSelect.setTag(1);
            } else {
                holder.bind(model);
                holder.binding.rlSelect.setVisibility(View.GONE);
                holder.binding.rlSelect.setTag(0);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the same mode switch as binding, so the invite list is never read in
        // employee mode and the reverse.
        return fromClass.equals("invite") ? inviteLists.size() : mEmployee.size();
    }

    /**
     * Replaces only the filtered copy and sends no notification; mEmployeeAll and mEmployeePos
     * keep the constructor order.
     */
    public void setModels(List<EmpList> models) {
        this.mEmployee = new ArrayList<>(models);
    }

    public EmpList removeItem(int position) {
        final EmpList model = mEmployee.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, EmpList model) {
        mEmployee.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final EmpList model = mEmployee.remove(fromPosition);
        mEmployee.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Same three passes as the vertical employee list. They reorder mEmployee only and leave
     * mEmployeePos unchanged, so onBindViewHolder reads mEmployeePos by the model's place in
     * mEmployeeAll, not by the row index.
     */
    public void animateTo(List<EmpList> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EmpList> newModels) {
        // Walking backward keeps the indices of items not yet checked valid as rows are removed.
        for (int i = mEmployee.size() - 1; i >= 0; i--) {
            final EmpList model = mEmployee.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<EmpList> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EmpList model = newModels.get(i);
            if (!mEmployee.contains(model)) {
                // Earlier target entries are already in place, so with no duplicates the insert
                // index stays within the list size.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EmpList> newModels) {
        // Slots are settled from the end toward the start, so earlier moves do not disturb later
        // ones.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmpList model = newModels.get(toPosition);
            final int fromPosition = mEmployee.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterEmployeeHorizontalBinding binding;

        public ViewHolder(AdapterEmployeeHorizontalBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Runs once per created row view, before any bind; bind then loads the employee's own
            // picture into the same view.
            Global.setImageProfile(mContext, binding.imgProfile);
        }

        public void bind(EmpList model) {

            binding.tvName.setText(model.getFull_name());
            binding.tvName.setTag(model.getFull_name());
            binding.tvPosition.setText(model.getPosition());
            Global.setEmployeeImage(mContext, model.getImage_path(), binding.imgProfile);
        }

        public void bindInvite(InviteList model) {

            binding.tvName.setText(model.getFull_name());
            binding.tvName.setTag(model.getFull_name());
            // Uses the same layout as bind, but the position text comes from getPosition_name.
            binding.tvPosition.setText(model.getPosition_name());
            Global.setEmployeeImage(mContext, model.getImage_path(), binding.imgProfile);
        }
    }
}
