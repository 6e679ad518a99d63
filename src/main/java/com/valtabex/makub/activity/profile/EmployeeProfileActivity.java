/*
 * Shows the employee's social profile (image, name, position) from Global.profileSocialInfo, with
 * tab pages in a ViewPager, and lets the user pick a new profile image and save changes. Picking
 * an image goes through a dialog, then the camera or gallery, then CropImageActivity; each step
 * returns through onActivityResult, which carries the path forward in imagePath and finally sets
 * uploadPath and checkUpload. On save, a cropped image is resized, uploaded, and its server path
 * passed to the profile update; otherwise the update is sent with an empty image path. The update
 * chains the update request with a profile fetch, and on success it replaces the global profile
 * and clears the stored mobile and line id edits.
 */
package com.valtabex.makub.activity.profile;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.adapters.Employee_Profile_Adapter;
import com.valtabex.makub.adapters.Profile_Tab_Title_Adapter;
import com.valtabex.makub.custom.dialog.DialogSelectImageCustom;
import com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding;
import com.valtabex.makub.helper.CropImageActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Update_Profile;
import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;
import com.valtabex.makub.services.response.packages.P_ProfileSocial_Combined;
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
 * Handles clicks on its own three buttons and also receives tab-title item clicks, which it
 * ignores.
 */
