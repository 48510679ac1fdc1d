/*
 * Shows an expert list on the left and, on the right, the chosen expert's articles, loaded page by
 * page from JSON with pull-to-refresh and load-more. po holds the chosen expert's index in
 * expert_result, and page holds the last page asked for. Left-list taps, refresh and load-more all
 * set these and call getLottosDataFromNet, whose response goes to lottos_processData. That step
 * compares po with old_po to tell an expert change apart from a further page or a reload, then
 * rebuilds mList as indices into lottos_result. initView must run before initData, which reads the
 * cached latest issue numbers, builds the left adapter and starts the first refresh.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.TypeLeftAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ZJLottoRightAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LottosBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ZJListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ZJListFragment.class.getSimpleName();

    private TypeLeftAdapter leftAdapter;
    private ListView lv_left;
    private ExListView mExListView;
    private SwipeRefreshLayout mSwipeLayout;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Starts empty and is only cleared and refilled, never reassigned, so the adapter and the tap
     * handler always see the same list object.
     */
    private List<ReadListBean> lottos_result = new ArrayList<>();
    private CommonAdapter<Integer> mCommonAdapter;
    /**
     * Set by onRefresh and cleared by either callback of any request.
     */
    private boolean isRefresh = false;
    /**
     * Latest issue number for each lottery type, read from CacheUtils in initData. Each is 0 when
     * none is stored.
     */
    private int d3issue=0;
    private int ssqissue=0;
    private int dltissue=0;

    private int page = 0;
    private int totalPage = 1;
    /**
     * Index into expert_result of the expert whose articles are shown.
     */
    private int po = 0;
    /**
     * Expert index of the last list shown. Starting at 1 while po starts at 0 makes the first
     * response take the expert-change branch.
     */
    private int old_po = 1;

    private FrameLayout fl_list_container;
    /**
     * Decides whether initData builds a new left adapter. A tap on any non-zero row in either list
     * clears it.
     */
    private boolean isFirst = true;
    ZJLottoRightAdapter rightAdapter;

    private List<ExpertBean.ResultBean> expert_result;
    private ExpertProvider expertProvider;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;

    @Override
    public void onRefresh() {
        // Repeated pulls start only one page-0 request until a callback clears isRefresh.
        if (isRefresh == false) {
            isRefresh = true;
            page = 0;
            getLottosDataFromNet(po, page);
        }
    }


    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_list, null);
        expertProvider = ExpertProvider.getInstance();
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        mExListView = (ExListView) view.findViewById(R.id.rv_right);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        // The tap handler reads lottos_result, expertProvider and buyer at tap time, so it can be
        // installed before data or a buyer exist.
        initRightListener(mCommonAdapter);

        mExListView.setAdapter(mCommonAdapter = new CommonAdapter<Integer>(mContext, mList, R.layout.item_layout) {
            @Override
            public void convertView(ViewHolder holder, Integer position) {
                if (lottos_result.size() > 0) {
                    ReadListBean bean=lottos_result.get(position);
                    // Ids above 300000000 get the full title, with dan shown only when getDan() is
                    // 1.
                    if(bean.getId()>300000000) {
                        holder.set(R.id.content, bean.getTitle());
                        holder.getView(R.id.zuixin).setVisibility(View.GONE);
                        if(bean.getDan()==1)
                            holder.getView(R.id.dan).setVisibility(View.VISIBLE);
                        else
                            holder.getView(R.id.dan).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.dan).setVisibility(View.GONE);
                        // With no "】" in the title the whole title is shown.
                        String[] strs=bean.getTitle().split("】");
                        // For "【X】Y", split gives ["【X", "Y"], so "Y" is shown. With more than one
                        // "】", only the text between the first and second is shown.
                        holder.set(R.id.content, strs.length>1 ? strs[1] : bean.getTitle());
                        holder.getView(R.id.zuixin).setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(bean.getIssue())){
                            // getIssue must hold decimal digits here, since Integer.parseInt
                            // throws on anything else.
                            int oissue=Integer.parseInt(bean.getIssue());
                            // The marker shows when the row's issue equals the cached latest issue
                            // for its type, e.g. type "ssq", issue 150 and ssqissue 150. Any other
                            // type never shows it.
                            if(bean.getType().equals("3d")&&oissue==d3issue)
                                holder.getView(R.id.zuixin).setVisibility(View.VISIBLE);
                            if(bean.getType().equals("ssq")&&oissue==ssqissue)
                                holder.getView(R.id.zuixin).setVisibility(View.VISIBLE);
                            if(bean.getType().equals("dlt")&&oissue==dltissue)
                                holder.getView(R.id.zuixin).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Same expert, next page. lottos_processData then sees page > 0 with po unchanged
                // and appends.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(po, page);

            }
        });

        return view;

    }


    @Override
    public void initData() {
        super.initData();
        // A cached issue string is parsed only when present. A missing or empty value leaves 0,
        // which matches only rows whose issue is 0.
        String d3= CacheUtils.getString(mContext,"d3");
        if(!TextUtils.isEmpty(d3))
            d3issue=Integer.parseInt(d3);
        String ssq=CacheUtils.getString(mContext,"ssq");
        if(!TextUtils.isEmpty(ssq))
            ssqissue=Integer.parseInt(ssq);
        String dlt=CacheUtils.getString(mContext,"dlt");
        if(!TextUtils.isEmpty(dlt))
            dltissue=Integer.parseInt(dlt);

        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        expert_result = expertProvider.getAllData();
        Log.e(TAG, "new_dataSite_++==" + expert_result.size());
        // The left adapter is built only while isFirst is true. Clicking a non-zero position in
        // either list clears it, so later initData calls give the new view the existing adapter.
        if (isFirst == true) {
            leftAdapter = new TypeLeftAdapter(mContext, expert_result);
        }
        // The adapter is set on lv_left on every call, because each initView inflates a new
        // ListView.
        lv_left.setAdapter(leftAdapter);
        initListener(leftAdapter);
        page = 0;
        po = 0;
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly to load page 0.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }


    public void getLottosDataFromNet(int po, int pageIndex) {
        // The URL uses the expert's id, not its list position: expert id 7 with page 2 gives
        // expert_7_2.json. po must be a valid index into expert_result.
        String url = "http://m.portal.example/m_data/json/expert_" + expert_result.get(po).getId() + "_" + pageIndex + ".json";

        Log.e(TAG, "json==" + url);
        // The cache key joins position and page, e.g. 3_0, so each expert page has its own entry.
        // FIRST_CACHE_THEN_REQUEST reads that entry before asking the network.
        String key = po + "_" + pageIndex;
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey(key)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        lottos_processData(response.body());
                        // The spinner and isRefresh are reset on success and on failure alike, so
                        // either outcome ends the refresh.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh=false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mExListView.setLoadCompleted(true);
                        mSwipeLayout.setRefreshing(false);
                        isRefresh=false;
                    }
                });


    }

    private void initListener(TypeLeftAdapter adapter) {
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);//刷新

                // A tap on any row but the first clears isFirst. The first row leaves it as it
                // was.
                if (position != 0) {
                    isFirst = false;
                }
                // The chosen expert's list starts again at page 0, as when the expert changes.
                po = position;
                page = 0;
                getLottosDataFromNet(po, 0);
            }
        });

        lv_left.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Selection only moves the highlight. It does not change po or fetch anything.
                adapter.changeSelected(position);//刷新
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The article's expert is looked up by its expert id, and its jc flag picks the
                // target screen.
                ExpertBean.ResultBean expert = expertProvider.findData(lottos_result.get(position).getExpert_id());
                // jc equal to 1 opens JcBuyActivity with the Jingcai article URL and isjingcai
                // set. Any other value opens LottoActivity, titled with the expert's name.
                if (expert.getJc() == 1) {
                    ReadListBean readListBean = lottos_result.get(position);
                    Intent intent = new Intent(mContext, JcBuyActivity.class);
                    intent.setData(Uri.parse("http://m.portal.example/index.php?s=/Jingcai/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                    intent.putExtra("readListBean", readListBean);
                    // The userid extra is null when no buyer is stored. The URL's userid segment
                    // is left empty in both branches.
                    intent.putExtra("userid", buyer == null ? null : buyer.getId());
                    intent.putExtra("isjingcai",true);
                    intent.putExtra("expert", expert);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LottoActivity.class);
                    intent.setData(Uri.parse("http://m.portal.example/index.php?s=/XyHtml/tjarticlehtml/id/" + lottos_result.get(position).getId() + "/userid/"));
                    intent.putExtra("readListBean", lottos_result.get(position));
                    intent.putExtra("userid", buyer == null ? null : buyer.getId());
                    intent.putExtra("titlename", expert.getName());
                    intent.putExtra("expert", expert);
                    startActivity(intent);
                }

                if (position != 0) {
                    isFirst = false;
                }

            }
        });
    }

    private void expert_processData(String json) {
        // Ignores its argument and reloads the expert list from the provider.
        expert_result = expertProvider.getAllData();
    }

    private void lottos_processData(String json) {
        Gson gson = new Gson();
        LottosBean lottosBean = gson.fromJson(json, LottosBean.class);
        // A null parse, a missing result or an empty result stops load-more and leaves the current
        // rows as they are.
        if (lottosBean == null || lottosBean.getResult() == null || lottosBean.getResult().size() <= 0) {
            mExListView.setLoadCompleted(true);
            return;
        }
        // Clears the completed flag, which is set again from page further down.
        mExListView.resetLoadCompleted();
        // Worked cases: the first load has po 0 and old_po 1, so it takes this branch and sets
        // old_po to 0. Load-more on the same expert with page 1 appends. A refresh, or a left tap
        // on the same expert, runs with page 0 and replaces the list.
        if (old_po != po) {
            lottos_result.clear();
            lottos_result.addAll(lottosBean.getResult());
            old_po = po;
            page = 0;
        } else if (page > 0 && lottosBean.getResult().size() > 0) {
            lottos_result.addAll(lottosBean.getResult());
        } else {
            lottos_result.clear();
            lottos_result.addAll(lottosBean.getResult());
        }
        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }

        // Load-more stays open through page 9 and closes once page reaches 10.
        mExListView.setLoadCompleted(page < 10 ? false : true);
        mCommonAdapter.notifyDataSetChanged();
    }


    /**
     * Grows mList by 20 indices at a time, up to 100, without any request. Size 80 adds 80..99 and
     * keeps load-more open; size 100 adds nothing and closes it.
     */
    private void loadData() {

        int size = mList.size();

        if (size < 100) {
            for (int i = size; i < size + 20; i++) {
                mList.add(i);
            }
        }
        mExListView.setLoadCompleted(size < 100 ? false : true);
        mCommonAdapter.notifyDataSetChanged();
    }


}
