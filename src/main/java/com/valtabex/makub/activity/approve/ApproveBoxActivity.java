/*
 * Hosts an approval screen with two tabs, a pending fragment and a history fragment, that swap in
 * one container and are fed by backend calls made through the inherited serviceApi. onCreate sends
 * three requests: the QR transaction list, the QR transaction history and the pending leave list.
 * The leave reply decides whether a tab is built fresh by doBtnApprove or doBtnHistory, or whether
 * a fragment already shown is found by its tag and given the new data. fragmentPosition and
 * isOnPending are the shared state that routes each reply, and isOnPause lets onResume rebuild a
 * tab whose fragment transaction threw. Every service call runs off the main thread, returns to
 * it, and treats a null reply, a token error and a non-success code the same way; the three update
 * calls reload the affected list on success.
 */
package com.valtabex.makub.activity.approve;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.databinding.ActivityApproveBoxBinding;
import com.valtabex.makub.fragment.ApproveHistoryFragment;
import com.valtabex.makub.fragment.ApprovePendingFragment;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Form_History;
import com.valtabex.makub.services.request.json.J_Leave_Approve_History;
import com.valtabex.makub.services.request.json.J_Update_Form_State;
import com.valtabex.makub.services.request.json.J_Update_Leave_State;
import com.valtabex.makub.services.request.json.J_reqQrTransactionHistory;
import com.valtabex.makub.services.request.json.J_updatePersonalEmpState;
import com.valtabex.makub.services.response.model.M_Update_Form_State;
import com.valtabex.makub.services.response.model.M_Update_Leave_State;
import com.valtabex.makub.services.response.model.M_updatePersonalEmpState;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_QrTransactionList;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveBoxActivity extends BaseActivity implements
		OnCreateListener, View.OnClickListener ,LoadMoreItemListener {

	public static final String TAG = "ApproveBoxActivity";
	private ActivityApproveBoxBinding binding;
	//Fragment
	private FragmentManager fragmentManager;
	private ApprovePendingFragment approvePendingFragment;
	private ApproveHistoryFragment approveHistoryFragment;
	private int pos;
	private P_Leave_History pLeaveApprovePending;//for fragment pending
	private P_Leave_History pLeaveApproveHistory;//for fragment history
	private P_Form_History pFormApprovePending;
	private P_reqQrTransactionHistory pReqQrTransactionHistory;
	/**
	 * Starts as an empty object so the pending fragment's arguments carry a list even before
	 * reqQrTransactionList answers; a successful reply replaces it.
	 */
	private P_QrTransactionList pQrTransactionList = new P_QrTransactionList();


	private DialogCreate dialogCreate;
	/**
	 * Page size for history pages; pending requests pass 0 for both page index and page size
	 * instead.
	 */
	private int page_size = 10;
	/**
	 * 0 while the pending tab is shown, 1 for history. Set by doBtnApprove and doBtnHistory, and
	 * read by onClick, onResume and leaveApproveHistory to choose between updating the shown
	 * fragment and building a new one.
	 */
	private int fragmentPosition = 0;

	/**
	 * Only ever set to true, in onBackPressed, once the pending leave list is seen empty; it goes
	 * back to the caller as the approve_list extra.
	 */
	private boolean isListEmpty = false;
	/**
	 * Set true after each fragment transaction that commits; a transaction that throws sets it
	 * false, and onResume then rebuilds the current tab.
	 */
	private boolean isOnPause = true;
	/**
	 * Becomes true after the first pending transaction that commits and is not reset anywhere
	 * here; until then a pending leave reply always builds the fragment instead of notifying it.
	 */
	private boolean isOnPending = false;

	/**
	 * Both flags come from the launching intent and are passed on to the pending fragment's
	 * arguments.
	 */
	private boolean isFormApproveNotif = false;
	private boolean isRequestNotif = false;


	/**
	 * After a successful QR list reply this points to the same object as pQrTransactionList.
	 */
	private P_QrTransactionList p_qrTransactionList;
	private Observable<P_reqQrTransactionHistory> callReqQrTransactionHistory;
	private String qr_tran_id;
	private Observable<M_updatePersonalEmpState> callUpdatePersonalEmpState;
	private int qr_tran_type;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_approve_box);
		getBundleExtras();
		init();
		setView();
		setListener();
		// Three independent asynchronous requests whose replies can arrive in any order; the leave
		// reply is what first builds the pending fragment that the other two replies use.
		reqQrTransactionList(Prefs.getDeviceToken(this),"pending",true);
		reqQrTransactionHistory(Prefs.getDeviceToken(this),0,0,"",true);
		leaveApproveHistory(Prefs.getDeviceToken(this), 0, 0, "","pending", true);
	}

	private void getBundleExtras() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getBoolean gives false for a missing key, so a plain launch leaves both flags
			// off.
			isFormApproveNotif = bundle.getBoolean("form_approve_notif");
			isRequestNotif = bundle.getBoolean("request_emp_notif");
		}
	}

	@Override
	public void init() {
		// Assigned first because Global.clearNotification receives it as an argument.
		currentActivity = "approve_leave approve_formrequest_approve";
		dialogCreate = new DialogCreate(this);
		fragmentManager = getSupportFragmentManager();
		Global.clearNotification(this,currentActivity);
	}


	@Override
	public void setView() {

	
	}
	@Override
	public void setListener() {
		binding.btnBack.setOnClickListener(this);
		binding.btnApprove.setOnClickListener(this);
		binding.btnHistory.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Each tab button fetches data only when switching away from the current tab; pressing the
		// button of the tab already shown just logs its analytics event.
		switch (v.getId()) {
			case R.id.btn_approve:
				if (fragmentPosition != 0) {
					// The reply arrives while fragmentPosition is still 1, so leaveApproveHistory
					// builds a new pending fragment through doBtnApprove.
					leaveApproveHistory(Prefs.getDeviceToken(this), 0, 0, "","pending", true);
					BaseApplication.analyticTrackEvent(this,"ApproveScreen2PendingButton");
				} else {
					BaseApplication.analyticTrackEvent(this,"ApproveScreen1PendingButton");
				}
				break;
			case R.id.btn_back:
				if(fragmentPosition != 0){
					BaseApplication.analyticTrackEvent(this,"ApproveScreen2BackButton");
				}else{
					BaseApplication.analyticTrackEvent(this,"ApproveScreen1BackButton");
				}
				// RESULT_OK without extras here; only the system back path adds the approve_list
				// extra.
				setResult(RESULT_OK);
				previousActivity();
				break;
			case R.id.btn_history:
				if (fragmentPosition != 1) {
					BaseApplication.analyticTrackEvent(this,"ApproveScreen1HistoryButton");
					// History starts at page index 1 with page_size 10; later pages come through
					// onCallServiceItem. Because fragmentPosition is 0 when this reply lands,
					// doBtnHistory builds the history fragment.
					leaveApproveHistory(Prefs.getDeviceToken(this), 1, page_size, "", "history", true);
				}else{
					BaseApplication.analyticTrackEvent(this,"ApproveScreen2HistoryButton");
				}

				break;
		}
	}

	/**
	 * Builds a new pending fragment from the given leave list, the stored QR list and the two
	 * notification flags, and highlights the approve button.
	 */
	private void doBtnApprove(P_Leave_History p_leave_history) {
		pLeaveApprovePending = null;
		pLeaveApprovePending = p_leave_history;
		binding.btnApprove.setBackgroundResource(R.drawable.bg_btn_leave_approve);
		// A resource id of 0 removes the background, so only one of the two buttons looks
		// selected.
		binding.btnHistory.setBackgroundResource(0);
		try {
			Bundle data = new Bundle();
			data.putSerializable("pLeaveApprovePending", pLeaveApprovePending);
			data.putBoolean("form_approve_notif", isFormApproveNotif);
			data.putSerializable("pQrTransactionList",pQrTransactionList);
			data.putBoolean("request_emp_notif",isRequestNotif);

			// Set before the commit so that, if the commit throws, onResume rebuilds the pending
			// tab rather than history.
			fragmentPosition = 0;
			approvePendingFragment = new ApprovePendingFragment();
			approvePendingFragment.setArguments(data);
			// Each switch adds a back stack entry. Back never pops it: BaseActivity.onBackPressed
			// finishes the activity.
			fragmentManager.beginTransaction().replace(R.id.frameLayout_approve, approvePendingFragment, "pending")
					.addToBackStack(null).commit();
			isOnPause = true;
			isOnPending = true;
		} catch (Exception e) {
			// the fragment is shown again in onResume
			isOnPause = false;
		}

	}

	/**
	 * History counterpart of doBtnApprove; its arguments hold the leave page, a new empty form
	 * history and the last QR history reply, which is null if reqQrTransactionHistory has not yet
	 * succeeded.
	 */
	private void doBtnHistory(P_Leave_History p_leave_history) {
		pLeaveApproveHistory = null;
		pLeaveApproveHistory = p_leave_history;
		pFormApprovePending = new P_Form_History();
		binding.btnHistory.setBackgroundResource(R.drawable.bg_btn_leave_approve);
		binding.btnApprove.setBackgroundResource(0);
		try {
			Bundle data = new Bundle();
			data.putSerializable("pLeaveApproveHistory", pLeaveApproveHistory);
			data.putSerializable("pFormApprovePending", pFormApprovePending);
			data.putSerializable("pReqQrTransactionHistory", pReqQrTransactionHistory);


			// As in doBtnApprove, set before the commit so a failed commit is retried on the
			// history tab.
			fragmentPosition = 1;
			approveHistoryFragment = new ApproveHistoryFragment();
			approveHistoryFragment.setArguments(data);
			fragmentManager.beginTransaction().setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left)
					.replace(R.id.frameLayout_approve, approveHistoryFragment, "history").addToBackStack(null)
					.commit();
			isOnPause = true;

		} catch (Exception e) {
			// the fragment is shown again in onResume
			isOnPause = false;
		}

	}

	/**
	 * These set helpers find the fragment by the tag given in replace, "pending" or "history", and
	 * cast it, so they need that fragment to be in the manager when called.
	 */
	private void setLeaveApprovePending(P_Leave_History pLeaveApprovePending) {
		this.pLeaveApprovePending = pLeaveApprovePending;
		((ApprovePendingFragment) fragmentManager.findFragmentByTag("pending"))
				.notifyLeaveChanged(this.pLeaveApprovePending);
	}

	private void setLeaveApproveHistoryLoadMore(P_Leave_History pLeave_history) {
		((ApproveHistoryFragment) fragmentManager.findFragmentByTag("history")).notifyLeaveChanged(pLeave_history);
	}

	private void setFormApprovePending(P_Form_History pFormHistory) {
		((ApprovePendingFragment) fragmentManager.findFragmentByTag("pending")).notifyFormChanged(pFormHistory);
	}

	private void setFormApproveHistoryLoadMore(P_Form_History pFormHistory) {
		((ApproveHistoryFragment) fragmentManager.findFragmentByTag("history")).notifyFormChanged(pFormHistory);
	}

	private void setRequestEmpPending(P_QrTransactionList returnPQrTransactionList){
			((ApprovePendingFragment)fragmentManager.findFragmentByTag("pending")).notifyRequestEmp(returnPQrTransactionList);
	}

	private void setOtPending() {
		((ApprovePendingFragment)fragmentManager.findFragmentByTag("pending")).notifyOt();
	}

	private void setOtHistoryLoadMore() {
		((ApproveHistoryFragment)fragmentManager.findFragmentByTag("history")).notifyOtChange();
	}

	/**
	 * Stores the reply as well, so the next doBtnHistory passes it to a new history fragment.
	 */
	private void setRequestEmpHistoryLoadMore(P_reqQrTransactionHistory p_reqQrTransactionHistory) {
		pReqQrTransactionHistory = p_reqQrTransactionHistory;
		((ApproveHistoryFragment)fragmentManager.findFragmentByTag("history")).notifyRequestEmpChange(pReqQrTransactionHistory);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Load-more callback: "leave" or "form" requests that page of history with page_size, and any
	 * other value is ignored. The replies take the history branch and go to the history fragment
	 * found by tag.
	 */
	@Override
	public void onCallServiceItem(int page_index, String callService) {

		if (callService.equals("leave")) {
			//call using leave service
			leaveApproveHistory(Prefs.getDeviceToken(this), page_index, page_size, "", "history", false);
		} else if (callService.equals("form")) {
			//call using form service
			formApproveHistory(Prefs.getDeviceToken(this), page_index, page_size, "", "history", false);
		}

	}

	@Override
	protected void onResume() {
		Log.e(TAG, "onResume() returned: in");

		catNotif = 1;
		super.onResume();

		// isOnPause is false only after a fragment transaction threw; the tab is rebuilt from the
		// list stored before the failure, without a new request.
		if (!isOnPause) {
			if (fragmentPosition == 0)
				doBtnApprove(pLeaveApprovePending);
			else
				doBtnHistory(pLeaveApproveHistory);
		}
	}


	@Override
	public void onBackPressed() {
		// A null pending list, as when no leave reply has yet succeeded, leaves the flag false.
		if (pLeaveApprovePending != null && pLeaveApprovePending.getLeave_history_list().size() == 0) {
			isListEmpty = true;
		}
		Intent intent = new Intent();
		intent.putExtra("approve_list", isListEmpty);

		setResult(RESULT_OK, intent);
		// setResult only stores the result. super is BaseActivity.onBackPressed, which finishes
		// the activity whatever the back stack holds.
		super.onBackPressed();
	}

	@Override
	public void onUpdateUI(String category) {
		super.onUpdateUI(category);
		// Whatever the category, the pending leave list is reloaded with the dialog shown.
		leaveApproveHistory(Prefs.getDeviceToken(this), 0, 0, "","pending", true);
	}

	/*
	Service
	 */
	public void leaveApproveHistory(String token, final int page_index, final int page_size, String leave_tran_id, final String type,
									boolean isShowDialog) {

		// Does nothing when offline: no dialog, no request and no callback. Type "pending"
		// refreshes the pending tab; any other type is handled as a history page.
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);
			final J_Leave_Approve_History jLeaveApproveHistory = new J_Leave_Approve_History();
			jLeaveApproveHistory.setPage_index(page_index);
			jLeaveApproveHistory.setPage_size(page_size);
			jLeaveApproveHistory.setLeave_tran_id(leave_tran_id);

			Observable<P_Leave_History> callLeaveApproveHistory = serviceApi
					.callApi.reqApproverHistory(token, jLeaveApproveHistory);

			// The reply is delivered on the main thread, where the fragment transactions and view
			// changes in onNext have to run.
			callLeaveApproveHistory.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<P_Leave_History>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("leaveApproveHistory", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(P_Leave_History pLeaveApproveHistory) {
							// A null reply opens the time-out dialog, a TokenException from the
							// result check opens the token-expired dialog, and a non-success code
							// is dropped without a message.
							if (pLeaveApproveHistory != null) {
								try {
									if(CheckResult.checkSuccess(pLeaveApproveHistory.getResult_code())){

										if (type.equals("pending")) {
											// On first load fragmentPosition is 0 but isOnPending
											// is false, so the reply builds the pending fragment;
											// later pending reloads while that tab is shown only
											// notify it of leaves and OT.
											if (fragmentPosition == 0 && isOnPending) {
												setLeaveApprovePending(pLeaveApproveHistory);
												setOtPending();
											} else {
												doBtnApprove(pLeaveApproveHistory);
											}
										} else {//call LoadMore

											// From the history button fragmentPosition is still 0,
											// so the first page builds the history fragment; pages
											// requested while it is shown arrive at 1 and are
											// handed to it.
											if (fragmentPosition == 1) {
												setLeaveApproveHistoryLoadMore(pLeaveApproveHistory);
												setOtHistoryLoadMore();
											} else {
												doBtnHistory(pLeaveApproveHistory);
											}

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

	public void leaveUpdateState(String token, String emp_leave_tran_id, int leave_state_id, boolean approver_flag, String reason_message,
								 boolean isShowDialog) {

		// Sends an approver's decision on one leave transaction, with the same offline, dialog and
		// error handling as leaveApproveHistory.
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);
			final J_Update_Leave_State jLeaveUpdateState = new J_Update_Leave_State();
			jLeaveUpdateState.setEmp_leave_tran_id(emp_leave_tran_id);
			jLeaveUpdateState.setLeave_state_id(leave_state_id);
			jLeaveUpdateState.setApprover_flag(approver_flag);
			jLeaveUpdateState.setReason_message(reason_message);

			Observable<M_Update_Leave_State> callUpdateLeaveState = serviceApi.callApi
					.updateLeaveState(token, jLeaveUpdateState);

			callUpdateLeaveState.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<M_Update_Leave_State>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("leaveUpdateState", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(M_Update_Leave_State mUpdateLeaveState) {
							if (mUpdateLeaveState != null) {
								try {
									// The reload runs only when pass_flag is set, without a
									// dialog, and its reply takes the pending branch of
									// leaveApproveHistory.
									if(CheckResult.checkSuccess(mUpdateLeaveState.getResult_code())){
										if (mUpdateLeaveState.isPass_flag()) {
											// reload the pending list
											leaveApproveHistory(Prefs.getDeviceToken(ApproveBoxActivity.this),
                                    0, 0, "","pending", false);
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

	public void formApproveHistory(String token, final int page_index, final int page_size, String form_id, final String type,
								   boolean isShowDialog) {
		// Same flow on the io scheduler, but the reply never builds a fragment: it goes by type to
		// the pending or history fragment, which must already be shown.
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);
			final J_Form_History jFormHistory = new J_Form_History();
			jFormHistory.setForm_id(form_id);
			jFormHistory.setPage_index(page_index);
			jFormHistory.setPage_size(page_size);
			Observable<P_Form_History> callFormApproveHistoryApi = serviceApi
					.callApi.reqFormApproverHistory(token, jFormHistory);

			callFormApproveHistoryApi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<P_Form_History>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("formApproveHistory", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(P_Form_History pFormHistory) {
							if (pFormHistory != null) {
								try {
									if(CheckResult.checkSuccess(pFormHistory.getResult_code())){
										if (type.equals("pending")) {
											setFormApprovePending(pFormHistory);
										} else {
											setFormApproveHistoryLoadMore(pFormHistory);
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

	public void reqQrTransactionList(String authTokenHeader,final String type,boolean isShowDialog){

		// Fetches the QR transaction list; the request needs only the token header.
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);

			Observable<P_QrTransactionList> callpQrTreansactionList =serviceApi
					.callApi.reqQrtransactionList(authTokenHeader);

			callpQrTreansactionList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<P_QrTransactionList>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("reqQrTransactionList", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(P_QrTransactionList returnPQrTransactionList) {
							if (returnPQrTransactionList != null) {
								try {
									if(CheckResult.checkSuccess(returnPQrTransactionList.getResult_code())){

										// Both fields end up referring to the reply;
										// pQrTransactionList is what later doBtnApprove calls pass
										// to a new pending fragment.
										p_qrTransactionList = returnPQrTransactionList;

										pQrTransactionList  = returnPQrTransactionList;
										// Uses the instance kept by doBtnApprove rather than a tag
										// lookup, so the pending fragment must have been built
										// before this reply is handled.
										approvePendingFragment.updateQrTransactionList(returnPQrTransactionList);
										// The two ifs are independent. For type "pending", an
										// empty list leads to two notifyRequestEmp calls and a
										// non-empty list to one; another type with a non-empty
										// list gets only updateQrTransactionList.
										if (returnPQrTransactionList.getQr_tran_list().size() == 0){
											setRequestEmpPending(returnPQrTransactionList);

										}if (type.equals("pending")){
											setRequestEmpPending(p_qrTransactionList);
										}
									}

								} catch (TokenException e) {
									e.printStackTrace();
									showTokenExpireDialog();
								}

							} else { showTimeOutDialog(); }
						}
					});
		}
	}

	public void formUpdateState(String token, String updateFormId, int formStateId, int updateType, String reason,
								boolean isShowDialog) {

		// Sends a decision on one form, with the same offline, dialog and error handling as the
		// other calls.
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);
			final J_Update_Form_State jUpdateFormState = new J_Update_Form_State();
			jUpdateFormState.setUpdate_form_id(updateFormId);
			jUpdateFormState.setForm_state_id(formStateId);
			jUpdateFormState.setUpdate_type(updateType);
			jUpdateFormState.setReason(reason);
			Observable<M_Update_Form_State> callUpdateFormStateApi = serviceApi
					.callApi.updateFormState(token, jUpdateFormState);

			callUpdateFormStateApi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
									// pass_flag gates the silent reload, whose reply reaches the
									// shown pending fragment through setFormApprovePending.
									if(CheckResult.checkSuccess(mUpdateFormState.getResult_code())){

										if (mUpdateFormState.isPass_flag()) {
											// reload the pending forms
											formApproveHistory(Prefs.getDeviceToken(ApproveBoxActivity.this),
                                    0, 0, "", "pending", false);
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

	/**
	 * Updates the state of one QR transaction; apart from the id, state, type and remark, every
	 * field is sent blank or false. On a successful code it reloads the QR list with the dialog
	 * shown, without checking any pass flag.
	 */
	public void req_updatestate(String authTokenHeader,String qr_tran_id,String update_type,int update_state,String reMark,boolean isShowDialog){
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);

			// update_type must be a decimal integer string, or Integer.parseInt throws
			// NumberFormatException before the request is built.
			J_updatePersonalEmpState j_updatePersonalEmpState = new J_updatePersonalEmpState();
			j_updatePersonalEmpState.setQr_tran_id(qr_tran_id);
			j_updatePersonalEmpState.setApprover_id("");
			j_updatePersonalEmpState.setUpdate_state(update_state);
			j_updatePersonalEmpState.setUpdate_type(Integer.parseInt(update_type));
			j_updatePersonalEmpState.setPosition_id("");
			j_updatePersonalEmpState.setDepartment_id("");
			j_updatePersonalEmpState.setGroup_work_time_id("");
			j_updatePersonalEmpState.setSuper_admin_flag(false);
			j_updatePersonalEmpState.setWork_date_start("");
			j_updatePersonalEmpState.setPro_date_end("");
			j_updatePersonalEmpState.setEmp_code("");
			j_updatePersonalEmpState.setEmp_email("");
			j_updatePersonalEmpState.setRemark(reMark);

			callUpdatePersonalEmpState = serviceApi.callApi.reqUpdatePersonalEmpState(authTokenHeader,j_updatePersonalEmpState);
			callUpdatePersonalEmpState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<M_updatePersonalEmpState>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("req_updatestate", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(M_updatePersonalEmpState m_updatePersonalEmpState) {
							if (m_updatePersonalEmpState  != null) {

								try {
									if(CheckResult.checkSuccess(m_updatePersonalEmpState .getResult_code())){
										// The reload's reply runs through reqQrTransactionList
										// again, refreshing the pending fragment's QR list.
										reqQrTransactionList(Prefs.getDeviceToken(ApproveBoxActivity.this),"pending",true);
									}
								} catch (TokenException e) {
									e.printStackTrace();
									showTokenExpireDialog();
								}
							} else { showTimeOutDialog();}
						}
					});
		}
	}

	/**
	 * Requests one page of QR history with scan_history_flag off; onCreate asks with index 0, size
	 * 0 and an empty transaction id.
	 */
	public void reqQrTransactionHistory(String authTokenHeader,int page_index,int page_size,String qr_tran_id,boolean isShowDialog){
		if (Global.isNetworkOnline(this)) {
			serviceApi.showDialog(isShowDialog);

			J_reqQrTransactionHistory j_reqQrTransactionHistory = new J_reqQrTransactionHistory();
			j_reqQrTransactionHistory.setPage_index(page_index);
			j_reqQrTransactionHistory.setPage_size(page_size);
			j_reqQrTransactionHistory.setQr_tran_id(qr_tran_id);
			j_reqQrTransactionHistory.setScan_history_flag(false);


			callReqQrTransactionHistory = serviceApi.callApi.reqQrTransactionHistory(authTokenHeader,j_reqQrTransactionHistory);
			callReqQrTransactionHistory.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<P_reqQrTransactionHistory>() {
						@Override
						public void onCompleted() {
							serviceApi.hideDialog();
							unsubscribe();
						}

						@Override
						public void onError(Throwable e) {
							serviceApi.hideDialog();
							writeLog.LogE("reqQrTransactionHistory", e.getMessage());
							unsubscribe();
						}

						@Override
						public void onNext(P_reqQrTransactionHistory p_reqQrTransactionHistory) {
							if (p_reqQrTransactionHistory != null) {
								try {
									if (CheckResult.checkSuccess(p_reqQrTransactionHistory.getResult_code())){
										// Stored so that a later doBtnHistory passes it on, and
										// handed at once to the history fragment looked up by tag,
										// which must already be in the manager.
										pReqQrTransactionHistory = p_reqQrTransactionHistory;
										setRequestEmpHistoryLoadMore(p_reqQrTransactionHistory);
									}
								} catch (TokenException e) {
									e.printStackTrace();
									showTokenExpireDialog();
								}
							}else {
								showTimeOutDialog();
							}
						}
					});
		}
	}

}
