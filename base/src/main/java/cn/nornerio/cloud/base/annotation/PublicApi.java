package cn.nornerio.cloud.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Public Open API Annotation
 * <pre>
 *     @PublicApi  Light annotation for simple public api definitions.
 * </pre>
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PublicApi {

  /**
   * 是否同步接口
   * 
   * @return 接口是否作同步设置
   */
  boolean sync() default true;

}
