/*
 * Runtime type annotation that tags a class as a domain object. It carries a domain name, a
 * display name and a description, each defaulting to an empty string, plus an aggregate-root flag.
 */
package cn.nornerio.cloud.base.annotation.specification.ddd;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 领域对象注解
 * 用于表示当前一些业务逻辑校验或操作，或者是这个对象的一些资料赋值等等一些操作
 * 
 * @Domain domain:领域名称，可在系统级服务拆分中查阅；isAggregateRoot:是否是聚合根
 * @DomainObject Light annotation for domain object.<b><i>不需要开发人员自己创建。</i></b></pre>
 */
// 领域模型驱动下可以在领域模型层可以调用repository(领域模型下的持久化操作)
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainObject {

  /**
   * 域名称
   */
  String domain() default "";

  // Marks the annotated class as an aggregate root; it is false unless set explicitly.
  boolean isAggregateRoot() default false;

  /**
   * 添加自定义的注释获取@DomainObject的name字段（即：类名称）
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@DomainObject的desc字段（即：类描述）
   */
  String desc() default "";

}
