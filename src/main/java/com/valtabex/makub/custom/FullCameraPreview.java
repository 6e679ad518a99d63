/*
 * Starts the camera only when two conditions hold together: start has been called with a source,
 * and the surface exists. start, surfaceCreated and onLayout each call startIfReady, so whichever
 * of them comes last starts the camera. Clearing the request flag afterwards keeps a later call
 * from starting it twice.
 */
package com.valtabex.makub.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Full-size camera preview for the QR scanners: one SurfaceView filling this view. start hands
 * the CameraSource the surface as soon as the surface exists (at once if it already does); stop
 * stops the camera but keeps the source, so start can be called again with it.
 */
public class FullCameraPreview extends ViewGroup {

    private static final String TAG = "FullCameraPreview";

    private SurfaceView mSurfaceView;
    /**
     * Set by start and cleared only after CameraSource.start returns, so a start that threw
     * IOException is tried again on the next layout or surface creation.
     */
    private boolean mStartRequested;
    /**
     * Follows the surface's lifetime through SurfaceCallback; nothing is started while it is
     * false.
     */
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;

    public FullCameraPreview(Context context) {
        super(context);
        init(context);
    }

    public FullCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mStartRequested = false;
        mSurfaceAvailable = false;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        mCameraSource = cameraSource;

        // A null source requests nothing, but it still replaces the stored one, so a later stop
        // does nothing.
        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            mCameraSource.start(mSurfaceView.getHolder());
            mStartRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag changes here; the camera source is not stopped.
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure settles this view's size; every child is then forced to exactly that
        // width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface fills the whole preview; the caller sizes the preview to the display.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }

        try {
            // Tries a pending start again after each layout.
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
