/*
 * Static wrapper that hands field access changes to Spring's ReflectionUtils.makeAccessible.
 */
package cn.nornerio.cloud.common.reflect;

import java.lang.reflect.Field;

import org.springframework.util.ReflectionUtils;

/**
 * 反射工具类
 */
public class ReflectUtils {

    /**
     * 使非公共的字段可以读写
     * @param field 字段
     */
    public static void makeAccessible(Field field) {
        ReflectionUtils.makeAccessible(field);
    }
}
