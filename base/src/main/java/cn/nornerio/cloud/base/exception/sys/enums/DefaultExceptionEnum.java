/*
 * Fixed set of system error kinds, each carrying the message text that DefaultException copies
 * into its own message when it is created.
 */
package cn.nornerio.cloud.base.exception.sys.enums;

/**
 * 系统默认异常枚举，每个常量携带其异常信息
 */
public enum DefaultExceptionEnum {

    /**
     * 页码或每页条数小于1
     */
    PAGE_INDEX_OR_PAGESIZE_ERROR("页码或每页条数不能小于1"),

    /**
     * 总记录数小于0
     */
    TOTAL_ERROR("总记录数不能小于0");

    private final String message;

    DefaultExceptionEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
