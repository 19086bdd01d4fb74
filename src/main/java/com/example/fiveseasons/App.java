package com.example.fiveseasons;

import android.app.Application;

import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Constant;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: readies the preferences, the lists' refresh header and footer, the HTTP
 * client, WeChat, the IM kit and Umeng statistics.
 */
public class App extends Application {
    private static App sInstance;

    static {
        // The lists load through autoRefresh(), which needs a refresh header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App instance() {
        return sInstance;
    }

    public static App getApp() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppSharedPreferences.getInstance(this);
        OkGo.getInstance().init(this);
        WXAPIFactory.createWXAPI(this, Constant.APP_ID, true).registerApp(Constant.APP_ID);
        TUIKit.init(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "fiveseasons");
    }
}
