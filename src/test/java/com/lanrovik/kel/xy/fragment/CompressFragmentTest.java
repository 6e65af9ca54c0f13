/*
 * Drives the compress tab end to end. A button opens PickerMediaActivity with a media type and a
 * limit, and the test answers the picker's content request with chosen URIs. It then checks the
 * activity opened afterwards, or that none opened when the pick was rejected or cancelled.
 */
package com.lanrovik.kel.xy.fragment;

import static com.lanrovik.kel.xy.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CompressFragmentTest {
    private final MainActivity activity = start();

    /** null in uris cancels the pick. */
    private Activity pick(int button, String type, int max, Uri... uris) {
        // Storage is granted first so the tap runs the action instead of asking for permission.
        grantStorage();
        tap(activity, R.id.tabCompress);
        tap(activity, button);
        Activity picker = open(activity);
        // Each button sets its own limit: the tests expect 50 for pictures and 20 for videos.
        assertEquals(max, picker.getIntent().getIntExtra("max", 0));
        Intent request = shadowOf(picker).getNextStartedActivity();
        assertEquals(type, request.getType());
        Intent result = new Intent();
        // Results always carry the URIs as ClipData, the multiple-selection path of the picker;
        // for a cancel the clip is ignored because the result code is not OK.
        result.setClipData(ClipData.newRawUri("", uris[0]));
        for (int i = 1; i < uris.length; i++) {
            result.getClipData().addItem(new ClipData.Item(uris[i]));
        }
        shadowOf(picker).receiveResult(request, uris[0] == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // The picker finishes on every result.
        assertTrue(picker.isFinishing());
        // Returns whatever the fragment opened from the listener callback, or null.
        return open(activity);
    }

    private Uri picture(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // Writes a real 8 by 8 PNG so the picture screen has something to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void picturesOpenCompressPicShowingEachAlsoWhenRecreated() throws Exception {
        // Recreating checks that restored fragments are not added again: two pictures must give
        // exactly two children.
        ViewGroup pictures = recreate(pick(R.id.compressPicButton, "image/*", 50, picture("a.png"), picture("b.png"))).findViewById(R.id.pictures);
        assertEquals(2, pictures.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView image = (ImageView) pictures.getChildAt(i);
            // Images load asynchronously, so this polls up to 100 times at 20 ms, about two
            // seconds, draining the looper each time.
            for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void videosOpenCompressVidListingEach() {
        Activity videos = pick(R.id.compressVidButton, "video/*", 20, Uri.parse("file:///a.mp4"), Uri.parse("file:///b.mp4"));
        assertEquals("压缩视频\na.mp4\nb.mp4\n", texts(videos));
    }

    @Test
    public void tooManyOrCancelledOpensNothing() {
        // 21 copies are one over the video limit of 20.
        Uri[] videos = Collections.nCopies(21, Uri.parse("file:///a.mp4")).toArray(new Uri[0]);
        assertNull(pick(R.id.compressVidButton, "video/*", 20, videos));
        assertEquals("最多选择20个", ShadowToast.getTextOfLatestToast());
        // A null URI makes pick report a cancel, which must open nothing.
        assertNull(pick(R.id.compressPicButton, "image/*", 50, (Uri) null));
    }
}
