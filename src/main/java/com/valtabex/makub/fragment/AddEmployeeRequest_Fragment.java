/*
 * Shows one tab of an employee picker: it reads a department list, the full employee list and a
 * list of selection flags from its arguments, builds the rows for its tab and keeps the hosting
 * activity's selection count in step. setEmployeeData rebuilds the rows and a map from emp_id to
 * index in the full list. Tab 0 shows every employee, and tab n shows those whose department
 * matches department n-1. The flags in pEmployeeSelect are read by the same index as
 * pEmployeeList, so both lists must share order and length. A tap picks one supervisor, the search
 * box filters by name, and onResume acts on flags the activity set: it opens the
 * selected-employees dialog or toggles select-all for the tab.
 */
package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.agenda.AddEmployeeActivity;
import com.valtabex.makub.activity.agenda.AddEmployee_RequestEmpActivity;
import com.valtabex.makub.adapters.Employee_Info_Adapter;
import com.valtabex.makub.custom.dialog.DialogAddEmployeeCustom;
import com.valtabex.makub.databinding.FragmentEmployeeInfoBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.M_Employee_Select;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

import java.util.ArrayList;
import java.util.HashMap;

public class AddEmployeeRequest_Fragment extends Fragment implements OnCreateListener {

    private FragmentEmployeeInfoBinding binding;

    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;
    private P_Employee_Select pEmployeeSelect;

    /**
     * Maps each emp_id in this tab to its index in pEmployeeList's full list, so a row can be
     * traced back to its entry and to the flag at the same index in pEmployeeSelect, even when the
     * shown list is filtered.
     */
    private HashMap<String, Integer> hashMapEmployeePos;

    /**
     * Rows of this tab, given to the adapter; setEmployeeData replaces it with a new list on every
     * call.
     */
    private ArrayList<EmpList> mEmployee;
    /**
     * Selected employees and their full-list indexes, filled by the clickSelectEmp path and handed
     * to the dialog.
     */
    private ArrayList<EmpList> mEmployeeSelect;
    private ArrayList<Integer> mEmployeeSelectPos;

    /**
     * Count of flags seen during a rebuild; after a select-all change on a department tab it holds
     * the activity's total instead.
     */
    private int countSelect;
    private int tabPosition;
    private int emp_id;
    private int empSelectIdNew;

    private Employee_Info_Adapter adapter;

    /**
     * isSelectAll is true when every employee in the tab is flagged, and chooses whether the next
     * select-all request removes or adds. isCreated is set only at the end of onCreateView, so
     * onResume does nothing before the view exists.
     */
    private boolean isSelectAll = false, isCreated = false;

