/*
 * Shows one CompressPicFragment per picked picture, all added to the pictures container. Callers
 * start it through Companion.start, which puts the picked list into the intent as a serializable
 * extra. initData reads that extra back.
 */
package com.lanrovik.kel.xy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.base.BaseActivity;
import com.lanrovik.kel.xy.entity.MediaModel;
import com.lanrovik.kel.xy.fragment.CompressPicFragment;

import java.util.ArrayList;

public class CompressPicActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compress_pic;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // After recreation the fragment manager has already restored the added fragments, so
        // adding them again would show each picture twice.
        if (!getSupportFragmentManager().getFragments().isEmpty()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Requires the mediaList extra, which Companion.start always sets.
        for (MediaModel media : (ArrayList<MediaModel>) getIntent().getSerializableExtra("mediaList")) {
            transaction.add(R.id.pictures, new CompressPicFragment(media.path));
        }
        // commitNow adds the fragments synchronously, before initData returns.
        transaction.commitNow();
    }

    public static final class Companion {
        public void start(Context context, ArrayList<MediaModel> mediaList) {
            context.startActivity(new Intent(context, CompressPicActivity.class).putExtra("mediaList", mediaList));
        }
    }
}
