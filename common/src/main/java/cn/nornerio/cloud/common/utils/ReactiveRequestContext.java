/*
 * Builds a per-request context for reactive web handling. initContext creates an instance and
 * fills its TraceContext from the incoming headers and token. It records the instance and the
 * tracer id as exchange attributes and the tracer id as a response header. It then returns a
 * Reactor Context holding the instance, wrapped in a Mono, under the class key. Downstream code
 * reads the instance back through getContext, and clearContext removes it; meanwhile the instance
 * holds the logged-in user and an attribute map that accepts null values.
 */
package cn.nornerio.cloud.common.utils;

import cn.nornerio.cloud.base.constant.SecurityRequestHeaderConstant;
import cn.nornerio.cloud.base.context.TraceContext;
import cn.nornerio.cloud.base.context.User;
import cn.nornerio.cloud.common.io.PropertiesUtils;
import cn.hutool.core.util.StrUtil;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.util.StringUtils;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;
import reactor.util.context.Context;

/**
 * Holds request attributes and the current logged-in user using reactor Context
 */
public class ReactiveRequestContext {
    private final static Logger logger = LoggerFactory.getLogger(ReactiveRequestContext.class);
    /**
     * The prefix joins a fixed marker with the fully qualified class name, so the exchange
     * attribute keys below stay distinct from other attributes on the same exchange.
     */
    private static final String ATTRIBUTE_PREFIX = "_fly_" + ReactiveRequestContext.class.getName();
    public static final String ATTRIBUTE_REACTIVEREQUEST = ATTRIBUTE_PREFIX + ".ReactiveRequest";
    public static final String ATTRIBUTE_TRACERID = ATTRIBUTE_PREFIX + ".tracerId";
    public static final String ATTRIBUTE_ACCOUNT = ATTRIBUTE_PREFIX + ".account";

    /**
     * The class object itself is the Reactor Context key, and the value stored under it is a Mono
     * of the instance rather than the instance, which is why getContext uses flatMap.
     */
    private static final Class<?> SECURITY_CONTEXT_KEY = ReactiveRequestContext.class;
    /**
     * Map不支持null值，使用该字符串代替
     */
    private static final String MAP_NULL_STR = "__FLY_EMPTY__";
    /**
     * 当前登录用户
     */
    private User currentUser;
    /**
     * tracer 上下文
     */
    private TraceContext traceContext;
    /**
     * 请求上下文变量
     */
    private final ConcurrentHashMap<String, Object> requestAttribute = new ConcurrentHashMap<>();

    /**
     * Instances are only created by initContext.
     */
    private ReactiveRequestContext() {
    }

    /**
     * Gets the context from reactor context
     *
     * @return mono of the ReactiveRequestContext
     */
    public static Mono<ReactiveRequestContext> getContext() {
        // The hasKey filter turns a missing entry into an empty Mono; without it, Context.get
        // would raise an error for a subscription whose Context lacks the key.
        return Mono.subscriberContext()
                .filter(c -> c.hasKey(SECURITY_CONTEXT_KEY))
                .flatMap(c -> c.<Mono<ReactiveRequestContext>>get(SECURITY_CONTEXT_KEY));
    }

    /**
     * Init the context in the middleware
     *
     * @param exchange
     * @return reactor core context
     */
    public static Context initContext(ServerWebExchange exchange) {
        logger.info("initContext, {} ", exchange);
        ReactiveRequestContext requestContext = new ReactiveRequestContext();
        //构建TraceContext

        TraceContext traceContext = buildSession(new TraceContext(), exchange.getRequest());

        requestContext.setTraceContext(traceContext);
        //request传递到后段服务, 记录下请求信息, 后段可根据ATTRIBUTE_REACTIVEREQUEST进行获取,
        //这个tracerid放在了2个位置, 一个是reactivecontext的, 一个是请求属性
        exchange.getAttributes().put(ATTRIBUTE_REACTIVEREQUEST, requestContext);
        exchange.getAttributes().put(ATTRIBUTE_TRACERID, traceContext.getTracerId());
        //response
        exchange.getResponse().getHeaders().set("gw-request-id", traceContext.getTracerId());
        // getContext finds this instance only in subscriptions whose Reactor Context includes the
        // returned entry.
        return Context.of(SECURITY_CONTEXT_KEY, Mono.just(requestContext));
    }

    /**
     * Filled from spring.application.name the first time buildSession runs and reused afterwards;
     * a missing environment or blank name leaves it as "", which is non-null and so prevents
     * repeated lookups.
     */
    private static String currentAppId = null;

