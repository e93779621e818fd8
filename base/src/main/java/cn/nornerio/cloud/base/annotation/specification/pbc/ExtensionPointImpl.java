package cn.nornerio.cloud.base.annotation.specification.pbc;

import cn.nornerio.cloud.base.annotation.specification.ExtensionPointAccessWay;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 扩展点的实现 注解，用来注释接口点的实现点程
 */
@Inherited
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPointImpl {

  /**
   * 扩展点代码
   */
  String code() default "";

  /**
   * 扩展点名称
   */
  String name() default "";

  /**
   * 扩展点描述
   */
  String desc() default "";

  /**
   * 连接方式
   */
  String accessWay() default ExtensionPointAccessWay.REMOTE_HTTP;
}
