/*
 * Shows one fragment page for each WorkTimeSheetInfo in a list that is held by reference, not
 * copied, so edits made by addWorktimeSheet and removeWorktimeSheet also change the caller's list.
 * getItem builds each page from the sheet at that index. Because getItemPosition always reports
 * POSITION_NONE, every notifyDataSetChanged after add, remove or setData destroys and rebuilds all
 * pages. instantiateItem and destroyItem keep a position-to-fragment map of the pages that are
 * currently alive, which getRegisteredFragment reads.
 */
package com.valtabex.makub.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.Dynamic_Worktime_Fragment;
import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;

import java.util.ArrayList;
import java.util.Date;

public class Dynamic_Worktime_Adapter extends FragmentStatePagerAdapter {
    private ArrayList<WorkTimeSheetInfo> workTimeSheetInfos = new ArrayList<>();
    private ArrayList<String> arrayList = new ArrayList<>();
    private Context context;
    private int position;
    private String time;
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private String TAG = "getworkTimeSheetList";

    public Dynamic_Worktime_Adapter(FragmentManager fm, Context context, ArrayList<WorkTimeSheetInfo> workTimeSheetInfo, ArrayList<String> arrayList) {
        super(fm);
        this.context = context;
        this.workTimeSheetInfos = workTimeSheetInfo;
        this.arrayList = arrayList;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page on each notifyDataSetChanged and
        // ask getItem again, so pages never keep a sheet that has moved to another index after an
        // insert or removal.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // This field is overwritten on every call, so it holds only the index of the page built
        // most recently.
        this.position = position;
        Log.e("Dynamic_Worktime_Adap",String.valueOf(position));
        Dynamic_Worktime_Fragment fragment = new Dynamic_Worktime_Fragment();
        // Each page receives its index, the seconds field of the current time as text, the sheet
        // at that index and the shared string list.
        return fragment.newInstance(context,position,new Date().getSeconds()+"",workTimeSheetInfos.get(position),arrayList);

    }

    @Override
    public int getCount() {
        return workTimeSheetInfos.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 93% of the pager width, so the edge of the next page stays visible.
        return 0.93f ;
    }

    public void addWorktimeSheet() {
        try {
            // The new sheet is empty and is appended at the end, so it becomes the last page after
            // the refresh.
            workTimeSheetInfos.add(new WorkTimeSheetInfo());
            notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void removeWorktimeSheet(int position) {
        // The size check only covers an empty list; on a non-empty list a position outside 0 to
        // size minus 1 still throws IndexOutOfBoundsException.
        if (workTimeSheetInfos.size()>0) {
            workTimeSheetInfos.remove(position);
        }
        notifyDataSetChanged();
    }

    public int getworkTimeSheetList(){
        return workTimeSheetInfos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pages are kept by position for getRegisteredFragment until destroyItem removes them.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
    public Fragment getRegisteredFragment(int position){
        return  registeredFragments.get(position);
    }

    /**
     * Swaps in the new list by reference and, through POSITION_NONE, rebuilds every page from it.
     */
    public void setData(ArrayList<WorkTimeSheetInfo> workTimeSheetInfos) {
        this.workTimeSheetInfos = workTimeSheetInfos;
        notifyDataSetChanged();
    }
}
