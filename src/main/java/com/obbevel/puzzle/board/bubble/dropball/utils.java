/*
 * Reads the device IMEI, checking the phone-state permission first so the telephony call only runs
 * once that permission is granted.
 */
package com.obbevel.puzzle.board.bubble.dropball;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class utils {

    /** The device's IMEI; "" while READ_PHONE_STATE isn't granted or the device has none. */
    public static String getIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = context.getSystemService(TelephonyManager.class).getImei();
        // A null IMEI from TelephonyManager becomes "", so callers always get a non-null string.
        return imei == null ? "" : imei;
    }
}
