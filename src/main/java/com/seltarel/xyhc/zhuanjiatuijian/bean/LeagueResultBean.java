/*
 * Extends fastjson's JSONObject with a private list of LeagueBean entries named act_info.
 */
package com.seltarel.xyhc.zhuanjiatuijian.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class LeagueResultBean extends JSONObject {


   private List<LeagueBean> act_info;
}