public class EmployeeProfileActivity extends BaseActivity implements View.OnClickListener,
        Profile_Tab_Title_Adapter.OnItemClickListener {
    /**
     * Request codes let onActivityResult tell the three results apart; the camera code is also
     * passed to Global.getOutputMediaFileUri.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_GALLERY = 2;
    private static final int REQUEST_CROP_IMAGE = 3;
    private ActivitySettingPrifileSocialBinding binding;
    private Employee_Profile_Adapter adapter;
    /**
     * Reused for each navigation back to MainActivity.
     */
    private Intent intent;
    private Profile_Tab_Title_Adapter profile_tab_title_adapter;
    private Services serviceApi;
    private int position;
    private ViewPager viewPager;

    /**
     * Becomes true only after a crop result arrives, and decides in doBtnSave whether an upload
     * happens before the update.
     */
    private boolean checkUpload = false;
    /**
     * Path of the source image from the camera or gallery; the camera path is set before launching
     * so it is known when the result returns.
     */
    private String imagePath = "";
    /**
     * Path of the cropped image file that doBtnSave resizes and uploads.
     */
    private String uploadPath = "";
    private String token;

    private Observable<P_reqProfileSocialInfo> callProfileSocial;
    /**
     * Holds the upload request built in uploadImageProfileSocial.
     */
    private Observable<P_Upload_File> callUploadFileSocial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before the calls below, since all of them reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_prifile_social);

        // Each of these reads Global.profileSocialInfo without a null check, so the profile must
        // already be loaded before this activity starts.
        initialize();
        setChangeProfile();
        setButtonSave();
        setView();
    }

    private void initialize() {
        serviceApi = new Services(this);

        profile_tab_title_adapter = new Profile_Tab_Title_Adapter(this, binding.viewpagerEmp);
        profile_tab_title_adapter.setOnItemClickListener(this);
        adapter = new Employee_Profile_Adapter(getSupportFragmentManager());

        binding.viewpagerEmp.setAdapter(adapter);
        binding.tabProfile.setUpWithAdapter(new Profile_Tab_Title_Adapter(this, binding.viewpagerEmp));

        binding.tabProfile.setIndicatorHeight(10);
        binding.tabProfile.setIndicatorColor(Color.parseColor("#00d8a5"));
        binding.tabProfile.setMinimumWidth(0);

        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnChangeImage.setOnClickListener(this);
        binding.topMenu.tvTitleSave.setOnClickListener(this);

        // Header image, name and position come from the globally held profile, not from a request
        // made here.
        Global.setEmployeeImage(this, Global.profileSocialInfo.getProfileInfo().getImage_path(), binding.imgProfile);
        binding.tvName.setText(Global.profileSocialInfo.getProfileInfo().getFullname());
        binding.tvPosition.setText(Global.profileSocialInfo.getProfileInfo().getPosition());

        // Fade pages out as they move away from the center
        binding.viewpagerEmp.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Position is the page's offset from the center in page widths, so alpha is 1
                // minus that distance; for example 0.3 gives 0.7, and pages more than one width
                // away are fully transparent.
                if (position > 1 || position < -1) {
                    page.setAlpha(0);
                } else {
                    float unit = Math.abs(position);
                    float result = 1 - unit;
                    page.setAlpha(result);
                }
            }
        });

        binding.viewpagerEmp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reapplies the same indicator height, color and width set in initialize each time
                // a page is selected.
                binding.tabProfile.setIndicatorHeight(10);
                binding.tabProfile.setIndicatorColor(Color.parseColor("#00d8a5"));
                binding.tabProfile.setMinimumWidth(0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setView() {
        binding.topMenu.tvTitleSave.setText(getResources().getString(R.string.save));
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.emp_profile_info_title));


    }

    @Override
    public void onClick(View v) {
        // Identifies the clicked view by comparing it with the bound views.
        if (v.equals(binding.topMenu.btnBack)) {
            // Back opens MainActivity with the slide-out animation and finishes this screen, the
            // same as onBackPressed.
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        } else if (v.equals(binding.btnChangeImage)) {
            doBtnChangeImage();
        } else if (v.equals(binding.topMenu.tvTitleSave)) {
            doBtnSave();
        }
    }

    private void doBtnSave() {
        if (checkUpload) {/*Image is Different path*/
            // The cropped file is resized and written to a fresh "uploadFile.jpg" from
            // Global.createImageFile, and that copy is uploaded; the profile update runs only
            // after the upload succeeds.
            Bitmap bitmap = Global.getBitmapResize(EmployeeProfileActivity.this, uploadPath);
            File file = Global.createImageFile(this, "uploadFile.jpg");
            String pathNewImage = file.getPath();
            Global.writeImageFile(bitmap, pathNewImage);

            uploadImageProfileSocial(Prefs.getDeviceToken(this), pathNewImage,true);
        } else { /*Image is same path*/
            // With no new image the update is sent with an empty image path and the mobile number
            // and line id held in Prefs.
            UpdateProfileSocial(Prefs.getDeviceToken(this), "",Prefs.getEdtMobileNo(this),Prefs.getEdtLineId(this),true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves activity-level touch events unconsumed.
        return false;
    }


    @Override
    public void onBackPressed() {
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    /**
     * Tab title clicks need no handling here; the tab adapter is given the ViewPager directly.
     */
    @Override
    public void onClickItem(int position) {

    }

    private void setChangeProfile() {
        // The change-image button shows only when the profile allows changing the image.
        if (!Global.profileSocialInfo.getProfileInfo().isChange_image_flag()) {
            binding.btnChangeImage.setVisibility(View.GONE);
        } else {
            binding.btnChangeImage.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonSave() {
        // Taken together, Save is visible when any of the three change flags is true and hidden
        // only when all three are false; for example, line id false, mobile false, image true
        // gives visible.
        if (!Global.profileSocialInfo.getProfileInfo().isChange_line_id_flag() && !Global.profileSocialInfo.getProfileInfo().isChange_mobile_no_flag()) {
            if (!Global.profileSocialInfo.getProfileInfo().isChange_image_flag()) {//-- false false
                binding.topMenu.tvTitleSave.setVisibility(View.GONE);
            } else {//-- false true
                binding.topMenu.tvTitleSave.setVisibility(View.VISIBLE);
            }
        } else {
            if (Global.profileSocialInfo.getProfileInfo().isChange_mobile_no_flag() || Global.profileSocialInfo.getProfileInfo().isChange_line_id_flag()) {
                binding.topMenu.tvTitleSave.setVisibility(View.VISIBLE);
            }
        }
    }

    private void doBtnChangeImage() {
        // Listeners are passed in the order cancel, gallery, camera, and each one dismisses the
        // dialog.
        final DialogSelectImageCustom dialogSelectImageCustom = new DialogSelectImageCustom(this);
        dialogSelectImageCustom.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//cancel
                dialogSelectImageCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//gallery
                // Gallery results come back as a content Uri that onActivityResult turns into a
                // file path.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Select image"), REQUEST_IMAGE_GALLERY);

                dialogSelectImageCustom.dialogDismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//camera
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera starts only if some app can handle the capture intent; otherwise the
                // dialog just closes.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    imagePath = Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE).getPath();

                    // EXTRA_OUTPUT tells the camera app where to write the photo, the location
                    // whose path was kept in imagePath.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Global.getOutputMediaFileUri(REQUEST_IMAGE_CAPTURE));
                    takePictureIntent.putExtra("return-data", true);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }

                dialogSelectImageCustom.dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the image state stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE: {
                    // The captured photo at imagePath is passed to Global.saveImageToGallery and
                    // then sent to the crop screen.
                    Global.saveImageToGallery(EmployeeProfileActivity.this, new File(imagePath));

                    Intent intent = new Intent(this, CropImageActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    break;
                }

                case REQUEST_IMAGE_GALLERY:
                    try {
                        // The Uri is resolved to a file path through the MediaStore DATA column;
                        // any exception here, such as missing data or no matching row, is logged
                        // and the crop step is skipped.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            imagePath = cursor.getString(columnIndex);
                        } finally {
                            // The cursor is closed even if reading the path fails.
                            cursor.close();
                        }

                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    } catch (Exception e) {
                        Log.e("AccountSetting Crop", "Error while creating temp file", e);
                    }
                    break;

                case REQUEST_CROP_IMAGE:
                    // After cropping, Global.setImageProfile shows the new image in the header
                    // before anything is uploaded.
                    Global.setImageProfile(EmployeeProfileActivity.this, binding.imgProfile);

                    // The cropped image is read from profile.png in the app's data directory, and
                    // setting checkUpload makes the next save upload it.
                    File file_profile = new File("/data/data/" + getPackageName() + "/profile.png");
                    uploadPath = file_profile.getPath();

                    checkUpload = true;
                    break;
            }
        }
    }

    /*Request Service API Social*/
    public void uploadImageProfileSocial(String authTokenHeader, String image_path,boolean isShowDialog) {
        // The progress dialog shown here is hidden in onCompleted or onError.
        serviceApi.showDialog(isShowDialog);
        File file = new File(image_path);
        // The multipart request carries the image file under the field name "upload" plus a
        // plain-text part.
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), reqFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "file_content");

        callUploadFileSocial = serviceApi.callApi.uploadImageSocial(authTokenHeader, body, name);

        // The request runs on the io scheduler while callbacks run on the main thread, so they can
        // touch views and show dialogs.
        callUploadFileSocial.subscribeOn(Schedulers.io())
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
                    public void onNext(P_Upload_File p_upload_file) {
                        // A null response shows the timeout dialog, a TokenException from
                        // checkSuccess shows the token-expired dialog, and a success passes the
                        // server's save path to UpdateProfileSocial.
                        if (p_upload_file != null) {
                            try {
                                if (CheckResult.checkSuccess(p_upload_file.getResult_code())) {
                                    UpdateProfileSocial(authTokenHeader,p_upload_file.getFile_data().getSave_path(),Prefs.getEdtMobileNo(EmployeeProfileActivity.this),Prefs.getEdtLineId(EmployeeProfileActivity.this),true);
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
     * Sends the image path, mobile number and line id, then reloads the profile; an empty image
     * path is what doBtnSave sends when no new image was chosen.
     */
    public void UpdateProfileSocial(String authToken, String image_path,String mobile_no,String line_id,boolean isShowDialog) {
        serviceApi.showDialog(isShowDialog);
        J_Update_Profile j_update_profile = new J_Update_Profile();
        j_update_profile.setImage_path(image_path);
        j_update_profile.setMobile_no(mobile_no);
        j_update_profile.setLine_id(line_id);
        Observable<M_Result> callUpdateProfileSocial = serviceApi.callApi.reqUpdateProfile(authToken, j_update_profile);
        Observable<P_reqProfileSocialInfo> callProfileSocial = serviceApi.callApi.reqProfileSocialInfo(authToken);

        // The profile is fetched only after the update has produced a value, and one combined
        // pair is emitted. If either fails, onError runs and onNext never does, so the stored
        // profile stays as it was.
        Observable<P_ProfileSocial_Combined> combined = callUpdateProfileSocial.flatMap(updateResult -> callProfileSocial.map(profileSocialInfo -> new P_ProfileSocial_Combined(profileSocialInfo, updateResult)));
        // Work runs on a new thread and results are delivered on the main thread.
        combined.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<P_ProfileSocial_Combined>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        writeLog.LogE("UpdateProfileSocial", e.getMessage());
                        unsubscribe();
                    }

                    @Override
                    public void onNext(P_ProfileSocial_Combined p_profileSocial_combined) {
                        // Both the profile fetch and the update must pass checkSuccess before
                        // anything changes; only then is the global profile replaced and RESULT_OK
                        // set.
                        if (p_profileSocial_combined != null) {
                            try {
                                if (CheckResult.checkSuccess(p_profileSocial_combined.pReqProfileSocialInfo.getResult_code()) && CheckResult.checkSuccess(p_profileSocial_combined.pUpdateProfileSocial.getResult_code())) {
                                    Global.profileSocialInfo = p_profileSocial_combined.pReqProfileSocialInfo;
                                    setResult(RESULT_OK);
                                    // Stored mobile number and line id edits are cleared after a
                                    // successful save.
                                    Prefs.setEdtMobileNo(EmployeeProfileActivity.this, "");
                                    Prefs.setEdtLineId(EmployeeProfileActivity.this, "");

                                    // MainActivity is opened with the same slide animation used
                                    // for back navigation.
                                    intent = new Intent(EmployeeProfileActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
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
