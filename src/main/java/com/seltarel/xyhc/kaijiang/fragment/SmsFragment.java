/*
 * Loads a paged JSON feed into a ListView, and initData starts with page 1. getDataFromNet records
 * the requested page in the page field before sending the GET, so MyStringCallback can tell which
 * page a response belongs to. processData parses the body, stores the reported page count in
 * totalPage, and replaces or extends result. Page 1 gets a fresh adapter and later pages notify
 * the existing one, so page 1 must have arrived before any later page.
 */
package com.seltarel.xyhc.kaijiang.fragment;

import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.kaijiang.adapter.SmsListViewAdapter;
import com.seltarel.xyhc.kaijiang.bean.SmsBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SmsFragment extends BaseFragment {
    private List<SmsBean.ResultBean> result;
    private ListView lv_new_post;
    private int page = 1;
    private int totalPage = 1;
    private SmsListViewAdapter adapter;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_new_post, null);
        lv_new_post = (ListView) view.findViewById(R.id.lv_new_post);
        return view;
    }

    @Override
    public void initData() {
        getDataFromNet(1);
    }

    public void getDataFromNet(int page) {
        // Stored before the request is sent. A second call before the first response overwrites
        // it, and the earlier response is then handled with the newer number.
        this.page = page;
        // The page number goes into the pageNo query parameter; for example, page 3 ends the URL
        // with ?pageNo=3.
        String url = "http://3g.china-lottery.net/m_data/json//sms_list.json?pageNo="+page;
        OkGo.<String>get(url).tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                processData(response.body(), page);
                if (page <= 1) {
                    adapter = new SmsListViewAdapter(mContext,result);
                    lv_new_post.setAdapter(adapter);
                } else {
                    // Depends on the adapter created when page 1 arrived. notifyDataSetChanged
                    // redraws from the list that processData has just extended.
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    private void processData(String json, int page) {
        Gson gson = new Gson();
        SmsBean smsBean = gson.fromJson(json, SmsBean.class);
        // Taken from each response, so it always holds the count reported by the latest page.
        totalPage = smsBean.getTotalPage();
        List<SmsBean.ResultBean> result = smsBean.getResult();
        // For example, page 2 with code 200 calls addAll on the list object kept from page 1, the
        // one handed to the adapter. Otherwise result is replaced by the new list.
        if (page > 1 && smsBean.getCode() == 200) {
            this.result.addAll(result);
        } else {
            this.result = result;
        }
    }
}
