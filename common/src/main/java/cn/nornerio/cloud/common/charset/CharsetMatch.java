package cn.nornerio.cloud.common.charset;

/**
 * 识别器对输入数据的字符集匹配结果
 */
class CharsetMatch {
}
