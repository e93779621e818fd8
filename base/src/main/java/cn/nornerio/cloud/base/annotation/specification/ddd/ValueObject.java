package cn.nornerio.cloud.base.annotation.specification.ddd;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 值对象
 * 领域对象里面用于表示不可变，无id，行为或动作专属的一些属性字段
 * 
 * @Domain domain:领域名称，可在系统级服务拆分中查阅;
 * @ValueObject Light annotation for domain object.<i><b>不需要开发人员自己创建</b></i>。</pre>
 */
// 不可变，无状态，无id，快照（一个状态看不出具体值，只有多个快照串联在一起才能看到真实数据），没有生命周期（比如购物车就是一个简单的dto，但是可以压缩为值对象）
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueObject {

  /**
   * 域名称
   */
  String domain() default "";

  /**
   * 添加自定义的注释获取@ValueObject的name字段（即：类名称）
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@ValueObject的desc字段（即：类描述）
   */
  String desc() default "";

}
