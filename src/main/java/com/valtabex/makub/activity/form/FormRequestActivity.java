/*
 * Renders a server-described form as one DynamicFormCustom view per question, validates required
 * answers and submits them. The FormRequestList from the launching intent drives the screen.
 * onCreate reads it, init builds the views from its question list, and setView fills the header
 * texts. doBtnSend then walks the views and the questions side by side by index to collect
 * answers. The answers are serialized into a JSON string inside a J_Form_Create and posted through
 * serviceApi, and the reply decides whether the activity closes with RESULT_OK or stays open with
 * a message.
 */
package com.valtabex.makub.activity.form;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.custom.dynamic_form.DynamicFormCustom;
import com.valtabex.makub.databinding.ActivityFormRequestBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Form_Create;
import com.valtabex.makub.services.request.json.J_Form_Question;
import com.valtabex.makub.services.response.model.FormQuestionList;
import com.valtabex.makub.services.response.model.FormRequestList;
import com.valtabex.makub.services.response.model.M_Form_Create;
import com.valtabex.makub.services.writeLog;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormRequestActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private Gson gson;
    private DialogCreate dialogCreate;
    private ActivityFormRequestBinding binding;

    /**
     * Set only from the intent extra "formRequestList". init and setView dereference it, so the
     * launching intent must carry it.
     */
    private FormRequestList formRequestList;
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_request);

        // The binding must exist before these calls. getBundleExtras must run before init, because
        // addFormView iterates the question list it loads.
        getBundleExtras();
        init();
        setView();
        setListener();
    }

    private void getBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            formRequestList = (FormRequestList) bundle.getSerializable("formRequestList");
            writeLog.LogE("FormRequestActivity", new Gson().toJson(formRequestList));
        }
    }

    @Override
    public void init() {

        gson = new Gson();
        dialogCreate = new DialogCreate(this);

        // Views are added in question order, and doBtnSend relies on that order to pair child view
        // i with question i.
        addFormView();
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(formRequestList.getForm_title());
        binding.tvDetail.setText(formRequestList.getForm_detail());
        binding.tvRemark.setText(formRequestList.getForm_remark());

    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:

                // The "fromBtn" extra lets the caller tell a back press apart from a successful
                // submit, which also returns RESULT_OK but carries no extras.
                Intent intentBack = new Intent();
                intentBack.putExtra("fromBtn", "back");
                setResult(RESULT_OK, intentBack);
                previousActivity();

                break;
            case R.id.btn_send:

                doBtnSend();

                break;
        }
    }

    /**
     * Builds one J_Form_Question per answer and checks the required questions. Child i of
     * formLayout is paired with question i of the list, so both must keep the same order and
     * length. A failed check does not stop the loop: every question is still collected, and
     * requireField only records whether any required one failed.
     */
    private void doBtnSend() {

        ArrayList<J_Form_Question> jFormQuestionsList = new ArrayList<>();
        boolean requireField = true;
        for (int i = 0; i < binding.formLayout.getChildCount(); i++) {
            DynamicFormCustom dynamicFormCustom = ((DynamicFormCustom) binding.formLayout.getChildAt(i));
            // Input types 3 and 7 expose a separate name and value, type 8 holds a list of
            // sub-fields, and any other type exposes a single input string.
            switch (formRequestList.getForm_question().get(i).getInput_type_id()) {
                case 3:
                case 7:

                    J_Form_Question jFormQuestion = new J_Form_Question();
                    jFormQuestion.setForm_question_id(formRequestList.getForm_question().get(i).getForm_question_id());
                    jFormQuestion.setName(dynamicFormCustom.getName());
                    jFormQuestion.setVal(dynamicFormCustom.getVal());

                    jFormQuestionsList.add(jFormQuestion);

                    // A required question fails only when both name and value are empty, so one
                    // filled part is enough to pass.
                    if (formRequestList.getForm_question().get(i).isForm_question_require_field()) {
                        if (!Global.isStringNotEmpty(dynamicFormCustom.getName())
                                && !Global.isStringNotEmpty(dynamicFormCustom.getVal())) {
                            writeLog.LogE("doBtnSend", formRequestList.getForm_question().get(i).getForm_question_title());
                            requireField = false;
                        }
                    }

                    break;
                case 8:

                    // One entry per sub-field of this question
                    for (int j = 0; j < dynamicFormCustom.getDynamicFieldCustomArrayList().size(); j++) {
                        J_Form_Question jFormQuestion_2 = new J_Form_Question();
                        jFormQuestion_2.setForm_question_id(formRequestList.getForm_question().get(i).getForm_question_id());
                        jFormQuestion_2.setName(dynamicFormCustom.getDynamicFieldCustomArrayList().get(j).getName());
                        jFormQuestion_2.setVal(dynamicFormCustom.getDynamicFieldCustomArrayList().get(j).getVal());

                        jFormQuestionsList.add(jFormQuestion_2);

                        // Each sub-field is checked on its own, so one empty sub-field fails the
                        // whole question. A question with no sub-fields adds no entries and is
                        // never flagged.
                        if (formRequestList.getForm_question().get(i).isForm_question_require_field()) {
                            if (!Global.isStringNotEmpty(dynamicFormCustom.getDynamicFieldCustomArrayList().get(j).getName())
                                    && !Global.isStringNotEmpty(dynamicFormCustom.getDynamicFieldCustomArrayList().get(j).getVal())) {
                                writeLog.LogE("doBtnSend", formRequestList.getForm_question().get(i).getForm_question_title());
                                requireField = false;
                            }
                        }
                    }

                    break;
                default:

                    J_Form_Question jFormQuestion_3 = new J_Form_Question();
                    jFormQuestion_3.setForm_question_id(formRequestList.getForm_question().get(i).getForm_question_id());
                    // For these types the same input string is sent as both name and val.
                    jFormQuestion_3.setName(dynamicFormCustom.getInput());
                    jFormQuestion_3.setVal(dynamicFormCustom.getInput());

                    jFormQuestionsList.add(jFormQuestion_3);

                    if (formRequestList.getForm_question().get(i).isForm_question_require_field()) {
                        if (!Global.isStringNotEmpty(dynamicFormCustom.getInput())) {
                            writeLog.LogE("doBtnSend", formRequestList.getForm_question().get(i).getForm_question_title());
                            requireField = false;
                        }
                    }

                    break;
            }
        }

        // Nothing is sent while any required answer is missing, and the dialog's button only
        // dismisses it.
        if (!requireField) {
            dialogCreate.AlertError(getString(R.string.form_warning),
                    getString(R.string.check_expire_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        } else {

            J_Form_Create jFormCreate = new J_Form_Create();
            jFormCreate.setForm_id(formRequestList.getForm_id());
            // Answers travel as a JSON array string inside the request body rather than as nested
            // objects.
            jFormCreate.setEmp_form_value(gson.toJson(jFormQuestionsList));

            // The device token from Prefs is sent with the call, and true shows the progress
            // dialog.
            reqCreateFormByEmp(Prefs.getDeviceToken(this), jFormCreate, true);

            writeLog.LogE("btn_send", gson.toJson(jFormQuestionsList));
        }
    }

    private void addFormView() {

        for (FormQuestionList formQuestionList : formRequestList.getForm_question()) {
            binding.formLayout.addView(new DynamicFormCustom(this, formQuestionList));
        }

    }

    /**
     * When offline this does nothing at all: no request, no dialog and no message. Otherwise the
     * call runs on the io scheduler and its callbacks run on the main thread, so they may touch
     * views and finish the activity.
     */
    private void reqCreateFormByEmp(String token, J_Form_Create jFormCreate, final boolean isShowDialog) {

        if (Global.isNetworkOnline(this)) {

            serviceApi.showDialog(isShowDialog);

            Observable<M_Form_Create> callCreateFormApi = serviceApi.callApi.reqCreateFormByEmp(token, jFormCreate);

            callCreateFormApi.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Form_Create>() {
                        @Override
                        public void onCompleted() {
                            // Completion and error both hide the progress dialog opened above.
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqCreateFormByEmp", e.getMessage());
                            showToast(getString(R.string.error));

                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Form_Create mFormCreate) {

                            // A null response body is treated as a timeout.
                            if (mFormCreate != null) {

                                try {
                                    // checkSuccess can throw TokenException, which is handled
                                    // below with the token-expired dialog. When it returns false,
                                    // no branch here runs and the activity stays open.
                                    if (CheckResult.checkSuccess(mFormCreate.getResult_code())) {

                                        // With pass_flag set and a message present, the activity
                                        // stays open and shows the message. Otherwise, with or
                                        // without the flag, it returns RESULT_OK with no extras
                                        // and closes.
                                        if (mFormCreate.isPass_flag()) {
                                            if (Global.isStringNotEmpty(mFormCreate.getPass_message())) {
                                                dialogCreate.AlertError(mFormCreate.getPass_message(),
                                                        getString(R.string.check_expire_button),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                            } else {
                                                setResult(RESULT_OK);
                                                previousActivity();
                                            }
                                        } else {
                                            setResult(RESULT_OK);
                                            previousActivity();
                                        }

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
