/*
 * Collects request header names and logging context keys into nested interfaces by channel: MDC
 * for trace values carried across the bus, INNER for internal pass-through calls, ESB for
 * service-to-service calls and SSO for single sign-on. MDC also offers cleanMDC, which removes all
 * ten of its keys from the SLF4J MDC, so it belongs after the work that filled them.
 */
package cn.nornerio.cloud.base.constant;

/**
 * 请求头 安全(特殊)参数
 */
public class SecurityRequestHeaderConstant {

    /**
     * 特指跨OSP总线透传的日志跟踪参数
     */
    public interface MDC {

        // 账号，onbehaf判断基础
        String NTSGW_ACCOUNT = "ntsgw_account";

        String NTSGW_UUID = "ntsgw_uuid";

        String NTSGW_REQUEST_TYPE = "ntsgw_request_type";

        String NTSGW_FROM_APP = "ntsgw_from_app";

        String NTSGW_FROM_ORIGIN = "ntsgw_from_origin";

        String NTSGW_FROM_REFERER = "ntsgw_from_referer";

        String NTSGW_REQUEST_URI = "ntsgw_request_uri";

        // 全链路跟踪相关(这几个用于MDC.put操作时的KEY)
        String MDC_FROM = "MDC-FROM";
        String MDC_ACCOUNT = "MDC-ACCOUNT";
        String MDC_TRACERID = "MDC-TRACERID";

        /**
         * 清理MDC相关参数，在使用后需调用此方法清理参数
         */
        static void cleanMDC() {
            // SLF4J's MDC is bound to the current thread, so keys left behind would leak into the
            // next task run on a reused thread. Any key added to this interface needs a matching
            // remove here.
            org.slf4j.MDC.remove(MDC_FROM);
            org.slf4j.MDC.remove(MDC_ACCOUNT);
            org.slf4j.MDC.remove(MDC_TRACERID);
            org.slf4j.MDC.remove(NTSGW_ACCOUNT);
            org.slf4j.MDC.remove(NTSGW_UUID);
            org.slf4j.MDC.remove(NTSGW_REQUEST_TYPE);
            org.slf4j.MDC.remove(NTSGW_FROM_APP);
            org.slf4j.MDC.remove(NTSGW_FROM_ORIGIN);
            org.slf4j.MDC.remove(NTSGW_FROM_REFERER);
            org.slf4j.MDC.remove(NTSGW_REQUEST_URI);
        }
    }

    /**
     * 特指透传的内部请求参数
     */
    public interface INNER {

        /**
         * The timestamp and signature travel together with the calling app name and user, the same
         * shape as the ESB headers below.
         */
        String NTS_INNER_TIMESTAMP = "NTS-INNER-Timestamp";
        String NTS_INNER_SIGNATURE = "NTS-INNER-Signature";
        String NTS_INNER_APPNAME = "NTS-INNER-Appname";
        String NTS_INNER_ACCESS_USER = "NTS-INNER-Access-User";

    }

    /**
     * ESB网关中请求头必传信息
     * （内部服务间互相调用时使用）
     * 头信息中加签的字段
     * 1.X-ESB-Timestamp 请求时间戳
     * 2.X-ESB-Appname 从Spring APP编码获取
     */
    public interface ESB {

        /**
         * Only this header set uses the X-ESB- prefix. The interface comment lists the timestamp
         * and app name among the signed fields.
         */
        String X_ESB_TIMESTAMP = "X-ESB-Timestamp";
        String X_ESB_SIGNATURE = "X-ESB-Signature";
        String X_ESB_APPNAME = "X-ESB-Appname";
        String X_ESB_USERNAME = "X-ESB-Username";
    }

    /**
     * SSO单点登录请求头信息
     * <pre>
     * SSO网关中请求头必传信息
     * （外部请求到内部网关继承关系为sso直接调用内部接口使用）
     * 头信息中加签的字段
     * 1.X-Timestamp 请求时间戳
     * 2.X-Access-User 用户账号
     * 3.token 令牌(LoginUser Id signature)</pre>
     */
    public interface SSO {

        // 时间戳默认10分钟内有效
        int DEFAULT_SSO_TIMESTAMP_VALID_SECOND = 10 * 60;

        // 时间戳
        String X_TIMESTAMP = "X-Timestamp";
        // 签名
        String X_SIGNATURE = "X-Signature";
        // 访问用户
        String X_ACCESS_USER = "X-Access-User";
    }
}
