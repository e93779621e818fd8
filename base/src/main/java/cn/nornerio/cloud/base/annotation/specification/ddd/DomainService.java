package cn.nornerio.cloud.base.annotation.specification.ddd;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 领域服务
 * @Domain domain: 领域名称
 * @DomainService Light annotation for domain services. 
 * <i><b>不需要开发人员来创建</b></i></pre>
 */
// 领域模型驱动下可以在领域模型服层可以调用repository(领域模式下的持久化操作)
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainService {

  /**
   * 域名称
   */
  String domain() default "";

  /**
   * 添加自定义的注释获取@DomainService的name字段（即：类名称）
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@DomainService的desc字段（即：类描述）
   */
  String desc() default "";

}
