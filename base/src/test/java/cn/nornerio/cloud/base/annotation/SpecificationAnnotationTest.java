/*
 * Checks that BusinessCapabilityService can be repeated on one class and that reflection returns
 * each value in declaration order.
 */
package cn.nornerio.cloud.base.annotation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import cn.nornerio.cloud.base.annotation.specification.pbc.BusinessCapabilityService;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SpecificationAnnotationTest {

    @BusinessCapabilityService(businessCapability = "order")
    @BusinessCapabilityService(businessCapability = "payment")
    static class TwoCapabilities {
    }

    @Test
    void repeatedCapabilitiesReadBackThroughContainer() {
        // getAnnotationsByType looks through the container annotation, so both repeated entries
        // come back, in source order.
        BusinessCapabilityService[] found = TwoCapabilities.class.getAnnotationsByType(BusinessCapabilityService.class);
        assertArrayEquals(new String[] {"order", "payment"},
                Arrays.stream(found).map(BusinessCapabilityService::businessCapability).toArray());
    }
}
