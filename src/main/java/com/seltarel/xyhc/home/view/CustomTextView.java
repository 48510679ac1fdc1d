/*
 * A plain TextView with only the constructor used when inflating from XML.
 */
package com.seltarel.xyhc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
