package cn.nornerio.cloud.base.utils;

/**
 * spring注解的util,只能在spring下使用
 *
 */
public interface SpringContext{

    /**
     * 根据bean 类型获取bean
     * @param requiredType
     * @param <T>
     * @return
     */
    <T> T getBean(Class<T> requiredType);
}
