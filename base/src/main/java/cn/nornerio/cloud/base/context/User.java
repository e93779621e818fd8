/*
 * Serializable holder for the logged-in user's id, name, domain account and email. Lombok
 * generates accessors, setters that return this for chaining, a builder and both constructors, so
 * callers can build it either way.
 */
package cn.nornerio.cloud.base.context;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 当前登录用户，可用 User.builder() 构建或以链式 setter 填充
 */
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String id;

    /** 用户名 */
    private String username;

    /** 域账号 */
    private String domainAccount;

    /** 邮件地址 */
    private String email;
}
