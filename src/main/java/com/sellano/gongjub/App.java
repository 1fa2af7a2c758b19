/*
 * Application entry point that keeps a static reference to itself and runs process-wide setup in a
 * fixed order when the process starts. Multidex is installed in attachBaseContext, before any
 * onCreate code runs; onCreate then sets up the database library, the module initializer, a
 * startup task and the analytics pre-init.
 */
package com.sellano.gongjub;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;
import com.sellano.gongjub.ad.AdConfig;
import com.sellano.gongjub.util.ModuleInitializer;

import g.c.a.j_2;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set in onCreate, so getContext returns null if called before the Application has been
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded by the setup code that follows.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        j_2.g(true);
        LitePal.initialize(this);

        e_2.d(this);


        ModuleInitializer.init(this);

        new com.sellano.gongjub.util.StartupTask().start(instance);

        UMConfigure.preInit(this, AdConfig.umengKey, getString(R.string.channel));

    }
}
