package cn.nornerio.cloud.base.annotation.specification.ddd;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 应用服务
 * 用于表示在当前领域中的应用服务，里面包含对整个服务执行的业务逻辑
 * 
 * @Domain domain: 领域名称，可在系统级服务拆分中查阅
 * @ApplicationService Light annotation for application services.
 *                     <i><b>不需要开发人员来创建</b></i></pre>
 */
// 领域模型驱动下可以在服务层调用repository(领域模型下的持久化操作)
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationService {

  /**
   * 域名称
   */
  String domain() default "";

  // 编排服务（查询，命令）
  boolean isOrchestrated() default false;

  /**
   * 添加自定义的注释获取@ApplicationService的name字段（即：类名称）
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@ApplicationService的desc字段（即：类描述）
   */
  String desc() default "";

}
