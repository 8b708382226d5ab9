package com.calberel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.UUID;

public class Utils {

    /**
     * 12.50 gives "12.5", 100.0 gives "100": no exponent and no trailing zeros.
     */
    public static String doubleToPlainString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A text that is not a number comes back unchanged.
     */
    public static String doubleToPlainString(String value) {
        try {
            return doubleToPlainString(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Rounds half up to two decimals.
     */
    public static double doubleTwoPoint(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Seconds left as days, hours and minutes, leading zero parts left out: 90061 gives
     * "1天1小时1分钟"; under a minute, or negative, gives "0分钟".
     */
    public static String getOrderCountDownTime(long seconds) {
        long minutes = Math.max(0, seconds) / 60;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        return text.append(minutes % 60).append("分钟").toString();
    }

    public static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void sendEvent(ReactContext context, String eventName, WritableMap params) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings, or its details page before Android O.
     */
    public static void toSetting(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * External cache where storage is mounted (DownloadManager writes only there), else internal.
     */
    public static File getCacheDir(Context context) {
        File external = getExternalCacheDir(context);
        return external != null ? external : context.getCacheDir();
    }

    /**
     * The app's external cache folder, or null while external storage is not mounted.
     */
    public static File getExternalCacheDir(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
    }

    /**
     * Writes the bitmap as a JPEG with a new name into dir; returns its path, or null on failure.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String dir) {
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Has the media scanner add the saved image file to the gallery.
     */
    public static void saveImageFileToGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"image/jpeg"}, null);
    }
}
