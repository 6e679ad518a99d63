/*
 * Feeds one Event_Fragment per event to a ViewPager, taking the count from the event list's size.
 * As a FragmentStatePagerAdapter it may destroy off-screen pages and keep only their saved state.
 */
package com.valtabex.makub.carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.fragment.Event_Fragment;
import com.valtabex.makub.services.response.packages.P_Event_List;

public class MyPagerMainEventAdapter extends FragmentStatePagerAdapter {

    private MainActivity context;
    private P_Event_List pEventList;
    public MyPagerMainEventAdapter(MainActivity context, FragmentManager fm,P_Event_List pEventList) {
        super(fm);
        this.context = context;
        this.pEventList = pEventList;
    }

    @Override
    public Fragment getItem(int position) {
        int itemPosition = position;
        // Each page receives the whole event list and its own index.
        return Event_Fragment.newInstance(context, itemPosition, pEventList);
    }
    @Override
    public int getCount() {
        // The list is read on every call, so pEventList must not be null and its size is taken
        // afresh each time.
        return pEventList.getEvent_list().size();
    }
}
