/*
 * Robolectric tests that start MainActivity and the application, then judge behaviour only from
 * the Log lines the SDK stubs write. log() and count() read every entry captured so far in the
 * test, so assertions depend on the exact stub message text and on call order. resumed() gives an
 * activity that is already past onResume. The tests then call its public methods, or
 * onRequestPermissionsResult directly, because no permission dialog is ever shown. Permission
 * state is set on the application's shadow before the code that checks it runs.
 */
package com.obbevel.puzzle.board.bubble.dropball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    private static final String START_APP = "logAction START_APP";
    // AppsFlyer's debug log of reportTrackSession with no dev key
    private static final String SESSION = "[TrackEvent/Launch]";
    private final Application app = RuntimeEnvironment.getApplication();

    private static String log() {
        // Each captured entry becomes "tag: msg" plus a newline, so assertions can pin down where
        // a message ends.
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg + "\n").collect(Collectors.joining());
    }

    private static int count(String text) {
        // The text is treated as a regex, and the -1 limit keeps trailing empty pieces. So a log
        // with two matches always splits into three pieces and gives 2, even when the last match
        // ends the log.
        return log().split(text, -1).length - 1;
    }

    private static MainActivity resumed() {
        // setup() runs create, start and resume, so the returned activity has already done its
        // resume work.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void start() {
        // (?s) lets .* cross newlines, so this requires the five startup calls in this order
        // anywhere in the log.
        assertTrue(log().matches("(?s).*setLogEnabled true\n.*init YOUR_UMENG_APP_KEY czc 1\n.*onEvent start_app_new\n"
                + ".*registerApp YOUR_WX_APP_ID\n.*init YOUR_GDT_USER_ACTION_SET_ID YOUR_GDT_SECRET_KEY\n.*"));
    }

    @Test
    public void lifecycleLog() {
        Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(new Bundle()).pause().stop().destroy();
        for (String c : "Created Started Resumed SaveInstanceState Paused Stopped Destroyed".split(" ")) {
            // The expected tag has no separator between the canonical class name and onActivity.
            assertTrue(c, log().contains("AppApplication: " + MainActivity.class.getCanonicalName() + "onActivity" + c + "\n"));
        }
    }

    @Test
    public void resumeWithPermissionSendsStartAppAndALaterGrantNoSecond() {
        shadowOf(app).grantPermissions(PHONE);
        MainActivity activity = resumed();
        assertTrue(log().contains("MobclickAgent: onResume"));
        // 0 is PERMISSION_GRANTED. Start-app was already sent at resume, so this later grant must
        // not send a second one.
        activity.onRequestPermissionsResult(1, PHONE, new int[]{0});
        assertEquals(1, count(START_APP));
    }

    @Test
    public void resumeWithoutPermissionAsksAndTheGrantSendsStartAppAndSession() {
        MainActivity activity = resumed();
        // Code 1 is the request code these tests pass back to onRequestPermissionsResult.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(log().contains(START_APP));
        // This is turned on before the grant so that the session report shows up in the log.
        AppsFlyerLib.getInstance().setDebugLog(true);
        activity.onRequestPermissionsResult(1, PHONE, new int[]{0});
        assertTrue(log().contains(START_APP));
        assertTrue(log().contains(SESSION));
    }

    @Test
    public void refusedOrInterruptedRequestSendsNothing() {
        MainActivity activity = resumed();
        AppsFlyerLib.getInstance().setDebugLog(true);
        activity.onRequestPermissionsResult(1, PHONE, new int[]{-1});
        // An empty result models an interrupted request. Neither this nor -1 (denied) may send
        // start-app or a session.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(log().contains(START_APP));
        assertFalse(log().contains(SESSION));
    }

    @Test
    public void pause() {
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertTrue(log().contains("MobclickAgent: onPause"));
    }

    @Test
    public void loginWx() {
        resumed().loginWx();
        assertTrue(log().contains("sendReq snsapi_userinfo qq2048"));
    }

    @Test
    public void refreshRegistersAgain() {
        app.sendBroadcast(new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP));
        // The receiver runs on the main looper, so idling it delivers the broadcast. Startup's
        // registration plus this one makes 2.
        ShadowLooper.idleMainLooper();
        assertEquals(2, count("registerApp YOUR_WX_APP_ID"));
    }

    @Test
    public void sendMsg() {
        resumed().sendMsg("level_up");
        assertTrue(log().contains("onEvent level_up\n"));
    }

    @Test
    public void onlyTheTwoOrderEventsCarryOrderFields() {
        MainActivity activity = resumed();
        activity.sendMsgWithUserId("u1", "level_up");
        activity.sendMsgWithUserId("u1", "ad_rv_show");
        activity.sendMsgWithUserId("u1", "red_cash_dialog_click_open");
        // The order fields appear in the map's iteration order as the stub prints it, so the key
        // order here must match the activity's map.
        String order = "{item=激励视频, amount=1, orderid=11111, userid=u1}\n";
        assertTrue(log().contains("onEvent level_up {userid=u1}\n"));
        assertTrue(log().contains("onEvent ad_rv_show " + order));
        assertTrue(log().contains("onEvent red_cash_dialog_click_open " + order));
    }

    @Test
    public void nativeValues() {
        MainActivity activity = resumed();
        assertEquals("1", activity.getNativeValue("is_channel"));
        assertEquals("yingyongbao", activity.getNativeValue("channel"));
        assertEquals("", activity.getNativeValue("version"));
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        // The shadow already holds an IMEI, but without the permission the lookup still gives "".
        // Granting afterwards exposes the same value.
        assertEquals("", activity.getNativeValue("imei"));
        shadowOf(app).grantPermissions(PHONE);
        assertEquals("860000000000001", activity.getNativeValue("imei"));
    }
}
