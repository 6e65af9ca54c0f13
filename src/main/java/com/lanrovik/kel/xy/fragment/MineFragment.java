/*
 * "Mine" screen: lazyLoad sets a white title on the top bar, fills a vertical RecyclerView through
 * IconMenuAdapter with four icons, and maps each tapped position to a screen. Positions 0 and 1
 * open the about and feedback screens; 2 and 3 open PrivacyActivity with 0 and 1. Views come from
 * an id cache that is emptied when the view is destroyed.
 */
package com.lanrovik.kel.xy.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.AboutUsActivity;
import com.lanrovik.kel.xy.activity.FeedbackActivity;
import com.lanrovik.kel.xy.activity.PrivacyActivity;
import com.lanrovik.kel.xy.adapter.IconMenuAdapter;
import com.lanrovik.kel.xy.base.BaseFragment;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description 我的
 */
public final class MineFragment extends BaseFragment {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
        ((QMUITopBarLayout) getViewById(R.id.mineTopBar))
                .setTitle("我的")
                .setTextColor(Color.WHITE);
        // The order of this list sets the positions used in the click switch, so reordering icons
        // means changing the cases too.
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.icon_set_about_us);
        icons.add(R.mipmap.icon_set_feedback);
        icons.add(R.mipmap.icon_set_privacy_policy);
        icons.add(R.mipmap.icon_set_user_agreement);
        IconMenuAdapter menuAdapter = new IconMenuAdapter(icons);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions outside 0 to 3 do nothing.
            switch (position) {
                case 0:
                    AnkoInternals.internalStartActivity(requireActivity(), AboutUsActivity.class, new Pair[0]);
                    break;
                case 1:
                    AnkoInternals.internalStartActivity(requireActivity(), FeedbackActivity.class, new Pair[0]);
                    break;
                case 2:
                    // Same activity for both policy icons: 0 for the privacy-policy icon at
                    // position 2, 1 for the user-agreement icon at position 3.
                    PrivacyActivity.Companion.start(getContext(), 0);
                    break;
                case 3:
                    PrivacyActivity.Companion.start(getContext(), 1);
                    break;
            }
        });
        ((RecyclerView) getViewById(R.id.recyclerMine)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) getViewById(R.id.recyclerMine)).setAdapter(menuAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so views of the destroyed view are not returned after recreation.
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Id cache: created lazily, a miss or null entry is looked up on the root view and stored;
     * returns null while the fragment has no view, and a null lookup is searched again next time.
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
