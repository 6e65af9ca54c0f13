/*
 * Lists the file name of each picked video, one per line, on the plain screen. Companion.start
 * passes the list as a serializable extra.
 */
package com.lanrovik.kel.xy.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanrovik.kel.xy.entity.MediaModel;

import java.util.ArrayList;

public class CompressVidActivity extends PlainActivity {
    public static final Companion Companion = new Companion();

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        StringBuilder names = new StringBuilder();
        for (MediaModel media : (ArrayList<MediaModel>) getIntent().getSerializableExtra("mediaList")) {
            names.append(Uri.parse(media.path).getLastPathSegment()).append('\n');
        }
        // trim drops the trailing line break, so two videos give exactly two lines.
        setText(names.toString().trim());
    }

    public static final class Companion {
        public void start(Context context, ArrayList<MediaModel> mediaList) {
            context.startActivity(new Intent(context, CompressVidActivity.class).putExtra("mediaList", mediaList));
        }
    }
}
