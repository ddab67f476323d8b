/*
 * Sets up analytics, ad-action tracking and WeChat registration when the app process starts, and
 * logs each activity lifecycle step by registering itself as the lifecycle callback. onCreate runs
 * the setup in order and calls regToWx, which stores the WeChat API handle in a static field that
 * other classes read through wxApi, so the handle is null until onCreate has run.
 */
package com.obbevel.puzzle.board.bubble.dropball;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.qq.gdt.action.GDTAction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AppApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static IWXAPI api;
    @Override
    public void onCreate() {
        super.onCreate();
        /* 设置为true，可打印日志信息 */
        UMConfigure.setLogEnabled(true);
        // Initialisation comes before the start_app_new event below, so that event is sent with
        // this configuration.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "czc", UMConfigure.DEVICE_TYPE_PHONE,null);
        /* 上传自定义事件*/
        MobclickAgent.onEvent(this,"start_app_new");
        registerActivityLifecycleCallbacks(this);
        regToWx();
        GDTAction.init(this, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The class name and callback name are joined with no separator, so MainActivity logs as
        // ...MainActivityonActivityCreated; getCanonicalName returns null for anonymous or local
        // classes, which prints as nullonActivityCreated.
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(AppApplication.class.getSimpleName(), activity.getClass().getCanonicalName() + "onActivityDestroyed");
    }

    /**
     * Creates the shared handle and registers the app id at once, then registers it again each
     * time an ACTION_REFRESH_WXAPP broadcast arrives.
     */
    private void regToWx(){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        // 将应用的appId注册到微信
        registerReceiver(new BroadcastReceiver() {
            // Uses the static api assigned just above, so it is already set by the time this can
            // run.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    /**
     * Returns null if called before onCreate; MainActivity.loginWx dereferences it without a
     * check.
     */
    public static IWXAPI wxApi() {
        return api;
    }

}
