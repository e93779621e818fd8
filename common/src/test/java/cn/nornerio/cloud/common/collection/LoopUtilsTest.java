/*
 * Tests LoopUtils' collection helpers: grouping by a key function, indexing maps by one of their
 * entries, filling a map supplied by the caller, and moving matching elements out of a list.
 */
package cn.nornerio.cloud.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class LoopUtilsTest {

    private static Map<String, Object> row(Object id, String name) {
        Map<String, Object> map = new HashMap<>();
        // Leaving id out, rather than storing null, lets the test cover rows without the key.
        if (id != null) {
            map.put("id", id);
        }
        map.put("name", name);
        return map;
    }

    @Test
    void groupDropsNullElements() {
        // The null element is skipped instead of being passed to String::length.
        Map<Integer, List<String>> groups = LoopUtils.group(Arrays.asList("a", null, "bb", "cc"), String::length);
        assertEquals(Arrays.asList("a"), groups.get(1));
        assertEquals(Arrays.asList("bb", "cc"), groups.get(2));
        assertEquals(2, groups.size());
    }

    @Test
    void getMapByKeyKeepsLastAndFiltersMissingKeys() {
        Map first = row(1, "a");
        Map last = row(1, "b");
        Map noId = row(null, "c");
        List<Map> rows = Arrays.asList(first, last, noId);

        Map<Object, Map> byId = LoopUtils.getMapByKey(rows, "id");
        // When the same id appears twice, the later row replaces the earlier one.
        assertSame(last, byId.get(1));
        // A row missing the key is stored under a null key by default.
        assertSame(noId, byId.get(null));

        Map<Object, Map> filtered = LoopUtils.getMapByKey(rows, "id", true);
        // Passing true drops rows whose key value is null.
        assertEquals(Collections.singletonMap(1, last), filtered);
    }

    @Test
    void toKeyMapFillsGivenContainer() {
        TreeMap<String, Integer> container = new TreeMap<>();
        container.put("zz", 0);
        LoopUtils.toKeyMap(Arrays.asList("a", "bb"), s -> s, String::length, s -> true, container);
        // Entries are added to the existing TreeMap, so its earlier entry stays and the keys print
        // in sorted order.
        assertEquals("{a=1, bb=2, zz=0}", container.toString());
    }

    @Test
    void pickMovesMatchesOutOfSource() {
        List<Integer> source = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        assertEquals(Arrays.asList(2, 4), LoopUtils.pick(source, n -> n % 2 == 0));
        // pick removes the matches from the source list, which must therefore be mutable; the
        // remaining elements keep their order.
        assertEquals(Arrays.asList(1, 3), source);
    }
}
