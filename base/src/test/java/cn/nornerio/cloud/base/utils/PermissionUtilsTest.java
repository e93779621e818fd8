/*
 * Checks how colon-separated permission codes become a nested map whose leaves are true.
 */
package cn.nornerio.cloud.base.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PermissionUtilsTest {

    @Test
    void permissionsNestByColon() {
        Map<String, Object> a = new HashMap<>();
        a.put("b", true);
        a.put("c", true);
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", a);
        expected.put("d", true);
        // "a:b" and "a:c" share the node a, while the plain "d" becomes a top-level flag.
        assertEquals(expected, PermissionUtils.permissionsToMap(Arrays.asList("a:b", "a:c", "d")));
    }

    @Test
    void bareParentAddsWildcardInAnyOrder() {
        Map<String, Object> a = new HashMap<>();
        a.put("b", true);
        a.put("*", true);
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", a);
        // A bare parent given alongside its children becomes a "*" entry in the child map,
        // whichever of them comes first.
        assertEquals(expected, PermissionUtils.permissionsToMap(Arrays.asList("a:b", "a")));
        assertEquals(expected, PermissionUtils.permissionsToMap(Arrays.asList("a", "a:b")));
        a.put("c", true);
        // Children that come after the bare parent still join the same child map.
        assertEquals(expected, PermissionUtils.permissionsToMap(Arrays.asList("a:b", "a", "a:c")));
    }

    @Test
    void nullGivesEmptyMap() {
        // A null list yields an empty map, not an exception.
        assertTrue(PermissionUtils.permissionsToMap(null).isEmpty());
    }
}
