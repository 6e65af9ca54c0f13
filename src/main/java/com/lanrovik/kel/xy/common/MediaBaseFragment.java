/*
 * Subclasses override runAction. requestAction runs it at once when storage may be read, otherwise
 * it asks the system. A denial opens the app's settings page, and on coming back the action runs
 * only if the permission was granted there.
 */
package com.lanrovik.kel.xy.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.lanrovik.kel.xy.base.BaseFragment;

/** requestAction() runs runAction() once storage may be read, else opens the settings page (1025). */
public abstract class MediaBaseFragment extends BaseFragment {
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    protected void requestAction() {
        if (isGranted()) {
            runAction();
        } else {
            requestPermissions(new String[]{PERMISSION}, 1);
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void runAction() {
    }

    private boolean isGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because one permission is requested; an empty array, as
        // from an interrupted request, counts as a denial and opens settings.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runAction();
        } else {
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), 1025);
        }
    }

    @Override
    protected void onSystemPermissionBack() {
        // The settings screen's result code is ignored; the permission is checked again instead,
        // since the user may or may not have granted it there.
        if (isGranted()) {
            runAction();
        }
    }
}
