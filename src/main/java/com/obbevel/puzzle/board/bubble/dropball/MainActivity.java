/*
 * Runs the Unity player screen and adds analytics and WeChat hooks around it. Each pause and
 * resume is reported to MobclickAgent. onResume and onRequestPermissionsResult share two flags so
 * that READ_PHONE_STATE is requested at most once per activity instance, and START_APP is logged
 * on each resume once the permission is held, except the resume right after a grant, which the
 * grant callback has already covered.
 */
package com.obbevel.puzzle.board.bubble.dropball;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.qq.gdt.action.GDTAction;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Set once the permission has been requested and never cleared, so after a denial onResume
     * does not ask again in this instance.
     */
    private boolean isNeedSend = false;
    /**
     * Set by the grant callback after it logs START_APP, and cleared by the next resume so that
     * resume does not log it a second time.
     */
    private boolean isSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // On each resume: if the permission is held, START_APP is logged unless the grant callback
        // just sent it; if not, the permission is requested once, with code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (!isNeedSend) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            isNeedSend = true;
        }else if (isSent) {
            isSent = false;
        }else {
            GDTAction.logAction("START_APP");
        }
    }

    public void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "qq2048";
        // Throws NullPointerException if AppApplication.onCreate has not yet set the handle.
        AppApplication.wxApi().sendReq(req);
    }

    public void sendMsg(String eventId) {
        Log.d("um>>>>>", eventId);
        MobclickAgent.onEvent(this, eventId);
    }

    /**
     * Unknown keys give an empty string; calling equals on the literal means a null key also gives
     * "" instead of throwing.
     */
    public String getNativeValue(String key) {
        if ("is_channel".equals(key)) {
            return "1";
        }
        if ("channel".equals(key)) {
            return "yingyongbao";
        }
        if ("imei".equals(key)) {
            return utils.getIMEI(this);
        }
        return "";
    }

    public void sendMsgWithUserId(String userId,String eventId) {
        Log.d("um>>>sendMsgWithUserId", eventId);
        HashMap<String,String> map = new HashMap<>();
        map.put("userid",userId);
        // Only these two event ids carry the fixed orderid, item and amount fields; every other
        // event sends userid alone.
        if("ad_rv_show".equals(eventId) || "red_cash_dialog_click_open".equals(eventId)){
            map.put("orderid", "11111");
            map.put("item", "激励视频");
            map.put("amount", "1");
        }
        MobclickAgent.onEvent(this, eventId,map);
    }

    private void requestPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was interrupted
        if(requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            AppsFlyerLib.getInstance().reportTrackSession(this);
            // isNeedSend is true only after onResume made the request, so START_APP is logged here
            // once, and isSent tells the following onResume to skip its own log.
            if(isNeedSend){
                GDTAction.logAction("START_APP");
                isSent = true;
            }
        }
    }
}
