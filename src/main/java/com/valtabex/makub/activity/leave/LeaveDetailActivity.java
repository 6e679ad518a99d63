/*
 * Shows one leave request from a leave history list and lets the user ask to cancel it. The intent
 * supplies the P_Leave_History package, an index into its leave history list and a flag that
 * allows cancelling, and every view is filled from the entry at that index. init lists the entry's
 * approvers, setView titles the screen and may hide the delete button, and setApproveDetail fills
 * in the employee, the period, the reason, the attachment and the status. Confirming the cancel
 * dialog returns the entry's transaction id and the typed reason as an OK result.
 */
package com.valtabex.makub.activity.leave;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Leave_Detail_Approver_Adapter;
import com.valtabex.makub.custom.dialog.DialogLeaveCancelCustom;
import com.valtabex.makub.databinding.ActivityLeaveDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.model.LeaveHistory;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.squareup.picasso.Picasso;

public class LeaveDetailActivity extends BaseActivity implements OnCreateListener, View.OnClickListener  {

    private ActivityLeaveDetailBinding binding;
    private P_Leave_History pLeaveDetail;
    /**
     * isDelete starts true but is overwritten whenever extras exist, and Bundle.getBoolean gives
     * false for a missing "delete_fag", which hides the delete button.
     */
    private boolean isDelete = true;
    /**
     * This is the index into pLeaveDetail's leave history list; every lookup in this class uses
     * it, so it must lie within that list.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_detail);
        // This call must come first, because init, setView and setApproveDetail all read
        // pLeaveDetail and position.
        getBundleExtras();
        init();
        setView();
        setListener();
        setApproveDetail();
    }

    private void getBundleExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            pLeaveDetail = (P_Leave_History) data.getSerializable("pLeaveDetail");
            isDelete = data.getBoolean("delete_fag");
            position = data.getInt("position");
        }
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvApprovers.setLayoutManager(linearLayoutManager);
        // The adapter gets only the selected entry's approver list, shown in the vertical list
        // that LinearLayoutManager gives by default.
        Leave_Detail_Approver_Adapter leaveHistoryDetail_adapter = new Leave_Detail_Approver_Adapter(this, pLeaveDetail.getLeave_history_list().get(position).getApprover_list());
        binding.rvApprovers.setAdapter(leaveHistoryDetail_adapter);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.leave_detail));
        // The cancel button stays visible only when the caller allowed it and the entry's state id
        // is neither 4 nor 5, the two states that setApproveDetail marks with the reject image.
        if (!isDelete || pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 4 || pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 5) {
            binding.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
    }

    private void setApproveDetail() {
        // The employee photo, name and position all come from the selected entry;
        // Global.setEmployeeImage puts the picture into imgProfile.
        Global.setEmployeeImage(this, pLeaveDetail.getLeave_history_list().get(position).getEmp_picture(), binding.imgProfile);
        binding.tvName.setText(pLeaveDetail.getLeave_history_list().get(position).getEmp_full_name());
        binding.tvPosition.setText(pLeaveDetail.getLeave_history_list().get(position).getEmp_position());

        // Time type 1 picks the label by which amount is zero. A day count of 0 gives hours only
        // with start and end times shown, an hour count of 0 gives days only with the times
        // hidden, and two nonzero counts give both, such as the type name, 2, the day word, 3 and
        // the hours word, with the times shown. Type 2 shows days only and any other type shows
        // hours only, both without times.
        if (pLeaveDetail.getLeave_history_list().get(position).getLeave_time_type_id() == 1) {
            if (pLeaveDetail.getLeave_history_list().get(position).getLeave_day() == 0) {
                binding.tvTopicName.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_type_name()+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_hours()+" "+getResources().getString(R.string.hrs));
                binding.tvTimeStart.setVisibility(View.VISIBLE);
                binding.tvTimeEnd.setVisibility(View.VISIBLE);
            } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_hours() == 0) {
                binding.tvTopicName.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_type_name()+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_day()+" "+getResources().getString(R.string.day));
                binding.tvTimeStart.setVisibility(View.GONE);
                binding.tvTimeEnd.setVisibility(View.GONE);
            } else {
                binding.tvTopicName.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_type_name()+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_day()+" "+getResources().getString(R.string.day)+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_hours()+" "+getResources().getString(R.string.hrs));
                binding.tvTimeStart.setVisibility(View.VISIBLE);
                binding.tvTimeEnd.setVisibility(View.VISIBLE);
            }
        } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_time_type_id() == 2) {
            binding.tvTopicName.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_type_name()+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_day()+" "+getResources().getString(R.string.day));
            binding.tvTimeStart.setVisibility(View.GONE);
            binding.tvTimeEnd.setVisibility(View.GONE);
        } else {
            binding.tvTopicName.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_type_name()+" "+pLeaveDetail.getLeave_history_list().get(position).getLeave_hours()+" "+getResources().getString(R.string.hrs));
            binding.tvTimeStart.setVisibility(View.GONE);
            binding.tvTimeEnd.setVisibility(View.GONE);
        }

        binding.tvDateStart.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_date_from());
        binding.tvDateEnd.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_date_to());
        // The times are filled whatever visibility was chosen above; hidden views simply do not
        // display them.
        binding.tvTimeStart.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_time_from());
        binding.tvTimeEnd.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_time_to());
        binding.tvReason.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_reason());

        // The attachment view appears only when Global.isStringNotEmpty accepts the entry's
        // document path, and Picasso loads that image into it asynchronously.
        if (Global.isStringNotEmpty(pLeaveDetail.getLeave_history_list().get(position).getLeave_doc())) {
            Picasso.with(this).load(pLeaveDetail.getLeave_history_list().get(position).getLeave_doc()).into(binding.imgUpload);
            binding.imgUpload.setVisibility(View.VISIBLE);
        } else {
            binding.imgUpload.setVisibility(View.GONE);
        }

        // States 1 and 6 use the pending image, state 2 the approve image, and states 4 and 5 the
        // reject image; any other id leaves the status text and image as the layout set them.
        if (pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 1) {
            binding.tvStatus.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_state_name());
            binding.imgStatus.setImageResource(R.drawable.img_pending);
        } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 2) {
            binding.tvStatus.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_state_name());
            binding.imgStatus.setImageResource(R.drawable.img_approve);
        } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 4) {
            binding.tvStatus.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_state_name());
            binding.imgStatus.setImageResource(R.drawable.img_reject);
        } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 5) {
            binding.tvStatus.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_state_name());
            binding.imgStatus.setImageResource(R.drawable.img_reject);
        } else if (pLeaveDetail.getLeave_history_list().get(position).getLeave_state_id() == 6) {
            binding.tvStatus.setText(pLeaveDetail.getLeave_history_list().get(position).getLeave_state_name());
            binding.imgStatus.setImageResource(R.drawable.img_pending);
        }

        // Tapping the status image only logs an analytics event.
        binding.imgStatus.setOnClickListener(view -> BaseApplication.analyticTrackEvent(this, "LeaveScreen4Status"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen4BackButton");
                previousActivity();
                break;
            case R.id.btn_delete:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen4CancelButton");
                doBtnDelete();
                break;
        }
    }

    private void doBtnDelete(){
        // The leave-change flag is set as soon as the dialog opens, before the user either
        // confirms or closes it.
        Prefs.setLeaveChange(this, true);
        DialogLeaveCancelCustom dialogLeaveCancelCustom = new DialogLeaveCancelCustom(this, "history");
        dialogLeaveCancelCustom.showDialog(new View.OnClickListener() {
            // The first listener only closes the dialog, so no result is set.
            @Override
            public void onClick(View v) { dialogLeaveCancelCustom.dialogDismiss(); }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Confirming returns the entry's transaction id and the reason typed into the
                // dialog as an OK result for the calling screen.
                intent.putExtra("emp_leave_tran_id", pLeaveDetail.getLeave_history_list().get(position).getEmp_leave_tran_id());
                intent.putExtra("reason", dialogLeaveCancelCustom.getReason());
                setResult(Activity.RESULT_OK, intent);
                previousActivity();
                dialogLeaveCancelCustom.dialogDismiss();
            }
        });
    }
}
