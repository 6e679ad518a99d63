package com.valtabex.makub.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valtabex.makub.R;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;
import com.valtabex.makub.services.response.model.M_reqCompanyList;
import com.valtabex.makub.services.response.model.M_reqScanQR;
import com.valtabex.makub.services.response.model.P_reqProfileSocialInfo;
import com.valtabex.makub.services.response.packages.P_Profile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * State shared between screens (company list, loaded profiles, scan result, ids of posted
 * notifications, device info) and small helpers: network and emulator checks, keyboard, cache
 * files, dates and Thai (Buddhist era) years, and profile images.
 */
public class Global {

    /** Intent extra key of the leave type name shown by LeaveHistoryActivity. */
    public static final String LEAVE_NAME = "leave_name";

    public static String DEVICE_BRAND;
    public static String DEVICE_MODEL;
    public static String DEVICE_OS;
    public static String VERSION_APP;

    public static M_reqCompanyList companyList = new M_reqCompanyList();
    public static M_reqScanQR m_reqScanQR;
    public static P_Profile pProfile;
    public static P_reqProfileSocialInfo profileSocialInfo;

    public static int position;
    public static int screenWidth;
    public static int screenHeight;

    /** Ids of the posted notifications, per category, so the screens can cancel their own. */
    public static ArrayList<Integer> notificationNews = new ArrayList<>();
    public static ArrayList<Integer> notificationAgenda = new ArrayList<>();
    public static ArrayList<Integer> notificationApprove = new ArrayList<>();
    public static ArrayList<Integer> notificationLeave = new ArrayList<>();
    public static ArrayList<Integer> notificationForm = new ArrayList<>();
    public static ArrayList<Integer> notificationRequestEmp = new ArrayList<>();
    public static ArrayList<Integer> notificationApproveRequestEmp = new ArrayList<>();
    public static ArrayList<Integer> notificationRejectRequestEmp = new ArrayList<>();

