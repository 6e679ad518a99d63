/*
 * Runs the whole crop inside onCreate and finishes at once, so no screen is shown. cropToProfile
 * first reads only the picture's size, then decodes it reduced, cuts the centre square and writes
 * it out, and its boolean picks the result code.
 */
package com.valtabex.makub.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valtabex.makub.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the profile picture from the picture at the extra "imagePath": its centre square, written
 * as PNG to /data/data/&lt;package&gt;/profile.png, where the profile screens read it. Returns
 * RESULT_OK when the file was written, RESULT_CANCELED otherwise.
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Upper bound in pixels for the side of the saved square.
     */
    private static final int MAX_SIZE = 1024;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath != null && cropToProfile(imagePath)) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean cropToProfile(String imagePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds-only pass: only the picture's size is read, so the sample size can be chosen
        // before any full bitmap is allocated.
        bounds.inJustDecodeBounds = true;
        Global.decodeFile(imagePath, bounds);

        // Decode at the smallest power-of-two reduction that keeps the square at least MAX_SIZE.
        int sampleSize = 1;
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        // For a shorter side of 3000: 3000/2 = 1500 is at least 1024, so sampleSize becomes 2;
        // 3000/4 = 750 stops the loop, and the roughly 1500 px square is scaled down to 1024 at
        // the step below.
        while (shorter / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap source = Global.decodeFile(imagePath, options);
        // decodeFile gives null when the file cannot be opened or is not a picture, which ends in
        // RESULT_CANCELED.
        if (source == null) {
            return false;
        }

        int side = Math.min(source.getWidth(), source.getHeight());
        // A 1500x2000 bitmap gives side 1500, left 0, top 250.
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(source, left, top, side, side);
        // Only shrinks: a square smaller than MAX_SIZE is saved at its own size.
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }

        File profile = new File("/data/data/" + getPackageName() + "/profile.png");
        File dir = profile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(profile);
            try {
                square.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Runs even if compress throws, so the stream is closed; an IOException here still
                // makes the method return false.
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
