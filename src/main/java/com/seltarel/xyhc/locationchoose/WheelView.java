package com.seltarel.xyhc.locationchoose;

import android.content.Context;
import android.view.View;

/**
 * Only the type the wheel listeners name.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }
}
