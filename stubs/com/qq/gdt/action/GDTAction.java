// Plain stand-in for Tencent's GDT action tracking: logs what it is handed.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

/**
 * Both methods only log, where the real SDK sends the setup and actions to Tencent's ad tracking.
 * The tests match these exact lines.
 */
public class GDTAction {
    public static void init(Context context, String userActionSetId, String secretKey) {
        Log.d("GDTAction", "init " + userActionSetId + " " + secretKey);
    }

    public static void logAction(String action) {
        Log.d("GDTAction", "logAction " + action);
    }
}
