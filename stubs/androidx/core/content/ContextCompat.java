// Working replacement for AndroidX's ContextCompat (not served here): the framework's answer.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Requires API 23, unlike AndroidX, which falls back to checkPermission on older devices.
        return context.checkSelfPermission(permission);
    }
}
