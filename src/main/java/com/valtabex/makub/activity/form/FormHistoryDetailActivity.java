/*
 * Shows one submitted form: employee details, title, status text with an icon chosen by
 * form_state_id, the answered questions as DynamicFormCustom views, and the approver list. The
 * FormList and the caller tag arrive as intent extras and are read first, because init, setView
 * and setFormDetail all use them. When opened from history, a form that is neither in state 4 nor
 * 5 and has approvers can be cancelled. Confirming sends state 6 with update type 2, and on
 * success the activity finishes with RESULT_OK, which FormActivity answers by reloading history
 * for the HISTORY_DETAIL request code.
 */
package com.valtabex.makub.activity.form;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Leave_Detail_Approver_Adapter;
import com.valtabex.makub.custom.dialog.DialogFormCancelCustom;
import com.valtabex.makub.custom.dynamic_form.DynamicFormCustom;
import com.valtabex.makub.databinding.ActivityFormDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Update_Form_State;
import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.model.FormQuestionList;
import com.valtabex.makub.services.response.model.M_Update_Form_State;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormHistoryDetailActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivityFormDetailBinding binding;

    private FormList formList;
    private String fromClass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_detail);
        getBundleExtras();
        init();
        setView();
        setListener();
        setFormDetail();
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        // Expects the intent to carry extras with a serializable FormList under "formList" and a
        // "fromClass" string; neither is checked before use.
        formList = (FormList) extras.getSerializable("formList");
        fromClass = extras.getString("fromClass");
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvApprovers.setLayoutManager(linearLayoutManager);
        // The adapter is built once from the approver list and is not refreshed later.
        Leave_Detail_Approver_Adapter leaveDetailApproverAdapter = new Leave_Detail_Approver_Adapter(this, formList.getApprover_list());
        binding.rvApprovers.setAdapter(leaveDetailApproverAdapter);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getString(R.string.form_detail_title));
        // The delete button appears only for "history", a state other than 4 or 5, and at least
        // one approver. For example, state 1 with two approvers shows it, while state 5 or an
        // empty approver list hides it.
        if (fromClass.equals("history") &&
                (formList.getForm_state_id() != 5 && formList.getForm_state_id() != 4)
                && formList.getApprover_list().size() != 0){
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                previousActivity();
                break;
            case R.id.btn_delete:
                doBtnDelete();
                break;
        }
    }

    private void setFormDetail(){
        Global.setEmployeeImage(this, formList.getEmp_picture(), binding.imgProfile);
        binding.tvName.setText(formList.getEmp_fullname());
        binding.tvPosition.setText(formList.getEmp_position());

        binding.tvTopicName.setText(formList.getForm_title());
        addFormView();
        binding.tvStatus.setText(formList.getForm_state_name());

        // States 2 and 3 share the approve icon, 1 and 6 the pending icon, and 5 and 7 the cancel
        // icon; any other id keeps the layout's default image.
        switch (formList.getForm_state_id()){
            case 1:
                binding.imgStatus.setImageResource(R.drawable.img_pending);
                break;
            case 2:
                binding.imgStatus.setImageResource(R.drawable.img_approve);
                break;
            case 3:
                binding.imgStatus.setImageResource(R.drawable.img_approve);
                break;
            case 4:
                binding.imgStatus.setImageResource(R.drawable.img_reject);
                break;
            case 5:
                binding.imgStatus.setImageResource(R.drawable.img_cancel);
                break;
            case 6:
                binding.imgStatus.setImageResource(R.drawable.img_pending);
                break;
            case 7:
                binding.imgStatus.setImageResource(R.drawable.img_cancel);
                break;
        }
    }

    private void addFormView(){
        // Adds one DynamicFormCustom per question in list order; an empty list adds nothing.
        for (FormQuestionList formQuestionList : formList.getForm_question_list()){
            binding.formQuestionList.addView(new DynamicFormCustom(this, formQuestionList));
        }
    }

    private void doBtnDelete() {
        // The first listener only closes the dialog; the second sends the update and does not
        // dismiss the dialog itself.
        final DialogFormCancelCustom dialogCancelCustom = new DialogFormCancelCustom(this, "history");
        dialogCancelCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancelCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state 6 and update type 2 are fixed values sent for this cancellation.
                updateFormState(
                        Prefs.getDeviceToken(FormHistoryDetailActivity.this),
                        formList.getEmp_form_id(),
                        6,
                        2,
                        true);
            }
        });
    }

    /**
     * Does nothing offline. It builds a J_Update_Form_State from the id, state and type, runs the
     * call on the io scheduler and handles the reply on the main thread.
     */
    private void updateFormState(String token, final String updateFormId, int formStateId, int updateType, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Update_Form_State jUpdateFormState = new J_Update_Form_State();
            jUpdateFormState.setUpdate_form_id(updateFormId);
            jUpdateFormState.setForm_state_id(formStateId);
            jUpdateFormState.setUpdate_type(updateType);

            Observable<M_Update_Form_State> callUpdateFormStateApi = serviceApi.callApi.updateFormState(token, jUpdateFormState);
            callUpdateFormStateApi
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Update_Form_State>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("updateFormState", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Update_Form_State mUpdateFormState) {
                            if (mUpdateFormState != null) {
                                try {
                                    // The result is set before leaving so the caller receives
                                    // RESULT_OK; a non-success code that does not throw leaves the
                                    // screen open.
                                    if (CheckResult.checkSuccess(mUpdateFormState.getResult_code())) {
                                        setResult(Activity.RESULT_OK);
                                        previousActivity();
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
