/*
 * Shows the signed-in employee's personal profile from the shared Global.profileSocialInfo and
 * lets the user edit the mobile number and Line ID when the profile flags allow it. onCreateView
 * fills the fields first, then sets focus and colour for the two editable fields, and only then
 * attaches text watchers. Because the watchers come last, the initial fill is not copied into
 * Prefs. After that, each non-empty edit is saved to Prefs.
 */
package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.FragmentEmployeePersonalProfileBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;

public class EmployeeprofileTab2Fragment extends Fragment {

    private FragmentEmployeePersonalProfileBinding binding;


    /**
     * The argument bundle is empty; the fragment reads everything it shows from Global rather than
     * from its arguments.
     */
    public static EmployeeprofileTab2Fragment newInstance() {

        Bundle args = new Bundle();

        EmployeeprofileTab2Fragment fragment = new EmployeeprofileTab2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent and attachToRoot false; the view is returned to the fragment
        // manager, which attaches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_employee_personal_profile, null, false);

        // Order matters: setView fills the text before getText adds watchers, so setting the
        // initial values does not write them to Prefs.
        setView();
        setListener();
        setChangeMobileNo();
        setChangeLineID();
        getText();

        return binding.getRoot();
    }

    private void setView() {
        // When no profile is loaded, the fields keep their layout defaults.
        if (Global.profileSocialInfo != null){
            binding.tvBirthdate.setText(Global.profileSocialInfo.getProfileInfo().getBirth_date());
            binding.tvEmail.setText(Global.profileSocialInfo.getProfileInfo().getEmail());
            binding.tvTelNo.setText(Global.profileSocialInfo.getProfileInfo().getTel_no());
            binding.edtMobileNo.setText(Global.profileSocialInfo.getProfileInfo().getMobile_no());
            binding.edtLineId.setText(Global.profileSocialInfo.getProfileInfo().getLine_id());
        }

    }

    /**
     * Installs watchers that copy the current mobile number and Line ID into Prefs after each
     * edit.
     */
    private void getText(){
        binding.edtMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field leaves the last non-empty value in
                // Prefs unchanged.
                if (!binding.edtMobileNo.getText().toString().equals("")){
                    Prefs.setEdtMobileNo(getActivity(), binding.edtMobileNo.getText().toString());
                }
            }
        });

        binding.edtLineId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!binding.edtLineId.getText().toString().equals("")){
                    Prefs.setEdtLineId(getActivity(), binding.edtLineId.getText().toString());
                }
            }
        });
    }

    /**
     * On the first touch of either editable field, the activity window is told to keep the soft
     * keyboard visible.
     */
    private void setListener() {

        binding.edtMobileNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        break;
                }

                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch normally (focus, cursor placement).
                return false;
            }
        });
        binding.edtLineId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * When the profile disallows changing the mobile number, the field is made non-focusable so it
     * cannot be typed into, and it is shown in the lighter gray; otherwise it is focusable and
     * shown in dark gray.
     */
    private void setChangeMobileNo() {
        if (!Global.profileSocialInfo.getProfileInfo().isChange_mobile_no_flag()) {
            binding.edtMobileNo.setFocusable(false);
            binding.edtMobileNo.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_gray));
        } else {
            binding.edtMobileNo.setFocusable(true);
            binding.edtMobileNo.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_gray_dark));
        }
    }

    /**
     * Same rule as setChangeMobileNo, driven by the Line ID change flag.
     */
    private void setChangeLineID() {
        if (!Global.profileSocialInfo.getProfileInfo().isChange_line_id_flag()){
            binding.edtLineId.setFocusable(false);
            binding.edtLineId.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_gray));
        } else {
            binding.edtLineId.setFocusable(true);
            binding.edtLineId.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_gray_dark));
        }
    }

}
