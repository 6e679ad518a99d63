/*
 * Scans a QR code, either live from the back camera or from an image picked in the gallery, then
 * asks the server about it and, on the user's approval, confirms it. Camera frames go from
 * CameraSource into a BarcodeDetector that only reads QR codes, and its processor passes the first
 * decoded value to returnData on the UI thread. Gallery images go through the same detector
 * synchronously. returnData sends a check request (scan type 1) and shows either an alert or the
 * returned person's details. Approving those details sends a confirm request (scan type 2) that
 * opens the pending screen. The isScaned_Qr flag, together with mPreview.stop and
 * startCameraSource, pauses scanning while a request or dialog is active.
 */
package com.valtabex.makub.activity.signup;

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
import com.valtabex.makub.custom.FullCameraPreview;
import com.valtabex.makub.custom.dialog.DialogSupervisorInfoCustom;
import com.valtabex.makub.databinding.ActivitySignupPersonalScanBinding;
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

public class SignUpPersonalScanActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SignUpPersonalScan";

    private ActivitySignupPersonalScanBinding binding;

    private CameraSource mCameraSource;
    private BarcodeDetector mBarcodeDetector;
    private FullCameraPreview mPreview;
    private Services serviceApi;
    /**
     * Scan type codes sent in J_reqScanQR: 1 for the check request and 2 for the confirm request;
     * neither is reassigned anywhere in the class.
     */
    private int scan_type_check = 1, scan_type_confirm = 2;
    private Intent intent;
    private Observable<M_reqScanQR> callreqScanQR;
    /**
     * add_sup is a resource string loaded in initialize and passed to the supervisor info dialog.
     */
    private String qr_key, add_sup;
    /**
     * Set once the first live detection has been passed to returnData, so later frames showing the
     * same code do not start more requests; reset to false when the check request delivers a
     * response or fails.
     */
    private boolean isScaned_Qr = false;
    private final int REQUEST_CODE_ASK_PERMISSION = 123;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_personal_scan);
        super.onCreate(savedInstanceState);
        initialize();
        setListener();
        setView();
    }

    private void setView() {
        binding.tvScanQr.setText(getResources().getString(R.string.signup_personal_scan_title));
        binding.btnCancel.setText(getResources().getString(R.string.cancel));
        binding.btnGallery.setText(getResources().getString(R.string.signup_personal_scan_gallery));
    }

    public void onClick(View v) {

    }

    /**
     * Order matters: the detector must exist before setupCameraSource hands it to
     * CameraSource.Builder, and the source must exist before startCameraSource, which does nothing
     * while mCameraSource is null.
     */
    private void initialize() {
        serviceApi = new Services(this);
        setupBarcodeDetector();
        setupCameraSource();
        startCameraSource();
        mPreview = binding.previewCamera;
        binding.toolBar.btnBackToolbar.setVisibility(View.GONE);
        add_sup = getResources().getString(R.string.signup_dialog_sup);
    }

    private void setListener() {
        binding.toolBar.btnBackToolbar.setOnClickListener(v -> previousActivity());
        binding.btnGallery.setOnClickListener(v -> openGallery());
        binding.btnCancel.setOnClickListener(v -> previousActivity());
    }

    private void setupBarcodeDetector() {
        // Restricted to QR_CODE, so other barcode formats in view produce no detections.
        mBarcodeDetector = new BarcodeDetector.Builder(getApplicationContext()).setBarcodeFormats(Barcode.QR_CODE).build();

        mBarcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                writeLog.LogI("release", "release");
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcode = detections.getDetectedItems();

                if (barcode.size() != 0) {
                    final String data = barcode.valueAt(0).displayValue;

                    Log.d(TAG, "receiveDetections: " + data);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked and set on the UI thread, so runnables queued by earlier
                            // frames run one after another and every one after the first finds the
                            // flag already true and is dropped.
                            if (!isScaned_Qr) {
                                returnData(data);
                                isScaned_Qr=true;
                            }

                        }
                    });
                }
            }
        });

        // Only logs; setup continues and the camera is still started either way.
        if (!mBarcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");
        }
    }

    private void setupCameraSource() {
        // The preview is sized to the full display in pixels before the camera source is built,
        // e.g. a 1080x1920 screen gives a 1080x1920 RelativeLayout.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        binding.previewCamera.setLayoutParams(layoutParams);

        // Back camera with autofocus at a requested 15 frames per second; each frame goes to
        // mBarcodeDetector and so to its processor.
        mCameraSource = new CameraSource.Builder(getApplicationContext(), mBarcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .setRequestedFps(15.0f).build();
    }

    private void startCameraSource() {
        Log.d(TAG, "Camera Source started");
        // mCameraSource is set to null after a failed start below, so later calls from onResume or
        // the dialog handlers skip starting instead of failing again.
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

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 111 is the one onActivityResult matches to handle the picked image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 111);
    }

    private void setImageGallery(Uri uriPath) {
        binding.imgGallery.setImageURI(uriPath);
        // Detection here runs synchronously on the calling thread, using the image as displayed in
        // imgGallery, and does not pass through the processor, so isScaned_Qr is not involved.
        Frame frame = new Frame.Builder().setBitmap(Global.convertImageViewToBitmap(binding.imgGallery)).build();
        SparseArray<Barcode> barcodes = mBarcodeDetector.detect(frame);
        onBarcodeGalleryDetected(barcodes);
    }

    private void onBarcodeDetected(String data) {
        returnData(data);
    }

    /**
     * An empty result, such as a photo with no QR code, only shows a toast and leaves the screen
     * open.
     */
    private void onBarcodeGalleryDetected(SparseArray<Barcode> barcodes) {
        if (barcodes.size() != 0) {
            String data = barcodes.valueAt(0).displayValue;
            onBarcodeDetected(data);
        } else {
            Toast.makeText(SignUpPersonalScanActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-null value starts the check request with the stored device token and a progress
     * dialog; a null value closes the screen with RESULT_CANCELED.
     */
    public void returnData(String barcode_string) {
        if (barcode_string != null) {
            writeLog.LogE("result scan", barcode_string);
            loadDataQR(Prefs.getDeviceToken(this), barcode_string, true);
        } else {
            Toast.makeText(this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // Get the uri of the picked image
                    Uri selectedImageUri = data.getData();
                    setImageGallery(selectedImageUri);
                    break;
            }
        }
    }

    /**
     * Left empty so the system back button does nothing; the user leaves only through the cancel
     * button or the toolbar back button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the preview after onPause stopped it; the camera source itself is released only
        // in onDestroy.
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
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    /**
     * The check step sends scan type 1 with the scanned value as qr_key and qr_type 1, runs on an
     * IO thread and delivers results on the main thread. The response decides which dialog
     * appears, and only the supervisor dialog's second button goes on to reqScanQR_conform with
     * the same value.
     */
    public void loadDataQR(String token, String qr_tran_id, boolean isShowdialog) {
        serviceApi.showDialog(isShowdialog);

        J_reqScanQR jreq = new J_reqScanQR();
        jreq.setScan_type(scan_type_check); // 1 = check , 2 = confirm
        jreq.setQr_key(qr_tran_id);
        jreq.setQr_type(1);

        callreqScanQR = serviceApi.callApi.reqScanQR(token, jreq);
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
                        serviceApi.hideDialog();
                        unsubscribe();
                        writeLog.LogE("reqScanQR", e.getMessage());
                        isScaned_Qr=false;
                        Toast.makeText(SignUpPersonalScanActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(M_reqScanQR responseReqScanQR) {
                        // Reset before anything else so a later scan is accepted whatever the
                        // outcome; if the result code is not a success nothing else happens, the
                        // preview keeps running, and the next detection triggers a new check.
                        isScaned_Qr=false;
                        if (responseReqScanQR != null) {
                            try {
                                // checkSuccess may throw TokenException, which is caught below and
                                // shows the token-expired dialog.
                                if (CheckResult.checkSuccess(responseReqScanQR.getResult_code())) {
                                    // Stops the preview while a dialog is up; each dialog button
                                    // that closes without confirming calls startCameraSource to
                                    // resume scanning.
                                    mPreview.stop();
                                    // scan_type_check is never reassigned, so this branch runs
                                    // whenever the result code succeeds.
                                    if (scan_type_check == 1) {
                                        // A non-zero alert_type shows the server's alert message
                                        // instead of the person's details; OK dismisses it and
                                        // resumes scanning.
                                        if (responseReqScanQR.getAlert_type() != 0) {
                                            final DialogCreate dialogCreate = new DialogCreate(SignUpPersonalScanActivity.this);
                                            dialogCreate.AlertError(responseReqScanQR.getAlert_message(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogCreate.DialogDismiss();
                                                    startCameraSource();
                                                }
                                            });
                                        } else {
                                            // Shows company, image, name and position from the
                                            // response; the first listener dismisses and resumes
                                            // scanning, the second dismisses and sends the confirm
                                            // request.
                                            final DialogSupervisorInfoCustom dialogSupervisorInfoCustom = new DialogSupervisorInfoCustom(SignUpPersonalScanActivity.this, responseReqScanQR.getCompany_name(), responseReqScanQR.getImage_path(), responseReqScanQR.getFull_name(), responseReqScanQR.getPosition_name(), add_sup);
                                            dialogSupervisorInfoCustom.showDialog(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialogSupervisorInfoCustom.dialogDismiss();
                                                    startCameraSource();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialogSupervisorInfoCustom.dialogDismiss();
                                                    reqScanQR_conform(Prefs.getDeviceToken(SignUpPersonalScanActivity.this), qr_tran_id, true);
                                                }
                                            });

                                        }
                                        Log.d(TAG, "loadDataQR success");
                                    }
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {

                            // A null response body is handled as a timeout.
                            showTimeOutDialog();
                        }
                    }
                });
    }

    /**
     * The confirm step builds the same request as loadDataQR except for scan type 2; it leaves
     * isScaned_Qr alone, since the check response has already reset it.
     */
    public void reqScanQR_conform(String token, String qr_tran_id, boolean isShowdialog) {
        serviceApi.showDialog(isShowdialog);

        J_reqScanQR jreq = new J_reqScanQR();
        jreq.setScan_type(scan_type_confirm); // 1 = check , 2 = confirm
        jreq.setQr_key(qr_tran_id);
        jreq.setQr_type(1);

        callreqScanQR = serviceApi.callApi.reqScanQR(token, jreq);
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
                        serviceApi.hideDialog();
                        unsubscribe();
                        writeLog.LogE("reqScanQR_confirm", e.getMessage());
                        Toast.makeText(SignUpPersonalScanActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                        // The preview was stopped in loadDataQR, so each failure path here
                        // restarts it to let the user scan again.
                        startCameraSource();
                    }

                    @Override
                    public void onNext(M_reqScanQR responseReqScanQR) {
                        if (responseReqScanQR != null) {
                            try {
                                if (CheckResult.checkSuccess(responseReqScanQR.getResult_code())) {
                                    // The response object goes in as an extra, so M_reqScanQR must
                                    // be Serializable or Parcelable; the returned qr_tran_id is
                                    // also saved to Prefs, and finish removes this screen from the
                                    // back stack.
                                    intent = new Intent(SignUpPersonalScanActivity.this, SignUpPersonalPending.class);
                                    Prefs.setQrtranid(SignUpPersonalScanActivity.this, responseReqScanQR.getQr_tran_id());
                                    intent.putExtra("detail", responseReqScanQR);
                                    intent.putExtra("showDialog", "show");
                                    nextActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(SignUpPersonalScanActivity.this, "กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                                    startCameraSource();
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
