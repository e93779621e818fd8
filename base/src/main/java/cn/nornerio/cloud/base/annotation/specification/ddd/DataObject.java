package cn.nornerio.cloud.base.annotation.specification.ddd;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 数据对象配置注解
 * @Domain domain: 领域名称，可在系统级服务拆分中查阅
 * @DataObject Light annotation for infrastructure data object.<i><B>必须</B>需要开发人员来创建。</i></pre>
 */
//领域模型驱动下可以在服务层调用repository(领域模型下的持久化操作)
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataObject {

  /**
   * 域名称
   */
  String domain() default "";

  // 一种资产中的定义可能会可以写多个地方，导致数据库查询数据时，出现混乱
  String namespace() default "";

  /**
   * 添加自定义的注释获取@DataObject的name字段（即：类名称）
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@DataObject的desc字段（即：类描述）
   */
  String desc() default "";

}
