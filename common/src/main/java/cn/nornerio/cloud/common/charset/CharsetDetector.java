package cn.nornerio.cloud.common.charset;

/**
 * 字符集检测器，持有要识别的输入数据
 */
class CharsetDetector {
}
