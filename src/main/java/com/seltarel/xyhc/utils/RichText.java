package com.seltarel.xyhc.utils;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an HTML page as styled text. Images are left out.
 */
public class RichText extends TextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width is the view width in pixels (0 before the first layout); it is not needed without
     * images. The head, scripts and styles are dropped so their text does not show.
     */
    public void setRichText(String html, int width) {
        setText(Html.fromHtml(html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "")));
    }
}
