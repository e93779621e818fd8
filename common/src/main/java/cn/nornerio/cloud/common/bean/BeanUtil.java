/*
 * Copies values between beans and maps: map-to-bean sets fields by reflection and converts by each
 * field's declared type, bean-to-bean goes through Commons BeanUtils property accessors, and
 * bean-to-map reads every non-static field. Both reflective directions share getFields, which
 * caches a class's own and inherited fields by class name so the superclass walk runs once per
 * class. mapToBean, beanToMap and the two list methods create fresh targets and delegate to the
 * copy methods. The static block runs at class load and registers a Date converter globally with
 * Commons ConvertUtils, so it also affects Commons BeanUtils calls made elsewhere in the process.
 */
package cn.nornerio.cloud.common.bean;

import cn.nornerio.cloud.common.lang.DateUtils;
import cn.nornerio.cloud.common.reflect.ReflectUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *  Bean属性操作工具类
 * </p>
 */
public class BeanUtil extends cn.hutool.core.bean.BeanUtil{
    private static final Logger logger = LoggerFactory.getLogger(BeanUtil.class);
    private static final String OBJECT_NAME = Object.class.getName();
    /**
     * Keyed by class name; holds each class's fields with superclass fields first, then its own
     * declared fields.
     */
    private static final Map<String,List<Field>> cacheFields = new ConcurrentHashMap<>();
    /**
     * Keyed by class name; maps each lower-cased field name to its declared spelling.
     */
    private static final Map<String,Map<String,String>> cacheFieldMap = new ConcurrentHashMap<>();
    static {
        // Lets Commons BeanUtils turn non-Date values into Date through DateUtils.parseDate when a
        // target property is a Date; a value that is already a Date passes through unchanged.
        ConvertUtils.register(
                new Converter() {
                    @Override
                    public Object convert(Class type, Object value) {
                        if (value instanceof Date){
                            return value;
                        }
                        return DateUtils.parseDate(value);
                    }
                }, Date.class);
    }

