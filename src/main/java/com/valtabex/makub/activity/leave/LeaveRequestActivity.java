/*
 * Runs a form for filing a leave request. It loads the leave-type summary and the time-type list
 * together, fills in defaults, lets the user change type, duration, dates, hours and an image
 * attachment, and submits the result. Picker and dialog callbacks write into shared fields for
 * start and end day, zero-based month, year and hour. The check methods then move the end when it
 * doesn't come after the start, and setCalDateLeave turns those fields into request strings and
 * asks the server for the day and hour totals. Pressing send either uploads a resized copy of the
 * attached image and chains into addRequestLeave with the returned path, or calls addRequestLeave
 * directly.
 */
package com.valtabex.makub.activity.leave;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.custom.dialog.DialogSelectImageCustom;
import com.valtabex.makub.databinding.ActivityLeaveRequestBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.ImagePicker;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Cal_Leave_Date;
import com.valtabex.makub.services.request.json.J_Leave_Request;
import com.valtabex.makub.services.response.model.EmpLeaveSummary;
import com.valtabex.makub.services.response.model.M_Add_Request_Leave;
import com.valtabex.makub.services.response.model.M_Cal_Leave_Date;
import com.valtabex.makub.services.response.model.MasterLeaveTimeType;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_Leave_Master_Combined;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Leave_Time_Type;
import com.valtabex.makub.services.response.packages.P_Upload_File;
import com.valtabex.makub.services.writeLog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form state lives in fields shared by click handlers, dialog and picker callbacks and the network
 * subscribers; each subscriber observes on AndroidSchedulers.mainThread(), so its view and field
 * updates happen on the main thread.
 */
public class LeaveRequestActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {
    private static final String TAG = LeaveRequestActivity.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * must stay distinct. REQUEST_IMAGE_CAPTURE is also passed to Global.getOutputMediaFileUri
     * when the camera is launched.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_GALLERY = 2;
    private static final int REQUEST_IMAGE_PICKER = 3;
    private ActivityLeaveRequestBinding binding;

