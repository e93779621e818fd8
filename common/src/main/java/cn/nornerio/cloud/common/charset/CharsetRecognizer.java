package cn.nornerio.cloud.common.charset;

/*
* 相当于java处理字符集识别的基类
*/
abstract class CharsetRecognizer {
    /**
     * 要识别的字符集名称，如“GB18030”。
     * 此方法是抽象的，应该由每个识别器实现。
     * @return  this recognizer's CharSet name.
     */
    abstract String getName();

    /**
     * Get the ISO code for the language of this charset, if there is one.
     * 如果存在语言，则获取此字符集语言的ISO代码。
     * @return   the ISO language code (lower case, two letters) or null
     *                if there is no associated language.
     */
    public String getLanguage() {
        // Recognizers that have no associated language keep this null default; others override it.
        return null;
    }
    /**
     * 尝试将此识别器识别的字符集与提供的输入数据进行匹配。这是做识别工作的主要方法。
     * @param det  包含输入数据的检测器对象。
     * @return     A CharsetMatch介绍识别器的匹配（或不匹配）
     *         输入到给定的数据。
     */
    abstract CharsetMatch match(CharsetDetector det);

}
