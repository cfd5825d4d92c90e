/*
 * Shows the app's own launcher icon above its label and version name, both read from the package
 * manager, in the privacy page's text view.
 */
package com.valmefen.yun.activty;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.TextView;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;

/**
 * 关于我们：应用图标、名称和版本
 */
public class AboutActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        initTopBar("关于我们");
        TextView tv = findViewById(R.id.tv);
        // Centered so that the icon, set as the top compound drawable, lines up over the text.
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            ApplicationInfo app = info.applicationInfo;
            tv.setCompoundDrawablesWithIntrinsicBounds(null, app.loadIcon(pm), null, null);
            tv.setText(app.loadLabel(pm) + "\n版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