    private DialogCreate dialogCreate;
    private String token;
    /**
     * Path of the chosen attachment; the empty string means none, which btn_send checks to decide
     * between uploading first and submitting directly. It is overwritten before the camera starts,
     * so onActivityResult restores it when the capture is cancelled.
     */
    private String imagePath = "";
    /**
     * Null until leaveRequestInfo succeeds; the type and duration buttons do nothing while these
     * are null, and setDialog indexes into their lists by the tapped row.
     */
    private P_Leave_Summary pLeaveSummary;
    private P_Leave_Time_Type pLeaveTimeType;
    private P_Leave_History pLeaveEditRequest;
    private DatePickerDialog startDatePickerDialog, endDatePickerDialog;
    private String[] month;
    /**
     * Months are zero-based, as Calendar and DatePicker use them, and are shifted by one only when
     * a date string is built. Years are stored in the form returned by Global.convertYearToTH and
     * are passed through Global.convertYearToEN before a DatePickerDialog or setCalDateLeave uses
     * them. Hours run from 0 to 23.
     */
    public int startDay, startMonth, startYear, endDay, endMonth, endYear, startHrs, endHrs;
    private boolean isDateStart = false, isDateEnd = false, isTimeStart = false, isTimeEnd = false, selectDoc = false;
    private File filePath, photoFile;
    private Bitmap bitmapFile;
    /**
     * Request values produced by setCalDateLeave: dates as dd-MM-yyyy and times as the text-view
     * hour plus ":00", so "09:00" becomes "09:00:00". addRequestLeave sends whatever the last
     * setCalDateLeave call left here, and they stay null until it first runs.
     */
    private String leave_date_start, leave_date_end, leave_time_start, leave_time_end, imageFileName;
    private String[] itemTypeList;
    private String mCurrentPhotoPath;
    /**
     * Leave type to preselect; it stays -1 only when the intent has no extras, since getInt
     * returns 0 for a missing key in a non-null bundle.
     */
    private int leaveTypeIDIntent = -1;
    /**
     * IDs sent with the request. leaveTimeID picks the layout and payload: 1 shows the hour fields
     * and sends start and end times, 2 shows the day total only, and any other value hides the
     * end-date row and shows the hour total.
     */
    private int leaveTypeID, leaveTimeID;
    private String timeStart = "09:00", timeEnd = "12:00";
    private int position = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_request);

        // Extras are read first so leaveTypeIDIntent is set before the master data arrives and
        // setLeaveRequest looks for it.
        getBundleExtras();

        init();
        setView();
        setListener();

        // Starts the combined master-data load; everything that depends on the server lists and on
        // today's date is set up in its onNext, so the form stays mostly blank if this call fails
        // or the device is offline.
        leaveRequestInfo(Prefs.getDeviceToken(this), true);
    }

    private void getBundleExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // getSerializable returns null when the key is absent, and a missing "leave_id" or
            // "position" yields 0 from getInt.
            pLeaveEditRequest = (P_Leave_History) data.getSerializable("pLeaveEditRequest");
            leaveTypeIDIntent = data.getInt("leave_id");
            try {
                position = data.getInt("position");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init() {
        // Alert helper that calDateLeave and addRequestLeave use to show the server's
        // pass_message.
        dialogCreate = new DialogCreate(this);

        // Short month names indexed by zero-based month when dates are written into tvDateStart
        // and tvDateEnd, so the array needs at least twelve entries.
        month = getResources().getStringArray(R.array.short_month);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.leave_request_title));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnType.setOnClickListener(this);
        binding.btnTimeDuration.setOnClickListener(this);
        binding.btnTimeStart.setOnClickListener(this);
        binding.btnTimeEnd.setOnClickListener(this);
        binding.btnDateStart.setOnClickListener(this);
        binding.btnDateEnd.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen3BackButton");
                previousActivity();
                break;

            case R.id.btn_type:
                // Until the master lists arrive there is nothing to choose from, so the tap is
                // ignored.
                if (pLeaveSummary == null)
                    break;
                // Names are copied in list order, so the row index setDialog receives is also the
                // index into getSummary_leave_list(); the same holds for the time-type list below.
                // itemTypeList is rebuilt on every tap.
                itemTypeList = new String[pLeaveSummary.getSummary_leave_list().size()];
                for (int i = 0; i < pLeaveSummary.getSummary_leave_list().size(); i++) {
                    itemTypeList[i] = pLeaveSummary.getSummary_leave_list().get(i).getLeave_type_name();
                }
                setDialog(itemTypeList, 1);
                break;

            case R.id.btn_time_duration:
                if (pLeaveTimeType == null)
                    break;
                itemTypeList = new String[pLeaveTimeType.getLeave_time_type_list().size()];
                for (int i = 0; i < pLeaveTimeType.getLeave_time_type_list().size(); i++) {
                    itemTypeList[i] = pLeaveTimeType.getLeave_time_type_list().get(i).getLeave_time_type_name();
                }
                setDialog(itemTypeList, 2);
                break;

            case R.id.btn_time_start:
                // The third argument selects which hour is edited: 0 for the start, 1 for the end;
                // both text views are passed so the dialog can read either.
                showTimePickerDialog(binding.tvTimeStart, binding.tvTimeEnd, 0);
                break;

            case R.id.btn_time_end:
                showTimePickerDialog(binding.tvTimeStart, binding.tvTimeEnd, 1);
                break;

            case R.id.btn_date_start:
                // The date pickers are normally built in leaveRequestInfo's onNext; this builds
                // one when the button is tapped before that, converting the stored year back with
                // convertYearToEN.
                if (startDatePickerDialog == null)
                    startDatePickerDialog(Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(this), String.valueOf(startYear))));
                startDatePickerDialog.show();
                break;

            case R.id.btn_date_end:
                if (endDatePickerDialog == null)
                    endDatePickerDialog(Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(this), String.valueOf(startYear))));
                endDatePickerDialog.show();
                break;

            case R.id.btn_upload:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen3AttachButton");
                doBtnUpload();
                break;

            case R.id.btn_send:
                BaseApplication.analyticTrackEvent(this, "LeaveScreen3Submit");
                // With an attachment, the image is resized, written to "uploadFile.jpg" through
                // Global.createImageFile and uploaded, and addRequestLeave runs from the upload's
                // onNext; without one, the request goes out with an empty document path. token is
                // the field last set in setCalDateLeave.
                if (!imagePath.equals("")) {
                    Bitmap bitmap = Global.getBitmapResize(this, imagePath);
                    String pathNewImage = Global.createImageFile(this, "uploadFile.jpg").getPath();
                    Global.writeImageFile(bitmap, pathNewImage);

                    UploadImageAttach(token, "", pathNewImage, binding.edtReason.getText().toString(), true);
                }
                else {
                    addRequestLeave(token, "", "", binding.edtReason.getText().toString(), true);
                }

                break;
        }
    }

    /**
     * Shows the attach dialog with three handlers in order: the first only dismisses, the second
     * opens an image chooser over the gallery, and the third launches the camera.
     */
    private void doBtnUpload() {
        DialogSelectImageCustom dialogSelectImageCustom = new DialogSelectImageCustom(this);

        dialogSelectImageCustom.showDialog(view -> dialogSelectImageCustom.dialogDismiss(),

                view -> {
                    startActivityForResult(Intent.createChooser(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select image"), REQUEST_IMAGE_GALLERY);

                    dialogSelectImageCustom.dialogDismiss();
                },

                view -> {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without an app that can handle the capture intent, no activity starts and
                    // the dialog just closes.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        // The capture branch of onActivityResult reads imagePath rather than the
                        // returned intent, so it must be set before launching.
                        imagePath = Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE).getPath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE));
                        takePictureIntent.putExtra("return-data", true);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                    dialogSelectImageCustom.dialogDismiss();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are processed here; the one other case handled is a cancelled or
        // failed capture, at the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    binding.imgUpload.setVisibility(View.VISIBLE);
                    // Posting defers the scroll until after the visibility change has been
                    // handled, so the view ends at the bottom with the image in sight.
                    binding.scrollView.post(() -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));

                    filePath = new File(imagePath);

                    //save image to Gallery
                    Global.saveImageToGallery(this, filePath);

                    // Picasso caches by path; invalidating first makes it reload the file even if
                    // an earlier image at the same path is still cached.
                    Picasso.with(this).invalidate(filePath);
                    Picasso.with(this).load(filePath).into(binding.imgUpload);
                    selectDoc = true;
                    break;

                case REQUEST_IMAGE_GALLERY:
                    // The gallery result is a content Uri whose DATA column is queried for a file
                    // path. A null result, an empty cursor or a missing column throws inside the
                    // try, so the selection is logged and ignored, and finally closes the cursor
                    // whenever one was opened.
                    Cursor cursor = null;
                    try {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String pickedPath = cursor.getString(columnIndex);

                        filePath = new File(pickedPath);
                        imagePath = pickedPath;
                        binding.imgUpload.setVisibility(View.VISIBLE);
                        binding.scrollView.post(() -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));

                        Picasso.with(this).invalidate(filePath);
                        Picasso.with(this).load(filePath).into(binding.imgUpload);

                        selectDoc = true;
                    } catch (Exception e) {
                        Log.e("AccountSetting Crop", "Error while creating temp file", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;

                case REQUEST_IMAGE_PICKER:
                    ImagePicker.getImageFromResult(this, resultCode, data);
                    break;
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // A cancelled or failed capture leaves imagePath pointing at the unused camera output,
            // so it falls back to the last shown file in filePath, or to "" when none was picked,
            // which makes send skip the upload.
            imagePath = filePath != null ? filePath.getPath() : "";
        }
    }

    /**
     * Rebuilds the request strings from the date and hour fields and, when isCallCalDate is true,
     * asks the server for the totals. The month is stored zero-based, so index 0 is written as 1
     * and format() pads it back to "01"; the year goes through convertYearToEN before parsing. The
     * initial load passes false so only the strings are filled.
     */
    public void setCalDateLeave(boolean isCallCalDate) {
        SimpleDateFormat sdtf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date startDate = sdtf.parse(startDay + "-" + (startMonth + 1) + "-" + Global.convertYearToEN(Prefs.getLanguage(this), String.valueOf(startYear)));
            Date endDate = sdtf.parse(endDay + "-" + (endMonth + 1) + "-" + Global.convertYearToEN(Prefs.getLanguage(this), String.valueOf(endYear)));
            // btn_send uses this field, so it holds the token read at the last recalculation.
            token = Prefs.getDeviceToken(this);
            leave_date_start = sdtf.format(startDate);
            leave_date_end = sdtf.format(endDate);
            leave_time_start = binding.tvTimeStart.getText().toString() + ":00";
            leave_time_end = binding.tvTimeEnd.getText().toString() + ":00";

            if (isCallCalDate) {
                // Only the hour-based type (ID 1) sends times; other types send empty time
                // strings.
                if (this.leaveTimeID == 1)
                    calDateLeave(token, this.leaveTypeID, this.leaveTimeID,
                            leave_date_start, leave_date_end, leave_time_start, leave_time_end, true);
                else
                    calDateLeave(token, this.leaveTypeID, this.leaveTimeID,
                            leave_date_start, leave_date_end, "", "", true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setLeaveRequest(P_Leave_Summary pLeaveSummary, P_Leave_Time_Type pLeaveTimeType) {
        try {
            this.pLeaveSummary = pLeaveSummary;
            this.pLeaveTimeType = pLeaveTimeType;
            // The first leave type and the first time type are the defaults. A leave_id from the
            // intent replaces the leave type, with its balance and details, only if that id appears
            // in the list. An empty list throws inside the try, and the form is left partly filled.
            int typePos = 0;
            // The loop does not stop on a match, so if the id appears twice the later entry is
            // used.
            for (int i = 0; i < pLeaveSummary.getSummary_leave_list().size(); i++) {
                if (pLeaveSummary.getSummary_leave_list().get(i).getLeave_type_id() == leaveTypeIDIntent) {
                    typePos = i;
                }
            }
            this.leaveTypeID = pLeaveSummary.getSummary_leave_list().get(typePos).getLeave_type_id();

            if (Global.isStringNotEmpty(pLeaveSummary.getSummary_leave_list().get(typePos).getCarry_details())) {
                binding.tvCarry.setVisibility(View.VISIBLE);
                binding.tvCarry.setText(pLeaveSummary.getSummary_leave_list().get(typePos).getCarry_details());
            } else binding.tvCarry.setVisibility(View.GONE);

            if (Global.isStringNotEmpty(pLeaveSummary.getSummary_leave_list().get(typePos).getLeave_more_details())) {
                binding.tvLeaveMore.setVisibility(View.VISIBLE);
                binding.tvLeaveMore.setText(pLeaveSummary.getSummary_leave_list().get(typePos).getLeave_more_details());
            } else binding.tvLeaveMore.setVisibility(View.GONE);

            // The first time type is the default; its id drives the visibility branch below.
            this.leaveTimeID = pLeaveTimeType.getLeave_time_type_list().get(0).getLeave_time_type_id();

            binding.tvType.setText(pLeaveSummary.getSummary_leave_list().get(typePos).getLeave_type_name());

            // Hours are shown only when positive: remaining days 3 and hours 4 give remain, 3,
            // day, 4, hrs separated by spaces, while hours 0 end the text after day.
            if (pLeaveSummary.getSummary_leave_list().get(typePos).getRemain_leave_hours() > 0) {
                binding.tvRemain.setText(getResources().getString(R.string.remain) + " " + pLeaveSummary.getSummary_leave_list().get(typePos).getRemain_leave()
                        + " " + getResources().getString(R.string.day) + " " + pLeaveSummary.getSummary_leave_list().get(typePos).getRemain_leave_hours()
                        + " " + getResources().getString(R.string.hrs) );
            }
            else {
                binding.tvRemain.setText(getResources().getString(R.string.remain) + " " + pLeaveSummary.getSummary_leave_list().get(typePos).getRemain_leave()
                        + " " + getResources().getString(R.string.day));
            }
            binding.tvTimeDuration.setText(pLeaveTimeType.getLeave_time_type_list().get(0).getLeave_time_type_name());

            // Same layout rules as the duration dialog in setDialog, except that here llDateEnd is
            // not set back to visible for types 1 and 2. INVISIBLE, unlike GONE, keeps the row's
            // space.
            if (this.leaveTimeID == 1) {
                binding.tvTimeStart.setVisibility(View.VISIBLE);
                binding.tvTimeEnd.setVisibility(View.VISIBLE);

                binding.llCalDateLeave.setVisibility(View.GONE);
                binding.llCalHourLeave.setVisibility(View.VISIBLE);
            } else if (this.leaveTimeID == 2) {
                binding.tvTimeStart.setVisibility(View.GONE);
                binding.tvTimeEnd.setVisibility(View.GONE);

                binding.llCalDateLeave.setVisibility(View.VISIBLE);
                binding.llCalHourLeave.setVisibility(View.GONE);
            } else {
                binding.llDateEnd.setVisibility(View.INVISIBLE);

                binding.tvTimeStart.setVisibility(View.GONE);
                binding.tvTimeEnd.setVisibility(View.GONE);

                binding.llCalDateLeave.setVisibility(View.GONE);
                binding.llCalHourLeave.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a list picker; checkBtn 1 means leave types and 2 means time types. The tapped row is
     * used as an index into the current master list, which lines up because the names were built
     * from that list in the same order.
     */
    private void setDialog(final String[] list, final int checkBtn) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.dialog_alert, list);

        // Cancel just closes the dialog and keeps the previous choice.
        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // A new leave type updates leaveTypeID, its labels and remaining balance but does
                // not call setCalDateLeave, so the server totals are refreshed only by the next
                // date, hour or duration change; submit still sends the new leaveTypeID.
                if (checkBtn == 1) {
                    leaveTypeID = pLeaveSummary.getSummary_leave_list().get(position).getLeave_type_id();

                    binding.tvType.setText(pLeaveSummary.getSummary_leave_list().get(position).getLeave_type_name());

                    if (Global.isStringNotEmpty(pLeaveSummary.getSummary_leave_list().get(position).getCarry_details())) {
                        binding.tvCarry.setVisibility(View.VISIBLE);
                        binding.tvCarry.setText(pLeaveSummary.getSummary_leave_list().get(position).getCarry_details());
                    } else binding.tvCarry.setVisibility(View.GONE);

                    if (Global.isStringNotEmpty(pLeaveSummary.getSummary_leave_list().get(position).getLeave_more_details())) {
                        binding.tvLeaveMore.setVisibility(View.VISIBLE);
                        binding.tvLeaveMore.setText(pLeaveSummary.getSummary_leave_list().get(position).getLeave_more_details());
                    } else binding.tvLeaveMore.setVisibility(View.GONE);

                    if (pLeaveSummary.getSummary_leave_list().get(position).getRemain_leave_hours() > 0) {
                        binding.tvRemain.setText(getResources().getString(R.string.remain) + " " + pLeaveSummary.getSummary_leave_list().get(position).getRemain_leave()
                                + " " + getResources().getString(R.string.day) + " " + pLeaveSummary.getSummary_leave_list().get(position).getRemain_leave_hours()
                                + " " + getResources().getString(R.string.hrs) );
                    }
                    else {
                        binding.tvRemain.setText(getResources().getString(R.string.remain) + " " + pLeaveSummary.getSummary_leave_list().get(position).getRemain_leave()
                                + " " + getResources().getString(R.string.day));
                    }

                } else if (checkBtn == 2) {
                    leaveTimeID = pLeaveTimeType.getLeave_time_type_list().get(position).getLeave_time_type_id();

                    binding.tvTimeDuration.setText(pLeaveTimeType.getLeave_time_type_list().get(position).getLeave_time_type_name());

                    // Types 1 and 2 make llDateEnd visible again because choosing any other type
                    // leaves it INVISIBLE; each branch ends by recalculating with the new
                    // leaveTimeID.
                    if (pLeaveTimeType.getLeave_time_type_list().get(position).getLeave_time_type_id() == 1) {
                        binding.llDateEnd.setVisibility(View.VISIBLE);

                        binding.tvTimeStart.setVisibility(View.VISIBLE);
                        binding.tvTimeEnd.setVisibility(View.VISIBLE);

                        binding.llCalDateLeave.setVisibility(View.GONE);
                        binding.llCalHourLeave.setVisibility(View.VISIBLE);

                        setCalDateLeave(true);
                    } else if (pLeaveTimeType.getLeave_time_type_list().get(position).getLeave_time_type_id() == 2) {
                        binding.llDateEnd.setVisibility(View.VISIBLE);

                        binding.tvTimeStart.setVisibility(View.GONE);
                        binding.tvTimeEnd.setVisibility(View.GONE);

                        binding.llCalDateLeave.setVisibility(View.VISIBLE);
                        binding.llCalHourLeave.setVisibility(View.GONE);

                        setCalDateLeave(true);
                    } else {
                        binding.llDateEnd.setVisibility(View.INVISIBLE);

                        binding.tvTimeStart.setVisibility(View.GONE);
                        binding.tvTimeEnd.setVisibility(View.GONE);

                        binding.llCalDateLeave.setVisibility(View.GONE);
                        binding.llCalHourLeave.setVisibility(View.VISIBLE);

                        setCalDateLeave(true);
                    }
                }

            }
        });
        alertDialog.show();
    }

    /**
     * Sets both dates to today and reads both hours from the text views' current "HH:mm" text, so
     * "09:00" gives 9. Any exception, such as non-numeric text, is printed and leaves the
     * remaining steps undone.
     */
    private void setDateStartEnd() {
        try {
            //get date
            Calendar cal = Calendar.getInstance();
            int thisDay = cal.get(Calendar.DAY_OF_MONTH);
            int thisMonth = cal.get(Calendar.MONTH);
            int thisYear = cal.get(Calendar.YEAR);

            this.startDay = thisDay;
            this.startMonth = thisMonth;
            // The year is stored converted and shown as stored in tvDateStart and tvDateEnd.
            this.startYear = Integer.parseInt(Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(thisYear)));

            writeLog.LogE(TAG, "This year: " + thisYear + " | Start Year: " + startYear);

            this.endDay = thisDay;
            this.endMonth = thisMonth;
            this.endYear = Integer.parseInt(Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(thisYear)));

            startHrs = Integer.parseInt(binding.tvTimeStart.getText().toString().split(":")[0]);
            endHrs = Integer.parseInt(binding.tvTimeEnd.getText().toString().split(":")[0]);

            binding.tvDateStart.setText(this.startDay + " " + month[this.startMonth] + " " + this.startYear);

            binding.tvDateEnd.setText(this.endDay + " " + month[this.endMonth] + " " + this.endYear);

            // A start hour of 23 leaves no later hour on the same day, so the end date moves one
            // day forward; DAY_OF_YEAR arithmetic carries over month and year ends.
            if (startHrs == 23) {
                try {
                    String date = startDay + " " + (startMonth + 1) + " " + startYear;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(sdf.parse(date));
                    cd.add(Calendar.DAY_OF_YEAR, 1);

                    // Formatting with "dd MM yyyy" in Locale.US and splitting on spaces gives day,
                    // one-based month and year; subtracting 1 returns the month to zero-based, so
                    // a parsed "02" becomes index 1.
                    String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                    endDay = Integer.parseInt(dateFormat[0]);
                    endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                    endYear = Integer.parseInt(dateFormat[2]);

                    binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds but does not show the start picker, opened at the given year and the current
     * startMonth and startDay. On selection it stores the converted year, pulls the end date
     * forward if needed and recalculates; checkDateStartEnd runs before setCalDateLeave so the
     * strings use the corrected end date.
     */
    private void startDatePickerDialog(int year) {
        startDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearOfYear, int monthOfYear, int dayOfYear) {
                binding.tvDateStart.setText(dayOfYear + " " + month[monthOfYear] + " " + Global.convertYearToTH(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(yearOfYear)));
                startDay = dayOfYear;
                startMonth = monthOfYear;
                startYear = Integer.valueOf(Global.convertYearToTH(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(yearOfYear)));

                checkDateStartEnd();
                isDateStart = true;
                setCalDateLeave(true);
            }
        }, year, this.startMonth, this.startDay);
    }

    /**
     * Like the start picker, and additionally runs checkDateEqualTimeAfter so a same-day range
     * does not end at an earlier hour than it starts.
     */
    private void endDatePickerDialog(int year) {
        endDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearOfYear, int monthOfYear, int dayOfYear) {
                binding.tvDateEnd.setText(dayOfYear + " " + month[monthOfYear] + " " + Global.convertYearToTH(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(yearOfYear)));
                endDay = dayOfYear;
                endMonth = monthOfYear;
                endYear = Integer.valueOf(Global.convertYearToTH(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(yearOfYear)));

                checkDateStartEnd();
                checkDateEqualTimeAfter();
                isDateEnd = true;
                setCalDateLeave(true);
            }
        }, year, this.endMonth, this.endDay);
    }

    /**
     * Compares the two dates as Calendars that carry the current time of day; when the end doesn't
     * come after the start, it is set to the start, shown, and the end picker is rebuilt so it
     * opens on the corrected date.
     */
    private void checkDateStartEnd() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.DAY_OF_MONTH, this.startDay);
        startDate.set(Calendar.MONTH, this.startMonth);
        startDate.set(Calendar.YEAR, this.startYear);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.DAY_OF_MONTH, this.endDay);
        endDate.set(Calendar.MONTH, this.endMonth);
        endDate.set(Calendar.YEAR, this.endYear);

        if (!endDate.after(startDate)) {
            this.endDay = this.startDay;
            this.endMonth = this.startMonth;
            this.endYear = this.startYear;
            binding.tvDateEnd.setText(this.startDay + " " + month[this.startMonth] + " " + this.startYear);
            endDatePickerDialog(Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(this), String.valueOf(this.endYear))));
        }
    }

    /**
     * On the same day with an end hour before the start hour, the end hour becomes the start hour:
     * start 14 and end 10 give end "14:00". The hour is not zero-padded here, so 9 is written as
     * "9:00".
     */
    private void checkDateEqualTimeAfter() {
        if (startDay == endDay && startMonth == endMonth && startYear == endYear && endHrs < startHrs) {
            this.endHrs = this.startHrs;
            this.timeEnd = endHrs + ":00";
            binding.tvTimeEnd.setText(this.timeEnd);
        }
    }

    /**
     * Shows a NumberPicker limited to 0–23, starting at the hour parsed from the current start or
     * end text depending on isStartEnd.
     */
    private void showTimePickerDialog(final TextView tvTimeStart, final TextView tvTimeEnd, final int isStartEnd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View theView = getLayoutInflater().inflate(R.layout.time_only_hrs_picker_dialog, null);


        final NumberPicker hrsPicker = theView.findViewById(R.id.hrs_picker);
        String[] hrs = new String[24];
        // Labels are padded so 5 shows as "05"; the picker's values remain the plain integers 0 to
        // 23.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hrs[i] = "0" + i;
            } else {
                hrs[i] = "" + i;
            }
        }
        hrsPicker.setDisplayedValues(hrs);
        hrsPicker.setMinValue(0);
        hrsPicker.setMaxValue(23);

        if (isStartEnd == 0) {
            hrsPicker.setValue(Integer.parseInt(tvTimeStart.getText().toString().split(":")[0]));
        } else {
            hrsPicker.setValue(Integer.parseInt(tvTimeEnd.getText().toString().split(":")[0]));
        }

        builder.setView(theView).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String.valueOf(hrsPicker.getValue());
                String hrs;
                // The chosen value is padded to two digits, so 7 becomes "07" and the text reads
                // "07:00".
                if (String.valueOf(hrsPicker.getValue()).length() < 2) {
                    hrs = "0" + String.valueOf(hrsPicker.getValue());
                } else {
                    hrs = String.valueOf(hrsPicker.getValue());
                }

                if (isStartEnd == 0) {
                    startHrs = Integer.parseInt(hrs);
                    timeStart = hrs + ":00";
                    tvTimeStart.setText(timeStart);

                    isTimeStart = true;

                    // The range check runs before setCalDateLeave so the request strings are built
                    // from the corrected end hour and date.
                    checkTimeStartEnd(isStartEnd);
                    setCalDateLeave(true);
                } else {
                    endHrs = Integer.parseInt(hrs);
                    timeEnd = hrs + ":00";
                    tvTimeEnd.setText(timeEnd);

                    isTimeEnd = true;

                    checkTimeStartEnd(isStartEnd);
                    setCalDateLeave(true);
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Builds full start and end date-times from the fields and corrects the end when it doesn't
     * come after the start. isStartEnd 0 means the start hour just changed, any other value the
     * end hour.
     */
    private void checkTimeStartEnd(int isStartEnd) {
        SimpleDateFormat sdtf = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
        try {
            Date startTime = sdtf.parse(startYear + ":" + (startMonth + 1) + ":" + startDay + ":" + startHrs + ":00");
            Date endTime = sdtf.parse(endYear + ":" + (endMonth + 1) + ":" + endDay + ":" + endHrs + ":00");

            if (isStartEnd == 0) {
                // After a start change the end becomes one hour past the start; the HH:mm
                // arithmetic wraps, so start 23 gives end hour 0 written as "0:00", and the end
                // date then moves to the day after the start.
                if (!endTime.after(startTime)) {
                    String time = this.startHrs + ":00";
                    Calendar c = Calendar.getInstance();
                    c.setTime(stf.parse(time));
                    c.add(Calendar.HOUR, 1);

                    endHrs = Integer.parseInt(stf.format(c.getTime()).split(":")[0]);

                    binding.tvTimeEnd.setText(this.endHrs + ":00");

                    if (this.startHrs == 23) {
                        try {
                            String date = startDay + " " + (startMonth + 1) + " " + startYear;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                            Calendar cd = Calendar.getInstance();
                            cd.setTime(sdf.parse(date));
                            cd.add(Calendar.DAY_OF_YEAR, 1);

                            String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                            endDay = Integer.parseInt(dateFormat[0]);
                            endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                            endYear = Integer.parseInt(dateFormat[2]);

                            binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // After an end change the chosen end hour is kept and the end date moves to the
                // day after the start; a start of 10 on the same day and a chosen end of 8 give 8
                // on the next day, written as "8:00".
                if (!endTime.after(startTime)) {
                    String date = startDay + " " + (startMonth + 1) + " " + startYear;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.US);
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(sdf.parse(date));
                    cd.add(Calendar.DAY_OF_YEAR, 1);

                    String[] dateFormat = sdf.format(cd.getTime()).split(" ");
                    endDay = Integer.parseInt(dateFormat[0]);
                    endMonth = (Integer.parseInt(dateFormat[1]) - 1) % 12;
                    endYear = Integer.parseInt(dateFormat[2]);

                    binding.tvDateEnd.setText(endDay + " " + month[endMonth] + " " + endYear);
                    binding.tvTimeEnd.setText(this.endHrs + ":00");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /*** Core service ***/
    public void leaveRequestInfo(final String token, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            Observable<P_Leave_Summary> callLeaveSummaryApi = serviceApi.callApi.reqLeaveMaster(token);
            Observable<P_Leave_Time_Type> callLeaveTimeTypeApi = serviceApi.callApi.reqMasterLeaveTimeType(token);
            Observable<P_Leave_Master_Combined> combined = Observable.zip(callLeaveSummaryApi, callLeaveTimeTypeApi,
                    (leaveSummary,  leaveTimeType) -> new P_Leave_Master_Combined(leaveSummary, leaveTimeType));
            combined.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Leave_Master_Combined>() {
                        @Override
                        public void onCompleted() {
                            // The progress dialog is hidden in both onCompleted and onError, so it
                            // closes on success and on failure.
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("leaveRequestInfo", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Leave_Master_Combined pLeaveMasterCombined) {
                            if (pLeaveMasterCombined != null) {
                                try {
                                    // Both result codes must pass; checkSuccess can throw
                                    // TokenException, which shows the token-expiry dialog instead.
                                    if (CheckResult.checkSuccess(pLeaveMasterCombined.pLeaveSummary.getResult_code()) && CheckResult.checkSuccess(pLeaveMasterCombined.pLeaveTimeType.getResult_code())) {
                                        // Dates are seeded first so the pickers built next open on
                                        // today, and setCalDateLeave(false) then fills the request
                                        // strings without a server call.
                                        setDateStartEnd();
                                        setLeaveRequest(pLeaveMasterCombined.pLeaveSummary, pLeaveMasterCombined.pLeaveTimeType); // all master
                                        startDatePickerDialog(Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(startYear))));
                                        endDatePickerDialog(Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(LeaveRequestActivity.this), String.valueOf(endYear))));
                                        setCalDateLeave(false);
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
     * Sends the range to the server for day and hour totals. The response is laid out by the
     * current leaveTimeID field, not the leave_time_type_id argument, so the duration selected
     * when the reply arrives decides which totals appear.
     */
    public void calDateLeave(String token, int leave_type_id, int leave_time_type_id, String start_date, String end_date, String start_time, String end_time, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Cal_Leave_Date jCalLeaveDate = new J_Cal_Leave_Date();
            jCalLeaveDate.setLeave_type_id(leave_type_id);
            jCalLeaveDate.setLeave_time_type_id(leave_time_type_id);
            jCalLeaveDate.setStart_date(start_date);
            jCalLeaveDate.setEnd_date(end_date);
            jCalLeaveDate.setStart_time(start_time);
            // For non-hour types setCalDateLeave passes empty strings for both times.
            jCalLeaveDate.setEnd_time(end_time);

            Observable<M_Cal_Leave_Date> callCalDateLeaveApi = serviceApi.callApi.calDateLeave(token, jCalLeaveDate);
            callCalDateLeaveApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Cal_Leave_Date>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("calDateLeave", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Cal_Leave_Date mCalLeaveDate) {
                            if (mCalLeaveDate != null) {
                                try {
                                    if (CheckResult.checkSuccess(mCalLeaveDate.getResult_code())) {
                                        switch (leaveTimeID) {
                                            case 1:
                                                // For the hour type the day row is shown only when
                                                // total_day is positive; the hour row is always
                                                // shown.
                                                if (mCalLeaveDate.getTotal_day() > 0) {
                                                    binding.llCalDateLeave.setVisibility(View.VISIBLE);
                                                    binding.llCalHourLeave.setVisibility(View.VISIBLE);
                                                    binding.tvCalDateLeave.setText(mCalLeaveDate.getTotal_day() + "");
                                                    binding.tvCalHourLeave.setText(mCalLeaveDate.getTotal_hour() + "");
                                                } else {
                                                    binding.llCalDateLeave.setVisibility(View.GONE);
                                                    binding.llCalHourLeave.setVisibility(View.VISIBLE);
                                                    binding.tvCalHourLeave.setText(mCalLeaveDate.getTotal_hour() + "");
                                                }
                                                break;
                                            case 2:
                                                binding.llCalDateLeave.setVisibility(View.VISIBLE);
                                                binding.llCalHourLeave.setVisibility(View.GONE);
                                                binding.tvCalDateLeave.setText(mCalLeaveDate.getTotal_day() + "");
                                                break;
                                            default:
                                                binding.llCalDateLeave.setVisibility(View.GONE);
                                                binding.llCalHourLeave.setVisibility(View.VISIBLE);
                                                binding.tvCalHourLeave.setText(mCalLeaveDate.getTotal_hour() + "");
                                                break;
                                        }
                                        // A non-empty pass_message is shown in an alert whose
                                        // button only closes it.
                                        if (!mCalLeaveDate.getPass_message().equals("")) {
                                            dialogCreate.AlertError(mCalLeaveDate.getPass_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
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
     * Sends the image as a multipart part named "upload" with its file name and an "image/jpg"
     * type, plus a text part whose content is "file_content". addRequestLeave is called only on a
     * successful result, with the server's save_path, so the leave is not submitted when the
     * upload fails.
     */
    public void UploadImageAttach(final String token, final String emp_tran_leave_id, final String image_path, final String reason, final boolean isShowDialog) {
        serviceApi.showDialog(isShowDialog);
        File file = new File(image_path);

        RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), reqFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "file_content");
        Observable<P_Upload_File> callUploadFileApi = serviceApi.callApi.uploadImage(token, body, name);
        callUploadFileApi.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<P_Upload_File>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        // Upload errors are shown to the user as a toast, while the other calls
                        // only log them.
                        showToast(e.getMessage());
                        unsubscribe();
                    }

                    @Override
                    public void onNext(P_Upload_File pUploadFile) {
                        if (pUploadFile != null) {
                            try {
                                if (CheckResult.checkSuccess(pUploadFile.getResult_code())) {
                                    addRequestLeave(token, emp_tran_leave_id, pUploadFile.getFile_data().getSave_path(), reason, true);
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

    /**
     * Builds the request from leaveTypeID, leaveTimeID and the leave_* strings last set by
     * setCalDateLeave, plus the given document path and reason; both callers in this class pass an
     * empty emp_tran_leave_id.
     */
    public void addRequestLeave(String token, String emp_tran_leave_id, String image_path, String reason, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Leave_Request jAddRequestLeave = new J_Leave_Request();
            jAddRequestLeave.setEmp_tran_leave_id(emp_tran_leave_id);
            jAddRequestLeave.setLeave_type_id(this.leaveTypeID);
            jAddRequestLeave.setLeave_time_type_id(this.leaveTimeID);
            jAddRequestLeave.setLeave_date_start(leave_date_start);
            jAddRequestLeave.setLeave_date_end(leave_date_end);
            jAddRequestLeave.setLeave_time_start(leave_time_start);
            jAddRequestLeave.setLeave_time_end(leave_time_end);
            jAddRequestLeave.setLeave_doc_path(image_path);
            jAddRequestLeave.setReason(reason);

            Observable<M_Add_Request_Leave> callAddRequestLeaveApi = serviceApi.callApi.addLeaveRequest(token, jAddRequestLeave);
            callAddRequestLeaveApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_Add_Request_Leave>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("addRequestLeave", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_Add_Request_Leave mAddRequestLeave) {
                            if (mAddRequestLeave != null) {
                                try {
                                    if (CheckResult.checkSuccess(mAddRequestLeave.getResult_code())) {
                                        // pass_flag true shows the message and keeps the screen
                                        // open; otherwise a non-empty message is shown and closing
                                        // it returns RESULT_OK and goes back, and an empty message
                                        // returns RESULT_OK at once.
                                        if (mAddRequestLeave.isPass_flag()) {
                                            dialogCreate.AlertError(mAddRequestLeave.getPass_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                        }
                                        else if (!mAddRequestLeave.getPass_message().equals("")) {
                                            dialogCreate.AlertError(mAddRequestLeave.getPass_message(), getString(R.string.check_expire_button), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    setResult(RESULT_OK);
                                                    previousActivity();
                                                }
                                            });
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
