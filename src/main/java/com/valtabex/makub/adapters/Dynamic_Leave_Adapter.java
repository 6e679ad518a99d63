/*
 * Pages a ViewPager through leave sheets, one Dynamic_Leave_Fragment per LeaveTempInfo. Each
 * fragment gets its own entry, the full list and both gender lists. addLeaveSheet and
 * removeLeaveSheet change the list and notify the pager, and because getItemPosition reports every
 * page as gone, all pages are rebuilt with fresh positions. registeredFragments mirrors the pages
 * that currently exist.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.Dynamic_Leave_Fragment;
import com.valtabex.makub.services.response.model.LeaveTempInfo;

import java.util.ArrayList;

public class Dynamic_Leave_Adapter extends FragmentStatePagerAdapter {

    private Context context;
    private ArrayList<LeaveTempInfo> leaveTempInfo = new ArrayList<LeaveTempInfo>();
    private ArrayList<String> genderList = new ArrayList<String>();
    private ArrayList<String> gender_short_List = new ArrayList<String>();
    /**
     * Filled in instantiateItem and emptied in destroyItem, so getRegisteredFragment returns null
     * for any page the pager has not created or has already released.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private int position ;

    public Dynamic_Leave_Adapter(FragmentManager fm, Context context,ArrayList<LeaveTempInfo> leaveTempInfo ,ArrayList<String> genderList, ArrayList<String> gender_short_List) {
        super(fm);
        this.context = context;
        this.leaveTempInfo = leaveTempInfo;
        this.genderList = genderList;
        this.gender_short_List = gender_short_List;

    }

    @Override
    public int getCount() {
        return leaveTempInfo.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
        // fragment never keeps an index that shifted after a removal.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        this.position = position;
        new Dynamic_Leave_Fragment();
        return Dynamic_Leave_Fragment.newInstance(position,leaveTempInfo.get(position),genderList,gender_short_List,leaveTempInfo);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 93% of the pager width, leaving 7% for the next page to show at the
        // edge.
        return( 0.93f);
    }

    public void addLeaveSheet() {
        try {
            leaveTempInfo.add(new LeaveTempInfo());
            notifyDataSetChanged();

        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }

    }

    /**
     * The size check only guards an empty list. A position outside the list still throws
     * IndexOutOfBoundsException from remove.
     */
    public void removeLeaveSheet(int position) {
        if (leaveTempInfo.size() > 0) {
            leaveTempInfo.remove(position);
        }
        notifyDataSetChanged();
    }

    public int getLeaveList() {
        return leaveTempInfo.size();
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

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public void setData(ArrayList<LeaveTempInfo> leaveTempInfo){
        this.leaveTempInfo = leaveTempInfo;
        notifyDataSetChanged();
    }
}
