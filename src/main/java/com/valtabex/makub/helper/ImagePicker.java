package com.valtabex.makub.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the picture an image pick or capture returned.
 */
public class ImagePicker {

    /**
     * The picked picture (from the returned content Uri), or the camera's thumbnail ("data"
     * extra) when no Uri came back; null when the pick was cancelled or unreadable.
     */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent imageReturnedIntent) {
        if (resultCode != Activity.RESULT_OK || imageReturnedIntent == null) {
            return null;
        }

        Uri selectedImage = imageReturnedIntent.getData();
        if (selectedImage == null) {
            if (imageReturnedIntent.getExtras() != null) {
                Object thumbnail = imageReturnedIntent.getExtras().get("data");
                if (thumbnail instanceof Bitmap) {
                    return (Bitmap) thumbnail;
                }
            }
            return null;
        }

        try {
            InputStream in = context.getContentResolver().openInputStream(selectedImage);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
