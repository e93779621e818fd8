/*
 * Runtime field annotation that describes a property for reflection: its display name,
 * description, whether it is required (true by default) and whether it links to another object.
 * For linked fields, relationType and relationDetail give the UML kind and multiplicity from the
 * two nested enums. They default to Association and CanBeNone, which means 0..1.
 */
package cn.nornerio.cloud.base.annotation.specification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类型的属性 注解
 * 标注在需要描述的属性字段上
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Field {

  /**
   * 字段描述
   */
  String desc() default "";

  /**
   * 字段名称
   */
  String value() default "";

  /**
   * 字段名称
   */
  String name() default "";

  /**
   * 字段是否必填，默认是
   */
  boolean required() default true;
  
  /**
   * 字段是关联关系
   */
  boolean related() default false;
  
  /**
   * UML中，字段的关系类型
   * 目前仅支持关联（Association）、聚合（Aggregation）和组合（Composition）
   * 
   * 关联（Association）：身份对等，和我相连。例如：人和车的关系
   * 聚合（Aggregation）：我有你，但你也可以没有我，  我和你的生命周期没有关系，谁也不关联着谁的生命。例如：国家和城市的关系
   * 组合（Composition）：我有你，你也有我，我们都从属于对方，我死你也必须陪葬。 我和你共同生共同死，你是我的一部分。例如：人和大脑的关系
   */
  RelationType relationType() default RelationType.Association;
  
  /**
   * 关联关系的详细规定
   * CanBeNone, 表示是空属性[0..1]。
   * CanNotBeNone表示没有空属性[1]
   */
  RelationDetail relationDetail() default RelationDetail.CanBeNone;

  // relationType() can only pick one of these three kinds, so dependency or inheritance cannot be
  // expressed through this annotation.
  enum RelationType {
    /**
     * 关联：互相独立，但在一个节奏上（认识的人）
     */
    Association,
    /**
     * 聚合：形散神不散。即它们会被局限在一个树形体制下，它们之间是部分与整体的关系
     */
    Aggregation,
    /**
     * 组合：形神兼备，它们有着相同的生命周期
     */
    Composition;
  }
  
  /**
   * CanBeNone, 表示是空属性[0..1]。
   * CanNotBeNone表示没有空属性[1]
   */
  enum RelationDetail {
    /**
     * 表示是空属性[0..1]
     */
    CanBeNone,
    /**
     * 表示不是空属性[1]
     */
    CanNotBeNone;
  }

}
