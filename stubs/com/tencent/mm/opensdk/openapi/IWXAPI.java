// Plain stand-in for WeChat OpenSDK's IWXAPI: logs what it is handed.
package com.tencent.mm.opensdk.openapi;

import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Only logs and returns nothing, while the real interface's registerApp and sendReq return boolean
 * and call the WeChat app.
 */
public class IWXAPI {
    public void registerApp(String appId) {
        Log.d("IWXAPI", "registerApp " + appId);
    }

    public void sendReq(SendAuth.Req req) {
        Log.d("IWXAPI", "sendReq " + req.scope + " " + req.state);
    }
}
