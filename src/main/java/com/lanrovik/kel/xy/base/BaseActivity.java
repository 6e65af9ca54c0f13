/*
 * Base for the app's activities, built on QMUIActivity. onCreate sets the status bar mode, stores
 * the activity as its own context, plays the enter animation, runs the beforeSetContent hook,
 * inflates getLayoutId(), binds views with ButterKnife and only then calls initData, so subclasses
 * can use bound views there. It keeps one loading dialog and one tip dialog, passes request code
 * 1025 to onSystemPermissionBack, and in onDestroy leaves the default EventBus and cancels both
 * dialogs.
 */
package com.lanrovik.kel.xy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lanrovik.kel.xy.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {
    private QMUITipDialog progressDialog;
    private QMUITipDialog tipDialog;
    protected BaseActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /** 状态栏模式开关，默认 true */
    protected boolean useImmersiveStatus() {
        return true;
    }

    /** 在 setContentView 之前调用 */
    protected void beforeSetContent() {
    }

    protected void showLoadingDialog(String tips) {
        progressDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tips);
        // create(false) builds the loading dialog as not cancelable, so it stays up until
        // dismissProgressDialog or onDestroy closes it.
        progressDialog = builder.create(false);
        progressDialog.show();
    }

    /**
     * Does nothing if no loading dialog was ever shown.
     */
    protected void dismissProgressDialog() {
        if (null != progressDialog)
            progressDialog.dismiss();
    }

    protected void showTipDialog(View decorView, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();

        // The tip closes itself after 1000 ms through a post on the given view; dismissTipDialog
        // checks isShowing, so a tip already closed is left alone.
        decorView.postDelayed(this::dismissTipDialog, 1000);
    }

    private void dismissTipDialog() {
        if (null != tipDialog && tipDialog.isShowing())
            tipDialog.dismiss();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation is set right after finish so it replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏模式
        if (useImmersiveStatus())
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        else
            QMUIStatusBarHelper.setStatusBarDarkMode(this);

        context = this;
        activity = this;
        // The enter animation is set here at creation, paired with the back animation in finish.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        // The check skips activities that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and their references cleared so a destroyed activity holds no
        // window.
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
