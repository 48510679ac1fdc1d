/*
 * Shows a date-filtered list of KaijiangBean entries below a date Spinner. The request URL ends
 * with selectedDate. Each answer fills both the result list for KjViewAdapter and the spinner's
 * date list from getDlist, so the server supplies the choices. Picking a date stores it and calls
 * onRefresh, which, like the first load and a swipe, passes the isRefresh guard before
 * getLottosDataFromNet runs.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.KjViewAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.KaijiangBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KjFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = KjFragment.class.getSimpleName();
    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the spinner's ArrayAdapter, which reads this very list object; each answer's
     * date list refills it in place.
     */
    List<String> list = new ArrayList<String>();
    private static final String[] bloodTypes = {"A型","B型","O型","AB型","其他"};
    private SwipeRefreshLayout mSwipeLayout;
    private KjViewAdapter mAdapter;
    private ListView listView;

    private boolean isRefresh = false;
    private List<KaijiangBean.kaijiang> lottos_result = new ArrayList<>();
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    /**
     * Date segment appended to the request path; each spinner pick overwrites it.
     */
    private String selectedDate = "2021-02-04";
    @Override
    public void onRefresh() {
        Log.e(TAG,"11111111==");
        if(!isRefresh) {
            Log.e(TAG, "222222222==");
            isRefresh = true;
            getLottosDataFromNet();
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_kj_list , null);
        listView = (ListView) view.findViewById(R.id.rv_list);

        spinner = (Spinner) view.findViewById(R.id.spinner2);
        //将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, list);

        //设置下拉列表的风格
        spinner.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // selectedDate changes even when the refresh below is dropped because a request is
                // already running, so the next refresh uses the newest pick.
                selectedDate = list.get(pos);
                onRefresh();

                Log.i("test==",list.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        //显示下拉列表
        spinner.setVisibility(View.VISIBLE);


        mSwipeLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        return view;
    }
    /**
     * Builds a fresh six-entry list of "year-month-x" strings from the current Calendar and
     * assigns it to list. The last part is, in turn, day of month, week of month, week of year,
     * month and year, and the first entry is repeated at the end. Calendar.MONTH counts from zero,
     * so the month part reads 0 in January.
     */
    public List<String> getDataSource(){
        list = new ArrayList<String>();

        Calendar calendar=Calendar.getInstance();
        Time time=new Time();
        time.setToNow();
        String date0 = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        String date1 = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.WEEK_OF_MONTH);
        String date2 = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.WEEK_OF_YEAR);
        String date3 = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.MONTH);
        String date4 = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.YEAR);


        list.add(date0);
        list.add(date1);
        list.add(date2);
        list.add(date3);
        list.add(date4);
        list.add(date0);
        return list;

    }
    @Override
    public void initData() {
        super.initData();

        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        // As with a swipe, the first load goes through onRefresh, so isRefresh is set before the
        // request starts.
        onRefresh();
    }
    public  void getLottosDataFromNet() {
        String urlString ="http://m.scoreboard.example/index.php/XyJingcai/kaijiang_list/d/"+selectedDate ;
        Log.e(TAG,"json=="+urlString);
        // FIRST_CACHE_THEN_REQUEST lets OkGo hand back a stored copy under this cacheKey before
        // asking the network.
        OkGo.<String>get(urlString)//
                .tag(this)//
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//先使用缓存，再请求网络
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String lottos_res = response.body();
                        Log.e(TAG,"kaijiang=="+lottos_res);

                        Gson mgson = new Gson();
                        KaijiangBean kaijiangBean = mgson.fromJson(lottos_res, KaijiangBean.class);
                        if(lottos_result != null)
                        {
                            lottos_result.clear();
                        }
                        // Both the result rows and the spinner's date choices are replaced by this
                        // answer, and the spinner is told to redraw.
                        lottos_result.addAll(kaijiangBean.getResult());
                        list.clear();
                        list.addAll(kaijiangBean.getDlist());
                        adapter.notifyDataSetChanged();

                        // The list adapter is created once, on the first answer even when it is
                        // empty, and holds lottos_result; later answers only notify it.
                        if(mAdapter == null) {
                            // 2、设置适配器
                            mAdapter = new KjViewAdapter(mContext,lottos_result);
                            listView.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The answer, as a failure does, stops the spinner and clears isRefresh,
                        // so the next pull or spinner pick can start a request.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the previous rows and dates in place.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });
    }

}
