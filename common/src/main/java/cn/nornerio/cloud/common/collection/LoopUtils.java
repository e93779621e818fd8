package cn.nornerio.cloud.common.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoopUtils {
    private static final Logger logger = LoggerFactory.getLogger(LoopUtils.class);


    /**
     * 根据key对集合分组
     * @param target 目标集合
     * @param classifier 元素分组依据
     * @param <T> 集合元素类型
     * @param <K> key 类型
     * @return 分类后的 <code>java.util.Map</code> 对象
     */
    public static <T, K> Map<K, List<T>> group(Collection<T> target, Function<T, K> classifier) {
        // Null elements are dropped first; a classifier that returns null still makes groupingBy
        // throw NullPointerException.
        return target.stream().filter(Objects::nonNull).collect(Collectors.groupingBy(classifier));
    }


    /**
     * map列表根据某个key的值建立映射
     * @param target map列表
     * @param key map的key名
     * @return 映射后的map
     */
    public static Map<Object, Map> getMapByKey(Collection<Map> target, String key) {
        return getMapByKey(target, key, false);
    }

    /**
     * map列表根据某个key的值建立映射
     * @param target map列表
     * @param key map的key名
     * @param filterNull 是否过滤 map中 key 的值为 null
     * @return 映射后的map
     */
    public static Map<Object, Map> getMapByKey(Collection<Map> target, String key, boolean filterNull) {
        // With filterNull false, maps that lack the key or hold null under it all share the key
        // null, and only the last one is kept.
        return getMapByKey(target, m -> m.get(key), m -> !filterNull || Objects.nonNull(m.get(key)));
    }


    /**
     * 根据实体对象某一属性值提取关联的另一个对象到 <code>Map</code>
     * @param target 目标列表
     * @param keyMapper key的映射逻辑
     * @param <T> 集合元素类型
     * @param <K> keyMapper 输出的类型
     * @return 返回 key 值映射的 map
     */
    public static <T, K> Map<K,T> getMapByKey(Collection<T> target, Function<T, K> keyMapper) {
        return getMapByKey(target, keyMapper, t -> true);
    }


    /**
     * 根据实体对象某一属性值提取关联的另一个对象到 <code>Map</code>
     * @param target 目标列表
     * @param keyMapper key的映射逻辑
     * @param filter 过滤逻辑
     * @param <T> 集合元素类型
     * @param <K> keyMapper 输出的类型
     * @return 返回 key 值映射的 map
     */
    public static <T, K> Map<K,T> getMapByKey(Collection<T> target, Function<T, K> keyMapper, Predicate<T> filter) {
        // On duplicate keys the last element wins: [{id:1,n:a},{id:1,n:b}] gives {1:{id:1,n:b}}.
        return getMapByKey(target,keyMapper,filter,HashMap::new);
    }


    /**
     * 根据实体对象某一属性值提取关联的另一个对象到指定的 <code>Map</code> 容器
     * @param target 目标集合
     * @param keyMapper key的映射逻辑
     * @param filter 过滤逻辑
     * @param container 指定返回集合的容器
     * @param <T> 集合元素类型
     * @param <K> keyMapper 输出的类型
     */
    public static <T, K> void getMapByKey(Collection<T> target, Function<T, K> keyMapper, Predicate<T> filter, Map<K,T> container) {
        if(container == null ){
            logger.error("处理集合时异常：未指定集合容器！");
            // A null container fails at once; the given map is filled in place, and existing
            // entries with the same key are overwritten.
            throw new NullPointerException();
        }
        target.stream().filter(Objects::nonNull).filter(filter)
                .collect(Collectors.toMap(keyMapper, Function.identity(), (lst, nxt) -> nxt,()->container));
    }


    /**
     * 根据实体对象某一属性值提取关联的另一个对象到 <code>Map</code>
     * @param target 目标列表
     * @param keyMapper key的映射逻辑
     * @param filter 过滤逻辑
     * @param container 返回集合的容器，为 null 时使用 HashMap
     * @param <T> 集合元素类型
     * @param <K> keyMapper 输出的类型
     * @return 返回 key 值映射的 map
     */
    public static <T, K> Map<K,T> getMapByKey(Collection<T> target, Function<T, K> keyMapper, Predicate<T> filter, Supplier<Map<K, T>> container) {
        // A null supplier falls back to HashMap instead of failing.
        return target.stream().filter(Objects::nonNull).filter(filter).
                collect(Collectors.toMap
                        (
                                keyMapper,
                                Function.identity(),
                                (oldVal, newVal) -> newVal,
                                container != null ? container : HashMap::new
                        ));
    }


    /**
     * 用 <code>Map</code> 形式展现集合的键值映射，默认过滤 null 元素
     * @param target 待处理的集合
     * @param keyMapper 提取键的逻辑
     * @param valMapper 提取值的逻辑
     * @param <T> 集合的元素类型
     * @param <K> key 的类型
     * @param <V> value 的类型
     * @return 返回键值pair
     */
    public static <T, K, V> Map<K, V> toKeyMap(Collection<T> target, Function<T, K> keyMapper, Function<T, V> valMapper) {
        // valMapper must not return null, because Collectors.toMap rejects null values with
        // NullPointerException.
        return toKeyMap(target, keyMapper, valMapper, t -> true,HashMap::new);
    }

    /**
     * 用 <code>Map</code> 形式展现集合的键值映射，默认过滤 null 元素
     * @param target 待处理的集合
     * @param keyMapper 提取键的逻辑
     * @param valMapper 提取值的逻辑
     * @param filter 过滤逻辑
     * @param <T> 集合的元素类型
     * @param <K> key 的类型
     * @param <V> value 的类型
     * @return 返回键值pair
     */
    public static <T, K, V> Map<K, V> toKeyMap(Collection<T> target, Function<T, K> keyMapper, Function<T, V> valMapper, Predicate<T> filter) {
        return toKeyMap(target, keyMapper, valMapper, filter,HashMap::new);
    }

    /**
     * 用 <code>Map</code> 形式把集合的键值映射放入指定容器，默认过滤 null 元素
     * @param target 待处理的集合
     * @param keyMapper 提取键的逻辑
     * @param valMapper 提取值的逻辑
     * @param filter 过滤逻辑
     * @param container 指定返回集合的容器
     * @param <T> 集合的元素类型
     * @param <K> key 的类型
     * @param <V> value 的类型
     */
    public static <T, K, V> void toKeyMap(Collection<T> target, Function<T, K> keyMapper, Function<T, V> valMapper, Predicate<T> filter,Map<K,V> container) {
        // A null container fails at once; results go into the given map, and a key already there
        // takes the new value.
        if(container == null ){
            logger.error("处理集合时异常：未指定集合容器！");
            throw new NullPointerException();
        }
        target.stream().filter(Objects::nonNull).filter(filter)
                .collect(Collectors.toMap(keyMapper, valMapper, (lst, nxt) -> nxt,()->container));
    }

    /**
     * 用 <code>Map</code> 形式展现集合的键值映射，默认过滤 null 元素
     * @param target 待处理的集合
     * @param keyMapper 提取键的逻辑
     * @param valMapper 提取值的逻辑
     * @param filter 过滤逻辑
     * @param container 返回集合的容器，为 null 时使用 HashMap
     * @param <T> 集合的元素类型
     * @param <K> key 的类型
     * @param <V> value 的类型
     * @return 返回键值pair
     */
    public static <T, K, V> Map<K, V> toKeyMap(Collection<T> target, Function<T, K> keyMapper, Function<T, V> valMapper, Predicate<T> filter, Supplier<Map<K, V>> container) {
        return target.stream().filter(Objects::nonNull).filter(filter).
                collect(Collectors.toMap
                (
                        keyMapper,
                        valMapper,
                        (oldVal, newVal) -> newVal,
                        container != null ? container : HashMap::new
                ));
    }

    /**
     * 集合数据筛选，符合条件的元素从原集合中移除并返回
     * @param target 待处理的集合
     * @param filter 筛选逻辑
     * @param <T> 集合元素类型
     * @return 过滤后的数据
     */
    public static <T> List<T> pick(Collection<T> target, Predicate<T> filter) {
        // The target itself is changed: matching elements are moved out of it, in iteration order,
        // into the result.
        List result =new ArrayList(target.size());
        if (target.size() > 0) {
            //普通增强for删除元素，抛出ConcurrentModificationException 异常，故使用迭代器
            Iterator<T> iterator = target.iterator();
            while (iterator.hasNext()) {
                T temp = iterator.next();
                // Null elements are never picked and stay in the target. A collection without
                // iterator removal throws on the first match.
                if (temp != null && filter.test(temp)) {
                    result.add(temp);
                    iterator.remove();
                }
            }
        }
        return result;
    }

}
