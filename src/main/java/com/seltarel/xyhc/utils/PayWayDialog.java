/*
 * Bottom-anchored payment dialog where the user picks one of three payment ways, can apply a gift
 * to lower the amount, and confirms. The caller constructs and shows it, which runs onCreate, then
 * calls setRechargeNum with the amount and balance. Confirming passes payWay, payMony and
 * payGiftId to OnCustomDialogListener.back and dismisses the dialog. The checks list holds the
 * three check marks in row order, so indices 0, 1 and 2 mean the wallet, dialog_zhifubao and
 * dialog_wechat rows everywhere in this class.
 */
package com.seltarel.xyhc.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.kaijiang.adapter.GiftViewAdapter;
import com.seltarel.xyhc.user.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class PayWayDialog extends Dialog implements View.OnClickListener {
    /**
     * Static, so the chosen way is shared by all instances and carries over from one dialog to the
     * next.
     */
    public static int payWay = 0;
    TextView dialogBalance;
    LinearLayout dialogMyWallet;
    RelativeLayout dialogZhifubao;
    RelativeLayout dialogWechat;
    TextView dialogConfirmPay;
    ImageView recharge_wallet_cb;
    ImageView recharge_zhifubao_cb;
    ImageView recharge_wechat_cb;
    TextView rechargeNum;
    private Context context;

    /**
     * Amount left to pay after any gift; it starts equal to num.
     */
    private int payMony;
    private int num;
    private int balance;
    private boolean isRecharge;

    private List<ImageView> checks = new ArrayList<>();

    private List<GiftBean> giftBeanList = new ArrayList<>();
    GiftViewAdapter giftViewAdapter;

    ListView giftmonylist_view;

    private OnCustomDialogListener customDialogListener;
    /**
     * Id of the applied gift, or 0 when none is applied.
     */
    private int payGiftId;

    public PayWayDialog(Context context, List<GiftBean> gifts, int themeResId, boolean isRecharge, OnCustomDialogListener customDialogListener) {
        super(context, themeResId);
        this.context = context;
        this.isRecharge = isRecharge;
        this.customDialogListener = customDialogListener;
        // The gifts are copied into this dialog's own list, so null leaves it empty. The GiftBean
        // objects themselves are shared and get their selection flag changed here.
        giftBeanList.clear();
        if(gifts != null) {
            giftBeanList.addAll(gifts);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        dialogBalance = (TextView) findViewById(R.id.dialog_balance);
        dialogMyWallet = (LinearLayout) findViewById(R.id.dialog_my_wallet);
        dialogZhifubao = (RelativeLayout) findViewById(R.id.dialog_zhifubao);
        dialogWechat = (RelativeLayout) findViewById(R.id.dialog_wechat);
        giftmonylist_view = (ListView) super.findViewById(R.id.gift_list);
        recharge_wallet_cb = (ImageView) findViewById(R.id.recharge_wallet_cb);
        recharge_zhifubao_cb = (ImageView) findViewById(R.id.recharge_zhifubao_cb);
        recharge_wechat_cb = (ImageView) findViewById(R.id.recharge_wechat_cb);
        rechargeNum = (TextView) findViewById(R.id.recharge_num);
        dialogConfirmPay = (TextView) findViewById(R.id.dialog_confirm_pay);
        dialogMyWallet.setOnClickListener(this);
        dialogZhifubao.setOnClickListener(this);
        dialogWechat.setOnClickListener(this);

        checks.add(recharge_wallet_cb);
        checks.add(recharge_zhifubao_cb);
        checks.add(recharge_wechat_cb);


        //第三方充值隐藏钱包支付
        if (isRecharge) {
            dialogMyWallet.setVisibility(View.GONE);
            checks.get(1).setVisibility(View.VISIBLE);
            payWay = 1;
        }


        // Pins the dialog to the bottom edge at full screen width.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        dialogConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogListener.back(payWay, payMony,payGiftId);
                dismiss();
            }
        });
      //赠品列表
        giftViewAdapter = new GiftViewAdapter(context, giftBeanList);
        giftmonylist_view.setAdapter(giftViewAdapter);

        giftmonylist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("GIFT=", "" + giftBeanList.get(position).getIsuse());
                // Only gifts whose isuse is 0 can be toggled. Selecting one pays num minus its
                // yuer, floored at 0: for num 100, a gift with yuer 30 leaves 70 and one with yuer
                // 120 leaves 0. Deselecting restores num and gift id 0. The amount is always
                // computed from num, so gifts never add up, and the last gift selected sets
                // payGiftId.
                if (giftBeanList.get(position).getIsuse() == 0) {
                    if (giftBeanList.get(position).isIsselect()) {

                        payGiftId = 0;
                        payMony = num;

                        giftBeanList.get(position).setIsselect(false);
                        giftViewAdapter.changeSelected(position, false);

                    }else{

                        payGiftId = giftBeanList.get(position).getId();
                        if(giftBeanList.get(position).getYuer() >=num){
                            payMony = 0;
                        }else {
                            payMony = num - giftBeanList.get(position).getYuer();
                        }

                        giftBeanList.get(position).setIsselect(true);
                        giftViewAdapter.changeSelected(position, true);
                    }
                    rechargeNum.setText(""+payMony);

                }else{
                    Toast.makeText(context,"不可用",Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Must be called after onCreate has run, because rechargeNum and the check views are assigned
     * there. Resetting payMony to num drops any earlier gift reduction.
     */
    public void setRechargeNum(int num, int balance) {
        this.balance = balance;
        this.num = num;
        this.payMony = num;
        rechargeNum.setText(num + "");
        // Recharge mode keeps the choice made in onCreate and shows no balance.
        if (isRecharge) return;
        dialogBalance.setText("可用余额：" + balance);
        // The wallet is the default only when the balance covers the amount. For example, balance
        // 50 and num 80 select option 1.
        if (balance < num) {
            checks.get(1).setVisibility(View.VISIBLE);
            payWay = 1;
        } else {
            checks.get(0).setVisibility(View.VISIBLE);
            payWay = 0;
        }
    }

    @Override
    public void onClick(View v) {
        Log.i("click=", "" + v.getId());
        // Maps each tapped row to its index in checks.
        switch (v.getId()) {
            case R.id.dialog_my_wallet:
                checkChanges(0);
                break;
            case R.id.dialog_zhifubao:
                checkChanges(1);
                break;
            case R.id.dialog_wechat:
                checkChanges(2);
                break;

            case R.id.recharge_dialog_close:
                dismiss();
                break;
        }
    }

    private void checkChanges(int order) {
        if (order == 0) {
            // The wallet is refused while the amount to pay exceeds the balance. The alert is
            // shown and the current selection stays unchanged.
            if (payMony > balance) {
                showAlert(context, "余额不足", "提示信息");
                return;
            }
        }
        // Hides every other mark so exactly one option shows as selected.
        for (int i = 0; i < 3; i++) {
            if (i == order) continue;
            checks.get(i).setVisibility(View.GONE);
        }

        payWay = order;
        checks.get(order).setVisibility(View.VISIBLE);
    }

    /**
     * Plain message dialog whose only button just closes it.
     */
    private static void showAlert(Context ctx, String text, String title) {
        new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(text)
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }

    /**
     * Receives the payment way index (0 to 2), the amount after any gift, and the gift id or 0.
     */
    public interface OnCustomDialogListener {
        void back(int payWay, int payMoney, int payGiftId);
    }
}
