/*
 * Shows the signed-in employee's profile from Global.pProfile and lets the user change the photo,
 * mobile number and line id, then sends the changes to the server. onCreate builds the binding,
 * fills the views, wires listeners and applies the profile's change flags. A new photo comes from
 * the gallery or the camera through onActivityResult, goes through CropImageActivity, and the crop
 * result sets uploadPath and checkUpload. On save, doBtnSave either uploads the resized photo
 * first or goes straight to UpdateProfile, which chains the update call with a profile fetch,
 * replaces Global.pProfile and closes the screen with RESULT_OK.
 */
package com.valtabex.makub.activity.main_menu;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.custom.dialog.DialogSelectImageCustom;
import com.valtabex.makub.databinding.ActivitySettingProfileBinding;
import com.valtabex.makub.helper.CropImageActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Update_Profile;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.packages.P_Profile;
import com.valtabex.makub.services.response.packages.P_Profile_Combined;
import com.valtabex.makub.services.response.packages.P_Upload_File;
import com.valtabex.makub.services.writeLog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose OnCreateListener methods init, setView and setListener are called by onCreate in
 * that order, after the binding exists.
 */
public class ProfileActivity extends BaseActivity implements OnCreateListener,View.OnClickListener {

    /**
     * Holds every view of activity_setting_profile; it is assigned in onCreate before any other
     * method reads it.
     */
    private ActivitySettingProfileBinding binding;
    private DialogCreate dialogCreate;

    /**
     * The three request codes tell onActivityResult which launched activity returned;
     * REQUEST_IMAGE_CAPTURE is also the argument given to Global.getOutputMediaFileUri.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_GALLERY = 2;
    private static final int REQUEST_CROP_IMAGE = 3;
    private String mCurrentPhotoPath;
    /**
     * Path of the picked or captured image that is handed to the crop screen; the camera option
     * sets it before launching, the gallery branch sets it from the query result.
     */
    private String imagePath = "";
    private String imageFileName;

