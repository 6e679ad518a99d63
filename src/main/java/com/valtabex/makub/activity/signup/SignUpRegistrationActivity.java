/*
 * Lets the user choose between personal and company registration. onCreate binds the layout,
 * registers this activity as the click listener for the two buttons and the toolbar back button,
 * and reapplies the saved language. onClick routes by view id to the social sign-up screen, the
 * company detail screen, or back.
 */
package com.valtabex.makub.activity.signup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.company.SignupCompanyDetailActivity;
import com.valtabex.makub.databinding.ActivitySignupRegistrationBinding;
import com.valtabex.makub.helper.LocaleHelper;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.model.M_reqRegisterPersonalInfo;

import rx.Observable;

public class SignUpRegistrationActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySignupRegistrationBinding binding;
    private Intent intent;
    private Observable<M_reqRegisterPersonalInfo> callRegisPersonalInfo;
    private DialogCreate dialogCreate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_registration);
        super.onCreate(savedInstanceState);
        setListener();
        setLanguage();
        dialogCreate = new DialogCreate(this);
    }

    /**
     * Only the three ids registered in setListener reach here; any other id matches no case and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_toolbar:
                doBtnBack();
                break;
            case R.id.btn_personal_regis:
                doBtnPersonalRegis();
                break;
            case R.id.btn_company_regis:
                doBtnCompanyRegis();
                break;

        }
    }

    /**
     * A saved "en" selects English and any other saved value selects Thai; with no saved language
     * the locale is left alone and the texts stay as inflated from the layout.
     */
    private void setLanguage() {
        if (Prefs.getLanguage(this) != null) {
            if (Prefs.getLanguage(this).equals("en")) {
                LocaleHelper.setLocale(this, "en");
                setTextChangeLanguage();
            } else {
                LocaleHelper.setLocale(this, "th");
                setTextChangeLanguage();
            }
        }
    }


    /**
     * Re-reads each string after the locale change so that views already inflated by
     * setContentView show the new language.
     */
    private void setTextChangeLanguage() {
        binding.tvRegis.setText(getString(R.string.signup_registration_title));
        binding.tvCreateInfo.setText(getString(R.string.signup_registration_personal_title));
        binding.btnPersonalRegis.setText(getString(R.string.signup_registration_personal_button));
        binding.tvOr.setText(getString(R.string.signup_registration_personal_or));
        binding.tvCreateCompany.setText(getString(R.string.signup_registration_company_title));
        binding.btnCompanyRegis.setText(getString(R.string.signup_registration_company_button));
    }

    public void setListener() {
        binding.btnPersonalRegis.setOnClickListener(this);
        binding.btnCompanyRegis.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
    }

    private void doBtnPersonalRegis() {
        intent = new Intent(this, SignUpSocialActivity.class);
        nextActivity(intent);
    }

    private void doBtnCompanyRegis() {
        intent = new Intent(this, SignupCompanyDetailActivity.class);
        nextActivity(intent);
    }

    private void doBtnBack() {
        previousActivity();
    }
}
