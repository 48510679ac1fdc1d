/*
 * Loads the stored expert list from ExpertProvider, then fetches the first page of lottery JSON
 * with OkGo. On success the body is parsed with Gson into lottos_result, and a TypeLeftAdapter
 * over the expert list is attached to the ListView. A selection listener is then registered that
 * passes the selected position to the adapter's changeSelected.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.TypeLeftAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LottosBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Shows the stored experts in a ListView. The first page of the lottery list is requested from
 * initData, and the adapter is attached when the first successful response arrives.
 */
public class ZJLottosFragment extends BaseFragment{
    private static final String TAG = ZJLottosFragment.class.getSimpleName();
    private ListView listView;
    private FrameLayout fl_list_container;
    private List<ExpertBean.ResultBean> expert_result;
    private List<ReadListBean> lottos_result;
    private boolean isRefresh = false;
    private boolean isFirst = true;
    private TypeLeftAdapter leftAdapter;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_lottos_list, null);
        listView = (ListView) view.findViewById(R.id.list);


		return view;
	}

    @Override
    public void initData() {
        super.initData();
        // The expert list is read before the request starts, so it is ready when the callback
        // builds the adapter.
        expert_result = ExpertProvider.getInstance().getAllData();
        getDataFromNet();
    }

    public void getDataFromNet() {
        String url = "http://mobile.example/m_data/json/ssq_0.json";
        // The request is tagged with this fragment, so OkGo can cancel it by that tag; the fixed
        // header and parameter are sent on every call.
        OkGo.<String>get(url)
                .tag(this)
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1", new boolean[0])//
                .execute(new MyStringCallback());
    }

    /**
     * 专家推荐
     */
    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
        	if (response!=null) {
				processData(response.body());
				// The adapter wraps expert_result, not the parsed lottery rows, so the list shows
				// experts whatever the response contains.
				if (isFirst) {
					leftAdapter = new TypeLeftAdapter(mContext, expert_result);
					listView.setAdapter(leftAdapter);
				}
				// Registered after setAdapter so the listener's adapter argument refers to the
				// adapter just attached.
				initListener(leftAdapter);
			}

        }
    }



    private void initListener(final TypeLeftAdapter adapter) {
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ListView reports selection from focus or key navigation, not from touch taps;
                // the adapter then marks the selected position.
                adapter.changeSelected(position);//刷新
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void processData(String json) {
        Gson gson = new Gson();
		LottosBean lottosBean= gson.fromJson(json, LottosBean.class);
        // an empty body parses to null
        if (lottosBean != null) {
            lottos_result = lottosBean.getResult();
        }
    }


}
