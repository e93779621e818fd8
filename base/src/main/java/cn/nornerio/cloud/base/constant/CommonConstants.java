/*
 * Shared constants for tenant resolution, gateway route refresh, log tracing, captcha and user
 * roles. The tenant code arrives in the X-TenantCode header and is kept under the TENANT_CODE
 * request attribute, and "*" marks the shared tenant. Route reloads use one topic for a single JVM
 * and another for all gateways through Redis. Manager types are the strings "0", "1" and "2", so
 * compare them with equals.
 */
package cn.nornerio.cloud.base.constant;

public interface CommonConstants {

    /**
     * 租户编码请求头
     */
    String TENANT_HEADER = "X-TenantCode";

    /**
     * 租户编码请求属性
     */
    String TENANT_CODE = "TENANT_CODE";

    /**
     * 默认租户的代码
     */
    String DEFAULT_TENANT_CODE = "fly";

    /**
     * 共享租户
     */
    String SHARED_TENANT_CODE = "*";

    /**
     * Like TENANT_CODE, VERSION uses its own name as its value.
     */
    String VERSION = "VERSION";

    /**
     * 路由
     */
    String ROUTE_KEY = "GATEWAY_ROUTE";

    /**
     * 路由刷新topic，本地刷新
     */
    String ROUTE_JVM_RELOAD_TOPIC = "gateway_jvm_route_reload_topic";

    /**
     * 路由刷新topic, redis(全服务网关) 刷新
     */
    String ROUTE_REDIS_RELOAD_TOPIC = "upms_redis_route_reload_topic";

    /**
     * 路由变更指令ID
     */
    String REFRESH_GATEWAY_ROUTE_MESSAGE_TYPE = "REFRESH_GATEWAY_ROUTE";

    /**
     * 日志标识ID
     */
    String MDC_WEB_LOG_CONTEXT_REQ_KEY = "requestId";

    /**
     * 图片验证码
     */
    String IMAGE_CODE_TYPE = "blockPuzzle";

    String CAPTCHA_FLAG = "captcha_flag";

    String ENC_FLAG = "enc_flag";

    String EVENT_KEY = "event_key";

    /**
     * 普通（非管理员）用户
     */
    String MGR_TYPE_NOT_ADMIN = "0";

    /**
     * 租户管理员用户
     */
    String MGR_TYPE_TENANT_ADMIN = "1";
    /**
     * 安全管理员用户
     */
    String MGR_TYPE_SEC_ADMIN = "2";

    /**
     * 超级管理员的登录用户名
     */
    String SUPER_ADMIN_LOGIN_CODE = "system";

    /**
     * 【用户ID（租户内唯一）】
     */
    int ID_CREATOR_TYPE_USER_ID = 2;

    /**
     * 在线用户数量
     */
    String ONLINE_QUANTITY = "online_quantity";

}
