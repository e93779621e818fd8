package cn.nornerio.cloud.base.utils;

/**
 * Pulls one named value out of a key=value string.
 */
public interface KeyStrResolver {

    /**
     * 解析关键字为key的字段，返回字段值
     *
     * @param keyStr "sign=xxxxx&&tt=yyyyy&nonce=1397613104PKe4&out_trade_no=c99d4a575a1744953da9f7eac64ef7a5"
     * @param key "out_trade_no"
     * @return "c99d4a575a1744953da9f7eac64ef7a5"
     */
    String extract(String keyStr, String key);

    String key();
}
