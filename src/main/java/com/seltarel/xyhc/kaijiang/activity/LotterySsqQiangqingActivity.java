/*
 * Shows one draw result passed in through the launching Intent: six front numbers, one back
 * number, the issue, its date, and a winner count and a prize for each of six tiers. onCreate
 * reads the result, inflates the layout, binds the views with ButterKnife, and then calls
 * findViews to fill the TextViews. The back button finishes the activity.
 */
package com.seltarel.xyhc.kaijiang.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.kaijiang.bean.SsqBean;

public class LotterySsqQiangqingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ib_kaijiang_info_back)
    ImageButton ib_back;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.tv_7)
    TextView tv7;
    @Bind(R.id.kj_1_1)
    TextView kj_1_1;
    @Bind(R.id.kj_1_2)
    TextView kj_1_2;
    @Bind(R.id.kj_2_1)
    TextView kj_2_1;
    @Bind(R.id.kj_2_2)
    TextView kj_2_2;
    @Bind(R.id.kj_3_1)
    TextView kj_3_1;
    @Bind(R.id.kj_3_2)
    TextView kj_3_2;
    @Bind(R.id.kj_4_1)
    TextView kj_4_1;
    @Bind(R.id.kj_4_2)
    TextView kj_4_2;
    @Bind(R.id.kj_5_1)
    TextView kj_5_1;
    @Bind(R.id.kj_5_2)
    TextView kj_5_2;
    @Bind(R.id.kj_6_1)
    TextView kj_6_1;
    @Bind(R.id.kj_6_2)
    TextView kj_6_2;
    @Bind(R.id.lt_issue)
    TextView issue;
    @Bind(R.id.lt_time)
    TextView ltTime;
    @Bind(R.id.main_root)
    LinearLayout rootView;
    /**
     * Set in onCreate from the "resultbean" extra, and read by findViews.
     */
    SsqBean.ResultBean result;

    /**
     * Must run after ButterKnife.bind, because every view field is null before that.
     */
    private void findViews() {
        ib_back.setOnClickListener(this);

        //设置号码
        String halves[] = result.getLottery().split("\\+");
        // The part after the plus sign goes into tv7 whole, without splitting. For example,
        // "02_07_13_19_24_31+09" puts 02 through 31 into tv1 to tv6 and 09 into tv7. The front
        // part must hold at least six underscore-separated fields, or indexing throws.
        if (halves.length > 0) {
            if (halves.length > 1) {
                tv7.setText(halves[1]);
            }

            String[] front = halves[0].split("_");
            tv1.setText(front[0]);
            tv2.setText(front[1]);
            tv3.setText(front[2]);
            tv4.setText(front[3]);
            tv5.setText(front[4]);
            tv6.setText(front[5]);
        }
        issue.setText(result.getIssue());
        // issue_time must be non-null here. Only the text before its first space is shown.
        ltTime.setText(result.getIssue_time().split(" ")[0]);

        // Each tier row shows the winner count, then the prize, for tiers one to six.
        kj_1_1.setText(result.getFirst_count());
        kj_1_2.setText(result.getFirst_prize());
        kj_2_1.setText(result.getSecond_count());
        kj_2_2.setText(result.getSecond_prize());
        kj_3_1.setText(result.getThird_count());
        kj_3_2.setText(result.getThird_prize());
        kj_4_1.setText(result.getFourth_count());
        kj_4_2.setText(result.getFourth_prize());
        kj_5_1.setText(result.getFifth_count());
        kj_5_2.setText(result.getFifth_prize());
        kj_6_1.setText(result.getSixth_count());
        kj_6_2.setText(result.getSixth_prize());

    }

    @Override
    public void onClick(View v) {
        // In this class the back button is the only view registered with this listener.
        if (v == ib_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, so findViews has it right after binding.
        result = (SsqBean.ResultBean) getIntent().getSerializableExtra("resultbean");
        if(result != null) {
            setDataFormView();
        }
        // The layout is inflated, then bound, then filled. findViews relies on this order.
        setContentView(R.layout.activity_lottery_ssq_qiangqing);
        ButterKnife.bind(this);
        findViews();

        // Looks up the same main_root view that binding already stored in rootView.
        rootView = (LinearLayout) findViewById(R.id.main_root);
        // From Lollipop up, adds 80 raw pixels of top padding, so the visible gap varies with
        // screen density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setPadding(0, 80, 0, 0);
        }
    }

    public void setDataFormView(){

    }
}
