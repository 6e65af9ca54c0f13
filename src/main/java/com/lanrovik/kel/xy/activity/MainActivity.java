/*
 * Hosts the three bottom tabs; fragments and tabs are matched by index. A tap on a tab view shows
 * that tab's fragment in mainContainer, adding it on first use and hiding the others. Hidden
 * fragments stay added, so they keep their views and state between taps.
 */
package com.lanrovik.kel.xy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.base.BaseActivity;
import com.lanrovik.kel.xy.fragment.CompressFragment;
import com.lanrovik.kel.xy.fragment.HomeFragment;
import com.lanrovik.kel.xy.fragment.MineFragment;

public class MainActivity extends BaseActivity {
    private final Fragment[] fragments = {new HomeFragment(), new CompressFragment(), new MineFragment()};
    private final int[] tabs = {R.id.tabHome, R.id.tabCompress, R.id.tabMine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is dropped so the fragment manager does not restore old tab fragments
        // alongside the new instances in fragments; initData then rebuilds the tabs on home.
        super.onCreate(null); // tabs are added anew
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Fragments are added lazily: initData adds index 0, and the others are added on their
            // first tap.
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.mainContainer, fragments[i]);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the change at once, so isAdded is already true on the next tap and a
        // fragment is never added twice.
        transaction.commitNow();
    }
}
