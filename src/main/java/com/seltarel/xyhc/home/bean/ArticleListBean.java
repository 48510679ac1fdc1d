/*
 * Gson target: the article rows listed under "result".
 */
package com.seltarel.xyhc.home.bean;

import java.util.List;

public class ArticleListBean {

    private List<ArticleEntity> result;

    public List<ArticleEntity> getResult() {
        return result;
    }
}
