/*
 * Renders one entry of a P_Event_List, the item at index pos, as a tappable card, and opens the
 * matching detail screen when tapped. The list and index travel through the fragment arguments and
 * are read back in onCreate. onCreateView styles the card by the entry's event_type. Tapping
 * either opens the agenda detail or first fetches leave data with an RxJava call run off the main
 * thread. The response comes back on the main thread and then starts LeaveDetailActivity. The
 * pending call is kept in leaveSubscription so onDestroy can cancel it and hide the loading
 * dialog.
 */
package com.valtabex.makub.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.agenda.AgendaDetailActivity;
import com.valtabex.makub.activity.leave.LeaveDetailActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.databinding.AdapterMainEventBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Leave_Approve_History;
import com.valtabex.makub.services.request.json.J_Leave_History;
import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Event_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Index into pEventList.getEvent_list() of the entry this page shows.
     */
    private int pos;
    private P_Event_List pEventList;
    private DialogCreate dialogCreate;
    /**
     * Only the most recently started leave request, cancelled in onDestroy if it is still running.
     */
    private Subscription leaveSubscription;

    /**
     * The list and index are stored in the arguments bundle, so the fragment can be rebuilt from
     * them after recreation; P_Event_List must therefore be Serializable.
     */
    public static Event_Fragment newInstance(MainActivity context, int pos, P_Event_List pEventList){
        Event_Fragment fragment = new Event_Fragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putSerializable("eventList", pEventList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        pos = args.getInt("pos");
        pEventList = (P_Event_List) args.getSerializable("eventList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }

        AdapterMainEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_main_event, container, false);

        // Created per view; it is not used elsewhere in this class.
        dialogCreate = new DialogCreate(getActivity());

        binding.tvEventDate.setText(pEventList.getEvent_list().get(pos).getEvent_date_from());

        // Each type sets the card colour and label: 1 uses the event label, 2 holiday, 3 leave, 4
        // approve_leave. Any other value leaves the layout defaults.
        switch (pEventList.getEvent_list().get(pos).getEvent_type()){
            case 1:
                binding.rlType.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_light));
                binding.tvType.setText(getActivity().getResources().getString(R.string.event));
                binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                // The location is wrapped in parentheses only when non-empty, e.g. "Room A"
                // becomes "(Room A)"; otherwise the detail text keeps its layout default.
                if (Global.isStringNotEmpty(pEventList.getEvent_list().get(pos).getEvent_location())) {
                    binding.tvEventDetail.setText("(" + pEventList.getEvent_list().get(pos).getEvent_location() + ")");
                }

                // An all-day event shows the all_day string instead of a range such as "09:00 -
                // 10:00".
                if (pEventList.getEvent_list().get(pos).isAll_day_flag()){
                    binding.tvEventTime.setText(getActivity().getString(R.string.all_day));
                } else {
                    binding.tvEventTime.setText(pEventList.getEvent_list().get(pos).getEvent_time_from() + " - " + pEventList.getEvent_list().get(pos).getEvent_time_to());
                }
                break;
            case 2:
                binding.rlType.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_holiday));
                binding.tvType.setText(getActivity().getResources().getString(R.string.holiday));
                binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                break;
            case 3:
                binding.rlType.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_leave));
                binding.tvType.setText(getActivity().getString(R.string.leave));
                // For leave entries, only the start time is shown, and only when present; the
                // topic and location are set in both branches.
                if (pEventList.getEvent_list().get(pos).getEvent_time_from() != null){
                    binding.tvEventTime.setText(pEventList.getEvent_list().get(pos).getEvent_time_from());
                    binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                    binding.tvEventDetail.setText(pEventList.getEvent_list().get(pos).getEvent_location());
                } else {
                    binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                    binding.tvEventDetail.setText(pEventList.getEvent_list().get(pos).getEvent_location());
                }
                break;
            case 4:
                binding.rlType.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorMaKub_leave_approve));
                binding.tvType.setText(getActivity().getString(R.string.approve_leave));
                if (pEventList.getEvent_list().get(pos).getEvent_time_from() != null){
                    binding.tvEventTime.setText(pEventList.getEvent_list().get(pos).getEvent_time_from());
                    binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                    binding.tvEventDetail.setText(pEventList.getEvent_list().get(pos).getEvent_location());
                } else {
                    binding.tvEventTopic.setText(pEventList.getEvent_list().get(pos).getEvent_head_name());
                    binding.tvEventDetail.setText(pEventList.getEvent_list().get(pos).getEvent_location());
                }
                break;
            default:
                break;
        }

        binding.rlEvent.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // A request still in flight is cancelled and its loading dialog hidden, because its
        // onCompleted/onError will no longer run to hide it.
        if (leaveSubscription != null && !leaveSubscription.isUnsubscribed()) {
            leaveSubscription.unsubscribe();
            ((MainActivity) getActivity()).serviceApi.hideDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_event:
                BaseApplication.analyticTrackEvent(getActivity(),"HomeScreen1Agendar");
                // Entries without an event_id do nothing beyond the analytics event; type 2
                // entries also open nothing.
                if (pEventList.getEvent_list().get(pos).getEvent_id() != null){
                    if (pEventList.getEvent_list().get(pos).getEvent_type() == 1) {
                        // Resets the agenda notification preference to "no" before opening the
                        // agenda detail with request code 4.
                        Prefs.setAgendaNotif(getActivity(), "no");
                        Intent intent = new Intent(getActivity(), AgendaDetailActivity.class);
                        intent.putExtra("event_id", pEventList.getEvent_list().get(pos).getEvent_id());
                        ((MainActivity) getActivity()).nextActivityForResult(intent, 4);
                    }else if (pEventList.getEvent_list().get(pos).getEvent_type() == 3){
                        // Leave entries are looked up by transaction id alone: leave type, page
                        // index and page size are all passed as 0.
                        leaveHistory(Prefs.getDeviceToken(getActivity()), 0, pEventList.getEvent_list().get(pos).getEvent_id(), 0, 0, true);
                    }else if (pEventList.getEvent_list().get(pos).getEvent_type() == 4){
                        // Parameter order differs from leaveHistory: page_index and page_size come
                        // before leave_tran_id.
                        leaveApproveHistory(Prefs.getDeviceToken(getActivity()), 0, 0, pEventList.getEvent_list().get(pos).getEvent_id(), true);
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * Requests the user's leave history for one transaction and, on a successful result code,
     * opens LeaveDetailActivity with request code 5. Nothing happens, not even the dialog, when
     * the network is offline.
     */
    public void leaveHistory(String token, int leave_type_id, String leave_tran_id, int page_index, int page_size, boolean isShowDialog){
        if (Global.isNetworkOnline(getActivity())){
            // Kept in a final local so the callbacks can still hide the dialog if the fragment has
            // detached and getActivity() returns null.
            final MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.serviceApi.showDialog(isShowDialog);

            J_Leave_History jLeaveHistory = new J_Leave_History();
            jLeaveHistory.setLeave_type_id(leave_type_id);
            jLeaveHistory.setLeave_tran_id(leave_tran_id);
            jLeaveHistory.setPage_index(page_index);
            jLeaveHistory.setPage_size(page_size);

            final Observable<P_Leave_History> callLeaveHistoryApi = ((MainActivity) getActivity()).serviceApi.callApi.reqLeaveHistory(token, jLeaveHistory);
            // The network call runs on a new thread; all callbacks are delivered on the Android
            // main thread, where UI work is allowed.
            leaveSubscription = callLeaveHistoryApi
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Leave_History>() {
                        @Override
                        public void onCompleted() {
                            mainActivity.serviceApi.hideDialog();
                            // Unsubscribes this subscriber so that
                            // leaveSubscription.isUnsubscribed() is true and onDestroy does not
                            // hide the dialog a second time.
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainActivity.serviceApi.hideDialog();
                            writeLog.LogE("leaveHistory", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Leave_History pLeaveHistory) {
                            // Guards against a response arriving after the fragment has left its
                            // activity, where the casts below would fail.
                            if (getActivity() == null) return;

                            if (pLeaveHistory != null){
                                try {
                                    // A non-success code that is not a token error falls through
                                    // silently; checkSuccess signals an expired token by throwing
                                    // TokenException.
                                    if (CheckResult.checkSuccess(pLeaveHistory.getResult_code())){
                                        Intent intent = new Intent(getActivity(), LeaveDetailActivity.class);
                                        intent.putExtra("pLeaveDetail", pLeaveHistory);
                                        // delete_fag true is passed for the user's own leave here,
                                        // while leaveApproveHistory passes false.
                                        intent.putExtra("delete_fag", true);
                                        // Position 0 is passed because the response is fetched for
                                        // a single transaction.
                                        intent.putExtra("position", 0);
                                        ((MainActivity) getActivity()).nextActivityForResult(intent, 5);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    ((MainActivity) getActivity()).showTokenExpireDialog();
                                }

                            } else {
                                ((MainActivity) getActivity()).showTimeOutDialog();
                            }

                        }
                    });
        }
    }

    /**
     * Same flow as leaveHistory but uses the approver history endpoint and opens
     * LeaveDetailActivity without a request code, so no result comes back to MainActivity.
     */
    public void leaveApproveHistory(String token, int page_index, int page_size, String leave_tran_id, boolean isShowDialog){
        if (Global.isNetworkOnline(getActivity())){
            final MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.serviceApi.showDialog(isShowDialog);

            J_Leave_Approve_History jLeaveApproveHistory = new J_Leave_Approve_History();
            jLeaveApproveHistory.setPage_index(page_index);
            jLeaveApproveHistory.setPage_size(page_size);
            jLeaveApproveHistory.setLeave_tran_id(leave_tran_id);

            final Observable<P_Leave_History> callLeaveApproveHistory = ((MainActivity) getActivity()).serviceApi.callApi.reqApproverHistory(token, jLeaveApproveHistory);
            leaveSubscription = callLeaveApproveHistory
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Leave_History>() {
                        @Override
                        public void onCompleted() {
                            mainActivity.serviceApi.hideDialog();
                            // As in leaveHistory, unsubscribing marks the subscription done so
                            // onDestroy skips its cleanup.
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainActivity.serviceApi.hideDialog();
                            writeLog.LogE("leaveApproveHistory", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Leave_History pLeaveApproveHistory) {
                            // Same detachment guard as in leaveHistory.
                            if (getActivity() == null) return;

                            if (pLeaveApproveHistory != null){
                                try {
                                    // As in leaveHistory, an unsuccessful code without a
                                    // TokenException causes no visible response.
                                    if (CheckResult.checkSuccess(pLeaveApproveHistory.getResult_code())){
                                        Intent intent = new Intent(getActivity(), LeaveDetailActivity.class);
                                        intent.putExtra("pLeaveDetail", pLeaveApproveHistory);
                                        intent.putExtra("delete_fag", false);
                                        intent.putExtra("position", 0);
                                        ((MainActivity) getActivity()).nextActivity(intent);

                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    ((MainActivity) getActivity()).showTokenExpireDialog();
                                }

                            } else {
                                ((MainActivity) getActivity()).showTimeOutDialog();
                            }

                        }
                    });
        }
    }


}
