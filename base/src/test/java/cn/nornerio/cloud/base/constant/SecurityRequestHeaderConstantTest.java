/*
 * Verifies that the MDC cleanup helper removes only the keys defined in
 * SecurityRequestHeaderConstant.MDC and leaves unrelated logging context in place.
 */
package cn.nornerio.cloud.base.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.slf4j.MDC;

class SecurityRequestHeaderConstantTest {

    @Test
    void cleanMdcRemovesOnlyItsKeys() {
        MDC.put(SecurityRequestHeaderConstant.MDC.MDC_ACCOUNT, "alice");
        MDC.put(SecurityRequestHeaderConstant.MDC.NTSGW_REQUEST_URI, "/x");
        MDC.put("other", "kept");
        try {
            SecurityRequestHeaderConstant.MDC.cleanMDC();
            assertNull(MDC.get(SecurityRequestHeaderConstant.MDC.MDC_ACCOUNT));
            assertNull(MDC.get(SecurityRequestHeaderConstant.MDC.NTSGW_REQUEST_URI));
            assertEquals("kept", MDC.get("other"));
        } finally {
            // MDC is bound to the thread, so it is cleared even when an assertion fails, keeping
            // these entries out of later tests on the same thread.
            MDC.clear();
        }
    }
}
