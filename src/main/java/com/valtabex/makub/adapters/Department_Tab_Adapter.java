/*
 * Supplies the pages of a tabbed employee screen: one page for all employees, followed by one page
 * per department. getItem picks the fragment type from the className string passed at
 * construction. Every page receives the department list, the employee list, its page index and the
 * search field. instantiateItem and destroyItem keep a map from page index to the live fragment,
 * so other code, such as the tab title adapter, can fetch a shown page and refresh it.
 */
package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtabex.makub.fragment.AddEmployeeRequest_Fragment;
import com.valtabex.makub.fragment.AddEmployee_Fragment;
import com.valtabex.makub.fragment.EmployeeInfo_Fragment;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;

public class Department_Tab_Adapter extends FragmentStatePagerAdapter {

    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;
    private EditText edtSearch;
    private P_Employee_Select pEmployeeSelect;
    private String className;

    /**
     * Holds the fragment instantiated for each page index. Entries are removed when their page is
     * destroyed.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    /**
     * Leaves pEmployeeSelect null. When this constructor is used, the two add screens receive null
     * for it.
     */
    public Department_Tab_Adapter(FragmentManager fm, P_Department_List pDepartmentList, P_Employee_List pEmployeeList, EditText edtSearch, String className) {
        super(fm);
        this.pDepartmentList = pDepartmentList;
        this.pEmployeeList = pEmployeeList;
        this.edtSearch = edtSearch;
        this.className = className;
    }

    public Department_Tab_Adapter(FragmentManager fm, P_Department_List pDepartmentList, P_Employee_List pEmployeeList, P_Employee_Select pEmployeeSelect, EditText edtSearch, String className) {
        super(fm);
        this.pDepartmentList = pDepartmentList;
        this.pEmployeeList = pEmployeeList;
        this.pEmployeeSelect = pEmployeeSelect;
        this.edtSearch = edtSearch;
        this.className = className;
    }

    @Override
    public int getCount() {
        // Adds one page ahead of the departments, so three departments give four pages with
        // indexes 0 to 3.
        return pDepartmentList.getDepart_list().size() + 1;
    }

    @Override
    public Fragment getItem(int index) {

        Fragment fragment;
        // className must not be null, or equals throws. Any value other than the two checked
        // strings builds an AddEmployee_Fragment.
        if (className.equals("employee_info")) {
            EmployeeInfo_Fragment frag = EmployeeInfo_Fragment.newInstance(pDepartmentList, pEmployeeList, index);
            // Every page gets the same search EditText instance.
            frag.setViewActivity(edtSearch);
            fragment = frag;
        } else if (className.equals("employeeRequest_add")) {
            AddEmployeeRequest_Fragment frag = AddEmployeeRequest_Fragment.newInstance(pDepartmentList, pEmployeeList, pEmployeeSelect, index);
            frag.setViewActivity(edtSearch);
            fragment = frag;
        } else {
            AddEmployee_Fragment frag = AddEmployee_Fragment.newInstance(pDepartmentList, pEmployeeList, pEmployeeSelect, index);
            frag.setViewActivity(edtSearch);
            fragment = frag;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment without calling getItem, so the map is
        // filled here to cover both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the page, so getRegisteredFragment
        // returns null for any page that is not currently instantiated.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
