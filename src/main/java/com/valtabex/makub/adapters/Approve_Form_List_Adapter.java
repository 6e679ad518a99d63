/*
 * Builds the pages of a pager, one card per form in a P_Form_History, each page 0.8 of the pager
 * width. instantiateItem inflates a card, sets its bottom margin, fills it from the form at that
 * position, adds it to the container and returns its root view, which is then the page key.
 * isViewFromObject matches pages by that view, and destroyItem removes it again. The card header
 * shows a request or a cancel look by state id, and the card body gets one dynamic form view per
 * question.
 */
package com.valtabex.makub.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.dynamic_form.DynamicFormCustom;
import com.valtabex.makub.databinding.AdapterApproveFormListBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.model.FormQuestionList;
import com.valtabex.makub.services.response.packages.P_Form_History;

import lib.noundla.centerviewpagersample.comps.PagerAdapter;

public class Approve_Form_List_Adapter extends PagerAdapter {
    /*
    * Debugging tag
    */
    private static final String TAG = "Employee_Info_Dialog_Adapter";
    private Handler handler = new Handler();

    /**
     * Data set used to back this Adapter
     */
    private Activity activity;
    private int position;

    private P_Form_History pFormHistory;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     *
     * @param data
     */
    public Approve_Form_List_Adapter(Activity activity, P_Form_History data) {
        this.activity = activity;
        this.pFormHistory = data;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.position = position;
        AdapterApproveFormListBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.adapter_approve_form_list, null, false);
        // The margin is set before the page is added to the container.
        setViewPagerMargin(binding.rootLayout);
        setCardFace(binding, position);
        container.addView(binding.getRoot());
        // This root view is the key object that isViewFromObject and destroyItem receive back.
        return binding.getRoot();

    }

    private void setCardFace(AdapterApproveFormListBinding binding, int position) {
        // The label is the string resource, then ": ", then the created date and time of the form.
        binding.tvDateSend.setText(activity.getResources().getString(R.string.leave_date_request)
                + ": " + pFormHistory.getForm_list().get(position).getCreated_datetime());

        // State 1 gets the light colour and the request label; every other state id gets the red
        // colour and the cancel label.
        if (pFormHistory.getForm_list().get(position).getForm_state_id() == 1) {
            binding.rlType.setBackgroundColor(activity.getResources().getColor(R.color.colorMaKub_light));
            binding.tvType.setText(activity.getResources().getString(R.string.form_list_request));
        } else {
            binding.rlType.setBackgroundColor(activity.getResources().getColor(R.color.colorMaKub_red));
            binding.tvType.setText(activity.getResources().getString(R.string.form_list_cancel));
        }
        Global.setEmployeeImage(activity, pFormHistory.getForm_list().get(position).getEmp_picture(), binding.imgProfile);
        binding.tvTopic.setText(pFormHistory.getForm_list().get(position).getForm_title());
        binding.tvName.setText(pFormHistory.getForm_list().get(position).getEmp_fullname());
        binding.tvPosition.setText(pFormHistory.getForm_list().get(position).getEmp_position());
        // One DynamicFormCustom per question, appended in list order; an empty list adds nothing.
        for (FormQuestionList formQuestionList : pFormHistory.getForm_list().get(position).getForm_question_list()) {
            binding.formQuestionList.addView(new DynamicFormCustom(activity, formQuestionList));
        }
    }

    private void setViewPagerMargin(View rootLayout) {
        // rootLayout must sit inside a RelativeLayout in adapter_approve_form_list, or this cast
        // throws ClassCastException.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // The cast binds before the division, so the pixel size is truncated first: 49.5 px
        // becomes 49, then 24 for the bottom margin.
        relativeParams.setMargins(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.icon_standard) / 2);
        rootLayout.setLayoutParams(relativeParams);
    }

    /**
     * Get the size of the Adapter
     */
    @Override
    public int getCount() {
        return pFormHistory.getForm_list().size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A page belongs to the object only if it is the very view returned by instantiateItem.
        return view == ((View) obj);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Undoes the addView done in instantiateItem.
        collection.removeView((View) view);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.8 of the pager width, so part of the next page stays in view.
        return ((0.8f));
    }
}
