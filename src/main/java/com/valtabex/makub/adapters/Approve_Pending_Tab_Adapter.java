/*
 * Creates the pending-approval pages on demand and tracks the live ones in a SparseArray keyed by
 * position, so the host can reach an instantiated page through getRegisteredFragment. That lookup
 * is how a page that starts without data, such as the form page, can later be given its list.
 * Pages enter the array in instantiateItem and leave it in destroyItem.
 */
package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.Approve_Form_Pending_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_Leave_Pending_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_Ot_Pending_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_RequestEmployee_Pending_Tab_Fragment;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;

/**
 * Pager of the requests waiting for approval, in the order of Approve_Pending_Tab_Title_Adapter:
 * 0 leave, 1 form, 2 overtime, 3 employee requests. The leave and employee-request pages start from
 * the packages given here. The form page's fragment takes no list: it is filled through
 * setFormPendingList once the form list is fetched, so pFormApprovePending is not handed on.
 */
public class Approve_Pending_Tab_Adapter extends FragmentStatePagerAdapter {

    /**
     * Handed to the leave page at position 0 each time getItem builds it.
     */
    private P_Leave_History pLeaveApprovePending;
    private P_QrTransactionList pQrTransactionList;

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    /**
     * Only the leave package and the QR-transaction list are kept; the pages receive them when
     * getItem first creates them.
     */
    public Approve_Pending_Tab_Adapter(FragmentManager fm, P_Leave_History pLeaveApprovePending, P_Form_History pFormApprovePending, P_QrTransactionList pQrTransactionList) {
        super(fm);
        this.pLeaveApprovePending = pLeaveApprovePending;
        this.pQrTransactionList = pQrTransactionList;
    }

    @Override
    public int getCount() {
        // Four pages, positions 0 to 3, one for each case in getItem.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = Approve_Leave_Pending_Tab_Fragment.newInstance(position, pLeaveApprovePending);
                break;
            case 1:
                fragment = Approve_Form_Pending_Tab_Fragment.newInstance(position);
                break;
            case 2:
                // The overtime page is built with neither its position nor a package.
                fragment = new Approve_Ot_Pending_Tab_Fragment();
                break;
            // Only position 3 can reach this branch, since getCount is 4, so it always builds the
            // employee-request page with pQrTransactionList.
            default:
                fragment = Approve_RequestEmployee_Pending_Tab_Fragment.newInstance(position, pQrTransactionList);
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either a new page from getItem or one restored from saved state, so
        // recording it here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped before super destroys the page, so a lookup never returns a destroyed fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Null when the page at that position is not currently instantiated, for example one the
        // pager has not built yet.
        return registeredFragments.get(position);
    }
}
