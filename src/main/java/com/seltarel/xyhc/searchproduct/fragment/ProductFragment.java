/*
 * Shows a list of SmsBean results fetched as JSON pages from a remote endpoint. initData requests
 * page 1. The callback hands the body to processData, which replaces or extends the shared result
 * list and records totalPage, then either attaches a new SmsListViewAdapter or refreshes the
 * existing one. A first-page load must set result and the adapter before any later page can be
 * appended.
 */
package com.seltarel.xyhc.searchproduct.fragment;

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

public class ProductFragment extends BaseFragment {

    private ListView lv_new_post;
    private List<SmsBean.ResultBean> result;
    private SmsListViewAdapter adapter;
    private int page=1;
    private int totalPage=1;


    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_product,null);
        lv_new_post = (ListView) view.findViewById(R.id.lv_new_post);
        return view;
    }

    @Override
    public void initData() {
        getDataFromNet(1);
    }


    /**
     * The page number goes into the pageNo query value. The request is tagged with this fragment
     * so OkGo can cancel it by that tag, and the reply is handled by MyStringCallback.
     */
    public void getDataFromNet(int page){
        String url="http://3g.china-lottery.net/m_data/json//sms_list.json?pageNo="+page;
        OkGo.<String>get(url)
                .tag(this)
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                String res = response.body();
                processData(res,page);
                // Uses the page field: at 1 or below, a fresh adapter is built over the new result
                // list and attached; otherwise the adapter built earlier is told its data changed.
                if (page<=1){
                    adapter = new SmsListViewAdapter(mContext, result);
                    lv_new_post.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void processData(String json,int page){
        Gson gson = new Gson();
        SmsBean smsBean = gson.fromJson(json, SmsBean.class);
        totalPage = smsBean.getTotalPage();
         List<SmsBean.ResultBean>  newResult =smsBean.getResult();
        // Appends only for pages after the first whose code is 200. For example, page 2 with code
        // 500 falls to the else branch and replaces result with that reply's list.
        if(page>1&&smsBean.getCode()==200){
            result.addAll(newResult);
        }else{
            result=newResult;
        }
    }

}
