/*
 * Runtime method annotation that records which other methods a method relates to. to() has no
 * default, so every use must list its targets explicitly.
 */
package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法的依赖 注解
 * 标注在需要描述的方法上
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Related {

  /**
   * 是否被其他类或方法引用
   * @return boolean 是否被其他类或方法引用
   */
  boolean reference() default false;

  /**
   * 被引用对象类型
   */
  ObjectType objectType() default ObjectType.METHOD;

  /**
   * 关系的方法（or 类）信息
   */
  String[] to();

  // METHOD is the only constant here and also the default for objectType().
  enum ObjectType {

    /**
     * 方法
     */
    METHOD;
  }
}
