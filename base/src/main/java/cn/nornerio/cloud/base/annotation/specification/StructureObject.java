package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 结构项、组合体注解
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface StructureObject {

  /**
   * 当前资产地址
   */
  String asset() default "";

  /**
   * 资产类型
   */
  String assetType() default "";

  /**
   * 添加自定义的注释获取@StructureObject的name字段
   */
  String name() default "";

  /**
   * 添加自定义的注释获取@StructureObject的desc字段
   */
  String desc() default "";

}
