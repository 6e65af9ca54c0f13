/*
 * Home screen with send and receive buttons: a click stores the button and calls requestAction,
 * and runAction chooses the screen from the shared TransferState. A send in progress (non-empty
 * sendList and sendTarget) reopens TransmissionActivity from Send and blocks Receive with a toast.
 * receiveState 1 blocks Send with a toast; otherwise Send opens SendMiddleActivity and Receive
 * opens WaitingConnectionActivity.
 */
package com.lanrovik.kel.xy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.SendMiddleActivity;
import com.lanrovik.kel.xy.activity.TransmissionActivity;
import com.lanrovik.kel.xy.activity.WaitingConnectionActivity;
import com.lanrovik.kel.xy.common.MediaBaseFragment;
import com.lanrovik.kel.xy.util.TransferState;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

/**
 * @description 主页
 */
public final class HomeFragment extends MediaBaseFragment {
    private HashMap<Integer, View> viewCache;
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        getViewById(R.id.sendButton).setOnClickListener(this::notifyClicked);
        getViewById(R.id.receiveButton).setOnClickListener(this::notifyClicked);
    }

    private void notifyClicked(View view) {
        clickedView = view;
        requestAction();
    }

    @Override
    protected void runAction() {
        super.runAction();
        // Posted to the button's queue so the choice runs on the UI thread after the click
        // returns.
        getViewById(R.id.sendButton).post(() -> {

            if (clickedView == getViewById(R.id.sendButton)) {
                // Both parts must hold: a sendList with two items but an empty sendTarget counts
                // as no send, so the flow goes on to the receiveState check.
                if (TransferState.sendList != null && !TransferState.sendList.isEmpty()
                        && !TextUtils.isEmpty(TransferState.sendTarget)) {
                    // An empty Pair array starts the activity with no extras.
                    AnkoInternals.internalStartActivity(requireActivity(), TransmissionActivity.class, new Pair[0]);
                } else {
                    if (TransferState.receiveState == 1) {
                        Toast.makeText(getContext(), "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                    } else {
                        AnkoInternals.internalStartActivity(requireActivity(), SendMiddleActivity.class, new Pair[0]);
                    }
                }
            } else if (clickedView == getViewById(R.id.receiveButton)) {
                // Receive checks only for a send in progress, not receiveState.
                if (TransferState.sendList != null && !TransferState.sendList.isEmpty()
                        && !TextUtils.isEmpty(TransferState.sendTarget)) {
                    Toast.makeText(getContext(), "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    AnkoInternals.internalStartActivity(requireActivity(), WaitingConnectionActivity.class, new Pair[0]);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so a recreated view never gets views from the destroyed one.
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Id cache: created lazily, filled from the root view; returns null when the fragment has no
     * view, and a null lookup is retried next time.
     */
    public View getViewById(int resId) {
        View view = null;
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        } else {
            view = viewCache.get(resId);
        }
        if (view == null) {
            View contentView = getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(resId);// 从根视图中查找控件
            viewCache.put(resId, view);
        }
        return view;
    }
}