    /**
     * uploadPath and checkUpload are set only when a crop returns RESULT_OK; from then on
     * checkUpload stays true, so every later save goes through the upload path.
     */
    private String uploadPath = "";
    private boolean checkUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because init and setView dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_profile);

        init();
        setView();
        setListener();

        // These run after setView, so the change flags from Global.pProfile decide the final
        // visibility, focusability and colour of the editable views.
        setChangeProfile();
        setChangeMobileNo();
        setChangeLineID();
        setButtonSave();
    }

    @Override
    public void init() {

        dialogCreate = new DialogCreate(this);

        // Loads the current photo into imgProfile from the profile's stored image path, so
        // Global.pProfile must already be set when this screen starts.
        Global.setEmployeeImage(this, Global.pProfile.getProfileinfo().getImage_path(),binding.imgProfile);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.st_profile));

        binding.tvName.setText(Global.pProfile.getProfileinfo().getFullname());
        binding.tvPosition.setText(Global.pProfile.getProfileinfo().getPosition());
        binding.tvDept.setText(Global.pProfile.getProfileinfo().getDepartment());
        // Builds the working duration from two numbers and two strings; with year 3 and month 5
        // the text is "3 <year string> 5 <month string>".
        binding.tvDuration.setText(Global.pProfile.getProfileinfo().getTotal_working_year() + " " + getResources().getString(R.string.year) + " " + Global.pProfile.getProfileinfo().getTotal_working_month() + " " + getResources().getString(R.string.month));
        binding.tvStart.setText(Global.pProfile.getProfileinfo().getStart_job_date());
        binding.tvBirthdate.setText(Global.pProfile.getProfileinfo().getBirth_date());

        binding.tvEmail.setText(Global.pProfile.getProfileinfo().getEmail());
        binding.tvTel.setText(Global.pProfile.getProfileinfo().getTel_no());

        binding.edtMobile.setText(Global.pProfile.getProfileinfo().getMobile_no());
        binding.edtLineId.setText(Global.pProfile.getProfileinfo().getLine_id());
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnChangeImage.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        binding.imgProfile.setOnClickListener(this);
        binding.llName.setOnClickListener(this);

        // On ACTION_DOWN the touch is logged and the keyboard is forced visible; returning false
        // lets the EditText still take the touch for focus and cursor handling. It also logs when
        // the field was made non-focusable by setChangeMobileNo.
        binding.edtMobile.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //touched
                    BaseApplication.analyticTrackEvent(ProfileActivity.this, "ProfileScreen1Mobile");
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
            }
            return false;
        });

        // Same handling as the mobile field, for the line id field, with its own analytics event
        // name.
        binding.edtLineId.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //touched
                    BaseApplication.analyticTrackEvent(ProfileActivity.this, "ProfileScreen1Line");
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; the profile image and the name row only record an analytics event
        // and start no other action.
        switch (v.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this,"ProfileScreen1BackButton");
                previousActivity();
                break;
            case R.id.btn_change_image:
                BaseApplication.analyticTrackEvent(this,"ProfileScreen1PhotoButton");
                doBtnChangeImage();
                break;
            case R.id.btn_save:
                BaseApplication.analyticTrackEvent(this,"ProfileScreen1Save");
                doBtnSave();
                break;
            case R.id.img_profile:
                BaseApplication.analyticTrackEvent(this,"ProfileScreen1ProfilePic");

                break;
            case R.id.ll_name:
                BaseApplication.analyticTrackEvent(this,"ProfileScreen1InformationTouch");
                break;
        }
    }

    /**
     * Chooses between two save paths: with a cropped photo pending, upload first and let the
     * upload response trigger UpdateProfile; otherwise update the fields directly.
     */
    private void doBtnSave() {
        if (checkUpload) {
            // Resizes the cropped file, writes the result to uploadFile.jpg and uploads that copy
            // rather than the crop output itself.
            Bitmap bitmap = Global.getBitmapResize(this, uploadPath);
            String pathNewImage = Global.createImageFile(this, "uploadFile.jpg").getPath();
            Global.writeImageFile(bitmap, pathNewImage);
            UploadImageProfile(Prefs.getDeviceToken(this), pathNewImage,true);
        } else {
            // No new photo, so an empty image path is sent together with the current mobile and
            // line id texts.
            UpdateProfile(Prefs.getDeviceToken(this), "", binding.edtMobile.getText().toString(), binding.edtLineId.getText().toString(),true);
        }
    }

    /**
     * The dialog gets three click listeners: the first only dismisses, the second opens the
     * gallery picker and the third starts the camera.
     */
    private void doBtnChangeImage() {
        DialogSelectImageCustom dialogSelectImageCustom = new DialogSelectImageCustom(this);
        dialogSelectImageCustom.showDialog(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSelectImageCustom.dialogDismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Intent.createChooser(intent, "Select image"), REQUEST_IMAGE_GALLERY);
                        dialogSelectImageCustom.dialogDismiss();


                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The capture is launched only when some app can handle
                        // ACTION_IMAGE_CAPTURE; otherwise the dialog just closes and nothing is
                        // launched.
                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            // imagePath is taken from the Uri returned here; onActivityResult
                            // later reads the captured photo from this path, because with
                            // EXTRA_OUTPUT the camera writes to a file and not into the returned
                            // Intent.
                            imagePath = Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE).getPath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE));
                            takePictureIntent.putExtra("return-data", true);

                            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                        }
                        dialogSelectImageCustom.dialogDismiss();



                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled pick, capture or crop leaves imagePath,
        // uploadPath and checkUpload as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE: {
                    // The captured file is added to the gallery and then sent to the crop screen
                    // by path.
                    Global.saveImageToGallery(this, new File(imagePath));
                    Intent cropIntent = new Intent(this, CropImageActivity.class);
                    cropIntent.putExtra("imagePath", imagePath);
                    startActivityForResult(cropIntent, REQUEST_CROP_IMAGE);
                    break;
                }
                case REQUEST_IMAGE_GALLERY: {
                    Cursor cursor = null;
                    try {
                        // Turns the picked content Uri into a file path through the DATA column; a
                        // null Intent, null cursor or missing column throws, is caught and logged,
                        // and then no crop is started.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                        Intent cropIntent = new Intent(this, CropImageActivity.class);
                        cropIntent.putExtra("imagePath", imagePath);
                        startActivityForResult(cropIntent, REQUEST_CROP_IMAGE);
                    } catch (Exception e) {
                        Log.e("AccountSetting Crop", "Error while creating temp file", e);
                    } finally {
                        // The cursor is closed even when the query or the read failed.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
                }
                case REQUEST_CROP_IMAGE: {
                    // After cropping, the image view is refreshed and profile.png in the app's
                    // data directory becomes the file that doBtnSave will resize and upload.
                    Global.setImageProfile(this, binding.imgProfile);
                    File file_profile = new File("/data/data/" + getPackageName() + "/" + "profile.png");
                    uploadPath = file_profile.getPath();
                    checkUpload = true;
                    break;
                }
                default:
                    break;

            }

        }

    }



    private void setChangeProfile() {
        // The change-photo button is shown only when the profile's change_image_flag is true.
        if (!Global.pProfile.getProfileinfo().isChange_image_flag()) {
            binding.btnChangeImage.setVisibility(View.GONE);
        } else {
            binding.btnChangeImage.setVisibility(View.VISIBLE);
        }
    }

    private void setChangeMobileNo() {
        // When changing is not allowed the field cannot take focus and is drawn in the lighter
        // gray; when allowed it is focusable and drawn in the darker gray.
        if (!Global.pProfile.getProfileinfo().isChange_mobile_no_flag()) {
            binding.edtMobile.setFocusable(false);
            binding.edtMobile.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_gray));
        } else {
            binding.edtMobile.setFocusable(true);
            binding.edtMobile.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_gray_dark));
        }
    }

    private void setChangeLineID() {
        if (!Global.pProfile.getProfileinfo().isChange_line_id_flag()) {
            binding.edtLineId.setFocusable(false);
            binding.edtLineId.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_gray));
        } else {
            binding.edtLineId.setFocusable(true);
            binding.edtLineId.setTextColor(ContextCompat.getColor(this, R.color.colorMaKub_gray_dark));
        }
    }

    private void setButtonSave() {
        // Save is hidden only when none of the three change flags is set; any single flag keeps it
        // visible.
        if (!Global.pProfile.getProfileinfo().isChange_line_id_flag() &&
                !Global.pProfile.getProfileinfo().isChange_mobile_no_flag() &&
                !Global.pProfile.getProfileinfo().isChange_image_flag()) {
            binding.btnSave.setVisibility(View.GONE);
        } else {
            binding.btnSave.setVisibility(View.VISIBLE);
        }
    }


    //--- UploadImageProfile ---
    public void UploadImageProfile(final String token, String image_path,boolean isShowDialog) {
        // Sends the file as a multipart part named "upload" with its file name, plus a plain-text
        // part with "file_content"; the call runs on a new thread and its callbacks run on the
        // main thread.
        serviceApi.showDialog(isShowDialog);

        final File file = new File(image_path);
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
                        writeLog.LogE("UploadImageProfile", e.getMessage());
                        unsubscribe();
                    }

                    @Override
                    public void onNext(P_Upload_File pUploadFile) {
                        // A null item shows the timeout dialog; a success code starts
                        // UpdateProfile with the server's save path and the current field texts; a
                        // TokenException from CheckResult shows the token-expired dialog; any
                        // other code leaves the screen open.
                        if (pUploadFile != null) {
                            try {
                                if (CheckResult.checkSuccess(pUploadFile.getResult_code())) {
                                    UpdateProfile(token, pUploadFile.getFile_data().getSave_path(),binding.edtMobile.getText().toString(),binding.edtLineId.getText().toString(),true);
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

    //--- UpdateProfile ---
    public void UpdateProfile(final String token, String image_path,String mobile_no,String line_id,boolean isShowDialog) {
        // Builds the update request from the given image path, mobile number and line id; an empty
        // image path is what doBtnSave sends when no new photo was chosen.
        serviceApi.showDialog(isShowDialog);

        J_Update_Profile jUpdateProfile = new J_Update_Profile();

        jUpdateProfile.setImage_path(image_path);

        jUpdateProfile.setMobile_no(mobile_no);
        jUpdateProfile.setLine_id(line_id);

        Observable<M_Result> callUpdateProfileApi = serviceApi.callApi.reqUpdateProfile(token, jUpdateProfile);

        // Only built here; the fetch is subscribed inside flatMap below.
        Observable<P_Profile> callProfileApi = serviceApi.callApi.reqProfile(token);

        // The profile is fetched only after the update call has emitted, and a single combined
        // item is then emitted. If either call fails, onError runs and onNext never does.
        Observable<P_Profile_Combined> combined = callUpdateProfileApi.flatMap(
                result -> callProfileApi.map(profile -> new P_Profile_Combined(profile, result))
        );

        // As in the upload, network work runs on a new thread and the subscriber runs on the main
        // thread, where it touches views and Global.pProfile.
        combined.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<P_Profile_Combined>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        writeLog.LogE("UpdateProfile",e.getMessage());
                        unsubscribe();
                    }

                    @Override
                    public void onNext(P_Profile_Combined pProfileCombined) {
                        // Both result codes must pass; the profile code is checked first, and a
                        // TokenException from either check shows the token-expired dialog. Only
                        // then is the fresh profile stored globally, RESULT_OK set and the screen
                        // closed, so a failed check keeps the user on this screen with their
                        // edits.
                        if(pProfileCombined != null){
                            try {
                                if(CheckResult.checkSuccess(pProfileCombined.pProfile.getResult_code())&&
                                   CheckResult.checkSuccess(pProfileCombined.pUpdateProfile.getResult_code()))
                                {
                                    Global.pProfile = pProfileCombined.pProfile;
                                    setResult(RESULT_OK);
                                    previousActivity();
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
