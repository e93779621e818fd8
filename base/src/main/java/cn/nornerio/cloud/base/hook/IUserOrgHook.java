/*
 * Hook interface that returns a user's organisations: either the ancestors and the user's own
 * levels, or the user's own organisation and all organisations below it.
 */
package cn.nornerio.cloud.base.hook;

import cn.nornerio.cloud.base.context.UserOrg;

import java.util.List;

public interface IUserOrgHook {
    /**
     * 获取父机构以及我所在的各级机构
     */
    List<UserOrg> getUserOrgs();

    /**
     * 获取我所在机构和下级所有机构
     */
    List<UserOrg> getMyAndChildOrg();
}
