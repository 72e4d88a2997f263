/*
 * Loads the native library megjb once, when the application process starts.
 */
package com.ansca.corona;

import android.app.Application;

public class CmGameApplication extends Application {
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
