/*
 * Checks the thread-bound servlet RequestContext. Setting the login user and the trace copies
 * values into SLF4J MDC, and removing the context clears both the user and those MDC keys.
 */
package cn.nornerio.cloud.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.nornerio.cloud.base.context.TraceContext;
import cn.nornerio.cloud.base.context.User;

import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class RequestContextTest {

    @AfterEach
    void tearDown() {
        // The context is held per thread, so it is removed after each test to keep it from leaking
        // into others.
        RequestContext.removeContext();
    }

    @Test
    void loginUserAndTraceFollowTheThreadContext() {
        MockHttpServletResponse response = new MockHttpServletResponse();
        response.setStatus(404);
        // initContext captures the response, which is why the 404 set beforehand is reported
        // later.
        RequestContext.initContext(new MockHttpServletRequest(), response);
        User user = User.builder().id("7").username("alice").domainAccount("corp\\alice").email("a@x.cn").build();

        SecurityUtils.setLoginUser(user);
        RequestContext.getContext().setTraceContext(new TraceContext().setTracerId("t1"));
        assertEquals("alice", SecurityUtils.getUsername());
        assertEquals(Optional.of("corp\\alice"), SecurityUtils.getLoginDomainAccount());
        assertEquals(Optional.of(user), SecurityUtils.getLoginUser());
        // Setting the login user also puts the username into MDC for log lines.
        assertEquals("alice", MDC.get("MDC-ACCOUNT"));
        // Setting the trace context puts the tracer id into MDC as well.
        assertEquals("t1", MDC.get("MDC-TRACERID"));
        assertEquals(404, RequestContext.getContext().getResponseStatus());

        // Storing null under a prefix and key reads back as null.
        RequestContext.getContext().setRequestAttribute("p.", "k", null);
        assertNull(RequestContext.getContext().getRequestAttribute("p.", "k"));

        RequestContext.removeContext();
        assertFalse(SecurityUtils.getLoginUser().isPresent());
        // Without a login user, the username is an empty string, not null.
        assertEquals("", SecurityUtils.getUsername());
        assertNull(MDC.get("MDC-ACCOUNT"));
        assertNull(MDC.get("MDC-TRACERID"));
    }
}
