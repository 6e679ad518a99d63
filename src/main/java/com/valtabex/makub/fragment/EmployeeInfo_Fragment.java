/*
 * Lists employees for one department tab and opens a detail dialog when a row is tapped. The host
 * passes the department list, the employee list and a tab index through newInstance; onCreate
 * reads them back, and onCreateView builds a RecyclerView that snaps items to the top. Tab 0 shows
 * every employee, and any other tab shows only the employees of the department at index tab minus
 * one. The host can hand over a search field through setViewActivity; each edit refilters the
 * tab's employees by name and animates the adapter to the result. setViewActivity needs
 * onCreateView to have run, because it uses the employee list and adapter built there.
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
import com.valtabex.makub.adapters.Employee_Info_Adapter;
import com.valtabex.makub.custom.dialog.DialogEmployeeInfoCustom;
import com.valtabex.makub.databinding.FragmentEmployeeInfoBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;

import java.util.ArrayList;

public class EmployeeInfo_Fragment extends Fragment implements OnCreateListener {

    private Employee_Info_Adapter adapter;
    private ArrayList<EmpList> mEmployee;

    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;

    private FragmentEmployeeInfoBinding binding;

    private int tabPosition;

    public static EmployeeInfo_Fragment newInstance(P_Department_List pDepartmentList, P_Employee_List pEmployeeList, int tabPosition) {
        EmployeeInfo_Fragment f = new EmployeeInfo_Fragment();

        Bundle b = new Bundle();
        b.putSerializable("pDepartmentList", pDepartmentList);
        b.putSerializable("pEmployeeList", pEmployeeList);
        b.putInt("tabPosition", tabPosition);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        pDepartmentList = (P_Department_List) b.getSerializable("pDepartmentList");
        pEmployeeList = (P_Employee_List) b.getSerializable("pEmployeeList");
        tabPosition = b.getInt("tabPosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is given so that layout params resolve against it, but with attachToParent
        // false the fragment manager does the attaching.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_employee_info, container, false);
        init();
        setListener();
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.rvEmployeeList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The filtered list is kept in a field because both the tap handler and the search filter
        // read it later.
        mEmployee = setEmployeeData();
        adapter = new Employee_Info_Adapter(getActivity(), mEmployee, tabPosition);

        binding.rvEmployeeList.setAdapter(adapter);

        //Magetic scroll
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvEmployeeList);

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        //Recyclerview
        binding.rvEmployeeList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseApplication.analyticTrackEvent(getActivity(), "EmployeeScreen1View");

                Global.hiddenKeyboard(getActivity(), view);
                // The name comes from the tag stored on the row's tv_name view rather than from
                // its displayed text.
                String name = (String) view.findViewById(R.id.tv_name).getTag();

                // The dialog receives this tab's full employee list, not the current search
                // result.
                DialogEmployeeInfoCustom tfrag = DialogEmployeeInfoCustom.newInstance(getActivity(), name, mEmployee);
                tfrag.show(getChildFragmentManager(), "dialog");
            }
        }));
    }

    public void setViewActivity(EditText editText) {
        //Search view
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering always starts from the tab's full list, so deleting characters widens
                // the result again.
                ArrayList<EmpList> filteredModelList = filter(mEmployee, String.valueOf(s));
                adapter.animateTo(filteredModelList);
                // Scrolling to the top keeps the best matches in view after the list shrinks or
                // grows.
                binding.rvEmployeeList.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public ArrayList<EmpList> setEmployeeData() {

        ArrayList<EmpList> mEmployee = new ArrayList<>();
        // Tab 0 means all employees; for example, tab 3 compares each employee's department id,
        // ignoring case, against depart_list index 2.
        if (tabPosition != 0) {
            for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                if (pEmployeeList.getEmp_list().get(i).getDepartment_id().equalsIgnoreCase(pDepartmentList.getDepart_list().get(tabPosition - 1).getDepartment_id())) {
                    mEmployee.add(pEmployeeList.getEmp_list().get(i));
                }
            }
        } else {
            // addAll copies the references into a new list, so this fragment's list is separate
            // from the package's own list.
            mEmployee.addAll(pEmployeeList.getEmp_list());
        }

        return mEmployee;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //search view
    private ArrayList<EmpList> filter(ArrayList<EmpList> models, String query) {
        // Both sides are lowercased, so matching ignores case; an empty query is contained in
        // every name and keeps all employees.
        query = query.toLowerCase();

        ArrayList<EmpList> filteredModelList = new ArrayList<>();
        for (EmpList model : models) {
            String text = model.getFull_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
