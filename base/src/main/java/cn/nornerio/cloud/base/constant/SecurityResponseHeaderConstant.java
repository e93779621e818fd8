package cn.nornerio.cloud.base.constant;

/**
 * <pre>
 * 特指响应头(Response Headers)中携带的信息
 * 通过RestTemplate | Feign调用的接口获取到的自定义响应头</pre>
 */
public class SecurityResponseHeaderConstant {

  /**
   * HTTP header names are case-insensitive, so match this name ignoring case.
   */
  public interface COMMON {
    /**
     * 请求编号
     */
    String XX_REQUEST_ID = "xx-request-id";
  }
}
