/*
 * Tests two context value types: how TraceContext turns into outgoing header pairs, and Role's
 * Lombok-generated equality whether it is built with the builder or with chained setters.
 */
package cn.nornerio.cloud.base.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ContextTest {

    @Test
    void traceHeaderMapCarriesIdsAndTokenOnlyWhenPresent() {
        TraceContext trace = TraceContext.builder().tracerId("t1").spanId("s1").tracerAppId("app")
                .accessToken("tok").remoteAddr("10.0.0.1").previousSpanId("s0").build();
        Map<String, String> expected = new HashMap<>();
        expected.put(TraceContext.TRACER_ID, "t1");
        expected.put(TraceContext.SPAN_ID, "s1");
        expected.put(TraceContext.TRACER_APP_ID, "app");
        expected.put(TraceContext.ACCESS_TOKEN, "tok");
        // remoteAddr and previousSpanId are set but absent from the expected map, so only the four
        // id and token fields become headers.
        assertEquals(expected, trace.getHeaderMap());

        // An empty access token counts as absent, so the token header is left out rather than sent
        // blank.
        assertFalse(trace.setAccessToken("").getHeaderMap().containsKey(TraceContext.ACCESS_TOKEN));
    }

    @Test
    void rolesBuiltAlikeAreEqual() {
        Role first = Role.builder().roleId(1).roleCode("admin").permissionsAsList(Arrays.asList("a:b")).build();
        Role second = new Role().setRoleId(1).setRoleCode("admin").setPermissionsAsList(Arrays.asList("a:b"));
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        // The setter changes second in place and returns it, so its permission list now differs
        // and equality must fail.
        assertNotEquals(first, second.setPermissionsAsList(Arrays.asList("a:c")));
    }
}
