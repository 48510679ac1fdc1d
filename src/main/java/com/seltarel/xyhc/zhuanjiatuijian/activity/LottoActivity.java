package com.seltarel.xyhc.zhuanjiatuijian.activity;

/**
 * The same paid-article screen for the number lotteries (双色球, 3D, 大乐透).
 */
public class LottoActivity extends JcBuyActivity {
}
