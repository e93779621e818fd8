package cn.nornerio.cloud.base.constant;

/**
 * @desc: 常量类
 * <pre>
 * 此类用于存放底座系统中相关常量</pre>
 */
public final class Constant {

  /**
   * 私有化构造函数
   */
  private Constant() {}

  /**
   * 业务/底座统一的包名
   */
  public static final String FLY_PACKAGE_NAME = "cn.nornerio";

  /**
   * 免登录内部路径的前缀
   */
  public static final String INNER_PATH_PREFIX = "/!-inner";

  /**
   * SpringGateway Filter的执行顺序
   */
  public static final int FILTER_HIGHEST_ORDER = -2147483348;

  /**
   * SpringGateway Filter的执行顺序
   */
  public static final int FILTER_LOWEST_ORDER = 2147483347;

  /**
   * 属性名称的前缀
   */
  public static final String PROPERTY_PREFIX = "lowcode.";
}
