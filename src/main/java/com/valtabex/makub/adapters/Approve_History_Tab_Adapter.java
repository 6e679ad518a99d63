/*
 * Builds the approver-history pages lazily, only as the pager asks for them, and mirrors every
 * page that is currently instantiated in a SparseArray keyed by position. The host can then reach
 * a live page through getRegisteredFragment, for example to push a newly fetched list into it.
 * Entries are added when a page is instantiated and removed when it is destroyed, so the array
 * holds only pages that exist right now.
 */
package com.valtabex.makub.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valtabex.makub.fragment.Approve_Form_History_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_Leave_History_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_Ot_History_Tab_Fragment;
import com.valtabex.makub.fragment.Approve_RequestEmployee_History_Tab_Fragment;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;

/**
 * Pager of the approver's history, in the order of Approve_History_Tab_Title_Adapter: 0 leave,
 * 1 form, 2 overtime, 3 employee requests. The leave and employee-request pages start from the
 * packages given here; the form page is filled when its list arrives. The pager itself is not
 * needed to build the pages.
 */
public class Approve_History_Tab_Adapter extends FragmentStatePagerAdapter {

    /**
     * Given to the leave page at position 0 each time getItem builds it; the adapter never changes
     * it.
     */
    private P_Leave_History pLeaveApproveHistory;
    private P_reqQrTransactionHistory p_reqQrTransactionHistory;

    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    /**
     * Only the two packages are kept; each page receives its data when getItem first builds it.
     */
    public Approve_History_Tab_Adapter(FragmentManager fm, ViewPager viewPager, P_Leave_History pLeaveApproveHistory, P_reqQrTransactionHistory p_reqQrTransactionHistory) {
        super(fm);
        this.pLeaveApproveHistory = pLeaveApproveHistory;
        this.p_reqQrTransactionHistory = p_reqQrTransactionHistory;
    }

    @Override
    public int getCount() {
        // Fixed at four, so positions run from 0 to 3 and match the cases in getItem.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = Approve_Leave_History_Tab_Fragment.newInstance(position, pLeaveApproveHistory);
                break;
            case 1:
                fragment = Approve_Form_History_Tab_Fragment.newInstance(position);
                break;
            case 2:
                // The overtime page takes neither its position nor a package.
                fragment = new Approve_Ot_History_Tab_Fragment();
                break;
            // Only position 3 reaches this branch, because getCount is 4; it builds the
            // employee-request page with p_reqQrTransactionHistory.
            default:
                fragment = Approve_RequestEmployee_History_Tab_Fragment.newInstance(position, p_reqQrTransactionHistory);
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state without calling getItem, so the
        // page is recorded here to cover both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super drops the page, so getRegisteredFragment stops returning it at
        // once.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for any position whose page is not currently instantiated.
        return registeredFragments.get(position);
    }
}
