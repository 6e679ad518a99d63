package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.InOut_History_Tab_Fragment;
import com.valtabex.makub.services.response.packages.P_InOut_History;

/**
 * Pager of one month's check-in/out history: 0 all days, 1 late, 2 absence, matching the tabs of
 * InOut_History_Tab_Title_Adapter. Each page filters the same package by its position.
 */
public class InOut_History_Tab_Adapter extends FragmentStatePagerAdapter {

    private P_InOut_History pInOutHistory;
    private boolean isCurrentMonth;

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public InOut_History_Tab_Adapter(FragmentManager fm, P_InOut_History pInOutHistory, boolean isCurrentMonth) {
        super(fm);
        this.pInOutHistory = pInOutHistory;
        this.isCurrentMonth = isCurrentMonth;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // newInstance is an instance method of the fragment; it returns a new fragment.
        return new InOut_History_Tab_Fragment().newInstance(position, pInOutHistory, isCurrentMonth);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a page index that has not been instantiated.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
