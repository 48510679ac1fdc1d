/*
 * Starts KaiJiHaoInfoActivity with a VIEW Intent that carries the page URL and the title 玩法, and
 * waits until the latest dialog is dismissed. For a full page it checks the text rendered under
 * the title without HTML tags. For a short page it checks that the loading view is still shown and
 * the body is empty.
 */
package com.seltarel.xyhc.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.share.activity.KaiJiHaoInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An article page from its Intent: fetched and shown as rich text under its title; a page of 30 characters or fewer is not shown. */
public class ArticlePageTest extends AppTestCase {

    private KaiJiHaoInfoActivity open(String url) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("titlename", "玩法");
        KaiJiHaoInfoActivity page = Robolectric.buildActivity(KaiJiHaoInfoActivity.class, intent).setup().get();
        // Dismissal of the latest dialog marks the fetch as handled, for the full page and the
        // short one alike.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    @Test
    public void pageShowsAsRichText() throws Exception {
        KaiJiHaoInfoActivity page = open("http://3g.news-portal.example/app/article/view.do?id=6");
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        assertEquals("玩法", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        String text = ((TextView) page.findViewById(R.id.html_text)).getText().toString();
        // The absence of any '<' shows the HTML was rendered, not displayed as markup.
        assertTrue(text.startsWith("福彩3D玩法介绍") && text.contains("分直选、组三、组六") && !text.contains("<"));
    }

    @Test
    public void shortPageKeepsLoading() throws Exception {
        KaiJiHaoInfoActivity page = open("http://3g.news-portal.example/app/article/view.do?id=99");
        // The short page leaves loading visible and the body text unset.
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        assertEquals("", ((TextView) page.findViewById(R.id.html_text)).getText().toString());
    }
}
