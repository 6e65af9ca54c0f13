/*
 * Shows either the privacy policy or the user agreement title, chosen by the type extra.
 */
package com.lanrovik.kel.xy.activity;

import android.content.Context;
import android.content.Intent;

public class PrivacyActivity extends PlainActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void initData() {
        // Type 0, also the default when the extra is missing, gives the privacy policy; any other
        // value gives the agreement.
        setTitle(getIntent().getIntExtra("type", 0) == 0 ? "隐私政策" : "用户协议");
    }

    public static final class Companion {
        public void start(Context context, int type) {
            context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
        }
    }
}
