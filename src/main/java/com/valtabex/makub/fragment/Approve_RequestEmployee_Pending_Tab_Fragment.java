/*
 * Shows a list of pending employee QR transaction requests as a center-locked pager and tracks
 * which page is selected, so callers can read that entry's id and type. The list travels from
 * newInstance through the arguments Bundle to onCreate. onCreateView then renders it with
 * setRequestemp, which callers can also call later to swap in a new list. onPageSelected writes
 * vpPosition, setRequestemp resets it to 0, and the two getters index the list with it. Whether
 * the list is empty is also stored in Prefs as "yes" or "no".
 */
package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.adapters.Approve_RequestEmp_Pending_Adapter;
import com.valtabex.makub.databinding.FragmentRequestEmpBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;

import lib.noundla.centerviewpagersample.comps.ViewPager;

public class Approve_RequestEmployee_Pending_Tab_Fragment extends Fragment implements View.OnClickListener, OnCreateListener {

    private FragmentRequestEmpBinding binding;
    private int tabPosition;
    private Approve_RequestEmp_Pending_Adapter adapter;
    private P_QrTransactionList pQrTransactionList;
    private boolean isCreate = false;
    private int vpPosition = 0;

    /**
     * The list must be Serializable to go into the Bundle, and onCreate reads it back under the
     * same keys.
     */
    public static Approve_RequestEmployee_Pending_Tab_Fragment newInstance(int position, P_QrTransactionList pQrTransactionList) {
        Approve_RequestEmployee_Pending_Tab_Fragment f = new Approve_RequestEmployee_Pending_Tab_Fragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putSerializable("pQrTransactionList", pQrTransactionList);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        tabPosition = b.getInt("position");
        pQrTransactionList = (P_QrTransactionList) b.getSerializable("pQrTransactionList");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and not attached, and the returned root is handed
        // back to the framework to place in the container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_request_emp, null, false);
        init();
        setView();
        setListener();
        isCreate = true;
        // Renders the list that came from the arguments; it has to follow inflation because
        // setRequestemp writes through binding.
        setRequestemp(pQrTransactionList);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    }

    //GET PENDING
    public void setRequestemp(P_QrTransactionList pQrTransactionList) {
        try {
            this.pQrTransactionList = pQrTransactionList;
            // Resets the selection to the first page because the new adapter starts there, which
            // keeps the getters in step with what is shown.
            vpPosition = 0;
            adapter = new Approve_RequestEmp_Pending_Adapter(getActivity(), pQrTransactionList);
            binding.vpApproveList.setAdapter(adapter);
            binding.vpApproveList.setPageMargin(35);
            binding.vpApproveList.enableCenterLockOfChilds();
            binding.vpApproveList.setCurrentItemInCenter(0);
            // An empty list hides the pager and shows the no-detail panel, and the "no"/"yes" flag
            // in Prefs records whether anything is waiting for approval.
            if (pQrTransactionList.getQr_tran_list().size() == 0) {
                Prefs.setApproveRequestEmp(getActivity(), "no");
                binding.rlNoDetail.setVisibility(View.VISIBLE);
                binding.rlVpApproveList.setVisibility(View.GONE);
            } else {
                Prefs.setApproveRequestEmp(getActivity(), "yes");
                binding.rlNoDetail.setVisibility(View.GONE);
                binding.rlVpApproveList.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        // Fired when we change page on our ViewPager
        binding.vpApproveList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This index drives the getters, and apart from the reset in setRequestemp only
                // page selection moves it.
                vpPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * The index is the last page reported by onPageSelected, or 0 before any swipe since the list
     * was last set. An empty list throws IndexOutOfBoundsException.
     */
    public String getEmpQrtranId() {
        return this.pQrTransactionList.getQr_tran_list().get(vpPosition).getQr_tran_id();
    }

    /**
     * Reads the same index as getEmpQrtranId, so both describe the same entry and both throw on an
     * empty list.
     */
    public int getUpdate_type() {
        return this.pQrTransactionList.getQr_tran_list().get(vpPosition).getQr_tran_type();
    }

    /**
     * Reads the pager itself rather than vpPosition, so it answers even before any page-change
     * callback has fired.
     */
    public int getCurrentPosition() {
        return binding.vpApproveList.getCurrentItem();
    }
}