    /**
     * Packs the three serializable lists and the tab index into the arguments; onCreate reads them
     * back under the same keys, so the keys must stay equal.
     */
    public static AddEmployeeRequest_Fragment newInstance(P_Department_List pDepartmentList, P_Employee_List pEmployeeList, P_Employee_Select pEmployeeSelect, int tabPosition) {
        AddEmployeeRequest_Fragment fragment = new AddEmployeeRequest_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("pDepartmentList", pDepartmentList);
        args.putSerializable("pEmployeeList", pEmployeeList);
        args.putSerializable("pEmployeeSelect", pEmployeeSelect);
        args.putInt("tabPosition", tabPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        pDepartmentList = (P_Department_List) args.getSerializable("pDepartmentList");
        pEmployeeList = (P_Employee_List) args.getSerializable("pEmployeeList");
        pEmployeeSelect = (P_Employee_Select) args.getSerializable("pEmployeeSelect");
        tabPosition = args.getInt("tabPosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; container is used only for its context, so it must be non-null
        // here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_employee_info, null, false);

        // Must run before init, since the adapter is built from the mEmployee and
        // hashMapEmployeePos this call creates.
        setEmployeeData("onCreate");

        init();
        setView();
        setListener();

        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void init() {
        adapter = new Employee_Info_Adapter(getActivity(), pEmployeeSelect, mEmployee, "one", tabPosition, hashMapEmployeePos);
        binding.rvEmployeeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvEmployeeList.setAdapter(adapter);

        // Snaps the list so a scroll comes to rest with a row aligned to the top.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvEmployeeList);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        // A tap clears every flag in both lists so that just one employee stays chosen, then marks
        // the tapped one, saves its emp_id as the supervisor id in prefs and sets the activity
        // count to 1.
        binding.rvEmployeeList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //==== clear select ====//
                for (EmpList empList : mEmployee) {
                    empList.setEmp_select(false);
                }

                for (M_Employee_Select empList : pEmployeeSelect.getmEmployeeSelects()) {
                    empList.setEmp_select(false);
                }

                //==== set supervisor ====//
                // position counts rows of the shown list, which a search may have filtered, so the
                // employee is found by the row's emp_id tag.
                String empSelectId = (String) view.findViewById(R.id.ll_emp_detail).getTag();
                // For example, if the map holds "17" -> 4, entry 4 of the full list is marked here
                // and flag 4 of pEmployeeSelect is set at the end of this handler.
                EmpList empTap = pEmployeeList.getEmp_list().get(hashMapEmployeePos.get(empSelectId));
                empTap.setEmp_select(true);
                Prefs.setSupervisorId(getActivity(), empTap.getEmp_id());
                ((AddEmployee_RequestEmpActivity) getActivity()).setNumSelect(1);

                adapter.notifyDataSetChanged();

                //==== set M_Employee_Select ====//
                pEmployeeSelect.getmEmployeeSelects().get(hashMapEmployeePos.get(empSelectId)).setEmp_select(true);
            }
        }));
    }

    /**
     * Called by the activity with its search field; the watcher relies on adapter and binding,
     * which onCreateView sets up.
     */
    public void setViewActivity(EditText edtSearch) {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int before, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // Filters this tab's rows, not the full list; an empty query keeps every row,
                // since each name contains the empty string.
                final ArrayList<EmpList> filteredModelList = filter(mEmployee, String.valueOf(charSequence));
                adapter.animateTo(filteredModelList);
                // Scrolls back to the top so the first match is in view.
                binding.rvEmployeeList.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreated) {
            // Collects the selected employees first, then rebuilds the rows, because the
            // clickSelectEmp path leaves mEmployee empty.
            if (((AddEmployee_RequestEmpActivity) getActivity()).isClickSelectEmp()) {
                setEmployeeData("clickSelectEmp");
                setEmployeeData("onCreate");
                // The dialog gets the selected employees, their full-list indexes and the
                // activity's current count.
                final DialogAddEmployeeCustom dialogAddEmployeeCustom = new DialogAddEmployeeCustom(getActivity(), "AddEmployee", pEmployeeSelect, mEmployeeSelect, mEmployeeSelectPos, ((AddEmployeeActivity) getActivity()).getNumSelect());
                dialogAddEmployeeCustom.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mEmployeeSelect = new ArrayList<>();
                        mEmployeeSelect = dialogAddEmployeeCustom.getEmployeeSelect();

                        // Rebuilds mEmployee and the position map from the flags the dialog
                        // changed.
                        setEmployeeData("onCreate");
                        ((AddEmployee_RequestEmpActivity) getActivity()).setNumSelect(dialogAddEmployeeCustom.getNumSelect());
                        ((AddEmployee_RequestEmpActivity) getActivity()).setFragmentPosition(tabPosition);
                        dialogAddEmployeeCustom.dialogDismiss();
                    }
                });

                ((AddEmployee_RequestEmpActivity) getActivity()).setClickSelectEmp(false);
            } else if (((AddEmployee_RequestEmpActivity) getActivity()).isClickAll()) {
                // If the tab was fully selected the request clears it, otherwise it selects every
                // employee in the tab.
                if (isSelectAll) {
                    setEmployeeData("clickAll_remove");
                    adapter.updateSelect("remove_all");
                    adapter.notifyDataSetChanged();
                } else {
                    setEmployeeData("clickAll_add");
                    adapter.updateSelect("add_all");
                    adapter.notifyDataSetChanged();
                }

                ((AddEmployee_RequestEmpActivity) getActivity()).setClickAll(false);
            } else {
                // With no pending request, the adapter is refreshed in single-choice mode.
                adapter.updateSelect("one");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Chooses its work by fromMethod: "onCreate" rebuilds rows and map and counts flags,
     * "clickAll_add" and "clickAll_remove" set or clear the tab's flags and adjust the activity's
     * count, and "clickSelectEmp" collects selected employees. Any other value only leaves
     * mEmployee empty and countSelect at 0.
     */
    private void setEmployeeData(String fromMethod) {
        mEmployee = new ArrayList<>();
        countSelect = 0;

        if (fromMethod.equals("onCreate")) {
            hashMapEmployeePos = new HashMap<>();
            // Tab index is shifted by one, since tab 0 means all employees; tab 2 compares against
            // department 1.
            if (tabPosition != 0) {
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                        mEmployee.add(pEmployeeList.getEmp_list().get(i));

                        hashMapEmployeePos.put(pEmployeeList.getEmp_list().get(i).getEmp_id(), i);

                        // A flag counts only when the entry at the same index has a matching
                        // emp_id and is selected.
                        if (pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id().equals(pEmployeeList.getEmp_list().get(i).getEmp_id()) && pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                            countSelect++;
                        }
                    }
                }

                // With no employees in this department, 0 == 0, so isSelectAll becomes true. It
                // follows the flags on each rebuild, both set and cleared.
                isSelectAll = mEmployee.size() == countSelect;

            } else {

                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    mEmployee.add(pEmployeeList.getEmp_list().get(i));

                    hashMapEmployeePos.put(pEmployeeList.getEmp_list().get(i).getEmp_id(), i);

                    if (pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id().equals(pEmployeeList.getEmp_list().get(i).getEmp_id()) && pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                        countSelect++;
                    }
                }

                isSelectAll = mEmployee.size() == countSelect;

            }
        } else if (fromMethod.equals("clickAll_add")) {
            //==== Add EmployeeSelect ====//
            if (tabPosition != 0) {
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                        // Counts flags that are off and about to be turned on, so the activity's
                        // count rises only by new picks; with 5 employees in the tab and 2 already
                        // selected, countSelect is 3 and the total rises by 3.
                        if (pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id().equals(pEmployeeList.getEmp_list().get(i).getEmp_id()) && !pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                            countSelect++;
                        }
                        pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(true);
                        mEmployee.add(pEmployeeList.getEmp_list().get(i));
                    }
                }

                isSelectAll = true;

                ((AddEmployee_RequestEmpActivity) getActivity()).addNumSelect(countSelect);
                // countSelect then holds the activity's total across all tabs, not this tab's
                // count.
                countSelect = ((AddEmployee_RequestEmpActivity) getActivity()).getNumSelect();

            } else {

                // Tab 0 covers everyone, so the total is set to the list size directly instead of
                // being adjusted.
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(true);
                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                }

                isSelectAll = true;

                countSelect = mEmployee.size();
                ((AddEmployee_RequestEmpActivity) getActivity()).setNumSelect(mEmployee.size());
            }
        } else if (fromMethod.equals("clickAll_remove")) {
            //==== Remove EmployeeSelect ====//
            if (tabPosition != 0) {
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                        // Counts flags that are on and about to be cleared, so the activity
                        // subtracts only those; with 2 of 5 selected the total falls by 2.
                        if (pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id().equals(pEmployeeList.getEmp_list().get(i).getEmp_id()) && pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                            countSelect++;
                        }
                        pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(false);
                        mEmployee.add(pEmployeeList.getEmp_list().get(i));
                    }
                }

                isSelectAll = false;

                ((AddEmployee_RequestEmpActivity) getActivity()).delNumSelect(countSelect);
                countSelect = ((AddEmployee_RequestEmpActivity) getActivity()).getNumSelect();

            } else {

                // Clears every flag and sets the total to 0.
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(false);
                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                }

                isSelectAll = false;

                countSelect = 0;
                ((AddEmployee_RequestEmpActivity) getActivity()).setNumSelect(0);
            }
        } else if (fromMethod.equals("clickSelectEmp")) {
            // Collects selected employees and their full-list indexes for the dialog. mEmployee is
            // left empty on this path, and onResume rebuilds it right after.
            mEmployeeSelect = new ArrayList<>();
            mEmployeeSelectPos = new ArrayList<>();
            for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                // Reads only the flag, with no emp_id check, over the whole list regardless of
                // tab.
                if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                    mEmployeeSelect.add(pEmployeeList.getEmp_list().get(i));
                    mEmployeeSelectPos.add(i);
                }
            }
        }
    }

    /**
     * Case-insensitive substring match on full name, in the input order; the query "an" keeps both
     * "Dana" and "ANNA".
     */
    private ArrayList<EmpList> filter(ArrayList<EmpList> models, String query) {
        query = query.toLowerCase();
        final ArrayList<EmpList> filteredModelList = new ArrayList<>();
        for (EmpList model : models) {
            final String text = model.getFull_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

}
