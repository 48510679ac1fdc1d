/*
 * Serializable envelope for a reply carrying a numeric code, a message and a payload of generic
 * type T.
 */
package com.seltarel.xyhc.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    /**"code": 200,
         "msg": "结果信息",
         "data": "查询的结果"
     */
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Each field goes on its own tab-indented line and msg is single-quoted; a null msg or
        // data prints as null.
        return "LzyResponse{\n" +
                "\tcode=" + code + "\n" +
                "\tmsg='" + msg + '\'' + "\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
