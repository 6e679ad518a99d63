/*
 * Lists employees in a RecyclerView and marks the selected ones. The adapter works on its own copy
 * of the model list. animateTo brings that copy in line with a target list by running removals,
 * then additions, then moves, each through the notifyItem calls, so rows animate one by one. How a
 * row's selection mark is shown depends on selectOption. In "one" mode the state is read from the
 * shared P_Employee_Select, indexed through hashMapEmployeePos by employee id.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterEmployeeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Employee_Info_Adapter extends RecyclerView.Adapter<Employee_Info_Adapter.ViewHolder> {

    private static final String TAG = "Employee_Info_Adapter";
    private List<EmpList> mEmployee;
    public ArrayList<String> checkSelect = new ArrayList<>();
    private Context mContext;
    private P_Employee_Select pEmployeeSelect;
    /**
     * bind acts only on "one", "add_all" and "remove_all"; the default "info" matches none of
     * them.
     */
    private String selectOption = "info";
    private HashMap<String, Integer> hashMapEmployeePos;
    private int fragmentPos;

    public Employee_Info_Adapter(Context mContext, P_Employee_Select pEmployeeSelect, ArrayList<EmpList> models, String selectOption, int fragmentPos, HashMap<String, Integer> hashMapEmployeePos) {
        this.mContext = mContext;
        this.pEmployeeSelect = pEmployeeSelect;
        mEmployee = new ArrayList<>(models);
        this.selectOption = selectOption;
        this.fragmentPos = fragmentPos;
        this.hashMapEmployeePos = hashMapEmployeePos;
    }

    /**
     * This constructor leaves pEmployeeSelect and hashMapEmployeePos unset, so "one" mode, which
     * reads both in bind, needs the first constructor.
     */
    public Employee_Info_Adapter(Context mContext, List<EmpList> models, int fragmentPos) {
        this.mContext = mContext;
        mEmployee = new ArrayList<>(models);
        this.fragmentPos = fragmentPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterEmployeeBinding mAdapterEmployeeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_employee, parent, false);
        ViewHolder viewHolder = new ViewHolder(mAdapterEmployeeBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmpList model = mEmployee.get(position);
        holder.bind(model, position);
    }

    public void updateSelect(String selectOption) {
        // Only stores the mode and sends no notification, so rows that are already shown change
        // only when they are bound again.
        this.selectOption = selectOption;
    }

    @Override
    public int getItemCount() {
        return mEmployee.size();
    }

    /**
     * Replaces the copy without notifying, so the caller must refresh the view or use animateTo.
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
     * The order matters. Example: the current list is A,B,C and the target is C,A. Removals drop
     * B, leaving A,C. No additions are needed. Moves run from the end: for target 1, A sits at 0
     * and moves to 1, giving C,A; for target 0, C is already in place.
     */
    public void animateTo(List<EmpList> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EmpList> newModels) {
        // Walking from the end keeps the indices of items not yet checked valid after removeItem
        // shifts the list down.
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
            // After removals every remaining item is in the target, and each earlier target entry
            // is already present, so with no duplicate models the insert index i never exceeds the
            // list size.
            if (!mEmployee.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EmpList> newModels) {
        // Fixing positions from the end leaves the later slots settled before earlier ones are
        // moved.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmpList model = newModels.get(toPosition);
            final int fromPosition = mEmployee.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdapterEmployeeBinding binding;

        public ViewHolder(AdapterEmployeeBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(EmpList model, int position) {

            binding.llEmpDetail.setTag(model.getEmp_id());
            binding.tvName.setText(model.getFull_name());
            binding.tvName.setTag(model.getFull_name());
            binding.tvPosition.setText(model.getPosition());
            // Clears the picture first so a recycled row starts without the previous employee's
            // image.
            binding.imgProfile.setImageBitmap(null);
            Global.setEmployeeImage(mContext, model.getImage_path(), binding.imgProfile);

            if (selectOption.equals("one")) {

                // hashMapEmployeePos maps the employee id to the index of that employee's entry in
                // the shared selection list. The tag records the state on the view as 1 or 0.
                if (pEmployeeSelect.getmEmployeeSelects().get(hashMapEmployeePos.get(model.getEmp_id())).isEmp_select()) {
                    binding.rlSelect.setVisibility(View.VISIBLE);
                    binding.rlSelect.setTag(1);
                } else {
                    binding.rlSelect.setVisibility(View.GONE);
                    binding.rlSelect.setTag(0);
                }

            } else if (selectOption.equals("add_all")) {

                binding.rlSelect.setVisibility(View.VISIBLE);
                binding.rlSelect.setTag(1);

            } else if (selectOption.equals("remove_all")) {

                binding.rlSelect.setVisibility(View.GONE);
                binding.rlSelect.setTag(0);

            }

            // Visibility is set again from the model's own flag, so it replaces whatever the mode
            // branch above set; only the tag from that branch stays.
            if (model.isEmp_select()) {
                binding.rlSelect.setVisibility(View.VISIBLE);
            } else {
                binding.rlSelect.setVisibility(View.GONE);
            }
        }
    }
}
