/*
 * Compress screen with a picture button and a video button that share one path: a click stores
 * which button was pressed and calls requestAction, and runAction reads that button to open the
 * media picker. Picked pictures go to CompressPicActivity and picked videos to
 * CompressVidActivity. Views are found through an id cache that is emptied when the view is
 * destroyed.
 */
package com.lanrovik.kel.xy.fragment;

import android.view.View;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.CompressPicActivity;
import com.lanrovik.kel.xy.activity.CompressVidActivity;
import com.lanrovik.kel.xy.activity.PickerMediaActivity;
import com.lanrovik.kel.xy.common.MediaBaseFragment;
import com.lanrovik.kel.xy.entity.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description 压缩页
 */
public final class CompressFragment extends MediaBaseFragment {
    private HashMap<Integer, View> viewCache;
    /**
     * Last clicked button; runAction compares it by identity with the cached buttons.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compress;
    }

    @Override
    protected void lazyLoad() {
        getViewById(R.id.compressPicButton).setOnClickListener(this::notifyClicked);
        getViewById(R.id.compressVidButton).setOnClickListener(this::notifyClicked);
    }

    private void notifyClicked(View view) {
        clickedView = view;
        requestAction();
    }

    @Override
    protected void runAction() {
        super.runAction();

        // Posted to the button's queue, so the choice and the picker start run on the UI thread
        // after the current work.
        getViewById(R.id.compressPicButton).post(() -> {
            // Identity works because getViewById returns the same cached view that the click
            // listener received.
            if (clickedView == getViewById(R.id.compressPicButton)) {
                PickerMediaActivity.Companion.start(getActivity(), 1, 50, new PickerMediaActivity.MediaSelectListener() {
                    @Override
                    public void onMediaSelected(ArrayList<MediaModel> mediaList) {
                        CompressPicActivity.Companion.start(getContext(), mediaList);
                    }
                });
            } else if (clickedView == getViewById(R.id.compressVidButton)) {
                PickerMediaActivity.Companion.start(getActivity(), 2, 20, new PickerMediaActivity.MediaSelectListener() {
                    @Override
                    public void onMediaSelected(ArrayList<MediaModel> mediaList) {
                        CompressVidActivity.Companion.start(getContext(), mediaList);
                    }
                });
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
     * Creates the map on first use; a missing or null entry falls back to findViewById on the root
     * and caches the result. Returns null while the fragment has no view; a null lookup is stored
     * but treated as a miss, so it is searched again next time.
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
