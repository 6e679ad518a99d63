/*
 * Keeps a device-local list of overtime requests, stored as a JSON J_OverTime_List string in
 * Prefs, and shows the ones dated in a chosen month and year. New, edited and cancelled entries
 * come back from OverTimeRequestActivity through onActivityResult. They are merged into
 * jOverTimeList by ot_id and written back to Prefs, and the list view is then rebuilt from
 * storage. The month picker sets selectMonth and selectYear, which isSelectMonthYear uses both to
 * filter the view and to choose what the send button removes from storage. jOverTimeListFilter
 * holds the visible subset, and clicked positions index into it.
 */
package com.valtabex.makub.activity.form;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.OverTime_List_Adapter;
import com.valtabex.makub.databinding.ActivityOverTimeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_OverTime_List;
import com.valtabex.makub.services.request.json.J_OverTime_Request;
import com.valtabex.makub.services.writeLog;

import java.io.Serializable;
import java.util.Calendar;

public class OverTimeActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivityOverTimeBinding binding;

    private Gson gson;
    private J_OverTime_List jOverTimeList;
    /**
     * Visible subset for the selected month and year. isOverTimeEmpty rebuilds it, and
     * RecyclerView click positions index into it.
     */
    private J_OverTime_List jOverTimeListFilter;

    private OverTime_List_Adapter overTimeListAdapter;

    private int selectDay;
    private int selectMonth;
    private int selectYear;
    /**
     * Short month names indexed by the zero-based Calendar month, 0 to 11.
     */
    private String[] month;

    private DatePickerDialog datePickerDialog;

    /**
     * Request codes that onActivityResult uses to tell a new entry from an edited or cancelled
     * one.
     */
    private static final int ADD_OT = 0;
    private static final int EDIT_OT = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_time);
        // setDate must run first, because setView prints selectMonth and selectYear and the picker
        // dialog must exist before the month button can open it.
        setDate();
        init();
        setView();
        setListener();
        setOverTimeListView();
    }

    @Override
    public void init() {

        gson = new Gson();
        jOverTimeList = new J_OverTime_List();
        month = getResources().getStringArray(R.array.short_month);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(R.string.ot_title);
        binding.tvMonthYear.setText(month[selectMonth] + " " +
                Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(selectYear)));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnAdd2.setOnClickListener(this);
        binding.btnMonthYear.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);

        binding.rvOtList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Intent intent = new Intent(OverTimeActivity.this, OverTimeRequestActivity.class);
                        intent.putExtra("type", "edit");
                        // The position refers to the filtered list, so the entry is passed as its
                        // own object with its ot_id rather than as an index into the full list.
                        intent.putExtra("id", jOverTimeListFilter.getjOverTimeRequests().get(position).getOt_id());
                        intent.putExtra("filter", (Serializable) jOverTimeListFilter.getjOverTimeRequests().get(position));
                        nextActivityForResult(intent, EDIT_OT);
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:

                previousActivity();

                break;
            case R.id.btn_add:
            case R.id.btn_add2:

                doBtnAdd();

                break;
            case R.id.btn_month_year:

                datePickerDialog.show();

                break;
            case R.id.btn_send:

                doBtnSend();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so data is only read when the child returned
        // one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_OT:

                    doAddOT(data);

                    break;
                case EDIT_OT:

                    // The child's "type" extra decides the action: "edit" replaces the entry, and
                    // any other value removes it.
                    if (data.getStringExtra("type").equals("edit")) {
                        doEditOT(data);
                    } else {
                        doCancelOT(data);
                    }

                    break;
            }
        }
    }

    private void setDate() {
        Calendar cal = Calendar.getInstance();
        selectDay = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);
        // The dialog opens on today's date.
        datePickerDialog(selectYear);
    }

    private void datePickerDialog(int year) {

        datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yearOfYear, int monthOfYear,
                                          int dayOfYear) {

                        binding.tvMonthYear.setText(month[monthOfYear] + " " +
                                Global.convertYearToTH(Prefs.getLanguage(OverTimeActivity.this), String.valueOf(yearOfYear)));

                        selectDay = dayOfYear;
                        selectMonth = monthOfYear;
                        selectYear = yearOfYear;

                        // Picking a new month or year refilters the stored list immediately.
                        setOverTimeListView();
                    }
                }, year, selectMonth, selectDay);

        datePickerDialog.setTitle("");
        // Hide the day spinner so only month and year can be picked
        datePickerDialog.getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
    }

    /**
     * Shows the empty placeholder when nothing is stored or nothing falls in the selected month.
     * When Prefs returns null, the || skips isOverTimeEmpty, so jOverTimeList and the filter are
     * not reloaded in that case.
     */
    private void setOverTimeListView() {

        writeLog.LogE("setOverTimeListView", gson.toJson(Prefs.getOverTimeList(this)));
        if (Prefs.getOverTimeList(this) == null || isOverTimeEmpty()) {
            binding.rvOtList.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        } else {
            binding.rvOtList.setVisibility(View.VISIBLE);
            binding.rlNoData.setVisibility(View.GONE);
            setOverTimeListAdapter();
        }
    }

    /**
     * Besides giving its answer, this reloads jOverTimeList from Prefs and rebuilds
     * jOverTimeListFilter, which setOverTimeListAdapter then displays. It returns false only when
     * at least one stored entry matches the selected month and year.
     */
    private boolean isOverTimeEmpty() {
        if (Prefs.getOverTimeList(this) != null) {
            jOverTimeList = gson.fromJson(Prefs.getOverTimeList(this), J_OverTime_List.class);
            jOverTimeListFilter = new J_OverTime_List();
            for (int i = 0; i < jOverTimeList.getjOverTimeRequests().size(); i++) {
                if (isSelectMonthYear(i)) {
                    J_OverTime_Request jOverTimeRequest = jOverTimeList.getjOverTimeRequests().get(i);
                    jOverTimeListFilter.getjOverTimeRequests().add(jOverTimeRequest);
                }
            }
            if (jOverTimeListFilter.getjOverTimeRequests().size() > 0) {
                return false;
            }
        }
        return true;
    }

    private void setOverTimeListAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each refresh builds a new adapter over the freshly filtered list.
        overTimeListAdapter = new OverTime_List_Adapter(this, jOverTimeListFilter);

        binding.rvOtList.setLayoutManager(linearLayoutManager);
        binding.rvOtList.setAdapter(overTimeListAdapter);
    }

    private void doBtnAdd() {
        Intent intent = new Intent(this, OverTimeRequestActivity.class);
        intent.putExtra("type", "add");

        // New id follows the id of the last stored request
        String id = "0";
        // For example, if the last stored request has ot_id "4", the new one gets "5"; with
        // nothing stored it gets "0". Stored ids must parse as integers, and the last element, not
        // the largest id, sets the next value.
        if (Prefs.getOverTimeList(this) != null && jOverTimeList.getjOverTimeRequests().size() > 0) {
            int size = jOverTimeList.getjOverTimeRequests().size();
            id = String.valueOf((Integer.parseInt(jOverTimeList.getjOverTimeRequests()
                    .get(size - 1).getOt_id()) + 1));
        }
        intent.putExtra("id", id);

        nextActivityForResult(intent, ADD_OT);
    }

    /**
     * Removes every stored request in the selected month and year from Prefs and leaves other
     * months untouched. The loop runs backwards so that each removal does not shift indices still
     * to be visited. An emptied list is stored as null, which setOverTimeListView treats as no
     * data.
     */
    private void doBtnSend() {

        for (int i = jOverTimeList.getjOverTimeRequests().size() - 1; i >= 0; i--) {
            if (isSelectMonthYear(i)) {
                jOverTimeList.getjOverTimeRequests().remove(i);
            }
        }

        if (jOverTimeList.getjOverTimeRequests().size() == 0) {
            Prefs.setOvertimeList(this, null);
        } else {
            Prefs.setOvertimeList(this, gson.toJson(jOverTimeList));
        }

        setOverTimeListView();
    }

    private void doAddOT(Intent data) {
        J_OverTime_Request jOverTimeRequest = (J_OverTime_Request) data.getSerializableExtra("overtime_request");

        // jOverTimeList was last reloaded from Prefs, so the new entry is appended to the full
        // stored list, not just the filtered one.
        jOverTimeList.getjOverTimeRequests().add(jOverTimeRequest);

        Prefs.setOvertimeList(this, gson.toJson(jOverTimeList));

        setOverTimeListView();
    }

    private void doEditOT(Intent data) {
        J_OverTime_Request jOverTimeRequest = (J_OverTime_Request) data.getSerializableExtra("overtime_request");

        // Every entry with a matching ot_id is replaced, so duplicate ids would all take the
        // edited value.
        for (int i = 0; i < jOverTimeList.getjOverTimeRequests().size(); i++) {
            if (jOverTimeList.getjOverTimeRequests().get(i).getOt_id().equals(jOverTimeRequest.getOt_id())) {
                jOverTimeList.getjOverTimeRequests().set(i, jOverTimeRequest);
            }
        }

        Prefs.setOvertimeList(this, gson.toJson(jOverTimeList));

        setOverTimeListView();
    }

    private void doCancelOT(Intent data) {
        J_OverTime_Request jOverTimeRequest = (J_OverTime_Request) data.getSerializableExtra("overtime_request");

        // The loop runs backwards so each removal leaves earlier indices valid. Unlike doBtnSend,
        // an emptied list is saved as an empty JSON list rather than null, and the placeholder
        // then shows through isOverTimeEmpty.
        for (int i = jOverTimeList.getjOverTimeRequests().size() - 1; i >= 0; i--) {
            if (jOverTimeList.getjOverTimeRequests().get(i).getOt_id().equals(jOverTimeRequest.getOt_id())) {
                jOverTimeList.getjOverTimeRequests().remove(i);
            }
        }

        Prefs.setOvertimeList(this, gson.toJson(jOverTimeList));

        setOverTimeListView();
    }

    /**
     * ot_date is split on "/", and parts 1 and 2 are taken as month and year, so the date must
     * have at least three parts. The month is compared as text with selectMonth + 1: a zero-based
     * selectMonth of 2 matches a month part "3" but not "03".
     */
    private boolean isSelectMonthYear(int pos) {
        String month = jOverTimeList.getjOverTimeRequests().get(pos).getOt_date().split("/")[1];
        String year = jOverTimeList.getjOverTimeRequests().get(pos).getOt_date().split("/")[2];

        return month.equals(String.valueOf(selectMonth + 1)) && year.equals(String.valueOf(selectYear));
    }

}
