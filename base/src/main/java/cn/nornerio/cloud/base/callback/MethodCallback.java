package cn.nornerio.cloud.base.callback;

/**
 * 方法回调
 */
public interface MethodCallback {

  /**
   * 回调方法
   * 
   * @param args 方法参数
   * @return 执行结果
   */
  Object execute(Object... args);
}
