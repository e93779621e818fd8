package cn.nornerio.cloud.base.annotation.specification.pbc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 扩展点 注解
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPoint {

  /**
   * 当前扩展点所属的领域
   */
  String domain() default "";

  /**
   * <pre>
   * 扩展点的名称
   * 一般为（包路径+类名）  对应的是即插即用类的类名</pre>
   */
  String name() default "";

  /**
   * 扩展点描述
   */
  String desc() default "";

}