    /** Short month names as the app shows them (R.array.short_month), January first. */
    private static final String[] SHORT_MONTH_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] SHORT_MONTH_TH = {"ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.",
            "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค."};
    private static final String[] MONTH_TH = {"มกราคม", "กุมภาพันธ์", "มีนาคม", "เมษายน", "พฤษภาคม", "มิถุนายน",
            "กรกฎาคม", "สิงหาคม", "กันยายน", "ตุลาคม", "พฤศจิกายน", "ธันวาคม"};

    /** Years in Thai are Buddhist era: Gregorian + 543. */
    private static final int BUDDHIST_ERA_OFFSET = 543;

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MAX_IMAGE_SIZE = 1024;

    // ---------------------------------------------------------------------------------------
    // device

    public static boolean isNetworkOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the build values carry the markers of the Android emulators (SDK images,
     * goldfish/ranchu hardware, Genymotion).
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("sdk_gphone")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.contains("sdk_gphone")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk_gphone")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    public static void setLanguage(Context context, String language) {
        LocaleHelper.setLocale(context, language);
    }

    public static void hiddenKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the soft keyboard for the view that has the focus.
     */
    public static void showKeyboaed(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Cancels the posted notifications of the categories the screen shows. currentActivity is
     * the screen's BaseActivity.currentActivity: one or more notification hosts.
     */
    public static void clearNotification(Context context, String currentActivity) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null || currentActivity == null) {
            return;
        }
        if (currentActivity.contains("news")) {
            cancelNotifications(nm, notificationNews);
        }
        if (currentActivity.contains("agenda")) {
            cancelNotifications(nm, notificationAgenda);
        }
        if (currentActivity.contains("approve_leave") || currentActivity.contains("approve_form")) {
            cancelNotifications(nm, notificationApprove);
        }
        if (currentActivity.contains("request_approve")) {
            cancelNotifications(nm, notificationRequestEmp);
        }
        if (currentActivity.contains("leave_annual") || currentActivity.contains("leave_sick")
                || currentActivity.contains("leave_casual") || currentActivity.contains("leave_other")) {
            cancelNotifications(nm, notificationLeave);
        }
        if (currentActivity.contains("form_history")) {
            cancelNotifications(nm, notificationForm);
        }
        if (currentActivity.contains("main")) {
            cancelNotifications(nm, notificationApproveRequestEmp);
        }
        if (currentActivity.contains("reject_approve")) {
            cancelNotifications(nm, notificationRejectRequestEmp);
        }
    }

    private static void cancelNotifications(NotificationManager nm, ArrayList<Integer> ids) {
        for (Integer id : ids) {
            nm.cancel(id);
        }
        ids.clear();
    }

    // ---------------------------------------------------------------------------------------
    // text and cache files

    public static boolean isStringNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static CharSequence underlineText(String text) {
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    /**
     * Writes data (UTF-8) to the app's private file fileName, replacing its content.
     */
    public static void writeFile(Context context, String data, String fileName) {
        try {
            OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The content of the app's private file fileName, or "" when there is no such file.
     */
    public static String readFile(Context context, String fileName) {
        try {
            InputStream in = context.openFileInput(fileName);
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The options (or the default value) of a form question: form_question_default is URL-encoded
     * JSON, a list of {name, val}.
     */
    public static List<J_Form_Question_Name_Value> convertGsonModel(FormQuestionList formQuestionList) {
        String json = formQuestionList.getForm_question_default();
        try {
            json = URLDecoder.decode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Type listType = new TypeToken<List<J_Form_Question_Name_Value>>() {
        }.getType();
        List<J_Form_Question_Name_Value> list = new Gson().fromJson(json, listType);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // dates

    /**
     * The year as shown in the given language: Buddhist era for "th", unchanged otherwise.
     */
    public static String convertYearToTH(String language, String year) {
        if ("th".equals(language)) {
            return String.valueOf(Integer.parseInt(year.trim()) + BUDDHIST_ERA_OFFSET);
        }
        return year;
    }

    /**
     * The Gregorian year of a year shown in the given language (the inverse of convertYearToTH).
     */
    public static String convertYearToEN(String language, String year) {
        if ("th".equals(language)) {
            return String.valueOf(Integer.parseInt(year.trim()) - BUDDHIST_ERA_OFFSET);
        }
        return year;
    }

    /**
     * The 0-based month (0 = January) of a month name, English or Thai, short or full. 0 when the
     * name is not known.
     */
    public static int convertMonthToNum(String month) {
        String name = month.trim();
        for (int i = 0; i < 12; i++) {
            if (name.equalsIgnoreCase(SHORT_MONTH_EN[i]) || name.equals(SHORT_MONTH_TH[i])
                    || name.equals(MONTH_TH[i])
                    || (name.length() > 3 && name.regionMatches(true, 0, SHORT_MONTH_EN[i], 0, 3))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The English short month name ("Jan") of a month name in either language; the text itself
     * when it is not a month name.
     */
    public static String convertMonthToEN(String month) {
        String name = month.trim();
        for (int i = 0; i < 12; i++) {
            if (name.equalsIgnoreCase(SHORT_MONTH_EN[i]) || name.equals(SHORT_MONTH_TH[i])
                    || name.equals(MONTH_TH[i])
                    || (name.length() > 3 && name.regionMatches(true, 0, SHORT_MONTH_EN[i], 0, 3))) {
                return SHORT_MONTH_EN[i];
            }
        }
        return month;
    }

    /** The short month name (R.array.short_month) of month 1-12. */
    public static String convertMonthToString(Context context, int month) {
        return context.getResources().getStringArray(R.array.short_month)[month - 1];
    }

    /** The full month name (R.array.month) of month 1-12. */
    public static String convertMonthFullToString(Context context, int month) {
        return context.getResources().getStringArray(R.array.month)[month - 1];
    }

    /** Month 1-12 as two digits: "01" ... "12". */
    public static String convertMonthToString_Num00(Context context, int month) {
        return String.format(Locale.US, "%02d", month);
    }

    /**
     * The weekday name of the date (month 0-based) in the app language, e.g. "วันจันทร์" in Thai,
     * "Monday" in English.
     */
    public static String buildDateFormat_DayInWeek(Context context, int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return new SimpleDateFormat("EEEE", getAppLocale(context)).format(cal.getTime());
    }

    /** A holiday date "yyyy-MM-d" split into {year, month, day}. */
    public static String[] buildDateStringlist(Context context, String date) {
        return date.split("-");
    }

    /** A fiscal round date "dd/MM" split into {day, month}. */
    public static String[] buildDateString_DateMonth(Context context, String date) {
        return date.split("/");
    }

    /**
     * A day record's date "dd-MM-yyyy" for display: day, full month name and the year in the app
     * language, e.g. "5 มกราคม 2561".
     */
    public static String buildDateString(Context context, String date) {
        String[] part = date.split("-");
        int day = Integer.parseInt(part[0].trim());
        int month = Integer.parseInt(part[1].trim());
        return day + " " + convertMonthFullToString(context, month) + " "
                + convertYearToTH(Prefs.getLanguage(context), part[2].trim());
    }

    /** A form date answer: "dd/MM/yyyy" from a day, a 0-based month and a year. */
    public static String buildDateFormat(int day, int month, int year) {
        return String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
    }

    /** True for "d/M/yyyy" (one or two digit day and month). */
    public static boolean isDateFormat(String text) {
        return text != null && text.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}");
    }

    /** True for "d/M/yyyy H:mm". */
    public static boolean isDateTimeFormat(String text) {
        return text != null && text.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4} \\d{1,2}:\\d{1,2}");
    }

    /** True for "H:mm". */
    public static boolean isTimeFormat(String text) {
        return text != null && text.trim().matches("\\d{1,2}:\\d{1,2}");
    }

    public static boolean isCurrentMonth(int currentMonth, int currentYear, int selectMonth, int selectYear) {
        return currentMonth == selectMonth && currentYear == selectYear;
    }

    private static Locale getAppLocale(Context context) {
        if ("th".equals(Prefs.getLanguage(context))) {
            return new Locale("th");
        }
        return Locale.ENGLISH;
    }

    // ---------------------------------------------------------------------------------------
    // images

    /**
     * The picture at path, scaled down so its longer side is at most 1024 px.
     */
    public static Bitmap getBitmapResize(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(path, bounds);

        int sampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (sampleSize * 2) >= MAX_IMAGE_SIZE) {
            sampleSize *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) > MAX_IMAGE_SIZE) {
            float scale = (float) MAX_IMAGE_SIZE / Math.max(width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        return bitmap;
    }

    /** The picture in a file, read through a stream; null when it is missing or not a picture. */
    static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** A file named fileName in the app's cache folder (for pictures about to be uploaded). */
    public static File createImageFile(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }

    /** Writes the bitmap as JPEG to path. */
    public static void writeImageFile(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A file Uri for a new camera picture (type 1) in the public Pictures/MaKub folder, named by
     * the current second; null for other types.
     */
    public static Uri getOutputMediaFileUri(int type) {
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MaKub");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return Uri.fromFile(new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg"));
    }

    /** Lets the media scanner add the picture file to the gallery. */
    public static void saveImageToGallery(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Shows the user's cropped profile picture (written by CropImageActivity), or the default
     * picture when there is none.
     */
    public static void setImageProfile(Context context, CircleImageView imageView) {
        File file = new File("/data/data/" + context.getPackageName() + "/profile.png");
        Bitmap bitmap = file.exists() ? decodeFile(file.getPath(), null) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.default_profile);
        }
    }

    public static void setDefaultImageProfile(Context context, CircleImageView imageView) {
        imageView.setImageResource(R.drawable.default_profile);
    }

    /**
     * Loads an employee picture from its URL; the default picture while loading, on error and
     * when there is no URL.
     */
    public static void setEmployeeImage(Context context, String imagePath, CircleImageView imageView) {
        if (isStringNotEmpty(imagePath)) {
            Picasso.with(context)
                    .load(imagePath)
                    .placeholder(R.drawable.default_profile)
                    .error(R.drawable.default_profile)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.default_profile);
        }
    }

    /** The picture an ImageView shows, as a bitmap. */
    public static Bitmap convertImageViewToBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
