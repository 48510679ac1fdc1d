/*
 * Shows the analysis articles for one match, loaded from a URL passed in the launching intent,
 * under a match header that collapses as the user drags. onCreate reads the intent, then initView
 * fills and centres the header views from the screen width and starts the first load; initDistance
 * then records the expanded header geometry, reading margins initView has just set.
 * dispatchTouchEvent turns vertical drags into header height changes, and changeTheAlphaAndPostion
 * fades and moves the header children by the fraction collapsed. On release, performAnim2 animates
 * to fully open or fully closed, and a tapped row opens the article detail screen.
 */
package com.seltarel.xyhc.zhuanjiatuijian.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.JingcaiTuijianListAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.JingcaiBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LeagueBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩解读详情
 * 
 */
public class JccActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Base address taken from the intent data; each load appends "/p/1" to its string form.
	 */
	private URL mIntentUrl;
	private BuyerBean buyer;
	private BuyerProvider buyerProvider;
	private ExpertProvider expertProvider;
	private ListView listView;
	private SwipeRefreshLayout mSwipeLayout;
	private boolean isRefresh = false;
	/**
	 * Shared with the adapter, so loads clear and refill this same list instead of replacing it.
	 */
	private List<ReadListBean> lottos_result = new ArrayList<ReadListBean>();
	private Long createdAtSeconds = System.currentTimeMillis() / 1000;
	private JingcaiTuijianListAdapter adapter;

	private String userid;
	private ImageView back;
	private String titlename;
	/**
	 * Source of every header text; initView reads it with no null check, so the launching intent
	 * must carry a "leagueBean" extra.
	 */
	private LeagueBean.league league;
	private String leagueLabel, title;
	private ImageView iv_zhu;
	private ImageView iv_ke;
	private TextView tv_zhu, tv_ke, tv_cont;
	private ImageView iv_head;
	private TextView tv_ri;
	private TextView tv_time;
	private RelativeLayout rl_head;
	/**
	 * Direction of the last handled drag: 1 for downward (expand), 2 for upward (collapse), 0
	 * before any drag; performAnim2 picks its target height from it.
	 */
	private int show =0;
    private int dy = 0;
    private static int mOrignHight;//原先的高度
    private static int mMinHight;//坍塌后的高度
    private static int mNeedDistance;//需要移动的距离
    /**
     * Expanded geometry of the centre image, captured once in initDistance and used as the rate-0
     * end of the collapse interpolation.
     */
    private int mPhotoOriginHeight;
    private int mPhotoOriginWidth;
    private int mPhotoLeft;
    private int mPhotoTop;
    private static int mTextWith;
    private int mTextLeft;
    private int mTextTop;
    private static int keTextWith;
    private int keTextLeft;
    private int keTextTop;

    private int nowHight = 0;
    private int wWidth = 0;
    /**
     * Full offsets reached at rate 1; changeTheAlphaAndPostion scales them by the collapse rate.
     */
    private int mPhotoNeedMoveDistanceX;
    private int mPhotoNeedMoveDistanceY;
    private int mTextNeedMoveDistanceX;
    private int mTextNeedMoveDistanceY;
    private int keTextNeedMoveDistanceX;
    private int keTextNeedMoveDistanceY;

    //上一次触摸时的Y
    private int mLastY = 0;
    //移动距离
    private int mCurrentDistance = 0;
    //移动比例
    private float mRate = 0;

	@Override
	public void onRefresh() {
		// Keeps a pull while a request is in flight from starting a second one. The flag is
		// cleared once the answer, or its failure, has been handled.
		if (!isRefresh) {
			isRefresh = true;
			getLottosDataFromNet();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, since the platform rejects
        // window features requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jccarticle);
		Intent intent = this.getIntent();
		if (intent != null) {
			titlename = intent.getStringExtra("titlename");
			try {
				// league is assigned only after the URL parses, so missing intent data (swallowed
				// NullPointerException) or a malformed URL also leaves league null.
				mIntentUrl = new URL(intent.getData().toString());
				league = (LeagueBean.league) intent
						.getSerializableExtra("leagueBean");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {

			} catch (Exception e) {

			}
		}
		// Order matters: initDistance reads margins that initView computes, and initRightListener
		// needs listView found by initView.
		initView();
		initDistance();
		initRightListener(adapter);
	}

	public void getLottosDataFromNet() {

		// Only the first page is ever requested; a base of ".../x" becomes ".../x/p/1".
		String url = mIntentUrl + "/p/" + "1";
		// Tagging with the activity lets OkGo cancel this request by that tag.
		GetRequest<String> request = OkGo.<String> get(url).tag(this);
		// With NO_CACHE the cache key is never read, so every load goes to the network.
		request.params("adKind", "1").cacheKey("cachekey")
				.cacheMode(CacheMode.NO_CACHE)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String res = response.body();
						Log.i("json", "json=="+res);
						Gson gson = new Gson();
						// A null, empty or "0" body is reported as a data error instead of being
						// parsed.
						if (res != null && !res.isEmpty() && !res.equals("0")) {
							JingcaiBean jingcaiBean = gson.fromJson(res,
									JingcaiBean.class);
							List<ReadListBean> result = jingcaiBean.getResult();
							if (result != null && result.size() > 0) {
								lottos_result.clear();
								lottos_result.addAll(result);
								// The adapter is built on the first non-empty result, after
								// initView has set leagueLabel and title; later loads only notify
								// it.
								if (adapter == null) {
									adapter = new JingcaiTuijianListAdapter(
											JccActivity.this, lottos_result, leagueLabel, title);
									listView.setAdapter(adapter);
								} else
									adapter.notifyDataSetChanged();
							} else {
								Toast.makeText(JccActivity.this, "抱歉没有解读文章",
										Toast.LENGTH_SHORT).show();
							}
							// Every outcome, success, empty, bad body or error, stops the spinner
							// and clears isRefresh so the next pull can load.
							mSwipeLayout.setRefreshing(false);
							isRefresh = false;

						} else {
							Toast.makeText(JccActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
							mSwipeLayout.setRefreshing(false);
							isRefresh = false;
						}

					}

					@Override
					public void onError(Response<String> response) {
						mSwipeLayout.setRefreshing(false);
						isRefresh = false;
					}
				});

	}

	private void initRightListener(JingcaiTuijianListAdapter adapter) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position indexes lottos_result directly.
				ReadListBean readListBean = lottos_result.get(position);
				Intent intent = new Intent(JccActivity.this,
						JcBuyActivity.class);
				// The detail address ends with an empty userid segment; the user id travels
				// separately as an extra.
				intent.setData(Uri
						.parse("http://3g.lottery.example/index.php?s=/Jingcai/tjarticlehtml/id/"
								+ readListBean.getId() + "/userid/"));
				intent.putExtra("readListBean", readListBean);
				intent.putExtra("userid", userid);
				intent.putExtra("titlename", titlename);
				intent.putExtra("isjingcai", true);
				// The expert is looked up in the ExpertProvider singleton by the article's
				// expert_id and passed along with the article.
				ExpertBean.ResultBean expert = expertProvider
						.findData(readListBean.getExpert_id());
				intent.putExtra("expert", expert);
				startActivity(intent);
			}
		});
	}
	/**
	 * Estimates the list scroll offset assuming all rows share the first child's height; callers
	 * only test whether it is above zero.
	 */
	public int getScrollY() {
        int scrollY = 0;
        
        View firstChild = listView.getChildAt(0);
        if (firstChild == null) {
            return 0;
        }
        
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = firstChild.getTop();
        int headerHeight = 0;
 
        if (firstVisiblePosition >= 1) {
            headerHeight = listView.getHeight();
        }
        // Example: first visible row 2, row height 150, top -40 gives 40 + 300 + list height.
        scrollY = -top + firstVisiblePosition * firstChild.getHeight() + headerHeight;
        
        return scrollY;
    }
	private void initView() {
		mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        wWidth = dm.widthPixels;
		listView = (ListView) findViewById(R.id.lv);
		rl_head = (RelativeLayout) findViewById(R.id.rl_head);
		back = (ImageView) findViewById(R.id.iv_back);
		iv_head = (ImageView) findViewById(R.id.iv_head);
		iv_zhu = (ImageView)findViewById(R.id.iv_zhu);
		iv_ke = (ImageView)findViewById(R.id.iv_ke);
		tv_zhu = (TextView)findViewById(R.id.tv_zhu);
		tv_ke = (TextView)findViewById(R.id.tv_ke);
		// First dereference of league; the team names fill the two side labels.
		tv_zhu.setText(league.getH_cn());
		tv_ke.setText(league.getA_cn());
		tv_ri = (TextView)findViewById(R.id.tv_ri);
		tv_time = (TextView)findViewById(R.id.tv_time);
		leagueLabel = league.getX() + " " + league.getL_cn_abbr();
		title = league.getH_cn() + " vs " + league.getA_cn();
		tv_ri.setText(leagueLabel);
		String t_D = league.getD();
		// A date string of ten or more characters keeps characters 5 to 9, dropping its first
		// five.
		if (t_D != null && t_D != "" && t_D.length() >= 10) {
			t_D = t_D.substring(5, 10);
		}
		String t_h = league.getH();
		// Keeps only the first five characters of the kick-off time.
		if (t_h != null && t_h != "" && t_h.length() >= 5) {
			t_h = t_h.substring(0, 5);
		}
		String status = league.getStatus();
		// Only "Stop" and "Selling" are translated; any other status is shown as received.
		if (league.getStatus().equals("Stop"))
			status = "已停售";
		else if (league.getStatus().equals("Selling"))
			status = "已开售";
		tv_time.setText(t_D + " " + t_h + " " + status);
		tv_cont = (TextView)findViewById(R.id.tv_cont);
		tv_cont.setText(league.getC() +"个解读");
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RelativeLayout.LayoutParams kd = (RelativeLayout.LayoutParams) iv_head.getLayoutParams();
		// Centres the head image horizontally using its layout width.
		kd.leftMargin = wWidth / 2 - kd.width / 2;
		iv_head.setLayoutParams(kd);

        // Text widths are measured with each view's paint so the label can be centred; a 300 px
        // label on a 1080 px screen gets left margin 390.
        int jieshuo_width = (int)Layout.getDesiredWidth(tv_cont.getText(),tv_cont.getPaint());
        int jieshuo_x = wWidth / 2 - jieshuo_width / 2;
        RelativeLayout.LayoutParams jieshuo_kd = (RelativeLayout.LayoutParams) tv_cont.getLayoutParams();
        jieshuo_kd.leftMargin = jieshuo_x;
        tv_cont.setLayoutParams(jieshuo_kd);

        int ri_width = (int)Layout.getDesiredWidth(tv_ri.getText(),tv_ri.getPaint());
        int ri_x = wWidth / 2 - ri_width / 2;
        RelativeLayout.LayoutParams ri_kd = (RelativeLayout.LayoutParams) tv_ri.getLayoutParams();
        ri_kd.leftMargin = ri_x;
        tv_ri.setLayoutParams(ri_kd);

        int time_width = (int)Layout.getDesiredWidth(tv_time.getText(),tv_time.getPaint());
        int time_x = wWidth / 2 - time_width / 2;
        RelativeLayout.LayoutParams time_kd = (RelativeLayout.LayoutParams) tv_time.getLayoutParams();
        time_kd.leftMargin = time_x;
        tv_time.setLayoutParams(time_kd);

        int textWidth = (int)Layout.getDesiredWidth(tv_zhu.getText(),tv_zhu.getPaint());
        // Centres the home name in the left quarter, shifted left by half the head width: 1080
        // wide, head 200, text 100 gives 270 - 100 - 50 = 120.
        int zhu_x = wWidth / 4 - kd.width / 2 - textWidth / 2;
        // Collapsed target puts the name's right edge 40 px left of centre; with the numbers
        // above, 500 - 120 - 100 = 280.
        mTextNeedMoveDistanceX = (wWidth / 2-40) - zhu_x - textWidth;
        RelativeLayout.LayoutParams kd_zhu = (RelativeLayout.LayoutParams) tv_zhu.getLayoutParams();
        kd_zhu.leftMargin = zhu_x;
        tv_zhu.setLayoutParams(kd_zhu);

        int ke_textWidth = (int)Layout.getDesiredWidth(tv_ke.getText(),tv_ke.getPaint());
        // Centres the away name in the right half, then pushes it right by half the head width,
        // mirroring the home name. Example: 1080 wide, head 200, text 100 gives 540 + 100 + 220 = 860.
        int ke_x = wWidth/ 2+kd.width / 2+(wWidth/2-ke_textWidth) / 2;
        // Collapsed target puts the away name's left edge 60 px right of centre; for a left margin
        // of 860 on a 1080 screen this is 600 - 860 = -260, a leftward move.
        keTextNeedMoveDistanceX = (wWidth / 2+60) - ke_x;
        Log.e("len", "==" + keTextNeedMoveDistanceX);
        RelativeLayout.LayoutParams kd_ke = (RelativeLayout.LayoutParams) tv_ke.getLayoutParams();
        kd_ke.leftMargin = ke_x;
        tv_ke.setLayoutParams(kd_ke);

        RelativeLayout.LayoutParams kd_iv_zhu = (RelativeLayout.LayoutParams) iv_zhu.getLayoutParams();
        // Home logo is centred on the left quarter, then shifted left by half the head width; the
        // away logo below mirrors it on the right quarter.
        kd_iv_zhu.leftMargin = wWidth / 4 - kd_iv_zhu.width / 2-kd.width / 2;
        iv_zhu.setLayoutParams(kd_iv_zhu);

        RelativeLayout.LayoutParams kd_iv_ke = (RelativeLayout.LayoutParams) iv_ke.getLayoutParams();
        kd_iv_ke.leftMargin = wWidth / 2+wWidth / 4 - kd_iv_ke.width / 2+kd.width / 2;
        iv_ke.setLayoutParams(kd_iv_ke);

		buyerProvider = BuyerProvider.getInstance();
		// With no stored buyer, userid stays null and is passed as null to the detail screen.
		buyer = buyerProvider.getAllData();
		expertProvider = ExpertProvider.getInstance();
		if (buyer != null) {
			userid = buyer.getId();
		}
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing alone does not call the listener, so the spinner is shown here and the
        // first load is started by calling onRefresh directly.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
	}
	 private void initDistance() {
	        // Heights come from layout params, not measured sizes, so they are valid before the
	        // first layout pass; e.g. 500 expanded minus the fixed 120 gives 380 to travel.
	        mOrignHight = rl_head.getLayoutParams().height;
	        mMinHight = 120;
	        mNeedDistance = mOrignHight - mMinHight;

	        RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams)iv_head.getLayoutParams();
	        mPhotoOriginHeight = pp.height;
	        mPhotoOriginWidth = pp.width;
	        mPhotoLeft = pp.leftMargin;
	        mPhotoTop = pp.topMargin;
	        //图片需要向左移动的距离
	        mPhotoNeedMoveDistanceX = getWindowManager().getDefaultDisplay()
	                .getWidth()/2 - mPhotoLeft - mMinHight;
	        //图片需要向上移动的距离
	        mPhotoNeedMoveDistanceY = mPhotoTop - 38;

            RelativeLayout.LayoutParams pp_Text = (RelativeLayout.LayoutParams)tv_zhu.getLayoutParams();
            mTextWith = pp_Text.width;
            mTextLeft = pp_Text.leftMargin;
            mTextTop = pp_Text.topMargin;
            //主队向上移动的距离
            mTextNeedMoveDistanceY = mTextTop - 35;

            RelativeLayout.LayoutParams pp_keText = (RelativeLayout.LayoutParams)tv_ke.getLayoutParams();
            keTextWith = pp_keText.width;
            keTextLeft = pp_keText.leftMargin;
            keTextTop = pp_keText.topMargin;
            //客队向上移动的距离
            keTextNeedMoveDistanceY = keTextTop - 35;
	    }
	 @Override
	 public boolean dispatchTouchEvent(MotionEvent ev) {

	     switch (ev.getAction()) {
	         case MotionEvent.ACTION_DOWN:

	             // Each gesture's reference point; moves are measured against the last handled
	             // position.
	             mLastY = (int) ev.getY();
	             return super.dispatchTouchEvent(ev);
	         case MotionEvent.ACTION_MOVE:

	             int currentY = (int) ev.getY();
	             // Positive dy means the finger moved up, which collapses the header.
	             dy = mLastY - currentY;

	             // Once fully collapsed, further upward moves go to the list so its content
	             // scrolls.
	             if (mCurrentDistance >= mNeedDistance && dy > 0) {
	                 return super.dispatchTouchEvent(ev);
	             }
	             // Once fully expanded, downward moves go through so the swipe layout can start a
	             // pull-to-refresh.
	             if (mCurrentDistance <= 0 && dy < 0) {
	                 return super.dispatchTouchEvent(ev);
	             }

	             if (mCurrentDistance <= 0 && dy < 0) {
	                 return super.dispatchTouchEvent(ev);
	             }
	             // While collapsed and the list is scrolled, moves go to the list; mLastY is
	             // updated so the header does not jump when it takes over again.
	             if (rl_head.getLayoutParams().height == mMinHight && getScrollY() >0) {
	                 mLastY = (int) ev.getY();
	                 return super.dispatchTouchEvent(ev);
	             }
	             if (dy <= 0) {
	                 show = 1;
	             } else {
	                 show = 2;
	             }

	             // A move handled here is not passed on, so the list does not scroll in the same
	             // step.
	             changeTheLayout(dy);
	             mLastY = currentY;

	             break;
	         case MotionEvent.ACTION_UP:

	             // 松手后用动画回弹到展开或收起状态
	             performAnim2();

	             // On release the header settles to an end state and the event still reaches the
	             // children.
	             return super.dispatchTouchEvent(ev);
	         default:
	             break;
	     }
	     // Consumed moves and any other action, such as cancel, end here without reaching the
	     // children.
	     return false;
	 }
	 private void changeTheLayout(int dy) {

	        ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();

	            // Height shrinks by dy and is then clamped by checkTheHeight.
	            layoutParams.height -= dy;
	            rl_head.setLayoutParams(layoutParams);
	        // 检查高度
	        checkTheHeight();
	            rl_head.requestLayout();

	        // The rate is 0 when expanded and 1 when collapsed; with 500 and 380, a height of 310
	        // gives 190 / 380 = 0.5.
	        mCurrentDistance = mOrignHight - rl_head.getLayoutParams().height;
	        mRate = (float) (mCurrentDistance * 1.0 / mNeedDistance);

	        changeTheAlphaAndPostion(mRate);
	    }

	    private void changeTheAlphaAndPostion(float rate) {
	        // Secondary views fade twice as fast as the header collapses: rate 0.25 gives alpha
	        // 0.5, and from rate 0.5 they are hidden.
	        float rate1 = rate * 2;
	        if (rate1 > 1) {
	            rate1 = 1;
	        }
	        if (rate1 >= 1) {
	            tv_ri.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                tv_cont.setVisibility(View.GONE);
	            iv_zhu.setVisibility(View.GONE);
	            iv_ke.setVisibility(View.GONE);
	        } else {
                tv_ri.setVisibility(View.VISIBLE);
                tv_ri.setAlpha(1-rate1);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setAlpha(1-rate1);
                tv_cont.setVisibility(View.VISIBLE);
                tv_cont.setAlpha(1-rate1);
	            iv_zhu.setVisibility(View.VISIBLE);
	            iv_zhu.setAlpha(1-rate1);
	            iv_ke.setVisibility(View.VISIBLE);
	            iv_ke.setAlpha(1-rate1);
	        }
	                //渐变
	        RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams)iv_head.getLayoutParams();

	        // 头像大小随比例变化
	            photoLayoutParams.width = (int)(mPhotoOriginWidth - (float)(mPhotoOriginWidth - mMinHight) * rate);
	            // The head image shrinks linearly toward a 120 px square as rate reaches 1.
	            photoLayoutParams.height = (int)(mPhotoOriginHeight - (float)(mPhotoOriginHeight - mMinHight) * rate);
	            //需要让头像慢慢向右移动
	        photoLayoutParams.leftMargin = (int)(mPhotoLeft + 25.0F * rate);
	            //需要让头像慢慢向上移动
	        photoLayoutParams.topMargin = (int)(mPhotoTop-  mPhotoNeedMoveDistanceY*rate);
	        // Interpolated margins are reapplied each step; mPhotoLeft and mPhotoTop stay as the
	        // fixed rate-0 origin.
	        iv_head.setLayoutParams(photoLayoutParams);

	        RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams)tv_zhu.getLayoutParams();
	        //水平方向移动
            pp.leftMargin = (int)(mTextLeft + mTextNeedMoveDistanceX * rate);
	        //垂直方向移动
            pp.topMargin = (int)(mTextTop - mTextNeedMoveDistanceY * rate);
            // At rate 1 the home name sits at mTextLeft + mTextNeedMoveDistanceX, 35 px from the
            // top.
            tv_zhu.setLayoutParams(pp);

            RelativeLayout.LayoutParams pp_keText = (RelativeLayout.LayoutParams)tv_ke.getLayoutParams();
            //水平方向移动
            pp_keText.leftMargin = (int)(keTextLeft + keTextNeedMoveDistanceX * rate);
            //垂直方向移动
            pp_keText.topMargin = (int)(keTextTop - keTextNeedMoveDistanceY * rate);
            // The away name moves by its own offsets, which can be negative, so it can slide left.
            tv_ke.setLayoutParams(pp_keText);
	        }

	    private void checkTheHeight() {
	        ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();
	        // Keeps the header height within [mMinHight, mOrignHight] whatever dy or animated
	        // value arrives.
	        if (layoutParams.height < mMinHight) {
	            layoutParams.height = mMinHight;
	            rl_head.setLayoutParams(layoutParams);
	            rl_head.requestLayout();
	        }
	        if (layoutParams.height > mOrignHight) {
	            layoutParams.height = mOrignHight;
	            rl_head.setLayoutParams(layoutParams);
	            rl_head.requestLayout();
	        }
	    }

	    private void performAnim2() {
	        ValueAnimator va;
	        // show 1 (last drag downward) opens the header; 0 or 2 closes it.
	        if (show == 1) {
	            va = ValueAnimator.ofInt(rl_head.getLayoutParams().height, mOrignHight);
	        }else {

	            va = ValueAnimator.ofInt(rl_head.getLayoutParams().height, mMinHight);
	        }
	        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	            @Override
	            public void onAnimationUpdate(ValueAnimator valueAnimator) {
	                // Each frame recomputes rate from the animated height, so the children follow
	                // the same path as during a drag.
	                int h = (Integer) valueAnimator.getAnimatedValue();
	                ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();

	                layoutParams.height = h;
	                rl_head.setLayoutParams(layoutParams);
	                // 检查高度
	                checkTheHeight();
	                rl_head.requestLayout();

	                mCurrentDistance = mOrignHight - h;
	                mRate = (float)(mCurrentDistance * 1.0 / mNeedDistance);

	                changeTheAlphaAndPostion(mRate);
	            }
	        });
	        // The header settles over 300 ms from its current height.
	        va.setDuration(300);
	        va.start();
	    }

}
