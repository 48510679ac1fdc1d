/*
 * Keeps a list of ExpertBean.ResultBean as Gson JSON under the cache key "json_expert", with one
 * instance created on the first getInstance call using the application context. A SparseArray
 * keyed by id mirrors the stored list and is rebuilt from storage by listToSparse. updataData
 * writes storage only. findData rebuilds the array before each lookup, so saved changes show up
 * there. dataSite reports the array as of its last rebuild.
 */
package com.seltarel.xyhc.home.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExpertProvider {
    public static final String JSON_EXPERT = "json_expert";
    private static final String TAG = ExpertProvider.class.getSimpleName();
    private Context context;
    private SparseArray<ExpertBean.ResultBean> datas;
    private static ExpertProvider expertProvider;

    private ExpertProvider(Context context) {
        this.context = context;
        this.datas = new SparseArray<ExpertBean.ResultBean>(100);
        getDataFromLocal();
        // Fills datas here so that dataSite is meaningful right after construction.
        listToSparse();
    }

    public static ExpertProvider getInstance() {
        if (expertProvider == null) {
            expertProvider = new ExpertProvider(MyAppliction.getContext());
        }
        return expertProvider;
    }

    /**
     * 将保存在集合中的数据放入sparse中
     */
    private void listToSparse(){
        datas.clear();
        List<ExpertBean.ResultBean> beans = getAllData();
        if (beans != null && beans.size()>0){
            for (int i = 0;i < beans.size();i++){
                ExpertBean.ResultBean eBean = beans.get(i);
                if (eBean != null){
                    // Null entries are skipped, and a repeated id overwrites the earlier entry.
                    // For example, ids [3, 3] leave one entry holding the second bean.
                    datas.put(eBean.getId(),eBean);
                }
            }
        }
    }
    /**
     * 将sparse中的数据放入liet中
     */
    private List<ExpertBean.ResultBean> parsesToList(){
        List<ExpertBean.ResultBean> experts = new ArrayList<>();
        if (datas != null && datas.size()>0){
            for (int i = 0;i < datas.size();i++){
                // SparseArray keeps its keys sorted, so this list comes out in ascending id order,
                // not in stored order.
                ExpertBean.ResultBean eBean = datas.valueAt(i);
                experts.add(eBean);
            }
        }
        return experts;
    }

    /**
     * 获取所有数据
     */
    public List<ExpertBean.ResultBean> getAllData() {
        // Re-reads and re-parses the cache string on every call; nothing is cached in memory here.
        return getDataFromLocal();
    }

    /**
     * Counts distinct non-null ids from the last rebuild. A save through updataData is not
     * reflected until findData runs or the instance is rebuilt.
     */
    public int dataSite() {
        return datas.size();
    }

    /**
     * 从本地读取数据
     */
    public List<ExpertBean.ResultBean> getDataFromLocal() {
        List<ExpertBean.ResultBean> beans = new ArrayList<>();
        String savaJson = CacheUtils.getString(context, JSON_EXPERT);
        // A missing or empty cache string yields an empty list rather than null.
        if (!TextUtils.isEmpty(savaJson)) {
            beans = new Gson().fromJson(savaJson, new TypeToken<List<ExpertBean.ResultBean>>() {
            }.getType());
        }
        parsesToList();
        return beans;
    }

    /**
     * 向本地保存数据
     */
    public void updataData(List<ExpertBean.ResultBean> beans) {
        String json = new Gson().toJson(beans);
        // Replaces the whole stored list but leaves datas untouched.
        CacheUtils.putString(context, JSON_EXPERT, json);
    }

    /**
     * 查找数据
     *
     * @param id
     */
    public ExpertBean.ResultBean findData(String id) {
        // Rebuilds from storage first, so the result reflects the latest updataData call.
        listToSparse();
        // A null or empty id gives null, an unknown id gives null, and a non-numeric id throws
        // NumberFormatException.
        ExpertBean.ResultBean bean = TextUtils.isEmpty(id) ? null : datas.get(Integer.parseInt(id));
        return bean;
    }
}
