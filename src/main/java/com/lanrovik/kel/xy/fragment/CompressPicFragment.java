/*
 * Fragment that shows one image: the string passed as the "pic" argument is loaded by Glide into
 * compressPicImage when lazyLoad runs.
 */
package com.lanrovik.kel.xy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.base.BaseFragment;

import java.util.HashMap;

public final class CompressPicFragment extends BaseFragment {
    private HashMap viewCache;


    @Override
    protected int getLayoutId() {
        return R.layout.item_compress_pic;
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment; the arguments
     * bundle is restored with it.
     */
    public CompressPicFragment() {}

    public CompressPicFragment(String pic) {
        Bundle arguments = new Bundle();
        arguments.putString("pic", pic);
        // Kept in the arguments bundle rather than a field, so the value survives recreation.
        setArguments(arguments);
    }

    @Override
    protected void lazyLoad() {
        // Expects arguments holding "pic"; getArguments() is null when the no-argument constructor
        // was used and no arguments were set.
        Glide.with(this).load(getArguments().getString("pic")).into((ImageView) getViewById(R.id.compressPicImage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Same id cache as the other fragments: created lazily, filled from the root view, null when
     * there is no view yet.
     */
    public View getViewById(int resId) {
        View view = null;
        if (viewCache == null) {
            viewCache = new HashMap();
        } else {
            view = (View) viewCache.get(resId);
        }
        if (view == null) {
            View contentView = getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(resId); // 从根视图中查找控件
            viewCache.put(resId, view);
        }
        return view;
    }
}
