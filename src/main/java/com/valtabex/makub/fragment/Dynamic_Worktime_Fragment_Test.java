/*
 * Shows one work-time sheet entry, identified by the position and sheet info passed into
 * newInstance, inside a data-bound layout whose buttons and fields all report clicks to this
 * fragment. The arguments are read back in onCreate, and the view is then built in a fixed order:
 * init loads the hour and minute lists, setView writes the header text, and setListener wires the
 * clicks. The fragment is on the shared event bus from onCreate until onDestroy. It can also post
 * a removal request carrying its position, show an hour/minute picker built from the loaded lists,
 * and recreate its own view.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.dialog.DialogSelectHourMinute;
import com.valtabex.makub.custom.dialog.DialogSelectMinute;
import com.valtabex.makub.databinding.AdapterWorktimeSheetBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnItemClickMinute;
import com.valtabex.makub.services.response.model.PositionMinute;
import com.valtabex.makub.services.response.model.RemoveWorktimeModel;
import com.valtabex.makub.services.response.model.WorkDay;
import com.valtabex.makub.services.response.model.WorkDayList;
import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

public class Dynamic_Worktime_Fragment_Test extends Fragment implements OnCreateListener, View.OnClickListener, OnItemClickMinute{

    private String TAG = "Dynamic_Worktime_Fragment_Test";

    private int position, position_day;
    private Context context;
    private String work_time_sheet_name, time;
    private String index2, index3, index4, index5, index6;
    private WorkTimeSheetInfo workTimeSheetInfo = new WorkTimeSheetInfo();
    private WorkDay workDay = new WorkDay();
    private ArrayList<String> arrayList = new ArrayList<>();

    private String[] hourStrArray;
    private String[] minuteStrArray;
    private WorkDay workDayModel = new WorkDay();

    private String  mon = "mon",
            tue = "tue",
            wed = "wed",
            thu = "thu",
            fri = "fri",
            sat = "sat",
            sun = "sun";

    private ArrayList<String> hourListArray = new ArrayList<>();
    private ArrayList<String> minuteListArray = new ArrayList<>();

    private DialogSelectHourMinute dialogSelectHourMinute;
    private DialogSelectMinute dialogSelectMinute;

    private WorkDayList workDayList = new WorkDayList();
    private ArrayList<String> work_day_list = new ArrayList<>();

    /**
     * Packs every value into the arguments Bundle, so the fragment can be rebuilt by the system
     * with no constructor parameters; the context parameter is not stored.
     */
    public static Dynamic_Worktime_Fragment_Test newInstance(Context context, int position, String time, WorkTimeSheetInfo workTimeSheetInfo,
                                                             ArrayList<String> arrayList) {
        Dynamic_Worktime_Fragment_Test dynamicWorktimeFragment = new Dynamic_Worktime_Fragment_Test();

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("time", time);
        args.putSerializable("workTimeSheetInfo", workTimeSheetInfo);
        args.putStringArrayList("arrayList", arrayList);
        dynamicWorktimeFragment.setArguments(args);

        return dynamicWorktimeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        position = args.getInt("position");
        // Registration here is paired with the unregister in onDestroy, so @Subscribe methods such
        // as minutePositionRecieve receive bus events only while the fragment exists.
        BusProvider.getInstance().register(this);
        // Falls back to an empty string when the key is absent.
        time = args.getString("time", "");
        workTimeSheetInfo = (WorkTimeSheetInfo) args.getSerializable("workTimeSheetInfo");
        arrayList = args.getStringArrayList("arrayList");
    }

    private AdapterWorktimeSheetBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the fragment manager adds the returned root
        // view to the container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_worktime_sheet, null, false);
        // init must run first because the picker in showDialogSelectHourMinute reads the lists it
        // fills.
        init();
        setView();
        setListener();

        return binding.getRoot();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void init() {
        hourStrArray = getContext().getResources().getStringArray(R.array.hour);
        minuteStrArray = getContext().getResources().getStringArray(R.array.minute_num);

        // The resource arrays are copied into ArrayLists so the dialog gets growable lists rather
        // than fixed-size array views.
        hourListArray = new ArrayList<>(Arrays.asList(hourStrArray));
        minuteListArray = new ArrayList<>(Arrays.asList(minuteStrArray));
    }

    @Subscribe
    public void minutePositionRecieve(PositionMinute positionMinute) {

    }

    @Override
    public void setView() {
        String aaa = workTimeSheetInfo.getWork_time_sheet_name();
        Log.e(TAG, String.valueOf(position) + " " + aaa);
        // Shows the position and sheet name joined by a space, for example position 2 and name
        // "Shift A" become "2 Shift A".
        binding.editTextCustom.setText(String.valueOf(position) + " " + aaa);
    }

    @Override
    public void setListener() {
        // Every listener set here is this fragment, so all of these clicks arrive at onClick.
        binding.tvLate2.setOnClickListener(this);
        binding.tvLate3.setOnClickListener(this);

        binding.radioLate1.setOnClickListener(this);
        binding.radioLate2.setOnClickListener(this);
        binding.radioLate3.setOnClickListener(this);

        binding.includeCheckInSelectDate.btnSun.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnMon.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnTue.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnWed.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnThu.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnFri.setOnClickListener(this);
        binding.includeCheckInSelectDate.btnSat.setOnClickListener(this);

        binding.imgRemoveWotktime.setOnClickListener(this);
        binding.edtTimeStart.setOnClickListener(this);
        binding.edtTimeEnd.setOnClickListener(this);
        binding.edtLunchStart.setOnClickListener(this);
        binding.edtLunchEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    private void reloadFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Detaching and reattaching tears down and recreates the view, so onCreateView runs init,
        // setView and setListener again; commit is asynchronous, so this happens after the current
        // call returns.
        ft.detach(this).attach(this).commit();
    }

    private void showDialogSelectHourMinute(String type) {

        dialogSelectHourMinute = new DialogSelectHourMinute(getContext(), hourListArray, minuteListArray, "");
        // The first callback only closes the dialog; the second reads the chosen hour and minute
        // before closing it.
        dialogSelectHourMinute.showDialog(view -> {
            dialogSelectHourMinute.dialogDismiss();
        }, view -> {
            dialogSelectHourMinute.getNumSelect_hour();
            dialogSelectHourMinute.getNumSelect_minute();

            dialogSelectHourMinute.dialogDismiss();
        });
    }

    /**
     * true gives a green oval with white text, false gives a gray oval with black text, so the
     * same view can be toggled back and forth.
     */
    private void changeColorBtn(TextView view, boolean change) {
        if (change) {
            view.setBackgroundResource(R.drawable.button_oval_green);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.button_oval_gray);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMaKub_black));
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    private void setRemove(boolean isRemove) {
        // The position from the arguments tells bus subscribers which entry the request refers to.
        RemoveWorktimeModel removeWorktimeModel = new RemoveWorktimeModel();
        removeWorktimeModel.setRemove(isRemove);
        removeWorktimeModel.setPosition(position);

        BusProvider.getInstance().post(removeWorktimeModel);
    }


}
