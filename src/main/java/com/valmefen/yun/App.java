/*
 * Keeps the process-wide Application instance, sets up LitePal storage at start and supplies the
 * folder where wallpapers are saved.
 */
package com.valmefen.yun;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

import java.io.File;

/**
 * 应用入口
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance() returns null until the Application's onCreate has run.
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * 壁纸保存目录，以 "/" 结尾
     */
    public String getWallPagerPath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
