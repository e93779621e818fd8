package cn.nornerio.cloud.base.annotation.specification.pbc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注意当接口由多个能力项组合时，使用repeatable注解
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BusinessCapabilityServices {

    // 注意当接口由多个能力项组合时，使用repeatable注解
    BusinessCapabilityService[] value();
}
