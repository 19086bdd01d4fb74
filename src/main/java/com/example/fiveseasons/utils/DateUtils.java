/*
 * Turns the current time, epoch timestamps and date strings into display text, and compares
 * yyyy-MM-dd dates. IsToday parses through getDateFormat's per-thread formatter; every other
 * method that formats or parses builds a new SimpleDateFormat on each call, in the default locale
 * and time zone, so those calls share no state. Timestamp helpers split by unit: getStrTime,
 * getStrTime1, getStrTime2, getDateTimeFromMillisecond and stampToDate take milliseconds, while
 * getStrTime4 to getStrTime9 and getTimeFormatText take seconds. The StringToDate converters catch
 * failures and return their input, whereas IsToday passes ParseException to its caller.
 */
package com.example.fiveseasons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Durations in milliseconds for getTimeFormatText; a month is fixed at 31 days and a year at
     * 12 such months, which is 372 days.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * Holds one yyyy-MM-dd formatter per thread because SimpleDateFormat is not thread-safe;
     * getDateFormat fills it lazily.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    /**
     * 获取当前日期
     */
    public static String getNowDate(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");

        return sdf.format(date);
    }
    /**
     * 获取当前日期
     */
    public static String getNowDate2(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }
    /**
     * 获取当前日期
     */
    public static String getNowDate3(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(date);
    }

    /**
     * 获取当前日期 yyyyMMdd
     */
    public static String getNowDate5(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");

        return sdf.format(date);
    }

    /**
     * 获取当前日期 yyyyMM
     */
    public static String getNowDate8(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMM");

        return sdf.format(date);
    }

    /**
     * 获取当前日期 yyyyMMddHHmmss
     */
    public static String getNowDate6(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");

        return sdf.format(date);
    }


    /**
     * 获取当前小时
     */
    public static String getNowDate9(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("HH");

        return sdf.format(date);
    }
    /**
     * 获取当前分钟
     */
    public static String getNowDate10(){
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("mm");

        return sdf.format(date);
    }

    /*** 比较两个日期大小,
     *
     * @param DATE1 yyyy-MM-dd
     * @param DATE2 yyyy-MM-dd
     * @return DATE1 晚于 DATE2 时为 true
     */
    public static boolean isDateOneBigger(String DATE1, String DATE2) {
        boolean b=false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2=null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            b=true;
            return b;
        } else if (dt1.getTime() < dt2.getTime()) {
            b=false;
            return b;
        } else {
            b=false;
            return b;
        }

    }


    /*** 比较两个日期是否相同,

     *

     * @param DATE1 yyyy-MM-dd

     * @param DATE2 yyyy-MM-dd

     * @return 两个日期相同时为 true

     */

    public static boolean isDateSame(String DATE1, String DATE2) {

        // True only when both strings parse to the same instant; since only the yyyy-MM-dd prefix
        // is read, two times on the same day count as the same.
        boolean b=false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date dt1 = null;

        Date dt2=null;

        try {

            dt1 = sdf.parse(DATE1);

            dt2 = sdf.parse(DATE2);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        if (dt1.getTime()==dt2.getTime()) {

            b=true;

            return b;

        } else if (dt1.getTime() >= dt2.getTime()) {

            b=false;

            return b;

        } else {

            b=false;

            return b;

        }

    }

    /**
     * 获取当前日期的前几天
     *
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is lenient, so a day-of-year below 1 rolls into the previous year: on
        // January 3 with past 5 it becomes day -2, which is December 29 of last year. A negative
        // past moves forward.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }


    /*
    * 获取一个月前的日期
    */
    public static String getMonthAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendar.getTime());
        // Calendar.add keeps the day inside the target month, so March 31 gives the last day of
        // February.
        calendar.add(Calendar.MONTH, -1);
        Date m = calendar.getTime();
        String mon = sdf.format(m);
        return mon;
    }

    /*
    * 取一年前的日期
    */
    public static String getYearAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // Subtracting a year from February 29 lands on February 28, because add clamps the day.
        calendar.setTime(calendar.getTime());
        //设日期为当前日期的上一年
        calendar.add(Calendar.YEAR, -1);
        Date y = calendar.getTime();
        String year = sdf.format(y);
        return year;

    }


    /**
     * 选择时间显示问题
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getDate(int year, int month, int day) {
        // Pads month and day to two digits without adjusting them, so month must already be
        // 1-based: (y, 3, 5) gives "y-03-05" and (y, 12, 25) gives "y-12-25".
        return year + "-" + (month < 10 ? ("0" + month) : ("" + month)) + "-" + (day < 10 ? ("0" + day) : ("" + day));
    }


    /**
     * 将日期转换成 HH:mm 格式
     * @param date  xxxx-xx-xx xx:xx:xx
     * @return  xx:xx
     */
    public static String StringToDate(String date) {
        String dateString;
        // Any exception is caught, including NullPointerException for null input, and the input is
        // returned as given, so a malformed string reaches the display untouched.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date day = format.parse(date);
                SimpleDateFormat fm = new SimpleDateFormat("HH:mm");
                dateString = fm.format(day);
        } catch (Exception e) {
            e.printStackTrace();
            dateString = date;
        }
        return dateString;
    }

    /**
     *   1天24小时 1小时60分 1分60秒 1秒1000mm=1秒
     * @param date  2017-01-01
     * @return    01-01
     */
    public static String StringToDate2(String date) {
        // Same fallback as StringToDate: on failure the argument is returned as passed, and on
        // success only month and day remain.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date day = format.parse(date);
            SimpleDateFormat fm = new SimpleDateFormat("MM-dd");
            date = fm.format(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     *   1天24小时 1小时60分 1分60秒 1秒1000mm=1秒
     * @param date  2017-01-01 00:00:00
     * @return    01-01 00:00:00
     */
    public static String StringToDate3(String date) {
        // Drops only the year; the time is kept in full.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date day = format.parse(date);
            SimpleDateFormat fm = new SimpleDateFormat("MM-dd HH:mm:ss");
            date = fm.format(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     *   1天24小时 1小时60分 1分60秒 1秒1000mm=1秒
     * @param date  2017-01-01 00:00:00
     * @return    2017年01月
     */
    public static String StringToDate4(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date day = format.parse(date);
            SimpleDateFormat fm = new SimpleDateFormat("yyyy年MM月");
            date = fm.format(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }




    /**
     * Unlike the converters above, a parse failure here reaches the caller as ParseException. The
     * day is parsed with the per-thread formatter, so any time after the date is ignored, and
     * today is matched by equal year and day-of-year.
     */
    public static boolean IsToday(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();

        pre.setTime(new Date(System.currentTimeMillis()));

        cal.setTime(getDateFormat().parse(day));
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the formatter the first time each thread asks, with Locale.CHINA; later calls on
     * that thread return the same object, so callers must not change its pattern or leniency.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    /**  * 时间戳转换成日期格式字符串 * @param cc_time 精确到毫秒的字符串
     * @return
    */
    public static String getStrTime(String cc_time) {
                String re_StrTime = null;
       SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
       // The string holds epoch milliseconds; Long.valueOf throws NumberFormatException for null
       // or non-numeric input.
       long lcc_time = Long.valueOf(cc_time);
       re_StrTime = sdf.format(new Date(lcc_time));
       return re_StrTime;}


    /**  * 时间戳转换成日期格式字符串 * @param cc_time 精确到毫秒的字符串
     * @return
     */
    public static String getStrTime1(String cc_time) {
        String re_StrTime = null;
        // Only the minutes and seconds of the instant are printed, so hours are dropped: 3690000
        // ms, which is 1 h 1 min 30 s, prints "01:30" in a time zone whose offset is a whole
        // number of hours.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;}

    /**  * 时间戳转换成日期格式字符串 * @param cc_time 精确到毫秒的字符串
     * @return
     */
    public static String getStrTime2(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;}


    public static String getDateTimeFromMillisecond(Long millisecond) {
        String dateTime;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Auto-unboxing the Long throws NullPointerException when millisecond is null.
        Date date = new Date(millisecond);
        dateTime=simpleDateFormat.format(date);
        return dateTime;
    }

    public static String getDateTimeFromMillisecond(Long millisecond,String fmt) {
        String dateTime;
        // fmt is a SimpleDateFormat pattern; an invalid one throws IllegalArgumentException here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt);
        Date date = new Date(millisecond);
        dateTime=simpleDateFormat.format(date);
        return dateTime;
    }


    public static String stampToDate(long timestamp,String format) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Boxing into Long and back leaves the value unchanged; this matches the two-argument
        // getDateTimeFromMillisecond but takes a primitive, so it cannot receive null.
        long lt = new Long(timestamp);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳转换成日期格式字符串
     * @param timeStamp 精确到秒的字符串
     * @return
     */
    public static String getStrTime4(String timeStamp){
        String timeString = null;
        // 例如：cc_time=1291778220
        long Time=Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // Multiplying by 1000L turns seconds into the milliseconds Date expects; passing
        // milliseconds here would give a moment far in the future.
        timeString = sdf.format(new Date(Time*1000L));
        return timeString;
    }

    /**
     * 时间戳转换成日期格式字符串
     * @param timeStamp 精确到秒的字符串
     * @return
     */
    public static String getStrTime5(String timeStamp){
        String timeString = null;
        // 例如：cc_time=1291778220
        long Time=Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        timeString = sdf.format(new Date(Time*1000L));
        return timeString;
    }

    /**
     * 时间戳转换成日期格式字符串
     * @param timeStamp 精确到秒的字符串
     * @return
     */
    public static String getStrTime6(String timeStamp){
        // Seconds input, full date and 24-hour time out.
        String timeString = null;
        // 例如：cc_time=1291778220
        long Time=Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeString = sdf.format(new Date(Time*1000L));
        return timeString;
    }

    /**
     * 时间戳转换成日期格式字符串
     * @param timeStamp 精确到秒的字符串
     * @return
     */
    public static String getStrTime8(String timeStamp){
        String timeString = null;
        // 例如：cc_time=1291778220
        long Time=Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeString = sdf.format(new Date(Time*1000L));

        return timeString;
    }

    /**
     * 时间戳转换成日期格式字符串
     * @param timeStamp 精确到秒的字符串
     * @return
     */
    public static String getStrTime9(String timeStamp){
        String timeString = null;
        // 例如：cc_time=1291778220
        long Time=Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        timeString = sdf.format(new Date(Time*1000L));
        return timeString;
    }


    /**
     * 将时间戳转为友好的时间格式
     * @return %s ago
     */
    public static String getTimeFormatText(String stamp) {
        // 例如：cc_time=1291778220
        long date=Long.valueOf(stamp);
        // The stamp is in seconds and is scaled to milliseconds before diff is taken against the
        // current clock; a stamp 90 s old gives 90000 ms, which exceeds minute, and 90000 / 60000
        // = 1 prints "1分钟前".
        Date datetime = new Date(date*1000);
        Date today = new Date();
        // A future stamp gives a negative diff and ends at "1分钟前". The comparisons are strict, so
        // exactly one hour reads "60分钟前". Every unit uses integer division: 2.5 hours gives
        // "2个小时前", 3.5 days "3天前". A month counts 31 days and a year 12 such months.
        long diff = today.getTime() - datetime.getTime();
        if (diff > year) {
            return diff / year + "年前";
        }
        if (diff > month) {
            return diff / month + "个月前";
        }
        if (diff > day) {
            if (diff/day == 1) {
                return "1天前";
            }
            return diff / day + "天前";
        }
        if (diff > hour) {
            return diff / hour + "个小时前";
        }
        if (diff > minute) {
            return diff / minute + "分钟前";
        }
        return "1分钟前";
    }
}
