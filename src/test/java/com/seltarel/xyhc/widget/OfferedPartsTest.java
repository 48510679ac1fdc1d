/*
 * Builds each offered widget directly on a WxDemoActivity host and checks what it shows or starts:
 * ArticleDialog, PhotoViewPagerDialog, RecommPersonDialog and ExpertListAdapter. Each test feeds
 * the widget hand-made data. The adapter test fills the ExpertProvider singleton from a JSON stub
 * file plus one added expert. The adapter then finds each followed expert id in that provider.
 */
package com.seltarel.xyhc.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.model.UpdateBean;
import com.seltarel.xyhc.user.activity.WxDemoActivity;
import com.seltarel.xyhc.user.bean.Guanzhu;
import com.seltarel.xyhc.widget.dialog.ArticleDialog;
import com.seltarel.xyhc.widget.dialog.PhotoViewPagerDialog;
import com.seltarel.xyhc.widget.dialog.RecommPersonDialog;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ExpertListAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts offered to callers, each shown by a caller with data. */
public class OfferedPartsTest extends AppTestCase {
    /**
     * A new host is built before each test, so no dialog or started Intent from one test is seen
     * by another.
     */
    private Activity host;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(WxDemoActivity.class).setup().get();
    }

    @Test
    public void articleDialogLoadsThePageElseTheInlineHtml() {
        // With only inline HTML set, the dialog loads it as data. Once a path is set, a new dialog
        // loads that URL instead, so the path wins over the HTML.
        UpdateBean bean = new UpdateBean();
        bean.setData("<p>新版本说明</p>");
        ArticleDialog dialog = new ArticleDialog(host, bean, "公告");
        dialog.show();
        assertEquals("公告", text(dialog.getWindow().getDecorView(), R.id.title_middle_textview));
        WebView web = (WebView) dialog.findViewById(R.id.recharge_rul_web_view);
        assertEquals("<p>新版本说明</p>", shadowOf(web).getLastLoadData().data);
        bean.setPath("http://app-server.example/app/article/view.do?id=1");
        dialog = new ArticleDialog(host, bean, "公告");
        dialog.show();
        web = (WebView) dialog.findViewById(R.id.recharge_rul_web_view);
        assertEquals(bean.getPath(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void photoDialogShowsTheImagesFromAPosition() {
        PhotoViewPagerDialog dialog = new PhotoViewPagerDialog(host);
        // Three pictures opened at index 2 must land on the last page, not the first.
        dialog.show(Arrays.asList("http://portal.example/a.png", "http://portal.example/b.png", "http://portal.example/c.png"), 2);
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void recommenderDialogDialsAndSavesThePicture() throws Exception {
        RecommPersonDialog dialog = new RecommPersonDialog(host, "13900000009", "http://portal.example/upload/wx_qr.png");
        dialog.show();
        assertEquals("13900000009", text(dialog.getWindow().getDecorView(), R.id.tv_phone));
        // Tapping the number starts ACTION_DIAL with a tel: Uri, which only opens the dialler with
        // the number filled in.
        dialog.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
        // A long press on the picture reveals the save panel. Saving is asynchronous, so the test
        // waits for the success toast before it lists the folder.
        dialog.findViewById(R.id.iv_wechat).performLongClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_save).getVisibility());
        dialog.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "YiRong").listFiles();
        // Exactly one non-empty .jpg is expected under YiRong in external storage, so the folder
        // must hold no other files when the test starts.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void expertListShowsTheFollowedExperts() throws Exception {
        // The path is relative to the working directory of the test run.
        ExpertBean experts = new Gson().fromJson(new FileReader("stubs/data/experts.json"), ExpertBean.class);
        // Expert 107 is added with only an id and a name, with no hit rate and no picture, to
        // exercise the adapter's fallbacks.
        experts.getResult().add(new Gson().fromJson("{\"id\":107,\"name\":\"新专家\"}", ExpertBean.ResultBean.class));
        ExpertProvider.getInstance().updataData(experts.getResult());
        // The followed ids are given in row order: 104 is in the stub file, 999 is in neither
        // source, and 107 was added above.
        List<Guanzhu> followed = new Gson().fromJson("[{\"expert_id\":104},{\"expert_id\":999},{\"expert_id\":107}]", new TypeToken<List<Guanzhu>>() {}.getType());
        ExpertListAdapter adapter = new ExpertListAdapter(host, followed, "", "");
        View row = adapter.getView(0, null, new FrameLayout(host));
        assertEquals("周竞彩", text(row, R.id.expert_name));
        assertEquals("竞彩名家", text(row, R.id.grade));
        assertEquals("英超德甲主场", text(row, R.id.gv_recommend));
        assertEquals("72%", text(row, R.id.tv_Hit));
        // An expert that is not stored leaves the row empty, a recycled one too; one without hit
        // rate or picture shows none.
        assertEquals("", text(adapter.getView(1, null, new FrameLayout(host)), R.id.expert_name));
        // The filled row 0 is passed as convertView for the unknown id. Every field must be
        // cleared, since text left from expert 104 would make the joined string non-empty.
        assertEquals("", text(adapter.getView(1, row, new FrameLayout(host)), R.id.expert_name) + text(row, R.id.grade)
                + text(row, R.id.gv_recommend) + text(row, R.id.tv_Hit));
        // Refilling the row with expert 104 first puts a hit rate back. The check on 107 therefore
        // shows that the adapter clears the field itself and does not just keep an already empty
        // one.
        adapter.getView(0, row, new FrameLayout(host));
        adapter.getView(2, row, new FrameLayout(host));
        assertEquals("新专家", text(row, R.id.expert_name));
        assertEquals("", text(row, R.id.tv_Hit));
        ImageView icon = (ImageView) row.findViewById(R.id.expert_icon);
        // Without a picture the icon uses the defule_load placeholder resource.
        assertEquals(R.mipmap.defule_load, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
