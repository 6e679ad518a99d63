/*
 * Finds at most one QR code in a frame's bitmap and stores it under key 0, whereas the Play
 * services detector reports every supported barcode in the frame.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

/** Stand-in for Google Play services' BarcodeDetector: reads the QR code in a frame's bitmap with ZXing. */
public class BarcodeDetector extends Detector<Barcode> {

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SparseArray<Barcode> barcodes = new SparseArray<>();
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            Barcode barcode = new Barcode();
            barcode.displayValue = result.getText();
            barcodes.put(0, barcode);
        } catch (ReaderException e) {
            // no readable QR code in the frame
        }
        return barcodes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Only QR codes are read by this stand-in. */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
