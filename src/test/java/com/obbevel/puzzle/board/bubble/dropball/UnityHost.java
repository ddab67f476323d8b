/*
 * Replays, as one Robolectric test, the calls Unity makes on MainActivity: start, a permission
 * grant, an event sent plain and with a user id, one native-value lookup, WeChat login and
 * teardown.
 */
package com.obbevel.puzzle.board.bubble.dropball;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start, in Unity's place: see README.md. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() {
        // The IMEI is set before setup so that the imei lookup can return it once the permission
        // is granted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setImei("860000000000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // the user taps Allow
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is recorded on the shadow first, because this callback only reports the result
        // and the later imei lookup checks the permission itself.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        // These values can be overridden with -D system properties on the test JVM. The same event
        // is sent both plain and with a user id.
        String event = System.getProperty("event", "ad_rv_show");
        activity.sendMsg(event);
        activity.sendMsgWithUserId(System.getProperty("user", "10001"), event);
        String key = System.getProperty("key", "imei");
        // The result is printed, not asserted, since this test only replays the sequence.
        System.out.println("getNativeValue(" + key + ") = " + activity.getNativeValue(key));
        activity.loginWx();
        controller.pause().stop().destroy();
    }
}
