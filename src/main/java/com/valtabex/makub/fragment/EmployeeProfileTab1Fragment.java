/*
 * Shows the signed-in employee's profile details from the shared Global.profileSocialInfo and
 * offers two buttons that open other screens. onCreateView inflates the layout, wires both buttons
 * to this fragment, then fills the text views. If the global profile is null, setView writes
 * nothing and the views keep their layout defaults. Both buttons start their screen with the same
 * slide-in-from-right transition.
 */
package com.valtabex.makub.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.scan_qr.QrCodeActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalQrScan_AddSupervisor;
import com.valtabex.makub.databinding.FragmentEmployeeProfileBinding;
import com.valtabex.makub.helper.Global;

import java.util.ArrayList;

public class EmployeeProfileTab1Fragment extends Fragment implements View.OnClickListener {

    private FragmentEmployeeProfileBinding binding;
    private Intent intent;
    private int pos;

    /**
     * The arguments Bundle is empty, because all the displayed data comes from the global profile
     * rather than from arguments.
     */
    public static EmployeeProfileTab1Fragment newInstance() {
        Bundle bundle = new Bundle();
        EmployeeProfileTab1Fragment emp = new EmployeeProfileTab1Fragment();
        emp.setArguments(bundle);
        return emp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_employee_profile, null, false);
        setListener();
        setView();

        return binding.getRoot();
    }

    private void setListener() {
        binding.btnScanQr.setOnClickListener(this);
        binding.btnAddSupervisor.setOnClickListener(this);
    }

    public void setView() {
        if (Global.profileSocialInfo != null) {
            binding.tvEmpInfo.setText(Global.profileSocialInfo.getProfileInfo().getEmp_code());
            binding.tvEmpDepartment.setText(Global.profileSocialInfo.getProfileInfo().getDepartment());
            // Builds duration text such as 2 years and 3 months as "2 <year> 3 <month>", with the
            // unit words taken from string resources.
            binding.tvDuration.setText(Global.profileSocialInfo.getProfileInfo().getTotal_working_year() + " " + getResources().getString(R.string.year) + " " + Global.profileSocialInfo.getProfileInfo().getTotal_working_month() + " " + getResources().getString(R.string.month));
            binding.tvStartJobDate.setText(Global.profileSocialInfo.getProfileInfo().getStart_job_date());
            binding.tvEmpEmail.setText(Global.profileSocialInfo.getProfileInfo().getEmp_email());

            // The supervisor line is set only when the list has at least one name; otherwise the
            // view keeps its default text.
            if (Global.profileSocialInfo.getProfileInfo().getSupervisor_list() != null && Global.profileSocialInfo.getProfileInfo().getSupervisor_list().size() > 0) {
                StringBuilder sb = new StringBuilder();
                int sizeSupervisor = Global.profileSocialInfo.getProfileInfo().getSupervisor_list().size();
                ArrayList<String> supervisorList = Global.profileSocialInfo.getProfileInfo().getSupervisor_list();

                // For example ["Ann", "Bo", "Cy"] becomes "Ann, Bo, Cy".
                for (int i = 0; i < sizeSupervisor; i++) {
                    sb.append(supervisorList.get(i));

                    // Separator only between names
                    if (i < sizeSupervisor - 1) {
                        sb.append(", ");
                    }
                }
                binding.tvSupervisor.setText(sb.toString());
            }
        }//End if
    }

    @Override
    public void onClick(View v) {
        // The view id decides which screen opens; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_add_supervisor:
                intent = new Intent(getActivity(), SignUpPersonalQrScan_AddSupervisor.class);
                startActivity(intent);
                // The transition must be set right after startActivity so it applies to this
                // launch.
                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

            case R.id.btn_scan_qr:
                intent = new Intent(getActivity(), QrCodeActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
    }
}
