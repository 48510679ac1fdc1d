/*
 * Converts between epoch times and display text. getDatePoor takes two times in seconds and
 * returns a minutes, hours or days-ago label, or a yyyy-MM-dd date from stampToDate; dateToStamp
 * parses yyyy-MM-dd HH:mm:ss into epoch milliseconds.
 */
package com.seltarel.xyhc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePoor {
    private static final String TAG = DatePoor.class.getSimpleName();

    public static String getDatePoor(long time,long now) {
        String timeDifference;
        // Both arguments are seconds. For example, a 5400 s gap gives day 0, hour 1, min 30, so
        // the result is the hours label with 1.
        long diff = now*1000 - time*1000;
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // A gap under a minute, a gap of 30 days or more, or a negative gap (time after now) falls
        // through to the date.
        if (day <= 0 && hour <= 0 && min>0 ){
            timeDifference = min+"分钟前";
        }else if (day <= 0 && hour>0){
            timeDifference = hour + "小时前";
        } else if (day > 0 && day < 30) {
            timeDifference = day + "天前";
        } else {
            return stampToDate(time*1000);
        }

        return timeDifference;
    }
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
    public static String stampToDate(long millis){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        res = simpleDateFormat.format(date);
        return res;
    }
}
