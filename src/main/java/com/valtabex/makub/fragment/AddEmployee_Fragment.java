/*
 * Shows one tab of an employee picker: every employee on tab 0, or only the members of department
 * tabPosition-1 on any other tab. Users toggle employees by tapping rows and can filter rows by
 * name. Selection flags live in pEmployeeSelect, whose entries share indices with
 * pEmployeeList.getEmp_list(). setEmployeeData rebuilds the visible list, the id-to-index map and
 * the counts, and it also applies bulk select or clear. The host AddEmployeeActivity holds the
 * running selected total and one-shot request flags, which onResume reads, acts on and then
 * resets.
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
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.agenda.AddEmployeeActivity;
import com.valtabex.makub.adapters.Employee_Info_Adapter;
import com.valtabex.makub.custom.dialog.DialogAddEmployeeCustom;
import com.valtabex.makub.databinding.FragmentEmployeeInfoBinding;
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

/**
 * Implements OnCreateListener, so onCreateView drives its init, setView and setListener steps in
 * that order.
 */
public class AddEmployee_Fragment extends Fragment implements OnCreateListener {


    /**
     * Lets onResume skip its work until onCreateView has built the binding and adapter it touches.
     */
    private boolean isCreated = false;
    /**
     * True when every employee on this tab is selected; onResume uses it to choose between
     * selecting all and clearing all.
     */
    private boolean isSelectAll = false;
    private FragmentEmployeeInfoBinding binding;
    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;
    private P_Employee_Select pEmployeeSelect;
    private int tabPosition;
    private Employee_Info_Adapter adapter;
    private ArrayList<EmpList> mEmployee;
    /**
     * Maps emp_id to its index in the full employee list, which is also the index into
     * getmEmployeeSelects(); it is rebuilt only in the "onCreate" mode.
     */
    private HashMap<String,Integer> hashMapEmployeePos;
    private ArrayList<EmpList> mEmployeeSelect;
    /**
     * Full-list indices kept in step with mEmployeeSelect, both filled by the "clickSelectEmp"
     * mode for the confirm dialog.
     */
    private ArrayList<Integer> mEmployeeSelectPos;
    /**
     * Its meaning depends on the last mode: selected count on this tab, rows changed by a bulk
     * action, or the activity total.
     */
    private int countSelect;

