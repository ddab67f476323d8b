// Working replacement for AndroidX's MultiDexApplication (not served here): an Application.
package androidx.multidex;

import android.app.Application;

/**
 * Empty, unlike AndroidX, which installs MultiDex in attachBaseContext.
 */
public class MultiDexApplication extends Application {
}
