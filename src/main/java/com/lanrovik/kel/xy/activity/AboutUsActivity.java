/*
 * Shows the app name followed by the installed version name on the plain screen.
 */
package com.lanrovik.kel.xy.activity;

import android.content.pm.PackageManager;

import com.lanrovik.kel.xy.R;

public class AboutUsActivity extends PlainActivity {
    @Override
    protected void initData() {
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            setText(getString(R.string.app_name) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so a failed lookup is treated as
            // unreachable and crashes.
            throw new IllegalStateException(e);
        }
    }
}
