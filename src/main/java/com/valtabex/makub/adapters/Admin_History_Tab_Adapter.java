package com.valtabex.makub.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.fragment.Admin_History_Tab_Fragment;
import com.valtabex.makub.services.response.packages.P_Admin_History;

/**
 * Pager of the admin's day history: five pages, one per tab of Admin_History_Tab_Title_Adapter
 * (all, normal, late, absent, leave). Every page gets the whole package and filters it by its
 * position, and is filtered further by the search field.
 */
public class Admin_History_Tab_Adapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private P_Admin_History pAdminHistory;
    private EditTextCustom edtSearch;

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public Admin_History_Tab_Adapter(Context context, FragmentManager fm, P_Admin_History pAdminHistory, EditTextCustom edtSearch) {
        super(fm);
        this.mContext = context;
        this.pAdminHistory = pAdminHistory;
        this.edtSearch = edtSearch;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        Admin_History_Tab_Fragment fragment = Admin_History_Tab_Fragment.newInstance(position, pAdminHistory);
        // Gives the page its context and the search field before its view is created.
        fragment.setViewActivity(mContext, edtSearch);
        return fragment;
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
