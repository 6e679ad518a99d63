/*
 * Reads a QR code either from live back-camera frames or from an image picked in the gallery, then
 * runs a two-step server exchange with the same key: a check request (scan type 1) and, after the
 * user accepts the supervisor-info dialog, a confirm request (scan type 2). Camera detections
 * arrive off the UI thread, are posted to it and pass the isScaned_Qr gate, so one check runs at a
 * time. The preview is stopped while a result dialog shows and restarted by onResume or by dialog
 * buttons. A successful confirm stores the response in the intent and in Global.m_reqScanQR, then
 * opens SignUpPersonalPending.
 */
package com.valtabex.makub.activity.scan_qr;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalPending;
import com.valtabex.makub.custom.FullCameraPreview;
import com.valtabex.makub.custom.dialog.DialogSupervisorInfoCustom;
import com.valtabex.makub.databinding.ActivityScanQrCodeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_reqScanQR;
import com.valtabex.makub.services.response.model.M_reqScanQR;
import com.valtabex.makub.services.writeLog;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanQrCodeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ScanQrCodeActivity";

    private ActivityScanQrCodeBinding binding;
    private DialogCreate dialogCreate;
    private Intent intent;
    /**
     * Scan type sent with the first request; the response decides whether the alert or the
     * supervisor dialog is shown.
     */
    private int scan_type_check = 1;
    /**
     * Scan type sent by reqScanQR_conform once the user accepts the supervisor dialog.
     */
    private int scan_type_confirm = 2;
    private BarcodeDetector mBarcodeDetector;
    private CameraSource mCameraSource;
    private Services serviceApi;
    /**
     * Shared by the check and confirm requests and reassigned on each call; the subscriptions
     * themselves are not kept.
     */
    private Observable<M_reqScanQR> callreqScanQR;
    /**
     * Lets only one camera detection through per check request. It is read and set only on the UI
     * thread. It is cleared in onNext and onError of the check request.
     */
    private boolean isScaned_Qr = false;

    private String qr_key;
    private String add_sup;
    /**
     * Same view as binding.previewCamera; it is assigned in initialize and used to stop frames in
     * onPause and while dialogs show.
     */
    private FullCameraPreview mPreview;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr_code);
        super.onCreate(savedInstanceState);

        initialize();
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started in onResume rather than onCreate, so it reopens after every
        // onPause stop; onDestroy releases the source for good.
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // May already be null when an earlier start failed and released it.
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                previousActivity();
                break;
            case R.id.btn_gallary:
                openGallery();
                break;
            // Does the same as the toolbar back button.
            case R.id.btn_yr_qr:
                previousActivity();
                break;
            default:
                break;
        }
    }

    private void setView() {
        binding.tvScanSup.setText(getResources().getString(R.string.signup_personal_scan_title));
        binding.btnGallary.setText(getResources().getString(R.string.signup_personal_scan_gallery));
        binding.btnYrQr.setText(getResources().getString(R.string.scan_qr_code_yr_qrcode));
    }

    private void initialize() {
        serviceApi = new Services(this);
        // The detector must exist before setupCameraSourse, because the CameraSource builder takes
        // it as the frame consumer.
        setupBarCodeDetector();

        dialogCreate = new DialogCreate(this);

        setupCameraSourse();
        mPreview = binding.previewCamera;

        binding.btnGallary.setOnClickListener(this);
        binding.btnYrQr.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code 111 is matched in onActivityResult to route the chosen image to
        // setImageGallery.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 111);
    }

    private void setImageGallery(Uri imageUri) {

        binding.imgGallery.setImageURI(imageUri);

        // The bitmap is taken back from imgGallery, so the detector reads what the view holds
        // rather than the file; detection runs synchronously on the UI thread.
        Frame frame = new Frame.Builder().setBitmap(Global.convertImageViewToBitmap(binding.imgGallery)).build();
        SparseArray<Barcode> barcode = mBarcodeDetector.detect(frame);

        // This path calls returnData directly and does not go through the isScaned_Qr gate used by
        // camera detections.
        onBarcodeGalleryDetected(barcode);
    }

    private void onBarcodeDetected(String data) {
        returnData(data);
    }

    /**
     * Non-null data starts the check request with the progress dialog shown; null data shows the
     * retry toast, sets RESULT_CANCELED and closes the screen.
     */
    public void returnData(String data){
        if (data != null) {
            writeLog.LogE("result scan", data);
            loadDataQR(Prefs.getDeviceToken(ScanQrCodeActivity.this),data, true);
        } else {
            Toast.makeText(this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void onBarcodeGalleryDetected(SparseArray<Barcode> barcodes) {
        // Only the first barcode found is used; an image with none shows the retry toast and
        // leaves the screen open.
        if (barcodes.size() != 0) {
            String data = barcodes.valueAt(0).displayValue;
            onBarcodeDetected(data);

        } else {
            Toast.makeText(this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupBarCodeDetector() {

        mBarcodeDetector = new BarcodeDetector.Builder(getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();


        // The processor is fed by the CameraSource frame thread, so view work and request calls
        // are posted to the UI thread below.
        mBarcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                writeLog.LogI("release", "release");
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcode = detections.getDetectedItems();
                // Frames without a code are ignored, and when several codes are seen only the
                // first is used.
                if (barcode.size() != 0) {
                    final String data = barcode.valueAt(0).displayValue;
                    Log.d(TAG, "receiveDetections: " + data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The test and set run in the same UI-thread runnable, so queued
                            // runnables cannot interleave. For example, if two frames show the
                            // same code, two runnables are queued; the first starts the check and
                            // sets the flag, and the second finds it true and does nothing.
                            if (!isScaned_Qr) {
                                returnData(data);
                                isScaned_Qr = true;
                            }

                        }
                    });
                }
            }
        });

        // Only a warning is logged; the camera source is still built with this detector.
        if (!mBarcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");
        }
    }

    private void setupCameraSourse() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The preview is sized to the full display in pixels, such as 1080 by 1920 on such a
        // screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);

        binding.previewCamera.setLayoutParams(params);

        // Uses the back camera with autofocus at a requested 15 frames per second; every frame
        // goes to mBarcodeDetector.
        mCameraSource = new CameraSource
                .Builder(getApplicationContext(), mBarcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .setRequestedFps(15.0f)
                .build();
    }

    private void startCameraSource() {
        Log.d(TAG, "Camera Source started");
        // After a failed start the source is released and set to null, so later onResume calls and
        // dialog buttons skip starting the camera.
        if (mCameraSource != null) {
            try {
                binding.previewCamera.start(mCameraSource);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source", e);
                mCameraSource.release();
                mCameraSource = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored; with RESULT_OK, data is expected to carry the chosen image
        // URI.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    Uri selectImageUri = data.getData();
                    setImageGallery(selectImageUri);
                    break;

                default:
                    break;
            }
        }
    }

    public void loadDataQR(String authTokenHeader, final String data, boolean isShowDialog) {

        // The progress dialog is hidden again in onCompleted or onError.
        serviceApi.showDialog(isShowDialog);

        J_reqScanQR jreqScanQR = new J_reqScanQR();
        jreqScanQR.setScan_type(scan_type_check);
        jreqScanQR.setQr_key(data);
        // The key is the decoded text as is; scan type and QR type are fixed for this request.
        jreqScanQR.setQr_type(2);

        callreqScanQR = serviceApi.callApi.reqScanQR(authTokenHeader, jreqScanQR);
        // Callbacks are observed on the main thread, so they may touch isScaned_Qr, views and
        // dialogs directly.
        callreqScanQR.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_reqScanQR>() {
                    @Override
                    public void onCompleted() {

                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets the next camera detection retry the check.
                        isScaned_Qr = false;
                        serviceApi.hideDialog();
                        unsubscribe();
                        writeLog.LogE("reqScanQR", e.getMessage());
                        Toast.makeText(ScanQrCodeActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final M_reqScanQR m_reqScanQR) {
                        // The flag is cleared as soon as any response arrives. When the result
                        // code fails checkSuccess the preview is not stopped, so the same code
                        // still in view can start another check right away.
                        isScaned_Qr = false;

                        if (m_reqScanQR != null) {
                            try {
                                if (CheckResult.checkSuccess(m_reqScanQR.getResult_code())) {
                                    // Preview frames stop while a dialog is up. The alert's OK
                                    // button and the supervisor dialog's first button restart the
                                    // camera.
                                    mPreview.stop();

                                    if (scan_type_check == 1) {
                                        // A nonzero alert type shows the server's message with an
                                        // OK button; zero shows the supervisor's company, image,
                                        // name and position for confirmation.
                                        if (m_reqScanQR.getAlert_type() != 0) {
                                            dialogCreate.AlertError(m_reqScanQR.getAlert_message(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startCameraSource();
                                                    dialogCreate.DialogDismiss();

                                                }
                                            });
                                        } else {
                                            final DialogSupervisorInfoCustom dialogSupervisorInfoCustom = new DialogSupervisorInfoCustom(ScanQrCodeActivity.this
                                                    , m_reqScanQR.getCompany_name()
                                                    , m_reqScanQR.getImage_path()
                                                    , m_reqScanQR.getFull_name()
                                                    , m_reqScanQR.getPosition_name()
                                            ,add_sup
                                            );

                                            // The first listener cancels and restarts the camera;
                                            // the second sends the confirm request with the same
                                            // scanned data, and the camera stays stopped
                                            // meanwhile.
                                            dialogSupervisorInfoCustom.showDialog(
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogSupervisorInfoCustom.dialogDismiss();
                                                            startCameraSource();
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogSupervisorInfoCustom.dialogDismiss();
                                                            reqScanQR_conform(Prefs.getDeviceToken(ScanQrCodeActivity.this),data, true);
                                                        }
                                                    }
                                            );
                                        }

                                        Log.d(TAG, "loadDataQR success");

                                    }
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                // A TokenException from checkSuccess shows the token-expired
                                // dialog, and the preview stays as it was.
                                showTokenExpireDialog();
                            }
                        } else {
                            // A null body shows the time-out dialog without restarting the
                            // preview.
                            showTimeOutDialog();
                        }
                    }
                });
    }

    /**
     * Sends the confirm request with the key accepted in the supervisor dialog; it leaves
     * isScaned_Qr alone, since the camera is stopped throughout this step.
     */
    public void reqScanQR_conform(String authTokenHeader, String data, boolean isShowDialog) {

        serviceApi.showDialog(isShowDialog);

        J_reqScanQR jreqScanQR = new J_reqScanQR();
        jreqScanQR.setScan_type(scan_type_confirm);
        jreqScanQR.setQr_key(data);
        jreqScanQR.setQr_type(2);

        callreqScanQR = serviceApi.callApi.reqScanQR(authTokenHeader, jreqScanQR);
        callreqScanQR.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M_reqScanQR>() {
                    @Override
                    public void onCompleted() {

                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the retry toast shows and the camera restarts, so the user
                        // can scan again.
                        serviceApi.hideDialog();
                        unsubscribe();
                        writeLog.LogE("reqScanQR_confirm", e.getMessage());
                        Toast.makeText(ScanQrCodeActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                        startCameraSource();
                    }

                    @Override
                    public void onNext(M_reqScanQR m_reqScanQR) {
                        if (m_reqScanQR != null) {
                            try {

                                if (CheckResult.checkSuccess(m_reqScanQR.getResult_code())) {

                                    intent = new Intent(ScanQrCodeActivity.this, SignUpPersonalPending.class);
                                    intent.putExtra("detail", m_reqScanQR);
                                    // The response travels both as the intent extra "detail" and
                                    // in the static Global.m_reqScanQR.
                                    Global.m_reqScanQR = m_reqScanQR;
                                    intent.putExtra("showDialog", "show");
                                    nextActivity(intent);

                                } else {
                                    // A failed result code gets the same retry handling as a
                                    // request error.
                                    Toast.makeText(ScanQrCodeActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                                    startCameraSource();
                                }

                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {
                            // A null body shows the time-out dialog and leaves the camera stopped.
                            showTimeOutDialog();
                        }
                    }
                });
    }


}
