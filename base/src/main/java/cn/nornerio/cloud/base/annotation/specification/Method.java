package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解，主要用于描述该方法
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Method {

  /**
   * 方法名称
   */
  String name() default "";

  /**
   * 方法描述
   */
  String desc() default "";
  
  /**
   * 方法代码
   */
  String code() default "";
}
