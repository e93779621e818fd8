/*
 * Unchecked exception whose message is copied from the given enum constant's message; the constant
 * itself is not kept on the exception.
 */
package cn.nornerio.cloud.base.exception.sys;

import cn.nornerio.cloud.base.exception.sys.enums.DefaultExceptionEnum;

/**
 * 系统默认异常，异常信息取自对应的异常枚举
 */
public class DefaultException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DefaultException(DefaultExceptionEnum exceptionEnum) {
        super(exceptionEnum.getMessage());
    }
}
