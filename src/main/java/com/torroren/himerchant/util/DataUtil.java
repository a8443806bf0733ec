package com.torroren.himerchant.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.torroren.himerchant.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Input checks, dates, the app version, click throttling and saving a picture to the gallery.
 */
public class DataUtil {

    private static long sLastClickTime;

    /**
     * 6 to 20 visible ASCII characters: digits, letters and symbols.
     */
    public static boolean checkPassWord(String password) {
        return password != null && password.matches("[\\x21-\\x7e]{6,20}");
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A non-negative amount with at most two decimals, such as 12, 12.5 or 12.50.
     */
    public static boolean isOnlyPointNumber(String number) {
        return number != null && number.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * Milliseconds of the date in the given pattern, or 0 if it does not parse.
     */
    public static long dt_Str2Long(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            String name = App.appContext.getPackageManager()
                    .getPackageInfo(App.appContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True for a second click within 500 ms of the last one.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 500) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Saves the bitmap as a JPEG under Pictures/HiMerchant and asks the media scanner to add it.
     * showMsg toasts the outcome.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean showMsg) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HiMerchant");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            if (showMsg) {
                ToastUtil.show("保存失败");
            }
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (showMsg) {
            ToastUtil.show("已保存到相册");
        }
    }
}
