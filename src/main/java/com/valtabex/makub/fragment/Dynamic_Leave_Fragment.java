/*
 * Shows and edits one leave rule row (leave type, total days, advance days, work-year range,
 * gender), stored in the LeaveTempInfo passed through the fragment arguments. Tapping a field
 * opens a picker dialog, and the chosen value is written both to the view and to leaveTempInfo.
 * Choosing a leave type, or a year range once a type is chosen, sends a duplicate-condition
 * request to the server with the whole leaveTempInfoList. A duplicate result clears the row.
 * Removing the row and changing total days are announced on the shared event bus, tagged with this
 * row's position.
 */
package com.valtabex.makub.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.dialog.DialogLeaveWorkYearFromToCustom;
import com.valtabex.makub.custom.dialog.DialogOneSelectCustom;
import com.valtabex.makub.custom.dialog.DialogRightsLeaveCustom;
import com.valtabex.makub.custom.dialog.DialogSelectMasterLeave;
import com.valtabex.makub.databinding.AdapterLeaveTypeBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_CheckDubLeaveCondition;
import com.valtabex.makub.services.request.json.J_reqMasterLeaveType;
import com.valtabex.makub.services.response.model.LeaveDayModel;
import com.valtabex.makub.services.response.model.LeaveTempInfo;
import com.valtabex.makub.services.response.model.M_CheckDubLeaveCondition;
import com.valtabex.makub.services.response.model.M_reqMasterLeaveType;
import com.valtabex.makub.services.response.model.MasterLeaveType;
import com.valtabex.makub.services.response.model.RemoveLeaveModel;
import com.valtabex.makub.services.writeLog;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * onCreateView calls init, setView and setListener in that order: init fills the picker lists,
 * setView fills the inflated binding, and setListener makes this fragment the click handler for
 * every field.
 */
public class Dynamic_Leave_Fragment extends Fragment implements OnCreateListener, View.OnClickListener {

    private static final String TAG = "Dynamic_Leave_Fragment";
    Services serviceApi;
    DialogCreate dialogCreate;
    AdapterLeaveTypeBinding binding;
    /**
     * Index of this row, read from the arguments and sent with remove events so a bus listener can
     * tell which row asked to be removed.
     */
    private int position;
    private ArrayList<MasterLeaveType> leave_type_list = new ArrayList<>();
    private int selectGenderPosition;
    /**
     * Leave type id picked in this fragment. It is 0 until the leave type dialog confirms and is
     * reset to 0 after a duplicate alert; while it is 0, a year-range change sends no duplicate
     * check.
     */
    private int id;
    /**
     * strfrom and strTo stay null until the year dialog confirms. leaveName is set by the leave
     * type picker and reset to null after a duplicate alert.
     */
    private String strfrom, strTo, leaveName;
    /**
     * Holds "0" to "120", so a picker index equals the day count it shows.
     */
    private ArrayList<String> leaveList = new ArrayList<>();
    /**
     * Holds "0" to "99", indexed the same way as leaveList.
     */
    private ArrayList<String> fromToList = new ArrayList<>();
    private ArrayList<String> gender_short_List = new ArrayList<>();
    LeaveTempInfo leaveTempInfo;
    /**
     * Sent as leave_temp_list in each duplicate check.
     */
    private ArrayList<LeaveTempInfo> leaveTempInfoList = new ArrayList<>();
    private ArrayList<String> genderList = new ArrayList<>();
    private Observable<M_reqMasterLeaveType> callReqMasterLeaveType;
    private Observable<M_CheckDubLeaveCondition> callCheckDubLeaveCondition;


