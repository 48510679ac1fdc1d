package com.seltarel.xyhc.zhuanjiatuijian;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.user.activity.JcExperListActivity;
import com.seltarel.xyhc.user.activity.LottoExpertListActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** 专家 tab: the expert grid opens an expert's articles, which page to the end and open an article. */
public class ExpertsTest extends ZjCase {

    @Test
    public void lottoExpertPagesToTheEnd() throws Exception {
        GridView grid = rows(tab(1), R.id.gv_zhuanjia, 6);
        Intent i = tap(main, grid, 0);
        assertEquals(LottoExpertListActivity.class.getName(), i.getComponent().getClassName());
        LottoExpertListActivity a = Robolectric.buildActivity(LottoExpertListActivity.class, i).setup().get();
        assertEquals("李红球 解读列表", text(a.getWindow().getDecorView(), R.id.title_middle_textview));
        ListView list = rows(a.getWindow().getDecorView(), R.id.rv_right, 3);
        more(list);
        waitFor(() -> list.getCount() == 4);
        more(list);
        more(list);
        assertEquals(4, list.getCount());
        a.onRefresh();
        waitFor(() -> list.getCount() == 3);
        more(list);
        waitFor(() -> list.getCount() == 4);
        screenshot(a, "expert_list");
        i = tap(a, list, 3);
        assertEquals(LottoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(206, ((ReadListBean) i.getSerializableExtra("readListBean")).getId());
        assertEquals("李红球 解读", i.getStringExtra("titlename"));
        assertEquals("http://3g.sample-host.example/index.php?s=/XyHtml/tjarticlehtml/id/206/userid/", i.getDataString());
    }

    @Test
    public void jcExpertOpensJcBuy() throws Exception {
        GridView grid = rows(tab(1), R.id.gv_zhuanjia, 6);
        Intent i = tap(main, grid, 3);
        assertEquals(JcExperListActivity.class.getName(), i.getComponent().getClassName());
        JcExperListActivity a = Robolectric.buildActivity(JcExperListActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        ListView list = rows(root, R.id.rv_right, 3);
        more(list);
        waitFor(() -> list.getCount() == 4);
        screenshot(a, "jc_expert_list");
        assertEquals("曼联 VS 切尔西", text(list.getAdapter().getView(0, null, list), R.id.league));
        i = tap(a, list, 0);
        assertEquals(JcBuyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("曼联 VS 切尔西", i.getStringExtra("titlename"));
    }

    @Test
    public void listsComeBackWithTheirTabs() throws Exception {
        rows(tab(1), R.id.gv_zhuanjia, 6);
        rows(show(2), R.id.lv_left, 6).performItemClick(null, 3, 3);
        RecyclerView rv = (RecyclerView) show(6).findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        show(9);
        rows(show(1), R.id.gv_zhuanjia, 6);
        View z = show(2);
        rows(z, R.id.lv_left, 6);
        ListView right = rows(z, R.id.rv_right, 3);
        waitFor(() -> text(right.getAdapter().getView(0, null, right), R.id.content).equals("红球三胆精选"));
        RecyclerView again = (RecyclerView) show(6).findViewById(R.id.rv_list);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 6);
    }
}
