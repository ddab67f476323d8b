// Plain stand-in for WeChat OpenSDK's SendAuth: the auth request's fields.
package com.tencent.mm.opensdk.modelmsg;

public class SendAuth {
    /**
     * Just the two fields; the real Req extends BaseReq and has checkArgs.
     */
    public static class Req {
        public String scope;
        public String state;
    }
}