    /**
     * Stores every value in a Bundle under fixed keys, which onCreate reads back. Fragments should
     * be built here, because onCreate reads getArguments() without a null check.
     */
    public static Dynamic_Leave_Fragment newInstance(int position, LeaveTempInfo leaveTempInfo, ArrayList<String> genderList, ArrayList<String> gender_short_List, ArrayList<LeaveTempInfo> leaveTempInfoList) {

        Dynamic_Leave_Fragment f = new Dynamic_Leave_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("leaveTempInfo", leaveTempInfo);
        args.putStringArrayList("genderList", genderList);
        args.putStringArrayList("gender_short_List", gender_short_List);
        args.putSerializable("leaveTempInfoList", leaveTempInfoList);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Registers this fragment on the shared bus as soon as it is created, before any view
        // exists.
        BusProvider.getInstance().register(this);
        dialogCreate = new DialogCreate(getActivity());
        position = args.getInt("position");
        leaveTempInfo = (LeaveTempInfo) args.getSerializable("leaveTempInfo");
        genderList = args.getStringArrayList("genderList");
        gender_short_List = args.getStringArrayList("gender_short_List");
        // Unchecked cast. The key holds the ArrayList that newInstance stored.
        leaveTempInfoList = (ArrayList<LeaveTempInfo>) args.getSerializable("leaveTempInfoList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Takes the context from container, so the fragment must be placed into a view container.
        // Passing a null parent with attachToRoot false leaves the returned root for the fragment
        // manager to attach.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_leave_type, null, false);

        init();
        setView();
        setListener();

        return binding.getRoot();
    }

    @Override
    public void init() {

        serviceApi = new Services(getContext());
        //รายการ สิทธิ์ วันลา และวันลาล่วงหน้า สูงสุด 120 วัน
        int date = 0;
        // Adds 121 entries, from "0" to "120", to leaveList.
        for (date = 0; date <= 120; date++) {
            leaveList.add(String.valueOf(date));
            if (date == 120) {
                break;
            }
        }
        //รายการ ปี start to end
        for (date = 0; date <= 99; date++) {
            // Adds 100 entries, from "0" to "99", to fromToList.
            fromToList.add(String.valueOf(date));
            if (date == 99) {
                break;
            }
        }

    }

    @Override
    public void setView() {
        binding.editTextCustom.setText(leaveTempInfo.getLeave_type_name());
        // Each number is followed by the localized unit. For example, a total of 10 shows as "10 "
        // plus the day string.
        binding.edtLeave1.setText(leaveTempInfo.getLeave_day_total() + " " + getContext().getResources().getString(R.string.day));
        binding.edtLeave2.setText(leaveTempInfo.getLeave_day_advance() + " " + getContext().getResources().getString(R.string.day));
        binding.edtLeave3.setText(leaveTempInfo.getWork_year_from() + " " + getContext().getResources().getString(R.string.year) + " " + getActivity().getResources().getString(R.string.to) + " " + leaveTempInfo.getWork_year_to() + " " + getContext().getResources().getString(R.string.year));

        try {
            // If no gender code is stored, the first label in genderList is shown as the default.
            // The model's gender is left unchanged.
            if (leaveTempInfo == null || leaveTempInfo.getGender() == null || leaveTempInfo.getGender().equals("")) {
                String gender = genderList.get(0);
                binding.edtLeave4.setText(gender);

                Log.e(TAG, "setView: " + leaveTempInfo.getGender());
            } else {
                // gender_short_List and genderList are parallel lists: the code at index i is
                // displayed with the label at the same index. An unknown code gives -1 and leaves
                // the field as it is.
                int index = gender_short_List.indexOf(leaveTempInfo.getGender());
                if (index >= 0) {
                    binding.edtLeave4.setText(genderList.get(index));
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        binding.edtLeave1.setOnClickListener(this);
        binding.edtLeave2.setOnClickListener(this);
        binding.edtLeave3.setOnClickListener(this);
        binding.edtLeave4.setOnClickListener(this);
        binding.imgRemoveLeave.setOnClickListener(this);
        binding.editTextCustom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The leave type field first loads its choices from the server. Every other field opens a
        // picker built from local lists.
        switch (v.getId()) {
            case R.id.editTextCustom:
                reqMasterLeaveType("", true);
                break;
            case R.id.edt_leave_1:
                openDialogRightsLeave(1);
                break;
            case R.id.edt_leave_2:
                openDialogRightsLeave(2);
                break;
            case R.id.edt_leave_3:
                openDialogLeaveWorkYearFromTo();
                break;
            case R.id.edt_leave_4:
                openDialogSelectGender();
                break;
            case R.id.img_remove_leave:
                // Only posts a request on the bus. The fragment does not remove itself.
                setRemove(true);
                break;
        }
    }

    /**
     * Wraps the flag and this row's position in a RemoveLeaveModel for any bus subscriber to act
     * on.
     */
    private void setRemove(boolean isRemove) {

        RemoveLeaveModel removeLeaveModel = new RemoveLeaveModel();
        removeLeaveModel.setRemove(isRemove);
        removeLeaveModel.setPosition(position);
        BusProvider.getInstance().post(removeLeaveModel);
    }

    /**
     * A type of 1 edits the total-days field. Any other value edits the advance-days field.
     */
    private void openDialogRightsLeave(int type) {

        DialogRightsLeaveCustom dialogRightsLeaveCustom;
        dialogRightsLeaveCustom = new DialogRightsLeaveCustom(getContext(), leaveList);
        dialogRightsLeaveCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRightsLeaveCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected index points into leaveList, so it equals the day count.
                int num = dialogRightsLeaveCustom.getNumSelect();
                setSelectRightsLeave(num, leaveList, type);
                dialogRightsLeaveCustom.dialogDismiss();

            }
        });
    }

    private void openDialogLeaveWorkYearFromTo() {

        // Both ends of the range are chosen in one dialog and returned as indices into fromToList.
        DialogLeaveWorkYearFromToCustom dialogLeaveWorkYearFromToCustom = new DialogLeaveWorkYearFromToCustom(getContext(), fromToList);
        dialogLeaveWorkYearFromToCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogLeaveWorkYearFromToCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int from = dialogLeaveWorkYearFromToCustom.getNumSelect_from();
                int to = dialogLeaveWorkYearFromToCustom.getNumSelect_to();
                setSelectFromto(from, to, fromToList);
                dialogLeaveWorkYearFromToCustom.dialogDismiss();
            }
        });
    }

    private void openDialogSelectGender() {

        DialogOneSelectCustom dialogOneSelectCustom = new DialogOneSelectCustom(getContext(), genderList);
        dialogOneSelectCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogOneSelectCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = dialogOneSelectCustom.getNumSelect();
                setSelectGender(num, genderList, gender_short_List);
                dialogOneSelectCustom.dialogDismiss();
            }
        });
    }

    /**
     * On confirm, the dialog gives both the list index (used to read the name) and the item id
     * (stored as the leave type id).
     */
    private void openDialogSelectLeaveType(ArrayList<MasterLeaveType> leave_type_list) {

        DialogSelectMasterLeave dialogSelectMasterLeave = new DialogSelectMasterLeave(getContext(), leave_type_list);
        dialogSelectMasterLeave.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogSelectMasterLeave.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = dialogSelectMasterLeave.getNumSelect();
                int id = dialogSelectMasterLeave.getIdItem();
                setSelectLeaveType(num, leave_type_list, id);
                dialogSelectMasterLeave.dialogDismiss();

            }
        });
    }

    /**
     * Example: num 15 with type 1 shows "15 " plus the day string, posts a LeaveDayModel with 15
     * and addDay true, and stores 15 as the total. Advance days update only the view and the
     * model, with no bus post.
     */
    private void setSelectRightsLeave(int num, ArrayList<String> leaveList, int type) {

        String rightLeave1 = leaveList.get(num);
        String rightLeave2 = leaveList.get(num);
        LeaveDayModel leaveDayModel = new LeaveDayModel();

        if (type == 1) {
            binding.edtLeave1.setText(rightLeave1 + " " + getActivity().getResources().getString(R.string.day));
            leaveDayModel.setLeaveDayNum(Integer.parseInt(rightLeave1));
            leaveDayModel.setAddDay(true);
            BusProvider.getInstance().post(leaveDayModel);
            leaveTempInfo.setLeave_day_total(Integer.parseInt(rightLeave1));
        } else {
            binding.edtLeave2.setText(rightLeave2 + " " + getActivity().getResources().getString(R.string.day));
            leaveTempInfo.setLeave_day_advance(Integer.parseInt(rightLeave2));
        }

    }

    /**
     * Uses the same index in both lists: the label is shown and the short code is stored in the
     * model.
     */
    private void setSelectGender(int num, ArrayList<String> genderList, ArrayList<String> gender_short_List) {
        String gender = genderList.get(num);
        String gender_short = gender_short_List.get(num);
        binding.edtLeave4.setText(gender);
        leaveTempInfo.setGender(gender_short);

    }

    /**
     * Example: from 2 and to 5 shows "2 year to 5 year" in the current locale and stores 2 and 5
     * in the model. The server check then runs only if a leave type was picked.
     */
    private void setSelectFromto(int from, int to, ArrayList<String> fromToList) {
        strfrom = fromToList.get(from);
        strTo = fromToList.get(to);
        binding.edtLeave3.setText(strfrom + " " + getActivity().getResources().getString(R.string.year) + " " + getActivity().getResources().getString(R.string.to) + " " + strTo + " " + getActivity().getResources().getString(R.string.year));
        leaveTempInfo.setWork_year_from(Integer.parseInt(strfrom));
        leaveTempInfo.setWork_year_to(Integer.parseInt(strTo));

        if (id != 0) {
            checkDubLeaveCondition("", id, Integer.parseInt(strfrom), Integer.parseInt(strTo), leaveName, true);
        }
    }

    /**
     * Writes the name and id to the view and model before the server answers. A success response
     * writes them again, and a duplicate response clears them.
     */
    private void setSelectLeaveType(int num, ArrayList<MasterLeaveType> leave_type_list, int id) {

        this.id = id;
        leaveName = leave_type_list.get(num).getLeave_type_name();
        binding.editTextCustom.setText(leaveName);
        leaveTempInfo.setLeave_type_name(leaveName);
        leaveTempInfo.setLeave_type_id(id);


        Log.e(TAG, "from: " + strfrom);
        Log.e(TAG, "to: " + strTo);
        Log.e(TAG, "id: " + id);
        Log.e(TAG, "leaveName: " + leaveName);


        // While the year dialog has not confirmed, both values are null and the check sends a
        // range of 0 to 0.
        if (strfrom == null && strTo == null) {
            checkDubLeaveCondition("", id, 0, 0, leaveName, true);
        } else {
            checkDubLeaveCondition("", id, Integer.parseInt(strfrom), Integer.parseInt(strTo), leaveName, true);

        }

    }

    // Call API reqMasterLeaveType
    public void reqMasterLeaveType(String authToken, boolean isShowDialog) {

        // When offline, nothing happens: no dialog, no request and no message.
        if (Global.isNetworkOnline(getContext())) {
            serviceApi.showDialog(isShowDialog);

            J_reqMasterLeaveType j_reqMasterLeaveType = new J_reqMasterLeaveType();
            j_reqMasterLeaveType.setCompany_id("");
            callReqMasterLeaveType = serviceApi.callApi.reqMasterLeaveType(authToken, j_reqMasterLeaveType);
            // The request runs on the io scheduler and its results arrive on the main thread, so
            // onNext can open a dialog and edit views.
            callReqMasterLeaveType.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqMasterLeaveType>() {
                        @Override
                        public void onCompleted() {
                            // Both terminal callbacks hide the progress dialog, so it closes
                            // whether the call succeeds or fails.
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqMasterLeaveType", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqMasterLeaveType m_reqMasterLeaveType) {
                            try {
                                // The leave type picker opens only for a success result code. A
                                // TokenException from the check is only printed.
                                if (m_reqMasterLeaveType != null && CheckResult.checkSuccess(m_reqMasterLeaveType.getResult_code())) {
                                    openDialogSelectLeaveType(m_reqMasterLeaveType.getLeave_type_list());
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    // Call API checkDubLeaveCondition
    private void checkDubLeaveCondition(String authToken, int leave_type_id, int work_year_from, int work_year_to, String leaveName, boolean isShowDialog) {

        // Sends the chosen type and range together with every row, so the server can compare this
        // row against the others.
        if (Global.isNetworkOnline(getContext())) {
            serviceApi.showDialog(isShowDialog);
            J_CheckDubLeaveCondition j_checkDubLeaveCondition = new J_CheckDubLeaveCondition();
            j_checkDubLeaveCondition.setLeave_type_id(leave_type_id);
            j_checkDubLeaveCondition.setWork_year_from(work_year_from);
            j_checkDubLeaveCondition.setWork_year_to(work_year_to);
            j_checkDubLeaveCondition.setLeave_temp_list(leaveTempInfoList);

            callCheckDubLeaveCondition = serviceApi.callApi.reqCheckDubLeaveCondition(authToken, j_checkDubLeaveCondition);
            callCheckDubLeaveCondition.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_CheckDubLeaveCondition>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("checkDubLeaveCondition", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_CheckDubLeaveCondition m_checkDubLeaveCondition) {
                            if (m_checkDubLeaveCondition != null) {
                                try {
                                    // On success, the name and id captured by this call are
                                    // written again to the view and the model.
                                    if (CheckResult.checkSuccess(m_checkDubLeaveCondition.getResult_code())) {
                                        binding.editTextCustom.setText(leaveName);
                                        leaveTempInfo.setLeave_type_name(leaveName);
                                        leaveTempInfo.setLeave_type_id(leave_type_id);

                                    } else if (m_checkDubLeaveCondition.getResult_code().equals(APPConfig.DubLeaveCondition)) {
                                        // When the result code equals APPConfig.DubLeaveCondition,
                                        // the server's description is shown as an error. Pressing
                                        // OK clears every field and resets the model to empty
                                        // strings and zeros, which makes id 0 so later year
                                        // changes send no check. Any other result code is ignored.
                                        dialogCreate.AlertError(m_checkDubLeaveCondition.getResult_desc(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                binding.editTextCustom.setText("");
                                                binding.edtLeave1.setText("");
                                                binding.edtLeave2.setText("");
                                                binding.edtLeave3.setText("");
                                                binding.edtLeave4.setText("");
                                                leaveTempInfo.setLeave_type_name("");
                                                leaveTempInfo.setLeave_type_id(0);
                                                leaveTempInfo.setLeave_day_total(0);
                                                leaveTempInfo.setLeave_day_advance(0);
                                                leaveTempInfo.setWork_year_from(0);
                                                leaveTempInfo.setWork_year_to(0);
                                                leaveTempInfo.setGender("");
                                                id = 0;
                                                // Qualified with the class name because the
                                                // leaveName parameter hides the field inside this
                                                // callback.
                                                Dynamic_Leave_Fragment.this.leaveName = null;
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        }
    }
}