    /**
     * 浅复制
     * 复制继承过来的属性
     * @param bean
     * @return
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static Object cloneBean(final Object bean)
            throws InvocationTargetException, NoSuchMethodException,
            InstantiationException, IllegalAccessException {

        // Commons BeanUtils makes a new instance of the same class and copies readable properties
        // to writable ones, so nested objects are shared with the source.
        return BeanUtils.cloneBean(bean);
    }
    /**
     * 深复制
     * 复制继承过来的属性
     * @param origMapOrBean
     * @param c 目标对象的Class类型
     * @param <T>
     */
    @Deprecated
    public static <T> T copyDeepPropertiesToBean(final Object origMapOrBean, Class<T> c)  {
        if (origMapOrBean == null){
            return null;
        }
        // A round trip through fastjson text gives nested objects their own new instances, but
        // only properties fastjson serializes and can set on the target class survive.
        String s = JSON.toJSONString(origMapOrBean);
        return JSON.parseObject(s , c);
    }
    /**
     * 根据field类型复制Map中对应key属性值
     * 直接通过字段赋值，不复制final与static字段
     * @param destBean 目标对象Bean
     * @param origMapOrBean 原Map对象或Bean对象
     */
    public static void copyPropertiesToBean(final Object destBean, final Object origMapOrBean) {
        if (destBean == null || origMapOrBean == null){
            return;
        }
        try {
            // Maps go through per-field reflection below; any other source takes the Commons
            // accessor path in the else branch.
            if (origMapOrBean instanceof Map){
                List<Field> fields = getFields(destBean.getClass());
                Map origMap = (Map)origMapOrBean;
                Object retVal;
                for (Field field : fields){
                    String name = field.getName();
                    int modifiers = field.getModifiers();
                    // Keys absent from the map leave the field untouched, so a partial map updates
                    // only the fields it names.
                    if (!origMap.containsKey(name) || Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers)){
                        continue;
                    }
                    //使由Field对象非公共可见权限访问
                    ReflectUtils.makeAccessible(field);
                    retVal = origMap.get(name);
                    //若map中的值为null，则对应的属性直接置为null
                    if (retVal == null){
                        // A primitive field cannot take null, so it keeps its value.
                        if (!field.getType().isPrimitive()){
                            field.set(destBean,null);
                        }
                        continue;
                    }

                    Class<?> fieldType = field.getType();
                    Object origMapValue = origMap.get(name);

                    /*判断map中值的数据类型与bean属性的数据类型是否一致*/
                    if (Map.class.isAssignableFrom(fieldType)){//bean field Type <--> map value Type
                        if (origMapValue instanceof Map){
                            retVal = origMapValue;
                        }
                        else{
                            // A bean value for a Map field is flattened into a new HashMap with
                            // its non-static fields as keys.
                            retVal = new HashMap();
                            copyPropertiesToMap((Map) retVal,origMapValue);
                        }
                    }
                    else if (origMapValue instanceof Map && !fieldType.isInstance(origMapValue)){//bean field Object <--> map value Map
                        // A nested map becomes a new instance of the field type, made through its
                        // no-arg constructor and filled recursively. A field declared as Object takes
                        // the map itself.
                        retVal = fieldType.newInstance();
                        copyPropertiesToBean(retVal,origMapValue);
                    }
                    else if (List.class.isAssignableFrom(fieldType)){//map中value为List类型无需转换
                        retVal = origMapValue;
                    }
                    else if (Date.class.isAssignableFrom(fieldType)){//bean field Date <--> map value String
                        if (origMapValue instanceof String){
                            retVal = DateUtils.parseStrToDate((String)origMapValue);
                        }else if (origMapValue instanceof Instant){
                            retVal = Date.from((Instant)origMapValue);
                        }
                        else if (origMapValue instanceof Timestamp){
                            retVal = new Date(((Timestamp)origMapValue).getTime());
                        }
                        else if (origMapValue instanceof Number){
                            // A number is read as epoch milliseconds, so 1000 becomes one second
                            // after the epoch.
                            retVal = new Date(((Number)origMapValue).longValue());
                        }else{
                            retVal = origMapValue;
                        }
                        if (Timestamp.class.isAssignableFrom(fieldType)){
                            retVal = new Timestamp(((Date)retVal).getTime());
                        }
                    }
                    else if (Instant.class.isAssignableFrom(fieldType)){//bean field Instant <--> map value String
                        if (origMapValue instanceof String){
                            // Instant.parse accepts only the ISO-8601 UTC instant form and throws
                            // on anything else, ending the copy through the catch.
                            retVal = Instant.parse((String)origMapValue);
                        }
                        else if (origMapValue instanceof Date){
                            retVal = ((Date)origMapValue).toInstant();
                        }
                        else if (origMapValue instanceof Timestamp){
                            retVal = ((Timestamp)origMapValue).toInstant();
                        }
                        else if (origMapValue instanceof Number){
                            retVal = Instant.ofEpochMilli(((Number)origMapValue).longValue());
                        }else{
                            retVal = origMapValue;
                        }
                    }
                    //基本数据类型，字符串等
                    else if (Boolean.class.isAssignableFrom(fieldType) || boolean.class.isAssignableFrom(fieldType) ){
                        // Commons MapUtils converts numbers and parses strings to the target type
                        // and gives null when it cannot.
                        retVal = MapUtils.getBoolean(origMap,name);
                    }
                    else if (Byte.class.isAssignableFrom(fieldType) || byte.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getByte(origMap,name);
                    }
                    else if (Double.class.isAssignableFrom(fieldType) || double.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getDouble(origMap,name);
                    }
                    else if (Float.class.isAssignableFrom(fieldType) || float.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getFloat(origMap,name);
                    }
                    else if (Integer.class.isAssignableFrom(fieldType) || int.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getInteger(origMap,name);
                    }
                    else if (Short.class.isAssignableFrom(fieldType) || short.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getShort(origMap,name);
                    }
                    else if (Long.class.isAssignableFrom(fieldType) || long.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getLong(origMap,name);
                    }
                    else if (Number.class.isAssignableFrom(fieldType) || long.class.isAssignableFrom(fieldType) ){
                        retVal = MapUtils.getNumber(origMap,name);
                    }
                    else if (String.class.isAssignableFrom(fieldType)){
                        retVal = MapUtils.getString(origMap,name);
                    }
                    else if (Object.class.isAssignableFrom(fieldType)){
                           retVal = MapUtils.getObject(origMap,name);
                    }

                    //直接通过字段设置属性值
                    field.set(destBean,retVal);
                }
            }
            else{
                // Commons BeanUtils takes the destination first and copies matching properties
                // through getters and setters, using registered converters such as the Date one
                // above.
                BeanUtils.copyProperties(destBean,origMapOrBean);
            }
        }
        catch (Exception e){
            // Failures are logged, not rethrown, so callers cannot tell a partial copy from a
            // complete one.
            logger.error(e.getMessage(),e);
        }
    }

    /**
     * 获取所有属性（含父类属性）
     * @param beanClass Class
     * @return List<Field>
     */
    private static List<Field> getFields( Class beanClass){
        String curBeanName = beanClass.getName();
        // Two threads missing the cache at once both build the list; the later put wins and both
        // lists hold the same fields.
        List<Field> curBeanFields = cacheFields.get(curBeanName);
        if(curBeanFields != null){
            return curBeanFields;
        }

        List<Field> list = new ArrayList();
        // The walk stops at the class whose superclass is Object, so Object contributes no fields.
        boolean isObject = OBJECT_NAME.equals(beanClass.getSuperclass().getName());
        if (!isObject)
        {
            //获取父类属性
            list.addAll(getFields(beanClass.getSuperclass()));
        }

        Field[] declaredFields = beanClass.getDeclaredFields();
        // Declared fields include private, static and final ones; callers filter modifiers
        // themselves.
        curBeanFields = Arrays.asList(declaredFields);
        list.addAll(curBeanFields);
        cacheFields.put(curBeanName,list);
        return list;
    }
    /**
     * 获取类属性Map
     * @param beanClass Class
     * @return Map<小写属性名,原属性名>
     */
    private static Map<String,String> getFieldMap(Class beanClass){
        String curBeanName = beanClass.getName();
        Map<String, String> curFieldMap = cacheFieldMap.get(curBeanName);
        if(curFieldMap != null){
            return curFieldMap;
        }
        curFieldMap = new HashMap();
        List<Field> fields = getFields(beanClass);
        for (Field field :fields){
            String name = field.getName();
            // A shadowed field and a field differing only in case collide here; the later one, the
            // subclass field, overwrites the parent's entry.
            curFieldMap.put(name.toLowerCase(),name);
        }
        cacheFieldMap.put(curBeanName,curFieldMap);

        return curFieldMap;
    }
    /**
     * 将map转换为指定bean
     * @param origMap
     * @param destBeanClass
     * @param <T>
     * @return
     */
    public static <T> T mapToBean(final Map origMap, Class<T> destBeanClass){
        T destBean = null;
        try {
            destBean = destBeanClass.newInstance();
        } catch (Exception e) {
            // If the class cannot be instantiated, destBean stays null, copyPropertiesToBean
            // returns at once, and the method returns null.
            e.printStackTrace();
        }
        copyPropertiesToBean(destBean, origMap);
        return destBean;
    }
    /**
     * 将bean转换为map
     * @param origBean
     * @return
     */
    public static Map beanToMap(final Object origBean){
     Map map = new HashMap();
     // The map starts empty, so null fields never produce keys.
     copyPropertiesToMap(map,origBean);
      return map;
    }
    /**
     * 根据field类型复制bean属性中对应key的值到map value位置
     * @param destMap 目标map
     * @param origBean bean
     */
    public static void copyPropertiesToMap(final Map destMap, final Object origBean)  {
        if (destMap == null || origBean == null){
            return ;
        }
        try {
            List<Field> fields = getFields(origBean.getClass());
            for (Field field : fields){
                int modifiers = field.getModifiers();
                // Unlike the map-to-bean direction, final fields are copied here; only static
                // fields are skipped.
                if (Modifier.isStatic(modifiers)){
                    continue;
                }
                //使由Field对象非公共可见权限访问
                ReflectUtils.makeAccessible(field);
                Object value = field.get(origBean);
                String name = field.getName();
                if ( value != null){
                    // Values are stored by reference, so mutable field values are shared between
                    // the bean and the map.
                    destMap.put(name, value);
                }
                //若bean属性中的值为null，而map中已存在对应key，则设置为null
                else if (destMap.containsKey(name)){
                    // Null is written only over an existing key, so into an empty map a null field
                    // leaves no entry, while a prefilled map has that stale value cleared.
                    destMap.put(name,null);
                }
            }
        }
        catch (Exception e){
            logger.error(e.getMessage(),e);
        }
    }
    public static List<Map> convertBeansToMaps(final List origBeans)  {
        if (origBeans == null){
            // A null input list gives an immutable empty list, which callers cannot add to.
            return Collections.emptyList();
        }
        List<Map> dest = new ArrayList<>();
        Map map ;
        for (Object o : origBeans){
            // A fresh map per element means a null element yields an empty map at that position.
            map =new HashMap();
            copyPropertiesToMap(map,o);
            dest.add(map);
        }
        return dest;
    }
    public static <T> List<T> convertMapsToBeans(List origMaps, Class<T> destClass)  {
        if (origMaps == null){
            return Collections.emptyList();
        }
        List<T> destList = new ArrayList<>();
        try {
            // Elements may be maps or beans; a null element still yields a new instance with its
            // default field values.
            for (Object o : origMaps){
                T t = destClass.newInstance();
                copyPropertiesToBean(t,o);
                destList.add(t);
            }
        }
        catch (Exception e){
            // If instantiation throws, the loop stops and the list holds only the objects built
            // before the failure.
            logger.error(e.getMessage(),e);
        }
        return destList;
    }
}
