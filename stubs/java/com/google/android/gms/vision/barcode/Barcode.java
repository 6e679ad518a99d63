package com.google.android.gms.vision.barcode;

/** Stand-in for Google Play services' vision Barcode: a code found by BarcodeDetector. */
public class Barcode {

    public static final int QR_CODE = 256;

    public String displayValue;
}
