/*
 * Base for activities that share a title bar. initToolbarNormal needs setContentView to have run
 * first, or the title view is not found.
 */
package com.seltarel.xyhc.base;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.seltarel.xyhc.R;

public class BaseActivity extends FragmentActivity {

    /**
     * Sets the title bar text (title_middle_textview).
     */
    protected void initToolbarNormal(String title) {
        ((TextView) findViewById(R.id.title_middle_textview)).setText(title);
    }
}