    /**
     * The bundle keys must match those read back in onCreate; the fragment needs these arguments,
     * so it should be created only through this factory.
     */
    public static AddEmployee_Fragment newInstance(P_Department_List pDepartmentList,P_Employee_List pEmployList,P_Employee_Select pEmployeeSelect,int tabPosition) {
        AddEmployee_Fragment fragment = new AddEmployee_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("pDepartmentList", pDepartmentList);
        args.putSerializable("pEmployeeList", pEmployList);
        args.putSerializable("pEmployeeSelect", pEmployeeSelect);
        args.putInt("tabPosition", tabPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the fragment was not built by newInstance, in which case the reads below throw.
        Bundle args = getArguments();
        pDepartmentList = (P_Department_List) args.getSerializable("pDepartmentList");
        pEmployeeList = (P_Employee_List) args.getSerializable("pEmployeeList");
        pEmployeeSelect = (P_Employee_Select) args.getSerializable("pEmployeeSelect");
        tabPosition = args.getInt("tabPosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated from the container's context, so container must be non-null; passing null and
        // false leaves attaching the root to the fragment manager.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_employee_info, null, false);
        // Runs before init because the adapter constructor takes mEmployee and hashMapEmployeePos,
        // which this call creates.
        setEmployeeData("onCreate");
        init();
        setView();
        setListener();
        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void init() {
        // The "one" mode string matches the updateSelect("one") refresh used in onResume.
        adapter = new Employee_Info_Adapter(getActivity(),pEmployeeSelect,mEmployee,"one",tabPosition,hashMapEmployeePos);
        binding.rvEmployeeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvEmployeeList.setAdapter(adapter);

        // Makes a flung list settle with a row aligned to its top edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvEmployeeList);

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

        binding.rvEmployeeList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The row carries its emp_id as the tag of ll_emp_detail; mapping it gives the
                // full-list index, so if the map returns 5, selection entry 5 is the one toggled.
                String empSelectId = (String)view.findViewById(R.id.ll_emp_detail).getTag();
                boolean isSelect = pEmployeeSelect.getmEmployeeSelects().get(hashMapEmployeePos.get(empSelectId)).isEmp_select();

                if(!isSelect){
                    BaseApplication.analyticTrackEvent(getActivity(),"CalendarScreen3EmployeeCheck");
                    // The row's check marker and its tag are updated right away, without waiting
                    // for the adapter to rebind.
                    view.findViewById(R.id.rl_select).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_select).setTag(1);
                    pEmployeeSelect.getmEmployeeSelects().get(hashMapEmployeePos.get(empSelectId)).setEmp_select(true);

                    ((AddEmployeeActivity)getActivity()).addNumSelect(1);

                    // The activity total also counts other tabs, so this tab is recounted from
                    // the flags.
                    setEmployeeData("onCreate");

                } else {
                    BaseApplication.analyticTrackEvent(getActivity(),"CalendarScreen3EmployeeUnCheck");
                    view.findViewById(R.id.rl_select).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_select).setTag(0);
                    pEmployeeSelect.getmEmployeeSelects().get(hashMapEmployeePos.get(empSelectId)).setEmp_select(false);

                    ((AddEmployeeActivity)getActivity()).delNumSelect(1);

                    // Clearing any single employee means the tab is no longer fully selected, so
                    // the next select-all request selects rather than clears.
                    isSelectAll = false;

                }
            }
        }));

    }


    /**
     * Called by the host with its search field; each edit filters the full tab list mEmployee, not
     * the previous result, so deleting characters widens the match again.
     */
    public void setViewActivity(EditText edtSearch){
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ArrayList<EmpList> filteredModelList = filter(mEmployee, String.valueOf(charSequence));
                adapter.animateTo(filteredModelList);
                // Returns to the top so the first match is visible after the list changes.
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

        // Pending requests are handled in priority order: confirm dialog first, then select-all,
        // otherwise a plain refresh.
        if(isCreated){
            if(((AddEmployeeActivity)getActivity()).isClickSelectEmp()){
                setEmployeeData("clickSelectEmp");
                setEmployeeData("onCreate");
                // The dialog receives the selected employees, their full-list indices and the
                // activity's current total.
                final DialogAddEmployeeCustom dialogAddEmployeeCustom = new DialogAddEmployeeCustom(getActivity(),"AddEmployee",pEmployeeSelect,mEmployeeSelect,mEmployeeSelectPos,((AddEmployeeActivity)getActivity()).getNumSelect());
                dialogAddEmployeeCustom.showDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // On confirm, the dialog's edited selection replaces this tab's list, the
                        // counts are rebuilt and the activity total takes the dialog's number.
                        BaseApplication.analyticTrackEvent(getActivity(),"CalendarScreen4Confirm");
                        mEmployeeSelect = new ArrayList<>();
                        mEmployeeSelect = dialogAddEmployeeCustom.getEmployeeSelect();
                        setEmployeeData("onCreate");
                        ((AddEmployeeActivity)getActivity()).setNumSelect(dialogAddEmployeeCustom.getNumSelect());
                        ((AddEmployeeActivity)getActivity()).setFragmentPosition(tabPosition);
                        dialogAddEmployeeCustom.dialogDismiss();
                    }
                });
                ((AddEmployeeActivity)getActivity()).setClickSelectEmp(false);
            } else if(((AddEmployeeActivity)getActivity()).isClickAll()){
                // Example: a tab of 3 with 2 selected has isSelectAll false, so "clickAll_add"
                // runs and selects the third, adding 1 to the activity total.
                if(isSelectAll){
                    setEmployeeData("clickAll_remove");
                    adapter.updateSelect("remove_all");
                    adapter.notifyDataSetChanged();
                } else {
                    setEmployeeData("clickAll_add");
                    adapter.updateSelect("add_all");
                    adapter.notifyDataSetChanged();
                }
                ((AddEmployeeActivity)getActivity()).setClickAll(false);
            } else {
                // With no pending request, rows are rebound in single-selection mode from the
                // current flags.
                adapter.updateSelect("one");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The mode string picks one of four actions; every call first resets mEmployee and
     * countSelect, so an unrecognised mode leaves an empty list and a zero count.
     */
    private void setEmployeeData(String fromMethod){

        mEmployee = new ArrayList<>();
        countSelect = 0;

        if(fromMethod.equals("onCreate")){

            hashMapEmployeePos = new HashMap<>();

            // Tab 0 means all employees, so department tabs index depart_list with tabPosition-1;
            // department ids are compared ignoring case.
            if (tabPosition != 0) {

                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {

                        mEmployee.add(pEmployeeList.getEmp_list().get(i));
                        // The stored value is the full-list index, not the position in mEmployee:
                        // members at full indices 2 and 7 sit at 0 and 1 in mEmployee but map to 2
                        // and 7.
                        hashMapEmployeePos.put(pEmployeeList.getEmp_list().get(i).getEmp_id(), i);
                        // A selection only counts when the entry at i has the same emp_id, because
                        // both lists are expected to run in parallel.
                        if ((pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id()).equals(pEmployeeList.getEmp_list().get(i).getEmp_id())) {
                            if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                                countSelect = countSelect + 1;
                            }
                        }
                    }

                }

                // An empty department also gives 0 == 0, so it counts as fully selected.
                // isSelectAll follows the flags on each rebuild, both set and cleared.
                isSelectAll = mEmployee.size() == countSelect;

            } else {

                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                    hashMapEmployeePos.put(pEmployeeList.getEmp_list().get(i).getEmp_id(), i);

                    if ((pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id()).equals(pEmployeeList.getEmp_list().get(i).getEmp_id())) {
                        if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                            countSelect = countSelect + 1;
                        }
                    }

                }

                isSelectAll = mEmployee.size() == countSelect;
            }

        } else if(fromMethod.equals("clickAll_add")){

            if (tabPosition != 0) {

                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    // Only employees not yet selected are counted, so the activity total grows by
                    // the rows newly selected: a department of 4 with 1 selected adds 3.
                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                        if ((pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id()).equals(pEmployeeList.getEmp_list().get(i).getEmp_id())) {
                            if (!pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                                countSelect = countSelect + 1;
                            }
                        }

                        pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(true);
                        mEmployee.add(pEmployeeList.getEmp_list().get(i));
                    }

                }

                isSelectAll = true;
                ((AddEmployeeActivity)getActivity()).addNumSelect(countSelect);
                // After the bulk change, countSelect holds the activity-wide total rather than
                // this tab's count.
                countSelect = ((AddEmployeeActivity)getActivity()).getNumSelect();

            } else {

                // Tab 0 covers everyone, so the total is set to the list size instead of being
                // incremented.
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(true);

                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                }

                isSelectAll = true;
                countSelect = mEmployee.size();
                ((AddEmployeeActivity)getActivity()).setNumSelect(mEmployee.size());

            }

        } else if(fromMethod.equals("clickAll_remove")){

            if (tabPosition != 0) {

                // Mirrors the add case: previously selected members are counted before clearing,
                // so a department of 4 with 3 selected subtracts 3 from the total.
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                        if ((pEmployeeSelect.getmEmployeeSelects().get(i).getEmp_id()).equals(pEmployeeList.getEmp_list().get(i).getEmp_id())) {
                            if (pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()) {
                                countSelect = countSelect + 1;
                            }
                        }

                        pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(false);
                        mEmployee.add(pEmployeeList.getEmp_list().get(i));
                    }

                }

                isSelectAll = false;
                ((AddEmployeeActivity)getActivity()).delNumSelect(countSelect);
                countSelect = ((AddEmployeeActivity)getActivity()).getNumSelect();

            } else {

                // Clearing every employee from tab 0 leaves nothing selected anywhere, so the
                // total is set to 0.
                for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                    pEmployeeSelect.getmEmployeeSelects().get(i).setEmp_select(false);

                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                }

                isSelectAll = false;
                countSelect = 0;
                ((AddEmployeeActivity)getActivity()).setNumSelect(0);

            }
        } else if(fromMethod.equals("clickSelectEmp")){

            // Collects the selected employees and their indices for the confirm dialog. mEmployee
            // stays empty after this call until the next rebuild, which onResume runs right after.
            mEmployeeSelect = new ArrayList<>();
            mEmployeeSelectPos = new ArrayList<>();

            // This scans the whole list regardless of tab, so the dialog shows selections from
            // every department.
            for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                if(pEmployeeSelect.getmEmployeeSelects().get(i).isEmp_select()){

                    mEmployeeSelect.add(pEmployeeList.getEmp_list().get(i));
                    mEmployeeSelectPos.add(i);
                }
            }
        }

    }

    /**
     * Matching is a case-insensitive substring test on full_name using the default locale; an
     * empty query matches every model because contains("") is true, and input order is kept.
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
