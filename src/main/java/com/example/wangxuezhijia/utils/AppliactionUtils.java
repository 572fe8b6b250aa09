package com.example.wangxuezhijia.utils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application (declared in the manifest); getApp() hands out its Context.
 */
public class AppliactionUtils extends Application {
    private static Context app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getApp() returns null until onCreate has run.
        app = this;
    }

    public static Context getApp() {
        return app;
    }
}
