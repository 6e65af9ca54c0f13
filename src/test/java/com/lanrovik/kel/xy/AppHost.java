/*
 * Smoke run: resolves the launcher activity from the package's launch intent, builds it through
 * setup and prints what it shows. It asserts nothing, so it fails only if launching throws.
 */
package com.lanrovik.kel.xy;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanrovik.kel.xy");
        // Loading by class name lets the run follow whatever activity the manifest marks as
        // launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        System.out.print(AppDriver.texts(activity));
    }
}
