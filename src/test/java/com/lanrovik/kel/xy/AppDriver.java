/*
 * Robolectric helpers shared by the tests. start and open build activities through their full
 * lifecycle, and tap clicks a view, then drains the main looper. recreate moves saved state into a
 * new instance. texts collects every shown, non-empty TextView depth-first, one per line. open
 * returns null when nothing was started, which tests use to assert that nothing opened.
 */
package com.lanrovik.kel.xy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovik.kel.xy.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public final class AppDriver {
    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drains posted work so effects of the click, such as fragment commits and started
        // activities, are visible before asserting.
        idle();
    }

    public static Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by name from the intent's component, and the same intent is passed
        // in, so the target sees its extras.
        return intent == null ? null : Robolectric.buildActivity(ReflectionHelpers.loadClass(
                from.getClassLoader(), intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    public static Activity recreate(Activity activity) {
        Bundle state = new Bundle();
        // Saves state the way the framework does before a configuration change, so recreate
        // exercises the restore path.
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        return Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View view) {
        // isShown requires every ancestor to be visible, so hidden tab fragments contribute no
        // text.
        boolean shown = view.isShown() && view instanceof TextView && ((TextView) view).length() > 0;
        String texts = shown ? ((TextView) view).getText() + "\n" : "";
        // Children are visited in index order, so earlier views' texts come first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
