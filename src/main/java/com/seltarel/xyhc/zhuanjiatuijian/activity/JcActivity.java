/*
 * Shows a list fetched from the URL in the launching intent's data, requested one page at a time
 * with OkGo and parsed with Gson into a JingcaiTuijianListAdapter. Above the list, a header
 * collapses as the user drags. dispatchTouchEvent intercepts vertical moves and shrinks or grows
 * rl_head between its inflated height and a fixed minimum, and changeTheAlphaAndPostion fades and
 * scales ke and slides zhu in proportion to the collapse. initDistance must run after the views
 * are found and before any touch, because every drag computation uses the distances it stores.
 */
package com.seltarel.xyhc.zhuanjiatuijian.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.FromEntity;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.JingcaiTuijianListAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.JingcaiBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LeagueBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class JcActivity extends Activity {

    private static final String TAG = JcActivity.class.getSimpleName();
    private ListView listView;
    private CommonAdapter<Integer> mCommonAdapter;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Page number sent with the first request from onCreate.
     */
    private int page=0;
    private int totalPage=1;
    private boolean isFirst=true;
    private Long startTimeSeconds=System.currentTimeMillis()/1000;
    private JingcaiTuijianListAdapter adapter;
    private RelativeLayout rl_head, web_title;
    private TextView zhu, ke;
    private ImageView title_left_imageview;
    private LeagueBean.league league;
    ExpertBean.ResultBean expert;
    private URL mIntentUrl;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private ExpertProvider expertProvider;
    List<ExpertBean.ResultBean> expert_result;
    List<FromEntity> froms;
    private String titlename;
    private String userid;
    private String l_time;
    /**
     * Y of the last touch the header absorbed; a move's delta is measured from it.
     */
    private int mLastY = 0;
    /**
     * How far the header has collapsed: 0 at full height, mNeedDistance at the minimum height.
     */
    private int mCurrentDistance = 0;
    /**
     * These three are static, so every instance shares them and the most recent initDistance call
     * sets them.
     */
    private static int mOrignHight = 0;
    private static int mNeedDistance = 0;
    private static int mMinHight = 0;
    /**
     * Collapse fraction, kept between 0 and 1 by the height clamp.
     */
    private float mRate = 0f;
    private int mKeOriginWidth;
    private int mKeOriginHeight;
    private int mKeLeft;
    private int mKeTop;
    private int mTextLeft;
    private int mTextTop;
    private int mKeNeedMoveDistanceX, mKeNeedMoveDistanceY, mTextNeedMoveDistanceX, mTextNeedMoveDistanceY;
    private List<ReadListBean> lottos_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.main_root);
            int statusHeight = 80;
            linearLayout.setPadding(0, statusHeight, 0, 0);
        }
        Intent intent = getIntent();
        if (intent != null) {

            // A missing data Uri throws inside this block and is ignored. The fields assigned
            // after the failing line stay unset, and mIntentUrl stays null.
            try {
                mIntentUrl = new URL(intent.getData().toString());
                titlename = intent.getStringExtra("titlename");
                l_time = intent.getStringExtra("l_time");
                league = (LeagueBean.league) intent.getSerializableExtra("leagueBean");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
        }

        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        web_title = (RelativeLayout) findViewById(R.id.web_title);
        zhu = (TextView) findViewById(R.id.zhu);
        ke = (TextView) findViewById(R.id.ke);
        title_left_imageview = (ImageView) findViewById(R.id.title_left_imageview);
        title_left_imageview.setVisibility(View.VISIBLE);
        title_left_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        // Reads layout params that are already set on the views, so it must follow the
        // findViewById calls for rl_head, ke and zhu.
        initDistance();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();
        Log.e(TAG,"dataSite33333_++=="+expertProvider.dataSite());

        // getAllData may return null, in which case userid stays null.
        if (buyer != null) {
            userid = buyer.getId();
        }
        getLottosDataFromNet(page);
    }



    /**
     * 按页获取竞彩列表数据
     */
    public void getLottosDataFromNet(int pageNum) {
        // The page number is appended as a path segment; for example, intent data ending in /list
        // with pageNum 0 requests /list/p/0.
        String url = mIntentUrl+"/p/"+pageNum;
        Log.e(TAG, "json==" + url);
        OkGo.<String>get(url)//
                .tag(this) //
                .params("adKind","1")
                .cacheKey("cachekey")          //设置此次请求的缓存key
                .cacheMode(CacheMode.NO_CACHE)  //缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e(TAG, "json==" + res);
                        Gson gson = new Gson();
                        // A body of exactly "0" means a data error and shows a toast. Any other
                        // body is parsed as a JingcaiBean.
                        if (!"0".equals(res)){
                            JingcaiBean jingcaiBean=gson.fromJson(res, JingcaiBean.class);
                            List<ReadListBean> result=jingcaiBean.getResult();
                            // A non-empty page replaces lottos_result wholesale, in a new adapter
                            // that reads the league and time from each row; results from earlier
                            // pages are not kept.
                            if (result != null && result.size() > 0) {
                                lottos_result=result;
                                adapter = new JingcaiTuijianListAdapter(JcActivity.this, lottos_result, null, null);
                                listView.setAdapter(adapter);
                            } else if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            Toast.makeText(JcActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Each position indexes lottos_result, which matches the rows because every loaded page
     * installs a new adapter over that same list. The launched JcBuyActivity gets a fixed article
     * address ending in the item's id, plus the title, the item, userid, a true isjingcai flag and
     * the expert found by the item's expert_id.
     */
    private void initRightListener(CommonAdapter adapter) {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadListBean readListBean = lottos_result.get(position);

                Intent intent = new Intent(JcActivity.this, JcBuyActivity.class);
                intent.setData(Uri.parse("http://m.sportsdata.example/index.php?s=/Jingcai/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                intent.putExtra("titlename", titlename);
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);
                intent.putExtra("isjingcai", true);
                ExpertBean.ResultBean expert =  expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expert);
                startActivity(intent);
            }
        });
    }


    /**
     * 初始化距离
     */
    private void initDistance() {
        // Uses the height set on rl_head, the fixed 100-pixel minimum and their difference. For
        // example, with a 400-pixel header, 300 pixels of dragging collapse it completely.
        mOrignHight = rl_head.getLayoutParams().height;
        mMinHight = 100;
        mNeedDistance = mOrignHight - mMinHight;
        //获取ke视图数据
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ke.getLayoutParams();
        mKeOriginHeight = lp.height;
        mKeOriginWidth = lp.width;
        mKeLeft = lp.leftMargin;
        mKeTop = lp.topMargin;
        //获取分辨率数据及计算距离
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        mKeNeedMoveDistanceX = width / 2 - mKeLeft - mMinHight;
        mKeNeedMoveDistanceY = mKeTop - 20;
        //获取textview数据
        LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) zhu.getLayoutParams();
        mTextLeft = tlp.leftMargin;
        mTextTop = tlp.topMargin;
        // With a 1080-pixel screen width and a 30-pixel zhu left margin, the text travels 540 - 30
        // + 10 = 520 pixels rightwards at full collapse.
        mTextNeedMoveDistanceX = width / 2 - mTextLeft + 10;
        mTextNeedMoveDistanceY = mTextTop - 20;
    }

    /**
     * dy is positive when the finger moves up. A move passes through to the list only when the
     * header is fully collapsed and moving up, or fully expanded and moving down. Otherwise the
     * header absorbs it and the list receives nothing, so the two never scroll at once. Actions
     * other than down, move and up, such as cancel, are not dispatched and return false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isConsume = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = (int) ev.getY();
                isConsume = super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) ev.getY();
                int dy = mLastY - y;
                if (mCurrentDistance >= mNeedDistance && dy > 0) {
                    isConsume = super.dispatchTouchEvent(ev);
                } else if (mCurrentDistance <= 0 && dy < 0) {
                    isConsume = super.dispatchTouchEvent(ev);
                } else {
                    changeTheLayout(dy);
                    // mLastY advances only on absorbed moves; for example, going from 500 to 480
                    // gives dy 20 and shrinks the header by 20.
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The height is clamped again on release before the up event is dispatched.
                checkTheHeight();
                isConsume = super.dispatchTouchEvent(ev);
                break;
        }
        return isConsume;
    }

    /**
     * 改变布局
     */
    private void changeTheLayout(int dy) {
        ViewGroup.LayoutParams lp = rl_head.getLayoutParams();
        // checkTheHeight changes this same params object, so the distance below is computed from
        // the clamped height. For example, with 400 original and 100 minimum, dy 60 gives height
        // 340, distance 60 and rate 0.2, while dy 500 clamps to 100, giving distance 300 and rate
        // 1.
        lp.height -= dy;
        rl_head.setLayoutParams(lp);
        checkTheHeight();
        rl_head.requestLayout();
        mCurrentDistance = mOrignHight - rl_head.getLayoutParams().height;
        // The division is in floating point, so an mNeedDistance of 0 gives NaN or infinity rather
        // than an exception.
        mRate = (float) (mCurrentDistance * 1.0 / mNeedDistance);
        changeTheAlphaAndPostion(mRate);
    }

    /**
     * 改变图标的透明度及其位置
     */
    private void changeTheAlphaAndPostion(float rate) {
        // At rate 1 ke is hidden. Below 1, its alpha and both scales equal 1 - rate; for example,
        // rate 0.2 gives 0.8.
        if (rate >= 1) {
            ke.setVisibility(View.GONE);
        } else {
            ke.setVisibility(View.VISIBLE);
            ke.setAlpha((float) (1 - rate));
            ke.setScaleY((float) (1 - rate));
            ke.setScaleX((float) (1 - rate));
        }

        LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) zhu.getLayoutParams();
        // zhu moves linearly with rate and is truncated to whole pixels; for example, rate 0.5
        // with a 30-pixel left margin and a 520-pixel move gives 290.
        tlp.leftMargin = (int) (mTextLeft + mTextNeedMoveDistanceX * rate);
        tlp.topMargin = (int) (mTextTop - mTextNeedMoveDistanceY * rate);
        zhu.setLayoutParams(tlp);
    }

    /**
     * 检测高度的合法性
     */
    private void checkTheHeight() {
        // Clamps the header height to the range from mMinHight to mOrignHight, both inclusive, and
        // relayouts only when the value was out of range.
        ViewGroup.LayoutParams lp = rl_head.getLayoutParams();
        if (lp.height < mMinHight) {
            lp.height = mMinHight;
            rl_head.setLayoutParams(lp);
            rl_head.requestLayout();
        }
        if (lp.height > mOrignHight) {
            lp.height = mOrignHight;
            rl_head.setLayoutParams(lp);
            rl_head.requestLayout();
        }
    }

}
