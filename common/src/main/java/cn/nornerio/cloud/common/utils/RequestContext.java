/*
 * Keeps per-thread request state for servlet handling. initContext stores a new instance holding
 * the request and response in a ThreadLocal, getContext returns the current thread's instance, and
 * removeContext discards it and clears the MDC. The user and trace setters also put the username
 * and tracer id into the MDC, so log lines written afterwards on that thread carry them. The
 * attribute map accepts null values through a placeholder string.
 */
package cn.nornerio.cloud.common.utils;

import cn.nornerio.cloud.base.constant.SecurityRequestHeaderConstant;
import cn.nornerio.cloud.base.context.TraceContext;
import cn.nornerio.cloud.base.context.User;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Holds request attributes and the current logged-in user using a thread local
 */
public class RequestContext {
    private final static Logger logger = LoggerFactory.getLogger(RequestContext.class);

    /**
     * withInitial means getContext never returns null; a thread without initContext lazily gets an
     * empty instance whose request, response, user and trace are all null.
     */
    private final static ThreadLocal<RequestContext> CONTEXT_THREAD_LOCAL = ThreadLocal.withInitial(RequestContext::new);
    /**
     * Map不支持null值，使用该字符串代替
     */
    private static final String MAP_NULL_STR = "__FLY_EMPTY__";
    /**
     * 当前request请求对象
     */
    private HttpServletRequest request;
    /**
     * 当前response对象
     */
    private HttpServletResponse response;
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

    private RequestContext() {
    }

    /**
     * Gets current request context.
     *
     * @return the current request context
     */
    public static RequestContext getContext() {
        return CONTEXT_THREAD_LOCAL.get();
    }

    /**
     * Init current request context.
     *
     * @param request  servlet request
     * @param response servlet response
     */
    public static void initContext(HttpServletRequest request, HttpServletResponse response) {
        logger.trace("initContext");
        RequestContext requestContext = new RequestContext();
        requestContext.setRequest(request);
        requestContext.setResponse(response);
        // This replaces any instance already on the thread, so state from an earlier request on a
        // reused thread is not carried into this one.
        CONTEXT_THREAD_LOCAL.set(requestContext);
    }

    /**
     * Remove current request context.
     */
    public static void removeContext() {
        // Clearing both MDC stores and removing the ThreadLocal keeps the next request on a pooled
        // thread from seeing this user or tracer id; a later getContext then creates a fresh empty
        // instance.
        SecurityRequestHeaderConstant.MDC.cleanMDC();
        MDC.clear();
        CONTEXT_THREAD_LOCAL.remove();
    }

    public Optional<User> getCurrentUser() {
        return Optional.ofNullable(currentUser);
    }

    /**
     * 设置账户信息
     *
     * @param currentUser
     */
    public void setCurrentUser(User currentUser) {
        // The username is read before anything is stored, so the user passed in must be non-null.
        MDC.put(SecurityRequestHeaderConstant.MDC.MDC_ACCOUNT, currentUser.getUsername());
        logger.info("setCurrentUser:{}", currentUser);
        this.currentUser = currentUser;
    }

    public Optional<TraceContext> getTraceContext() {
        return Optional.ofNullable(traceContext);
    }

    public void setTraceContext(TraceContext traceContext) {
        // The tracer id goes into the MDC, and the log line also prints SkyWalking's trace id so
        // both ids can be matched in logs.
        MDC.put(SecurityRequestHeaderConstant.MDC.MDC_TRACERID, traceContext.getTracerId());
        if (logger.isInfoEnabled()) {
            logger.info("setTraceContext : " + traceContext + " , ApmTraceId : "
                    + org.apache.skywalking.apm.toolkit.trace.TraceContext.traceId());
        }
        this.traceContext = traceContext;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public Object getRequestAttribute(String prefix, String key) {
        Object o = requestAttribute.get(prefix + key);
        if (MAP_NULL_STR.equals(o)) {
            return null;
        }
        return o;
    }

    /**
     * Null values use the same placeholder scheme as the reactive context, and keys are again
     * prefix and key concatenated.
     */
    public void setRequestAttribute(String prefix, String key, Object obj) {
        if (obj == null) {
            requestAttribute.put(prefix + key, MAP_NULL_STR);
        } else {
            requestAttribute.put(prefix + key, obj);
        }
    }

    public Integer getResponseStatus() {
        // Returns 0 when no response was set, for example on an instance created lazily by
        // getContext.
        return (response != null) ? response.getStatus() : 0;
    }
}
