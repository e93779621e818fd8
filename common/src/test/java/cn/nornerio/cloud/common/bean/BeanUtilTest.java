/*
 * Specifies BeanUtil's conversions between maps and beans: map values coerced by the target field
 * type, including date text and epoch millis; null handling; bean-to-map and list conversions;
 * copying between beans of different types; and how a shallow clone differs from a deep copy. The
 * nested Order, Inner and TextOrder classes are the fixtures, and Lombok @Data gives them the
 * getters, setters and equals the assertions use.
 */
package cn.nornerio.cloud.common.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.junit.jupiter.api.Test;

class BeanUtilTest {

    @Data
    public static class Inner {
        private String label;
    }

    @Data
    public static class Order {
        private int count;
        private String name;
        private Date created;
        private Date day;
        private Instant at;
        private Inner inner;
        private Timestamp stamp;
        /**
         * Typed as Object so that a map value can be assigned without any conversion.
         */
        private Object extra;
    }

    @Data
    public static class TextOrder {
        private String name;
        /**
         * Holds a date as text, to test conversion when it is copied into Order's Date field.
         */
        private String created;
    }

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        // GregorianCalendar months are zero-based, so month - 1 lets callers pass 3 for March; the
        // result uses the default time zone.
        return new GregorianCalendar(year, month - 1, day, hour, minute, second).getTime();
    }

    @Test
    void mapToBeanConvertsValuesByFieldType() {
        Map<String, Object> inner = new HashMap<>();
        inner.put("label", "nested");
        Map<String, Object> map = new HashMap<>();
        // A numeric string is converted for the int field: "12" becomes 12.
        map.put("count", "12");
        map.put("name", "first");
        map.put("created", "2020-03-04 05:06:07");
        // Date-only text parses to midnight of that day.
        map.put("day", "2020-03-04");
        // The ISO instant with a trailing Z fills the Instant field exactly.
        map.put("at", "2020-03-04T05:06:07Z");
        // A nested map is converted into an Inner bean rather than stored as a map.
        map.put("inner", inner);

        Order order = BeanUtil.mapToBean(map, Order.class);
        assertEquals(12, order.getCount());
        assertEquals(date(2020, 3, 4, 5, 6, 7), order.getCreated());
        assertEquals(date(2020, 3, 4, 0, 0, 0), order.getDay());
        assertEquals(Instant.parse("2020-03-04T05:06:07Z"), order.getAt());
        assertEquals("nested", order.getInner().getLabel());
    }

    @Test
    void mapToBeanTakesEpochMillisAndObjectMapsPastNullPrimitive() {
        long millis = Instant.parse("2020-03-04T05:06:07Z").toEpochMilli();
        Map<String, Object> extra = new HashMap<>();
        extra.put("label", "free");
        Map<String, Object> map = new HashMap<>();
        // A null value for a primitive int leaves the default 0 instead of failing.
        map.put("count", null);
        // The same long millisecond value is converted to Date, Instant or Timestamp according to
        // each field's type.
        map.put("created", millis);
        map.put("at", millis);
        map.put("stamp", millis);
        map.put("extra", extra);

        Order order = BeanUtil.mapToBean(map, Order.class);
        assertEquals(0, order.getCount());
        assertEquals(new Date(millis), order.getCreated());
        assertEquals(Instant.ofEpochMilli(millis), order.getAt());
        assertEquals(new Timestamp(millis), order.getStamp());
        // For an Object field the map is assigned as it is, as the same instance.
        assertSame(extra, order.getExtra());
    }

    @Test
    void nullValueClearsFieldAndMissingKeyLeavesIt() {
        Order order = new Order();
        order.setName("kept");
        order.setCreated(new Date());
        Map<String, Object> map = new HashMap<>();
        // An explicit null entry clears the field, while name, which is absent from the map, keeps
        // its value.
        map.put("created", null);

        BeanUtil.copyPropertiesToBean(order, map);
        assertNull(order.getCreated());
        assertEquals("kept", order.getName());
    }

    @Test
    void beansAndMapsConvertBothWays() {
        Order order = new Order();
        order.setCount(3);
        order.setName("a");
        Map map = BeanUtil.beanToMap(order);
        assertEquals(3, map.get("count"));
        assertEquals("a", map.get("name"));
        // Null fields are left out of the resulting map; count appears because an int field is
        // never null.
        assertFalse(map.containsKey("created"));

        List<Map> maps = BeanUtil.convertBeansToMaps(Arrays.asList(order, null));
        assertEquals(map, maps.get(0));
        // A null element becomes an empty map, and a null list becomes an empty list.
        assertEquals(Collections.emptyMap(), maps.get(1));
        assertEquals(Collections.emptyList(), BeanUtil.convertBeansToMaps(null));

        List<Order> beans = BeanUtil.convertMapsToBeans(maps.subList(0, 1), Order.class);
        // Converting the map back gives an Order equal to the original.
        assertEquals(order, beans.get(0));
        assertEquals(Collections.emptyList(), BeanUtil.convertMapsToBeans(null, Order.class));
    }

    @Test
    void copyBetweenBeansParsesDateText() {
        TextOrder text = new TextOrder();
        text.setName("t");
        text.setCreated("2020-03-04 05:06:07");
        Order order = new Order();

        BeanUtil.copyPropertiesToBean(order, text);
        assertEquals("t", order.getName());
        // The date text in TextOrder is parsed into Order's Date field during the copy.
        assertEquals(date(2020, 3, 4, 5, 6, 7), order.getCreated());
    }

    @Test
    void cloneSharesNestedObjectsAndDeepCopyDoesNot() throws Exception {
        Order order = new Order();
        order.setInner(new Inner());
        order.getInner().setLabel("x");

        Order clone = (Order) BeanUtil.cloneBean(order);
        // cloneBean copies field references, so the nested Inner object is shared.
        assertSame(order.getInner(), clone.getInner());

        Order deep = BeanUtil.copyDeepPropertiesToBean(order, Order.class);
        // The deep copy builds a new Inner that carries the same label.
        assertNotSame(order.getInner(), deep.getInner());
        assertEquals("x", deep.getInner().getLabel());
    }
}
