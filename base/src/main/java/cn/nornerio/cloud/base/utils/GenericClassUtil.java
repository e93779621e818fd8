/*
 * Groups three reflection and exception helpers. One resolves a concrete type argument from the
 * nearest parameterized superclass. One rethrows any Throwable, checked or not, without declaring
 * it. One lists every field of a class and its superclasses, caching the list by class name. The
 * cache is the only state the methods share.
 */
package cn.nornerio.cloud.base.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 泛型类工具
 *
 */

public class GenericClassUtil{
    private static final Logger logger = LoggerFactory.getLogger(GenericClassUtil.class);

    /***
     * 获取泛型类型
     *
     * @param: targetClass
     * @param: index
     * @return: java.lang.Class<C>
     */
    @SuppressWarnings("unchecked")
    public static <C> Class<C> getGenericClassFromParameterizedType(Class<?> targetClass, int index) {
        // Walks up the superclasses until one is parameterized; for Foo extends Base<String,
        // Long>, index 1 yields Long.Class.
        Type genericSuperclass = targetClass.getGenericSuperclass();
        while (!(genericSuperclass instanceof ParameterizedType)) {
            // Object's superclass is null, which is not a Class, so a chain with no parameterized
            // ancestor ends here with an exception.
            if (!(genericSuperclass instanceof Class)) {
                throw new IllegalStateException(
                        "Unable to determine type arguments because generic superclass neither parameterized type nor class.");
            }
            genericSuperclass = ((Class<?>)genericSuperclass).getGenericSuperclass();
        }
        ParameterizedType type = (ParameterizedType)genericSuperclass;
        Type[] arguments = type.getActualTypeArguments();
        // Only a plain Class argument is returned; a type variable or a nested type such as
        // List<String> is rejected, and an index beyond the arguments throws
        // ArrayIndexOutOfBoundsException.
        if (arguments[index] instanceof Class) {
            return (Class<C>)arguments[index];
        }
        else {
            logger.error("targetClass[{},{}] no generic!!", targetClass, index);
            throw new IllegalArgumentException("targetClass no generic!!");
        }
    }

    /**
     * 扔出RuntimeException异常
     */
    public static void throwBaseRunTimeException(String code){
        throw new RuntimeException(code);
    }

    /**
     * 扔出异常
     *
     * 使用样例:
     * @SuppressWarnings("unchecked")
     * static public List<Object> function() {
     *     try {
     *         ......
     *     } catch (Exception e) {
     *         return rethrow(e);
     *     }
     * }
     */
    @SuppressWarnings("unchecked")
    public static <R> R rethrow(final Throwable throwable) {
        return (R) typeErasure(throwable);
    }

    @SuppressWarnings("unchecked")
    public static <R, T extends Throwable> R typeErasure(final Throwable throwable) throws T {
        // The cast to T is erased, and T is inferred as RuntimeException, so the compiler accepts
        // checked exceptions passing through undeclared; the method never returns normally.
        throw (T) throwable;
    }

    /**
     * Field lists keyed by fully qualified class name; nothing ever removes an entry.
     */
    private static final Map<String, List<Field>> cacheFields = new ConcurrentHashMap<>();
    /**
     * 取得某个bean已声明的field列表，包含任何继承上来的父类
     * @param tempClass
     * @return
     */
    public static List<Field> getFieldList(Class tempClass) {
        String curBeanName = tempClass.getName();
        // A hit hands back the stored list object itself, shared by every caller.
        List<Field> curBeanFields = cacheFields.get(curBeanName);
        if (curBeanFields != null)
            return curBeanFields;

        List<Field> fieldList = new ArrayList<>();

        while (tempClass != null) {//当父类为null的时候说明到达了最上层的父类(Object类).
            // Fields are appended subclass first, then each superclass in turn up to Object.
            List list = Arrays.asList(tempClass.getDeclaredFields());
            if (list.size() > 0)
                fieldList.addAll(list);
            tempClass = tempClass.getSuperclass(); //得到父类,然后赋给自己
        }

        // Two threads missing together may both build a list; the later put replaces the earlier
        // one with equal contents.
        cacheFields.put(curBeanName, fieldList);
        return fieldList;
    }
}
