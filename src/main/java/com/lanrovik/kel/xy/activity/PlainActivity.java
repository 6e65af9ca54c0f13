/*
 * Base for the plain screens, which use the title and text views of activity_plain. Subclasses
 * fill the text through setText, and the title view follows every title change.
 */
package com.lanrovik.kel.xy.activity;

import android.widget.TextView;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.base.BaseActivity;

/** Shows the title (the manifest's label, or setTitle()) above a text. */
public abstract class PlainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Activity reports the manifest label here after creation and again on each setTitle, so
        // mirroring here covers both.
        super.onTitleChanged(title, color);
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    protected void setText(CharSequence text) {
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}
