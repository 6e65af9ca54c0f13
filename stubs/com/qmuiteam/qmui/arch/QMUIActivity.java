// Stand-in for the activity base of QMUI's arch module (com.qmuiteam:arch, not served): a plain AppCompat activity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
