/*
 * Serializable value object for a user's organisation, linked to its parent through parentId, with
 * Lombok-generated accessors, equals and hashCode.
 */
package cn.nornerio.cloud.base.context;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户所在机构
 */
@Data
public class UserOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 机构ID */
    private String id;

    /** 机构名称 */
    private String name;

    /** 上级机构ID */
    private String parentId;
}
