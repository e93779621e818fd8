package cn.nornerio.cloud.base.annotation.specification.pbc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** <pre>
 * 能力业务接口
 * 
 * @BusinessCapabilityServices  businessCapability 当前类所属的能力项
 * @BusinessCapabilityServices  获取当前类的实现类的唯一码（前端要区分是那个实现类应该需要，表示当前类的全限定名）
 * @BusinessCapabilityServices  获取当前类的实现类的描述</pre>
 */
@Documented
@Target({ElementType.TYPE})
@Repeatable(value = BusinessCapabilityServices.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface BusinessCapabilityService {

  /**
   * 当前类所属的能力项
   */
  String businessCapability() default "";

  /**
   * 获取当前类的实现类的唯一码（前端要区分是那个实现类应该需要，表示当前类的全限定名）
   */
  String name() default "";

  /**
   * <pre>
   * 获取当前类的实现类的描述
   * 实现类的描述包括：名称:  一般为包+类名   具体实现模块名
   * 域账号，姓名，邮件地址，组织架构，手机号</pre>
   */
  String desc() default "";

}
