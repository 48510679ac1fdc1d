package com.seltarel.xyhc.zhuanjiatuijian.adapter;

/**
 * Declared as a field type only (ZJListFragment, ZhuanJiaListFragment); never created.
 */
public class ZJLottoRightAdapter {
}
