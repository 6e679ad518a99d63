/*
 * Shows one contact card per employee in a pager with a centered view. instantiateItem inflates
 * the card, fills the name, position and department, shows "-" for each empty contact field, wires
 * the buttons and adds the card to the container. The card's root view is itself the page key,
 * which isViewFromObject compares and destroyItem removes. The LINE, email, phone and mobile
 * buttons each log an analytics event and then start an outside activity through an Intent.
 */
package com.valtabex.makub.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.AdapterEmployeeInfoDialogBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.services.response.model.EmpList;

import java.util.ArrayList;

import lib.noundla.centerviewpagersample.comps.PagerAdapter;

public class Employee_Info_Dialog_Adapter extends PagerAdapter {

    private static final String TAG = "Employee_Info_Dialog_Adapter";

    private ArrayList<EmpList> mEmployee;
    private Activity activity;

    public Employee_Info_Dialog_Adapter(Activity activity, ArrayList<EmpList> mEmployee) {
        this.activity = activity;
        this.mEmployee = mEmployee;
    }

    @Override
    public int getCount() {

        return mEmployee.size();
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page's root view, so comparing references is enough to match
        // a page.
        return view == ((View) obj);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The card is inflated without a parent and attached to the container only at the end of
        // this method.
        AdapterEmployeeInfoDialogBinding mAdapterEmployeeInfoDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_employee_info_dialog, null, false);

        mAdapterEmployeeInfoDialogBinding.tvName.setText(mEmployee.get(position).getFull_name());
        mAdapterEmployeeInfoDialogBinding.tvPosition.setText(mEmployee.get(position).getPosition());
        mAdapterEmployeeInfoDialogBinding.tvDepartment.setText(mEmployee.get(position).getDepartment_name());

        // Each optional field falls back to "-" when Global.isStringNotEmpty rejects the value.
        if (Global.isStringNotEmpty(mEmployee.get(position).getEmail())) {
            mAdapterEmployeeInfoDialogBinding.tvEmail.setText(mEmployee.get(position).getEmail());
        } else {
            mAdapterEmployeeInfoDialogBinding.tvEmail.setText("-");
        }

        if (Global.isStringNotEmpty(mEmployee.get(position).getTel_no())) {
            mAdapterEmployeeInfoDialogBinding.tvPhone.setText(mEmployee.get(position).getTel_no());
        } else {
            mAdapterEmployeeInfoDialogBinding.tvPhone.setText("-");
        }

        if (Global.isStringNotEmpty(mEmployee.get(position).getMobile_no())) {
            mAdapterEmployeeInfoDialogBinding.tvMobile.setText(mEmployee.get(position).getMobile_no());
        } else {
            mAdapterEmployeeInfoDialogBinding.tvMobile.setText("-");
        }

        if (Global.isStringNotEmpty(mEmployee.get(position).getLine_id())) {
            mAdapterEmployeeInfoDialogBinding.tvLineId.setText(mEmployee.get(position).getLine_id());
        } else {
            mAdapterEmployeeInfoDialogBinding.tvLineId.setText("-");
        }

        Global.setEmployeeImage(activity, mEmployee.get(position).getImage_path(), mAdapterEmployeeInfoDialogBinding.imgProfile);

        // The listeners capture the position and read the list when clicked, so a click uses
        // whatever entry sits at that index at that time.
        mAdapterEmployeeInfoDialogBinding.btnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "EmployeeScreen2Line");
                try {
                    // With an empty line id the click does nothing beyond the analytics event.
                    if (Global.isStringNotEmpty(mEmployee.get(position).getLine_id())) {
                        String lineID = mEmployee.get(position).getLine_id();
                        String packageName = "jp.naver.line.android";
                        // getPackageInfo throws when the named package is not installed, which
                        // moves control to the catch and its dialog before any intent is built.
                        // Any other exception, such as startActivity failing, ends in the same
                        // dialog.
                        activity.getPackageManager().getPackageInfo(packageName, 0);
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("line://ti/p/~" + lineID));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(i);
                    }
                } catch (Exception e) {
                    new AlertDialog.Builder(activity)
                            .setMessage("No application in this device.")
                            .setNegativeButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });

        mAdapterEmployeeInfoDialogBinding.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "EmployeeScreen2SendEmail");
                String email = mEmployee.get(position).getEmail();
                // Uri.fromParts encodes the address into a mailto URI; the chooser lets the user
                // pick the mail app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", email, null));
                activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });

        mAdapterEmployeeInfoDialogBinding.btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "EmployeeScreen2Call");
                // Only null is checked, so an empty number still opens the dialer with just
                // "tel:". ACTION_DIAL fills in the number without placing the call, so no call
                // permission is involved.
                if (mEmployee.get(position).getTel_no() != null) {
                    String uri = "tel:" + mEmployee.get(position).getTel_no().trim();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    activity.startActivity(intent);
                }
            }
        });

        mAdapterEmployeeInfoDialogBinding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.analyticTrackEvent(activity, "EmployeeScreen2MobileCall");
                if (mEmployee.get(position).getMobile_no() != null) {
                    String uri = "tel:" + mEmployee.get(position).getMobile_no().trim();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    activity.startActivity(intent);
                }
            }
        });

        // The page must be in the container before it is returned, because the pager expects
        // instantiateItem to add it.
        container.addView(mAdapterEmployeeInfoDialogBinding.getRoot());

        return mAdapterEmployeeInfoDialogBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public float getPageWidth(int position) {

        // Each card takes 80% of the pager width, so neighbouring cards show at the sides.
        return 0.8f;
    }
}
