/*
 * Base for the app's QMUI fragments, built like the base activity: it keeps the host activity,
 * calls the afterViewInflated hook right after binding, sends request code 1025 to
 * onSystemPermissionBack, and on destroy leaves the default EventBus and cancels any dialog it
 * holds.
 */
package com.lanrovik.kel.xy.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for fragments. onCreateView() inflates getLayoutId() and binds views; lazyLoad() runs once
 * per view, on the first onViewCreated() call.
 */
public abstract class BaseFragment extends QMUIFragment {
    protected abstract int getLayoutId();

    protected FragmentActivity hostActivity;

    private QMUITipDialog progressDialog;
    private QMUITipDialog tipDialog;
    /**
     * Cleared after the first lazyLoad(), so later onViewCreated() calls on the same view skip it.
     */
    private boolean initPending = true;


    @Override
    protected View onCreateView() {
        hostActivity = getActivity();
        // Reset on every new view, so a recreated view gets its own lazyLoad.
        initPending = true;
        // Inflated with no parent, so the returned root is the layout's own root view.
        View view = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        afterViewInflated();

        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Example: the first onViewCreated after onCreateView runs lazyLoad; a second call on that
        // same view skips it; a new view from onCreateView runs it again.
        if (initPending) {
            lazyLoad();
            // Cleared only after lazyLoad returns, so if lazyLoad throws the load stays pending.
            initPending = false;
        }
    }

    protected void afterViewInflated() {}

    protected void lazyLoad() {}

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: 从系统权限设置页返回
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != progressDialog) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
