package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法的参数 注解
 * 标注在需要描述的参数上
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Parameter {

  /**
   * 字段名称
   */
  String name() default "";

  /**
   * 字段是否必填
   */
  boolean required() default false;

  /**
   * 字段描述
   */
  String desc() default "";

}
