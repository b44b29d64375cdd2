package com.baidu.waimai.rider.base;

import android.app.Application;

import com.baidu.lbs.waimai.antispam.AntiSpam;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.helper.ModuleConfig;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up once at start what the code reads everywhere (server and pass
 * configuration, pass, the operation log, the anti-spam fields of the requests, the image loader).
 */
public class BaiduRiderApplication extends Application {

    private static BaiduRiderApplication instance;

    public static BaiduRiderApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registers the ConfigMap keys that VariableReceiver may change (it sets only known keys).
        AppUtils.setDebugConfig();
        AppUtils.initPassAndServer();
        initPass();
        ModuleConfig.initModules(this);
        // The request parameters carry AntiSpam's device fields; collect needs this context.
        AntiSpam.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public RiderNetInterface getNetInterface() {
        return RiderNetInterface.getInstance();
    }

    /**
     * Starts pass with the configuration AppUtils.initPassAndServer built.
     */
    public void initPass() {
        PassManager.getInstance().init(AppUtils.passConfig);
    }
}
