/*
 * Edits one work time sheet held in a WorkTimeSheetInfo: its name, work start and end, lunch start
 * and end, the selected weekdays and a late rule made of a type and a minute count. newInstance
 * packs the sheet, a position and a list of late options into the arguments. onCreate unpacks them
 * and registers on the Otto bus, and onDestroy unregisters. Each onCreateView inflates a fresh
 * binding and runs init, setView, setListener and checkTypeOpenDialog in that order, so the
 * widgets are filled from the current sheet. Picker dialogs write time fields and late values both
 * to the views and to the sheet, while weekday taps change the sheet and then detach and reattach
 * the fragment to redraw it.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.valtabex.makub.helper.Global;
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

/**
 * Acts as its own OnCreateListener for the init, setView and setListener steps, as the click
 * listener for the widgets wired in setListener, and as the OnItemClickMinute that
 * DialogSelectMinute reports the chosen late option to through onItemClick.
 */
public class Dynamic_Worktime_Fragment extends Fragment implements OnCreateListener , View.OnClickListener , OnItemClickMinute {

    private static String TAG = "Dynamic_Worktime_Fragment";

    /**
     * Position passed to newInstance; setRemove sends it unchanged inside the RemoveWorktimeModel
     * it posts.
     */
    private int position;
    private String time;
    /**
     * Scratch strings for the hour label built in onItemClick for options 2 to 6 respectively;
     * each is reassigned on every pick and used at once for the label text.
     */
    private  String index2;
    private  String index3;
    private  String index4;
    private  String index5;
    private  String index6;
    private  int  position_day;
    private  String work_time_sheet_name;
    /**
     * The sheet being edited. onCreate replaces it with the one from the arguments, and every
     * listener then writes straight into it, so the user's edits survive the view rebuilds done by
     * reloadFragment.
     */
    private WorkTimeSheetInfo workTimeSheetInfo = new WorkTimeSheetInfo();
    private WorkDay workDay = new WorkDay();
    /**
     * Late options as numeric strings, read from the arguments; onItemClick indexes it by dialog
     * position and parses the entry with Integer.parseInt, so a non-numeric entry throws
     * NumberFormatException.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    private WorkDay workDayModel = new WorkDay();
    /**
     * Day tokens kept in the sheet's work day list; setView and onClick compare against these
     * exact lowercase strings, so a list holding "Mon" would not light the Monday button.
     */
    private String mon = "mon";
    private String tue = "tue";
    private String wed = "wed";
    private String thu = "thu";
    private String fri = "fri";
    private String sat = "sat";
    private String sun = "sun";

    /**
     * Hour and minute labels from the R.array.hour and R.array.minute_num resources; the picker
     * returns indexes into these lists and setWorkTime turns the indexes back into text.
     */
    private ArrayList<String> hourListArray = new ArrayList<>();
    private ArrayList<String> minuteListArray = new ArrayList<>();
    private  String[] hourStrArray;
    private  String[] minuteStrArray;
    /**
     * Kept in fields so the button lambdas can reach the dialog on screen to read its selection
     * and dismiss it.
     */
    private DialogSelectHourMinute dialogSelectHourMinute;
    private DialogSelectMinute dialogSelectMinute;
    private Context context;


    /**
     * Binding for the current view; replaced on every onCreateView, including the ones triggered
     * by reloadFragment.
     */
    private AdapterWorktimeSheetBinding binding;
    private WorkDayList workDayList = new WorkDayList();
    /**
     * Puts every input into the arguments Bundle so onCreate can read it back; the context
     * parameter is not stored anywhere.
     */
    public static Dynamic_Worktime_Fragment newInstance(Context context , int position , String time, WorkTimeSheetInfo workTimeSheetInfo , ArrayList<String> arrayList){
        Dynamic_Worktime_Fragment dynamic_worktime_fragment = new Dynamic_Worktime_Fragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        args.putString("time",time);
        args.putSerializable("workTimeSheetInfo",workTimeSheetInfo);
        args.putStringArrayList("arrayList",arrayList);
        dynamic_worktime_fragment.setArguments(args);
        return dynamic_worktime_fragment;
    }

