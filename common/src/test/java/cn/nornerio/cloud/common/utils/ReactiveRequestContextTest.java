/*
 * Tests ReactiveRequestContext and ReactiveSecurityUtils on a WebFlux exchange: a trace started or
 * continued from request headers, the order in which the token is looked up, and the current user
 * held in the Reactor context. A minimal non-web Spring application is started once so that the
 * application name order-service is available. initContext returns a Reactor Context, which each
 * test writes into getContext or the security calls before blocking, and the request context is
 * also kept as an exchange attribute.
 */
package cn.nornerio.cloud.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.nornerio.cloud.base.context.TraceContext;
import cn.nornerio.cloud.base.context.User;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.http.server.reactive.MockServerHttpRequest;
import org.springframework.mock.web.server.MockServerWebExchange;

import reactor.util.context.Context;

class ReactiveRequestContextTest {

    private static ConfigurableApplicationContext application;

    /**
     * ReactiveRequestContext reads the application name once per JVM, so the application starts
     * before any request of this test run.
     */
    @BeforeAll
    static void startApplication() {
        SpringApplication app = new SpringApplication(ReactiveRequestContextTest.class);
        // NONE starts no web server, because only the environment and its application name are
        // needed.
        app.setWebApplicationType(WebApplicationType.NONE);
        // This argument sets the application name that is appended to the tracer app id chain.
        application = app.run("--spring.application.name=order-service");
    }

    @AfterAll
    static void stopApplication() {
        application.close();
    }

    @Test
    void initContextContinuesIncomingTrace() {
        MockServerWebExchange exchange = MockServerWebExchange.from(MockServerHttpRequest.get("/orders")
                .header("X-Tracer-Id", "t1").header("X-Span-Id", "s1").header("X-Tracer-AppId", "gateway")
                .header("X-Access-Token", "tok"));

        Context context = ReactiveRequestContext.initContext(exchange);
        ReactiveRequestContext requestContext = ReactiveRequestContext.getContext().contextWrite(context).block();
        TraceContext trace = requestContext.getTraceContext();
        assertEquals("t1", trace.getTracerId());
        // The incoming span becomes the previous span, and a new span id is assigned for this
        // service.
        assertEquals("s1", trace.getPreviousSpanId());
        assertNotEquals("s1", trace.getSpanId());
        // The app id chain from the header gets this application's name appended after a comma.
        assertEquals("gateway,order-service", trace.getTracerAppId());
        assertEquals("tok", trace.getAccessToken());
        // The tracer id is echoed on the response under gw-request-id.
        assertEquals("t1", exchange.getResponse().getHeaders().getFirst("gw-request-id"));
        // The same context object is stored on the exchange, so later code can read it without the
        // Reactor context.
        assertSame(requestContext, exchange.getAttribute(ReactiveRequestContext.ATTRIBUTE_REACTIVEREQUEST));
    }

    @Test
    void initContextStartsTraceWithoutTracerId() {
        MockServerWebExchange exchange = MockServerWebExchange.from(MockServerHttpRequest.get("/orders"));

        Context context = ReactiveRequestContext.initContext(exchange);
        TraceContext trace = ReactiveRequestContext.getContext().contextWrite(context).block().getTraceContext();
        // Without an incoming tracer id, a new one of 32 lowercase hex characters is generated.
        assertTrue(trace.getTracerId().matches("[0-9a-f]{32}"));
        // With no incoming chain, the app id is just this application's name.
        assertEquals("order-service", trace.getTracerAppId());
    }

    @Test
    void resolveTokenFollowsSourceOrder() {
        // The access_token query parameter wins over every header.
        assertEquals("q", ReactiveRequestContext.resolveToken(MockServerHttpRequest.get("/?access_token=q")
                .header("nts-authorization", "Bearer n").header("X-Access-Token", "x").header("authorization", "Bearer a").build()));
        // nts-authorization comes next, with its Bearer prefix removed.
        assertEquals("n", ReactiveRequestContext.resolveToken(MockServerHttpRequest.get("/")
                .header("nts-authorization", "Bearer n").header("X-Access-Token", "x").header("authorization", "Bearer a").build()));
        // nts-authorization without a Bearer prefix is skipped, so X-Access-Token is used as it
        // is.
        assertEquals("x", ReactiveRequestContext.resolveToken(MockServerHttpRequest.get("/")
                .header("nts-authorization", "n").header("X-Access-Token", "x").header("authorization", "Bearer a").build()));
        // authorization is checked last, and again only with a Bearer prefix.
        assertEquals("a", ReactiveRequestContext.resolveToken(MockServerHttpRequest.get("/")
                .header("authorization", "Bearer a").build()));
        // An authorization value lacking the Bearer prefix gives no token at all.
        assertNull(ReactiveRequestContext.resolveToken(MockServerHttpRequest.get("/").header("authorization", "a").build()));
    }

    @Test
    void currentUserIsReadFromTheContext() {
        MockServerWebExchange exchange = MockServerWebExchange.from(MockServerHttpRequest.get("/"));
        Context context = ReactiveRequestContext.initContext(exchange);
        // Before a user is set, getCurrentUser is empty and isAuthenticated is false.
        assertFalse(ReactiveSecurityUtils.getCurrentUser().contextWrite(context).blockOptional().isPresent());
        assertFalse(ReactiveSecurityUtils.isAuthenticated().contextWrite(context).block());

        User user = User.builder().username("alice").build();
        ReactiveRequestContext requestContext = exchange.getAttribute(ReactiveRequestContext.ATTRIBUTE_REACTIVEREQUEST);
        // Setting the user through the context stored on the exchange also records the username
        // under the account attribute.
        requestContext.setCurrentUser(user, exchange);
        // The Context made before the user was set now yields that user, so it refers to the same
        // mutable request context.
        assertEquals(user, ReactiveSecurityUtils.getCurrentUser().contextWrite(context).block());
        assertTrue(ReactiveSecurityUtils.isAuthenticated().contextWrite(context).block());
        assertEquals("alice", exchange.getAttribute(ReactiveRequestContext.ATTRIBUTE_ACCOUNT));
    }
}
