/*
 * Feeds a centered pager with one card per entry in P_QrTransactionList's transaction list. Each
 * card shows the request date, the employee picture, name, email and mobile number.
 * instantiateItem inflates the data-bound card, sets its bottom margin, fills it through
 * setCardFace with the page index and adds it to the container; destroyItem removes that same
 * view. The cards have no click handling.
 */
package com.valtabex.makub.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.AdapterRequestEmpBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;

import lib.noundla.centerviewpagersample.comps.PagerAdapter;

public class Approve_RequestEmp_Pending_Adapter extends PagerAdapter {
    private Activity activity;
    private P_QrTransactionList pQrTransactionList;

    private int position;
    private Context context;

    public Approve_RequestEmp_Pending_Adapter(Activity activity, P_QrTransactionList pQrTransactionList) {
        this.activity = activity;
        this.pQrTransactionList = pQrTransactionList;

    }

    @Override
    public Object instantiateItem(ViewGroup view, final int pos) {
        // The position field is written here, but setCardFace reads its own parameter, which
        // shadows the field.
        position = pos;
        final AdapterRequestEmpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_request_emp, null, false);

        setViewPagerMargin(binding.rootLayout);


        setCardFace(binding, pos);

        view.addView(binding.getRoot());

        return binding.getRoot();
    }
    /**
     * Reads every value from the entry at the given index. The email and phone views are set
     * visible on every call, whatever the layout's default is.
     */
    private void setCardFace(AdapterRequestEmpBinding binding, int position) {

        binding.tvDate.setText(activity.getResources().getString(R.string.approve_request_emp_date_request) + ": " + pQrTransactionList.getQr_tran_list().get(position).getRequest_datetime());
        Global.setEmployeeImage(activity,pQrTransactionList.getQr_tran_list().get(position).getPicture_path(),binding.imgEmp);
        binding.tvEmpName.setText(pQrTransactionList.getQr_tran_list().get(position).getFull_name());
        binding.tvEmail.setVisibility(View.VISIBLE);
        binding.requestEmail.setText(pQrTransactionList.getQr_tran_list().get(position).getEmail());
        binding.tvPhoneNum.setVisibility(View.VISIBLE);
        binding.requestNum.setText(pQrTransactionList.getQr_tran_list().get(position).getMobile_no());

    }
    /**
     * The bottom margin is half of R.dimen.icon_standard, cast to int before halving, so 45.5 px
     * gives 22. The root must carry RelativeLayout.LayoutParams for the cast to succeed.
     */
    private void setViewPagerMargin(View view) {
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        relativeParams.setMargins(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.icon_standard)/2);
        view.setLayoutParams(relativeParams);
    }


    @Override
    public int getCount() {
        // Page count follows the transaction list size; an empty list gives no pages.
        return pQrTransactionList.getQr_tran_list().size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the same root view it added.
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page reports a fixed width fraction of 0.8.
        return 0.8f;
    }
}
