/*
 * Fetches a fixed JSON feed with OkGo and shows its entries in a ListView. getDataFromNet sends
 * the GET. MyStringCallback passes the body and the page field to processData, then sets a new
 * adapter over result on each success. processData either replaces result or extends it, depending
 * on the page and the response code. initData sends no request, so loading begins only when
 * getDataFromNet is called.
 */
package com.seltarel.xyhc.kaijiang.fragment;

import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.kaijiang.adapter.NewPostListViewAdapter;
import com.seltarel.xyhc.kaijiang.bean.NewPostBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class NewPostFragment extends BaseFragment {
    private ListView lv_new_post;
    private List<NewPostBean.ResultBean> result;
    /**
     * Read by onSuccess and passed to processData. At 1, the parsed list replaces result instead
     * of being appended.
     */
    private int page = 1;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_new_post, null);
        lv_new_post = (ListView) view.findViewById(R.id.lv_new_post);
        return view;
    }

    @Override
    public void initData() {
    }

    public void getDataFromNet(int page ) {
        String url = "http://3g.china-lottery.net/m_data/json/NEW_POST_URL.json";
        // Tagged with this fragment so OkGo can cancel the request by tag. The callback runs on
        // the main thread.
        OkGo.<String>get(url).tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                processData(response.body(),page);
                // A new adapter is created on every success, so the list is redrawn from the
                // current result and its scroll position resets.
                NewPostListViewAdapter adapter = new NewPostListViewAdapter(mContext, result);
                lv_new_post.setAdapter(adapter);
            }
        }

    }

    private void processData(String json, int page) {
        Gson gson = new Gson();
        NewPostBean newPostBean = gson.fromJson(json, NewPostBean.class);
        List<NewPostBean.ResultBean> result = newPostBean.getResult();
        // For example, page 2 with code 200 appends that page's entries to the list already held.
        // Page 1, or any code other than 200, makes result point at the newly parsed list.
        if (page > 1 && newPostBean.getCode() == 200) {
            this.result.addAll(result);
        } else {
            this.result = result;
        }

    }
}
