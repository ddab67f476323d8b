// Plain stand-in for Umeng's UMConfigure: logs what it is handed.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only logs the flag, rather than turning SDK logging on as the real method does.
     */
    public static void setLogEnabled(boolean enabled) {
        Log.d("UMConfigure", "setLogEnabled " + enabled);
    }

    /**
     * Only logs and leaves out pushSecret, where the real init starts Umeng's SDK with these
     * settings.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }
}