    /**
     * Reads the arguments written by newInstance, with time falling back to "" when absent.
     * Registering here and unregistering in onDestroy ties bus delivery to the fragment's whole
     * life rather than to its view, so the detach and attach in reloadFragment do not interrupt
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        BusProvider.getInstance().register(this);
        time = bundle.getString("time","");
        workTimeSheetInfo = (WorkTimeSheetInfo) bundle.getSerializable("workTimeSheetInfo");
        arrayList = bundle.getStringArrayList("arrayList");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root and attachToRoot false; the returned root is handed to the
        // fragment manager through the return value.
        AdapterWorktimeSheetBinding wotktimeViewHolder = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()) , R.layout.adapter_worktime_sheet,null,false);
        this.binding = wotktimeViewHolder;

        // Order matters: setView writes into views this binding just created, and
        // checkTypeOpenDialog reads the radio states setView has just set and replaces the tvLate2
        // and tvLate3 click listeners that setListener installed.
        init();
        setView();
        setListener();

        checkTypeOpenDialog();

        // Written on every view creation, so whatever eff and exp values the sheet arrived with
        // become 3 and 5 as soon as the view is first built.
        workTimeSheetInfo.setWork_time_eff(3);
        workTimeSheetInfo.setWork_time_exp(5);

        return wotktimeViewHolder.getRoot();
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

    /**
     * Pairs with the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on each onCreateView, so each call attaches a new watcher to the newly inflated name
     * field and reloads the label lists.
     */
    @Override
    public void init() {
        hourStrArray = getContext().getResources().getStringArray(R.array.hour);
        minuteStrArray = getContext().getResources().getStringArray(R.array.minute_num);
        hourListArray = new ArrayList<>(Arrays.asList(hourStrArray));

        minuteListArray = new ArrayList<>(Arrays.asList(minuteStrArray));
        binding.editTextCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the name is copied into the sheet at once, so the name needs no
                // separate save step. Because setView later calls setText on this field, the
                // watcher also fires then and writes the same name back.
                work_time_sheet_name = String.valueOf(s);
                workTimeSheetInfo.setWork_time_sheet_name(work_time_sheet_name);
            }
        });
    }

    /**
     * Otto delivers PositionMinute events here while the fragment is registered, from onCreate
     * until onDestroy.
     */
    @Subscribe
    public void minutePositionRecieve(PositionMinute positionMinute){

    }

    /**
     * Fills the widgets from the sheet. Each weekday button is green when its token is in the work
     * day list and gray otherwise, so an empty list shows seven gray buttons.
     */
    @Override
    public void setView() {
        binding.edtTimeStart.setText(workTimeSheetInfo.getWork_time_start());
        binding.edtTimeEnd.setText(workTimeSheetInfo.getWork_time_end());
        binding.edtLunchStart.setText(workTimeSheetInfo.getWork_lunch_start());
        binding.edtLunchEnd.setText(workTimeSheetInfo.getWork_lunch_end());
        binding.editTextCustom.setText(workTimeSheetInfo.getWork_time_sheet_name());


        if (workTimeSheetInfo.getWork_day_list().contains(mon)){
            changeColorBtn(binding.includeCheckInSelectDate.btnMon,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnMon,false);

        if (workTimeSheetInfo.getWork_day_list().contains(tue)){
            changeColorBtn(binding.includeCheckInSelectDate.btnTue,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnTue,false);

        if (workTimeSheetInfo.getWork_day_list().contains(wed)){
            changeColorBtn(binding.includeCheckInSelectDate.btnWed,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnWed,false);

        if (workTimeSheetInfo.getWork_day_list().contains(thu)){
            changeColorBtn(binding.includeCheckInSelectDate.btnThu,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnThu,false);

        if (workTimeSheetInfo.getWork_day_list().contains(fri)){
            changeColorBtn(binding.includeCheckInSelectDate.btnFri,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnFri,false);

        if (workTimeSheetInfo.getWork_day_list().contains(sat)){
            changeColorBtn(binding.includeCheckInSelectDate.btnSat,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnSat,false);

        if (workTimeSheetInfo.getWork_day_list().contains(sun)){
            changeColorBtn(binding.includeCheckInSelectDate.btnSun,true);
        }else
            changeColorBtn(binding.includeCheckInSelectDate.btnSun,false);

        Log.e(TAG , "late_type: "+workTimeSheetInfo.getWork_late_type());
        Log.e(TAG , "time_late: "+workTimeSheetInfo.getWork_time_late());

        // Any late type other than 1 or 2 is treated as 3 and written back, so a sheet arriving
        // with type 0 leaves with type 3 and radio 3 checked. The label here always uses the
        // minute string, so a stored 120 reads as 120 plus the minute label, while onItemClick
        // labels that same option in hours.
        if (workTimeSheetInfo.getWork_late_type()==1){
            workTimeSheetInfo.setWork_late_type(1);
            binding.radioLate1.setChecked(true);
            binding.radioLate2.setChecked(false);
            binding.radioLate3.setChecked(false);
        }else if (workTimeSheetInfo.getWork_late_type() == 2){
            workTimeSheetInfo.setWork_late_type(2);
            binding.radioLate1.setChecked(false);
            binding.radioLate2.setChecked(true);
            binding.radioLate3.setChecked(false);
            binding.tvLate2.setText(workTimeSheetInfo.getWork_time_late() + " " + getActivity().getResources().getText(R.string.minute));
        }else{
            workTimeSheetInfo.setWork_late_type(3);
            binding.radioLate1.setChecked(false);
            binding.radioLate2.setChecked(false);
            binding.radioLate3.setChecked(true);
            binding.tvLate3.setText(workTimeSheetInfo.getWork_time_late() + " " + getActivity().getResources().getText(R.string.minute));
        }

    }

    /**
     * Routes the widgets to onClick. The tvLate2 and tvLate3 listeners set here are replaced by
     * checkTypeOpenDialog, which runs right after this in onCreateView.
     */
    @Override
    public void setListener() {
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

    /**
     * Weekday cases hide the keyboard, toggle the day's token so a second tap undoes the first,
     * and rebuild the view. Time fields open the picker with a key naming the field, radio cases
     * set the late type, and the remove icon posts a remove request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_fri:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                // Removal edits the list the sheet currently holds. Adding appends to that same
                // list. The button colours are then redrawn by the reload.
                if (workTimeSheetInfo.getWork_day_list().contains(fri )){
                    workTimeSheetInfo.getWork_day_list().remove(fri);
                }else {
                    workTimeSheetInfo.getWork_day_list().add(fri);
                }
                reloadFragment();
                break;
            case R.id.btn_mon:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(mon )){
                    workTimeSheetInfo.getWork_day_list().remove(mon);
                }else {
                    workTimeSheetInfo.getWork_day_list().add(mon);
                }
                reloadFragment();
                break;
            case R.id.btn_sat:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(sat)){
                    workTimeSheetInfo.getWork_day_list().remove(sat);
                }else {
                    workTimeSheetInfo.getWork_day_list().add(sat);
                }
                reloadFragment();
                break;
            case R.id.btn_sun:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(sun)){
                    workTimeSheetInfo.getWork_day_list().remove(sun);
                }else{
                    workTimeSheetInfo.getWork_day_list().add(sun);
                }
                reloadFragment();
                break;
            case R.id.btn_thu:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(thu)){
                    workTimeSheetInfo.getWork_day_list().remove(thu);
                }else {
                    workTimeSheetInfo.getWork_day_list().add(thu);
                }
                reloadFragment();
                break;
            case R.id.btn_tue:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(tue)){
                    workTimeSheetInfo.getWork_day_list().remove(tue);
                }else{
                    workTimeSheetInfo.getWork_day_list().add(tue);
                }
                reloadFragment();
                break;
            case R.id.btn_wed:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                if (workTimeSheetInfo.getWork_day_list().contains(wed)){
                    workTimeSheetInfo.getWork_day_list().remove(wed);
                }else {
                    workTimeSheetInfo.getWork_day_list().add(wed);
                }
                reloadFragment();
                break;
            // These key strings must match the ones tested in setWorkTime; a key that matches none
            // there changes neither view nor sheet.
            case R.id.edt_time_start:
                showDialogSelectHourMinute("work_time_start");
                break;
            case R.id.edt_time_end:
                showDialogSelectHourMinute("work_time_end");
                break;
                case R.id.edt_lunch_start:
                showDialogSelectHourMinute("work_lunch_start");
                break;
            case R.id.edt_lunch_end:
                showDialogSelectHourMinute("work_lunch_end");
                break;

            // Each radio case sets all three checked states itself, then stores the type, then
            // calls checkTypeOpenDialog, which reads the checked state to decide which label to
            // enable.
            case R.id.radio_late_1:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                binding.radioLate1.setChecked(true);
                binding.radioLate2.setChecked(false);
                binding.radioLate3.setChecked(false);
                workTimeSheetInfo.setWork_late_type(1);
                checkTypeOpenDialog();
                // Type 1 has no late time label, so both labels are cleared; work_time_late keeps
                // its previous value.
                binding.tvLate2.setText("");
                binding.tvLate3.setText("");
                break;

            case R.id.radio_late_2:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                binding.radioLate1.setChecked(false);
                binding.radioLate2.setChecked(true);
                binding.radioLate3.setChecked(false);
                workTimeSheetInfo.setWork_late_type(2);
                checkTypeOpenDialog();
                // Only the other type's label is cleared; the chosen type's label keeps its text
                // until a new option is picked.
                binding.tvLate3.setText("");
                break;
            case R.id.radio_late_3:
                Global.hiddenKeyboard(getContext(), binding.editTextCustom);
                binding.radioLate1.setChecked(false);
                binding.radioLate2.setChecked(false);
                binding.radioLate3.setChecked(true);
                workTimeSheetInfo.setWork_late_type(3);
                checkTypeOpenDialog();
                binding.tvLate2.setText("");
                break;

            // Posts a request rather than removing anything locally.
            case R.id.img_remove_wotktime:
                setRemove(true);
            break;
        }
    }

    // Detach and reattach this fragment so its view is rebuilt from workTimeSheetInfo.
    private void reloadFragment(){
        // Detach and attach keep the same fragment instance, so onCreate does not run again and
        // onCreateView redraws from the edited workTimeSheetInfo rather than from the original
        // arguments.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.detach(Dynamic_Worktime_Fragment.this).attach(Dynamic_Worktime_Fragment.this).commit();
    }

    /**
     * Builds a new hour and minute picker over the resource label lists. The first callback only
     * dismisses it; the second reads the selected hour and minute indexes, writes the time for the
     * given key and then dismisses it.
     */
    private void showDialogSelectHourMinute(String type){
        dialogSelectHourMinute = new DialogSelectHourMinute(getContext(),hourListArray,minuteListArray,"");
        dialogSelectHourMinute.showDialog(view -> {
            dialogSelectHourMinute.dialogDismiss();
        }, view -> {
            int hour = dialogSelectHourMinute.getNumSelect_hour();
            int minute = dialogSelectHourMinute.getNumSelect_minute();
            setWorkTime(hour,minute,type);
            dialogSelectHourMinute.dialogDismiss();
        });
    }

    /**
     * hour and minute are indexes, not values: with 8 and 3 the text is hourListArray.get(8) + ":"
     * + minuteListArray.get(3), so the result depends entirely on the resource arrays, and an
     * index outside a list throws IndexOutOfBoundsException.
     */
    private void setWorkTime(int hour, int minute,String type){
        String work_time = hourListArray.get(hour)+":"+minuteListArray.get(minute);

        // The key picks which view and which sheet field receive the text; an unknown key changes
        // nothing.
        if (type.equals("work_time_start")){
            binding.edtTimeStart.setText(work_time);
            workTimeSheetInfo.setWork_time_start(work_time);
        }else if (type.equals("work_time_end")){
            binding.edtTimeEnd.setText(work_time);
            workTimeSheetInfo.setWork_time_end(work_time);
        }else if (type.equals("work_lunch_start")){
            binding.edtLunchStart.setText(work_time);
            workTimeSheetInfo.setWork_lunch_start(work_time);
        }else if (type.equals("work_lunch_end")){
            binding.edtLunchEnd.setText(work_time);
            workTimeSheetInfo.setWork_lunch_end(work_time);
        }

    }

    /**
     * Selected days get the green oval with white text, unselected ones the gray oval with black
     * text.
     */
    private void changeColorBtn(final TextView textView , boolean isSelect){
        if (isSelect){
            textView.setBackgroundResource(R.drawable.button_oval_green);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.button_oval_gray);
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorMaKub_black));
        }
    }

    /**
     * Enables only the label of the checked late radio and gives it a click listener that opens
     * DialogSelectMinute over arrayList with this fragment as item listener, so the pick lands in
     * onItemClick. With radio 1 checked both labels are disabled, and disabled views take no
     * clicks; with no radio checked nothing changes.
     */
    private void checkTypeOpenDialog(){

        if (binding.radioLate1.isChecked()){
            binding.tvLate2.setEnabled(false);
            binding.tvLate3.setEnabled(false);

        }else if (binding.radioLate2.isChecked()){
            binding.tvLate2.setEnabled(true);
            // Each tap builds a new dialog, and the field lets the dismiss lambda reach the one on
            // screen.
            binding.tvLate2.setOnClickListener(view -> {
                dialogSelectMinute = new DialogSelectMinute(getContext(),arrayList,this);
                dialogSelectMinute.showDialog(view1 -> {
                    dialogSelectMinute.dialogDismiss();
                });
            });
            binding.tvLate3.setEnabled(false);
        }else if (binding.radioLate3.isChecked()){
            binding.tvLate3.setEnabled(true);
            binding.tvLate3.setOnClickListener(view -> {
                dialogSelectMinute = new DialogSelectMinute(getContext(),arrayList,this);
                dialogSelectMinute.showDialog(view12 -> {
                    dialogSelectMinute.dialogDismiss();
                });
            });
            binding.tvLate2.setEnabled(false);
        }
    }

    /**
     * Writes the picked option to the label of the checked late radio and to work_time_late. A
     * pick made with neither radio 2 nor radio 3 checked, or a position outside 0 to 6, changes
     * nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (binding.radioLate2.isChecked()){
            // Positions 0 and 1 are labelled in minutes. Positions 2 to 6 are divided by 60 and
            // labelled in hours. work_time_late always holds the option's own number of minutes.
            if (position == 0 || position == 1 ){
                binding.tvLate2.setText(arrayList.get(position)+" "+getContext().getResources().getString(R.string.minute));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(position)));
            }
            else if (position == 2 ){
                // Integer division truncates: an entry of "120" shows as 2 with the hours label,
                // while "90" would show as 1 even though 90 is stored.
                index2 = String.valueOf((Integer.parseInt(arrayList.get(2))/60));
                binding.tvLate2.setText(index2+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(2)));
            }
            else if (position == 3 ){
                index3 = String.valueOf((Integer.parseInt(arrayList.get(3))/60));
                binding.tvLate2.setText(index3+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(3)));
            }
            else if (position == 4 ){
                index4 = String.valueOf((Integer.parseInt(arrayList.get(4))/60));
                binding.tvLate2.setText(index4+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(4)));
            }
            else if (position == 5 ){
                index5 = String.valueOf((Integer.parseInt(arrayList.get(5))/60));
                binding.tvLate2.setText(index5+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(5)));
            }
            else if (position == 6 ){
                index6 = String.valueOf((Integer.parseInt(arrayList.get(6))/60));
                binding.tvLate2.setText(index6+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(6)));
            }

        }else if (binding.radioLate3.isChecked()){
            // Same mapping as the radio 2 branch, but the text goes to tvLate3.
            if (position == 0 || position ==1){
                binding.tvLate3.setText(arrayList.get(position)+" "+getContext().getResources().getString(R.string.minute));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(position)));
            }
            else if (position == 2 ){
                index2 = String.valueOf((Integer.parseInt(arrayList.get(2))/60));
                binding.tvLate3.setText(index2+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(2)));
            }
            else if (position == 3 ){
                index3 = String.valueOf((Integer.parseInt(arrayList.get(3))/60));
                binding.tvLate3.setText(index3+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(3)));
            }
            else if (position == 4 ){
                index4 = String.valueOf((Integer.parseInt(arrayList.get(4))/60));
                binding.tvLate3.setText(index4+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(4)));
            }
            else if (position == 5 ){
                index5 = String.valueOf((Integer.parseInt(arrayList.get(5))/60));
                binding.tvLate3.setText(index5+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(5)));
            }
            else if (position == 6 ){
                index6 = String.valueOf((Integer.parseInt(arrayList.get(6))/60));
                binding.tvLate3.setText(index6+" "+getContext().getResources().getString(R.string.hours));
                workTimeSheetInfo.setWork_time_late(Integer.parseInt(arrayList.get(6)));
            }
        }
    }

    /**
     * Removes nothing itself; it posts a RemoveWorktimeModel with the flag and this fragment's
     * position, and bus subscribers decide what to do with it.
     */
    private void setRemove(boolean isRemove){
        RemoveWorktimeModel removeWorktimeModel = new RemoveWorktimeModel();
        removeWorktimeModel.setRemove(isRemove);
        removeWorktimeModel.setPosition(position);
        BusProvider.getInstance().post(removeWorktimeModel);
    }
}
