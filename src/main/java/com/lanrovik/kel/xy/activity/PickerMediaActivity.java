/*
 * On start it sends a system ACTION_GET_CONTENT request for images or videos with multiple
 * selection allowed. On the result it collects the chosen URIs and rejects more than max with a
 * toast. Otherwise it hands a non-empty list to the listener stored by Companion.start, then
 * finishes. The listener sits on the static Companion, so the latest start call decides who
 * receives the result.
 */
package com.lanrovik.kel.xy.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.widget.Toast;

import com.lanrovik.kel.xy.entity.MediaModel;

import java.util.ArrayList;

/** Type 1 picks pictures, 2 videos. */
public class PickerMediaActivity extends PlainActivity {
    public static final Companion Companion = new Companion();

    public interface MediaSelectListener {
        void onMediaSelected(ArrayList<MediaModel> mediaList);
    }

    @Override
    protected void initData() {
        // Any type other than 1 asks for videos; request code 1 is not checked when the result
        // returns.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                .setType(getIntent().getIntExtra("type", 1) == 1 ? "image/*" : "video/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<MediaModel> mediaList = new ArrayList<>();
            // Multiple selections arrive as ClipData; a single pick may come only through getData,
            // which is read only when there is no clip.
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                mediaList.add(new MediaModel(clip.getItemAt(i).getUri().toString()));
            }
            if (clip == null && data.getData() != null) {
                mediaList.add(new MediaModel(data.getData().toString()));
            }
            int max = getIntent().getIntExtra("max", 1);
            // With max 20, 21 items give a toast and no callback; an empty list also passes
            // nothing on.
            if (mediaList.size() > max) {
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            } else if (!mediaList.isEmpty()) {
                Companion.listener.onMediaSelected(mediaList);
            }
        }
        // Finishes on every result, including a cancel, so the picker never stays open.
        finish();
    }

    public static final class Companion {
        private MediaSelectListener listener;

        public void start(Activity activity, int type, int max, MediaSelectListener listener) {
            this.listener = listener;
            activity.startActivity(new Intent(activity, PickerMediaActivity.class).putExtra("type", type).putExtra("max", max));
        }
    }
}
