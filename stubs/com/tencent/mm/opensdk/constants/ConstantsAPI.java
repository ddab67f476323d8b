// Plain stand-in for WeChat OpenSDK's ConstantsAPI: the refresh broadcast.
package com.tencent.mm.opensdk.constants;

public class ConstantsAPI {
    public static final String ACTION_REFRESH_WXAPP = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
}
