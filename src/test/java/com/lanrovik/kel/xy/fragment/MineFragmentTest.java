/*
 * Checks the mine tab: the top bar title is white with the expected text, and the list shows four
 * labelled rows. Tapping each row must open its matching screen.
 */
package com.lanrovik.kel.xy.fragment;

import static com.lanrovik.kel.xy.AppDriver.*;
import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.MainActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final MainActivity activity = start();

    @Test
    public void showsWhiteTitleAndFourLabelledRows() {
        tap(activity, R.id.tabMine);
        QMUITopBarLayout topBar = activity.findViewById(R.id.mineTopBar);
        topBar.getTitleView().draw(new Canvas());
        assertEquals(Color.WHITE, topBar.getTitleView().getPaint().getColor());
        assertEquals("我的", topBar.getTopBar().getTitle().toString());
        assertEquals("关于我们\n意见反馈\n隐私政策\n用户协议\n", texts(activity.findViewById(R.id.recyclerMine)));
    }

    @Test
    public void rowsOpenAboutFeedbackPrivacyAndAgreement() {
        tap(activity, R.id.tabMine);
        RecyclerView rows = activity.findViewById(R.id.recyclerMine);
        // Expected texts per row in adapter order; the about screen adds the app name and version
        // below its title.
        String[] screens = {"关于我们\n文件快传 1.0\n", "意见反馈\n", "隐私政策\n", "用户协议\n"};
        for (int i = 0; i < 4; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            // open takes the screen this row started, so each iteration checks exactly one new
            // screen.
            assertEquals(screens[i], texts(open(activity)));
        }
    }
}
