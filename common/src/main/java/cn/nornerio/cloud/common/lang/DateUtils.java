package cn.nornerio.cloud.common.lang;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 解析常用格式的日期或日期时间文本，如 "2020-03-04"、"2020-03-04 05:06:07"
     * @param str 日期文本
     * @return Date，文本为空时返回 null
     */
    public static Date parseStrToDate(String str) {
        DateTime dateTime = DateUtil.parse(str);
        return dateTime == null ? null : dateTime.toJdkDate();
    }

    /**
     * 将任意值按其文本解析为日期
     * @param value 日期值
     * @return Date，值为 null 时返回 null
     */
    public static Date parseDate(Object value) {
        return value == null ? null : parseStrToDate(value.toString());
    }
}
