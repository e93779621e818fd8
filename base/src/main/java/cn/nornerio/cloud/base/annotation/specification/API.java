package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口注解，用于标注接口版本
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface API {

  /**
   * 当前API的版本
   */
  String version() default "v1";
}
