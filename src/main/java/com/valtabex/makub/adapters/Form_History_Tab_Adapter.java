package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.Form_History_Tab_Fragment;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;

/**
 * Pager of the user's form history: page 0 shows every form sent, and page i (i >= 1) only those of
 * form i-1 of the request list, matching the tabs of Form_History_Tab_Title_Adapter.
 */
public class Form_History_Tab_Adapter extends FragmentStatePagerAdapter {

    private P_Form_Request_List pFormRequestList;
    private P_Form_History_List pFormHistoryList;

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public Form_History_Tab_Adapter(FragmentManager fm, P_Form_Request_List pFormRequestList, P_Form_History_List pFormHistoryList) {
        super(fm);
        this.pFormRequestList = pFormRequestList;
        this.pFormHistoryList = pFormHistoryList;
    }

    @Override
    public int getCount() {
        // One page per form plus the leading "all" page.
        return pFormRequestList.getForm_list().size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        return Form_History_Tab_Fragment.newInstance(position, pFormHistoryList, pFormRequestList);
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
