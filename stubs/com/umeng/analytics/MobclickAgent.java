// Plain stand-in for Umeng's MobclickAgent: logs what it is handed.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Every method only logs, where Umeng's real agent records the events and session time for upload
 * to its analytics service.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d("MobclickAgent", "onEvent " + eventId + " " + map);
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume");
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause");
    }
}
