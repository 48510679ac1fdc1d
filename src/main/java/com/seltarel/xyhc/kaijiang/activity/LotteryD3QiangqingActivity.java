/*
 * Shows one draw result passed in the intent under "resultbean". It fills the two three-number
 * rows, the issue, the date, and count and prize for three tiers. The layout must be set and bound
 * before findViews reads the views. The back button closes the screen.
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
import com.seltarel.xyhc.kaijiang.bean.D3Bean;

public class LotteryD3QiangqingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * findViews reads this without a null check, so the screen depends on the intent carrying the
     * extra.
     */
    D3Bean.ResultBean result;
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
    @Bind(R.id.lt_issue)
    TextView issue;
    @Bind(R.id.lt_time)
    TextView ltTime;

    @Bind(R.id.ib_kaijiang_info_back)
    ImageButton ib_back;
    @Bind(R.id.main_root)
    LinearLayout rootView;

    /**
     * Requires ButterKnife.bind to have run and result to be non-null.
     */
    private void findViews() {
        ib_back.setOnClickListener(this);
        // Expects three numbers joined by "_", as in "1_2_3". They are shown only when there are
        // at least three parts.
        String[] lottery = result.getLottery().split("_");
        String[] testNo = result.getTest_no().split("_");
        if (lottery.length>2){
            tv1.setText(lottery[0]);
            tv2.setText(lottery[1]);
            tv3.setText(lottery[2]);
        }
        if (testNo.length>2){
            tv4.setText(testNo[0]);
            tv5.setText(testNo[1]);
            tv6.setText(testNo[2]);
        }
        issue.setText(result.getIssue());
        // Keeps only the text before the first space. For example, "x y" shows as "x".
        ltTime.setText(result.getIssue_time().split(" ")[0]);
        kj_1_1.setText(result.getFirst_count());
        kj_1_2.setText(result.getFirst_prize());
        kj_2_1.setText(result.getTeam3_count());
        kj_2_2.setText(result.getTeam3_prize());
        kj_3_1.setText(result.getTeam6_count());
        kj_3_2.setText(result.getTeam6_prize());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        result = (D3Bean.ResultBean) getIntent().getSerializableExtra("resultbean");
        if (result != null){
            setDataFormView();
        }

        // The order matters: bind needs the inflated layout, and findViews needs the bound fields.
        setContentView(R.layout.activity_lottery_d3_qiangqing);
        ButterKnife.bind(this);

        findViews();

        // Looks up the same view ButterKnife already bound to rootView.
        rootView = (LinearLayout) findViewById(R.id.main_root);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, pushes content down 80 pixels and sets the other three paddings to
            // 0.
            rootView.setPadding(0, 80, 0, 0);
        }
    }

    public void setDataFormView(){

    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the bound back button.
        if (v == ib_back){
            finish();
        }
    }
}