    /**
     * 常规OAuth2 header头
     */
    public static final String AUTHORIZATION_HEADER = "authorization";
    /**
     * nts 的 Bearer header头
     */
    public static final String NTS_AUTHORIZATION_HEADER = "nts-authorization";
    /**
     * 查询参数中的token
     */
    public static final String ACCESS_TOKEN_QUERY = "access_token";
    /**
     * 检索header、parameter中的各种值
     *
     * @param session
     * @param request
     */
    private static TraceContext buildSession(TraceContext session, ServerHttpRequest request) {
        //从header中找traceid, spanid, tracerappid，token从查询参数或header中获取
        String tracerId = request.getHeaders().getFirst(TraceContext.TRACER_ID);
        String previousSpanId = request.getHeaders().getFirst(TraceContext.SPAN_ID);
        String tracerAppId = request.getHeaders().getFirst(TraceContext.TRACER_APP_ID);
        // The token comes from resolveToken's ordered search of the query string and headers, and
        // may be null.
        String accessToken = resolveToken(request);

        if (currentAppId == null) {
            Environment environment = PropertiesUtils.getEnvironment();
            if (environment != null) {
                currentAppId = environment.getProperty("spring.application.name");
            }
            // Storing "" instead of leaving null keeps the null check above from reading the
            // environment again on every request.
            if (StrUtil.isBlank(currentAppId)) {
                currentAppId = "";
            }
        }
        //拼接tracerAppId
        tracerAppId = (tracerAppId != null) ? tracerAppId + "," + currentAppId : currentAppId;

        // The incoming app chain gets this application appended; for example, header "a" with
        // application name "b" gives "a,b", and no header gives just "b".
        session.setTracerAppId(tracerAppId);

        // A non-empty incoming tracer id is kept so every hop of one call shares it; only when it
        // is missing or empty is a new one generated below.
        if (!StrUtil.isEmpty(tracerId)) {
            session.setTracerId(tracerId);
        }

        if (!StrUtil.isEmpty(previousSpanId)) {
            session.setPreviousSpanId(previousSpanId);
        }
        if (!StrUtil.isEmpty(accessToken)) {
            session.setAccessToken(accessToken);
        }
        if (StrUtil.isEmpty(tracerId)) {
            session.setTracerId(generateTracerId());
        }
        // Each pass gets a fresh span id, while the caller's span id is kept as the previous span
        // id.
        session.setSpanId(generateSpanId());
        logger.info("buildSession: {}", session);
        return session;
    }

    public static String generateTracerId() {
        // Removing the four hyphens from the 36-character UUID text leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static String generateSpanId() {
        // Unlike the tracer id, the span id keeps its hyphens and is 36 characters long.
        return UUID.randomUUID().toString();
    }



    /**
     * Clears the context for example, at the end of the request
     */
    public static Function<Context, Context> clearContext() {
        // The log line and the MDC cleanup run when clearContext is called, not when the returned
        // function is later applied to a Context.
        logger.info("clearContext");
        SecurityRequestHeaderConstant.MDC.cleanMDC();
        // After this deletion, getContext in that chain yields an empty Mono.
        return context -> context.delete(SECURITY_CONTEXT_KEY);
    }

    public Optional<User> getCurrentUser() {
        return Optional.ofNullable(currentUser);
    }

    /**
     * 设置账户信息
     *
     * @param currentUser
     */
    public void setCurrentUser(User currentUser, ServerWebExchange exchange) {
        // The exchange attribute receives only the username, while the full User stays on this
        // instance; the log line reads the tracer id set during initContext.
        String username = currentUser.getUsername();
        if (logger.isInfoEnabled()) {
            logger.info("setCurrentUser:" + currentUser + " , " + getTraceContext().getTracerId());
        }
        exchange.getAttributes().put(ReactiveRequestContext.ATTRIBUTE_ACCOUNT, username);
        this.currentUser = currentUser;
    }

    public TraceContext getTraceContext() {
        return traceContext;
    }

    private void setTraceContext(TraceContext traceContext) {
        this.traceContext = traceContext;
    }

    /**
     * The key is prefix and key concatenated, so ("a", "bc") and ("ab", "c") address the same
     * entry. A stored placeholder reads back as null, so an explicit null and an absent key look
     * the same.
     */
    public Object getRequestAttribute(String prefix, String key) {
        Object o = requestAttribute.get(prefix + key);
        if (MAP_NULL_STR.equals(o)) {
            return null;
        }
        return o;
    }

    /**
     * Storing the placeholder keeps the key present in the map, since ConcurrentHashMap rejects
     * null values.
     */
    public void setRequestAttribute(String prefix, String key, Object obj) {
        if (obj == null) {
            requestAttribute.put(prefix + key, MAP_NULL_STR);
        } else {
            requestAttribute.put(prefix + key, obj);
        }
    }

    /**
     * The first non-blank match wins: the access_token query parameter, then nts-authorization
     * with a "Bearer " prefix, then the TraceContext.ACCESS_TOKEN header as is, then authorization
     * with a "Bearer " prefix; otherwise null.
     */
    public static String resolveToken(ServerHttpRequest request) {
        String bearerToken = request.getQueryParams().getFirst(ACCESS_TOKEN_QUERY);
        if(StringUtils.hasText(bearerToken)){
            return bearerToken;
        }

        bearerToken = request.getHeaders().getFirst(NTS_AUTHORIZATION_HEADER);
        if (StringUtils.hasText(bearerToken) && bearerToken.startsWith("Bearer ")) {
            if (logger.isDebugEnabled()) {
                logger.debug("use nts-authorization header");
            }
            // substring(7) drops the seven characters of "Bearer ", so "Bearer abc" gives "abc";
            // the prefix check is case-sensitive, so "bearer abc" falls through to the next
            // source.
            return bearerToken.substring(7);
        }

        bearerToken = request.getHeaders().getFirst(TraceContext.ACCESS_TOKEN);
        if (StringUtils.hasText(bearerToken)) {
            if (logger.isDebugEnabled()) {
                logger.debug("use X-Access-Token header");
            }
            // This header's value is returned unchanged, with no prefix check or stripping.
            return bearerToken;
        }


        bearerToken = request.getHeaders().getFirst(AUTHORIZATION_HEADER);
        if (StringUtils.hasText(bearerToken) && bearerToken.startsWith("Bearer ")) {
            if (logger.isDebugEnabled()) {
                logger.debug("use authorization header");
            }
            return bearerToken.substring(7);
        }

        return null;
    }


    /**
     * This key is separate from the one initContext writes.
     */
    public static final Class<ServerHttpRequest> CONTEXT_KEY = ServerHttpRequest.class;


    public static Mono<ServerHttpRequest> getRequest() {
        // There is no hasKey check here, unlike getContext, so the Mono signals an error when the
        // key is absent.
        return Mono.subscriberContext()
                .map(ctx -> ctx.get(CONTEXT_KEY));
    }


}
