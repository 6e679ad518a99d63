/*
 * Feeds a pager with two fixed tabs, giving the first profile fragment at position 0 and the
 * second at position 1. Because FragmentPagerAdapter keeps the fragments it creates in the
 * FragmentManager, getItem is only called for a position that has no fragment stored yet.
 */
package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valtabex.makub.fragment.EmployeeProfileTab1Fragment;
import com.valtabex.makub.fragment.EmployeeprofileTab2Fragment;

public class Employee_Profile_Adapter extends FragmentPagerAdapter {

    private final int PAGE_NUM = 2;
    private ViewPager viewPager;

    public Employee_Profile_Adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        if (position == 0) {
            EmployeeProfileTab1Fragment employeeProfileTab1Fragment = new EmployeeProfileTab1Fragment();
            return employeeProfileTab1Fragment.newInstance();

        } else if (position == 1) {
            EmployeeprofileTab2Fragment employeeprofileTab2Fragment = new EmployeeprofileTab2Fragment();
            return employeeprofileTab2Fragment.newInstance();
        }

        // Reached only for positions other than 0 and 1 and returns null; with getCount at 2, the
        // pager does not ask for those positions.
        return fragment;
    }

    @Override
    public int getCount() {

        return PAGE_NUM;
    }
}
