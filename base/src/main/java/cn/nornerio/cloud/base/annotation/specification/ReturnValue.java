package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法返回值注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ReturnValue {

  /**
   * 字段描述
   */
  String desc() default "";

  /**
   * 字段名称
   */
  String value() default "";

  /**
   * 字段名称
   */
  String name() default "";

}
