/*
 * Looks up FromEntity records by id from an in-memory SparseArray. A single instance is created
 * lazily from the application context. Unlike ExpertProvider, findData does not re-read storage;
 * it sees only what the last rebuild loaded.
 */
package com.seltarel.xyhc.home.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.home.bean.FromEntity;
import com.seltarel.xyhc.utils.CacheUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Same storage scheme as ExpertProvider, under JSON_FROM. The SparseArray is rebuilt from the
 * stored list in the constructor and on each save.
 */
public class FromProvider {
    public static final String JSON_FROM = "json_from";
    private static final String TAG = FromProvider.class.getSimpleName();
    private Context context;
    private SparseArray<FromEntity> datas;
    private static FromProvider fromProvider;

    private FromProvider(Context context) {
        this.context = context;
        this.datas = new SparseArray<FromEntity>(100);
        // getDataFromLocal never touches datas. This call and the one in updataData are the only
        // places datas is filled.
        listToSparse();
    }

    public static FromProvider getInstance() {
        if (fromProvider == null) {
            fromProvider = new FromProvider(MyAppliction.getContext());
        }
        return fromProvider;
    }

    /**
     * 将保存在集合中的数据放入sparse中
     */
    private void listToSparse(){
        datas.clear();
        List<FromEntity> beans = getAllData();
        if (beans != null && beans.size()>0){
            for (int i = 0;i < beans.size();i++){
                FromEntity eBean = beans.get(i);
                if (eBean != null){
                    // Null entries are skipped, and when an id repeats, the later entry replaces
                    // the earlier one.
                    datas.put(eBean.getId(),eBean);
                }
            }
        }
    }
    /**
     * 将sparse中的数据放入liet中
     */
    private List<FromEntity> parsesToList(){
        List<FromEntity> froms = new ArrayList<>();
        if (datas != null && datas.size()>0){
            for (int i = 0;i < datas.size();i++){
                // valueAt walks keys in ascending order, so the list is sorted by id.
                FromEntity eBean = datas.valueAt(i);
                froms.add(eBean);
            }
        }
        return froms;
    }

    /**
     * 获取所有数据
     */
    public List<FromEntity> getAllData() {
        return getDataFromLocal();
    }

    public int dataSite() {
        // Counts distinct non-null ids from the last rebuild.
        return datas.size();
    }

    /**
     * 从本地读取数据
     */
    public List<FromEntity> getDataFromLocal() {
        List<FromEntity> beans = new ArrayList<>();
        String savaJson = CacheUtils.getString(context, JSON_FROM);
        // A missing or empty cache string gives an empty list.
        if (!TextUtils.isEmpty(savaJson)) {
            beans = new Gson().fromJson(savaJson, new TypeToken<List<FromEntity>>() {
            }.getType());
        }
        return beans;
    }

    /**
     * 向本地保存数据
     */
    public void updataData(List<FromEntity> beans) {
        // Replaces the whole stored list.
        String json = new Gson().toJson(beans);
        // Logs the whole serialized list at error level on every save.
        Log.e("ref:","json=="+json);
        CacheUtils.putString(context, JSON_FROM, json);
        // Reloads datas from what was just written, so findData and dataSite match the new list.
        listToSparse();
    }

    /**
     * 查找数据
     *
     * @param id
     */
    public FromEntity findData(String id) {
        // There is no empty check: a null, empty or non-numeric id throws NumberFormatException,
        // while an unknown numeric id returns null.
        FromEntity bean = datas.get(Integer.parseInt(id));
        return bean;
    }
}
