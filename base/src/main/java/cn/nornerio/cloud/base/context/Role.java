/*
 * Holds one role as a serializable value: an id, code, name, description and its permissions in
 * two shapes, a list of strings and a map of names to values. Instances come from the all-args
 * constructor, from Role.builder() and its build(), or from the no-arg constructor followed by
 * chained setters that each return this. equals and hashCode both read all six fields through the
 * getters, so two roles built in different ways still match when their data matches.
 */
package cn.nornerio.cloud.base.context;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Role implements Serializable {

  /**
   * Fixed at 1 so serialized roles stay readable while this value is unchanged; changing it makes
   * earlier serialized bytes fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  private Integer roleId;

  private String roleCode;

  private String roleName;

  private String roleDesc;

  /**
   * Stored by reference in every path (constructor, setter, builder), so later changes to the
   * caller's list show through this role and alter its equals and hashCode results.
   */
  private List<String> permissionsAsList;

  private Map<String, Object> permissonsAsMap;

  public Role() {
  }

  /**
   * Used by RoleBuilder.build(); assigns each argument as given, with no null checks and no
   * copying of the list or map.
   */
  public Role(Integer roleId, String roleCode, String roleName, String roleDesc,
      List<String> permissionsAsList,
      Map<String, Object> permissonsAsMap) {
    this.roleId = roleId;
    this.roleCode = roleCode;
    this.roleName = roleName;
    this.roleDesc = roleDesc;
    this.permissionsAsList = permissionsAsList;
    this.permissonsAsMap = permissonsAsMap;
  }

  public static RoleBuilder builder() {
    return new RoleBuilder();
  }

  public Integer getRoleId() {
    return this.roleId;
  }

  public String getRoleCode() {
    return this.roleCode;
  }

  public String getRoleName() {
    return this.roleName;
  }

  public String getRoleDesc() {
    return this.roleDesc;
  }

  public List<String> getPermissionsAsList() {
    return this.permissionsAsList;
  }

  public Map<String, Object> getPermissonsAsMap() {
    return this.permissonsAsMap;
  }

  /**
   * Each setter returns this so calls chain, e.g. new Role().setRoleId(1).setRoleCode(code) leaves
   * a Role with those two fields set and the rest null.
   */
  public Role setRoleId(final Integer roleId) {
    this.roleId = roleId;
    return this;
  }

  public Role setRoleCode(final String roleCode) {
    this.roleCode = roleCode;
    return this;
  }

  public Role setRoleName(final String roleName) {
    this.roleName = roleName;
    return this;
  }

  public Role setRoleDesc(final String roleDesc) {
    this.roleDesc = roleDesc;
    return this;
  }

  public Role setPermissionsAsList(final List<String> permissionsAsList) {
    this.permissionsAsList = permissionsAsList;
    return this;
  }

  public Role setPermissonsAsMap(final Map<String, Object> permissonsAsMap) {
    this.permissonsAsMap = permissonsAsMap;
    return this;
  }

  /**
   * The list and map are printed with their own toString, and null fields appear as the text null.
   */
  public String toString() {
    return "Role(roleId=" + this.getRoleId() + ", roleCode=" + this.getRoleCode() + ", roleName="
        + this.getRoleName() + ", roleDesc=" + this.getRoleDesc() + ", permissionsAsList=" + this
        .getPermissionsAsList() + ", permissonsAsMap=" + this.getPermissonsAsMap() + ")";
  }

  /**
   * Checks run in order: identity, then type, then canEqual, then each field; the first mismatch
   * returns false. Two null fields count as equal, and a null against a non-null is a mismatch.
   */
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Role)) {
      return false;
    } else {
      Role other = (Role) o;
      // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
      // canEqual to reject plain Role instances.
      if (!other.canEqual(this)) {
        return false;
      } else {
        // Breaking out of the labeled block skips the return false below it, so control reaches
        // that return only when the ids differ.
        roleIdEqual:
        {
          Object this$roleId = this.getRoleId();
          Object other$roleId = other.getRoleId();
          if (this$roleId == null) {
            if (other$roleId == null) {
              break roleIdEqual;
            }
          } else if (this$roleId.equals(other$roleId)) {
            break roleIdEqual;
          }

          return false;
        }

        Object this$roleCode = this.getRoleCode();
        Object other$roleCode = other.getRoleCode();
        if (this$roleCode == null) {
          if (other$roleCode != null) {
            return false;
          }
        } else if (!this$roleCode.equals(other$roleCode)) {
          return false;
        }

        roleNameEqual:
        {
          Object this$roleName = this.getRoleName();
          Object other$roleName = other.getRoleName();
          if (this$roleName == null) {
            if (other$roleName == null) {
              break roleNameEqual;
            }
          } else if (this$roleName.equals(other$roleName)) {
            break roleNameEqual;
          }

          return false;
        }

        Object this$roleDesc = this.getRoleDesc();
        Object other$roleDesc = other.getRoleDesc();
        if (this$roleDesc == null) {
          if (other$roleDesc != null) {
            return false;
          }
        } else if (!this$roleDesc.equals(other$roleDesc)) {
          return false;
        }

        Object this$permissionsAsList = this.getPermissionsAsList();
        Object other$permissionsAsList = other.getPermissionsAsList();
        if (this$permissionsAsList == null) {
          if (other$permissionsAsList != null) {
            return false;
          }
        } else if (!this$permissionsAsList.equals(other$permissionsAsList)) {
          return false;
        }

        Object this$permissonsAsMap = this.getPermissonsAsMap();
        Object other$permissonsAsMap = other.getPermissonsAsMap();
        if (this$permissonsAsMap == null) {
          if (other$permissonsAsMap != null) {
            return false;
          }
        } else if (!this$permissonsAsMap.equals(other$permissonsAsMap)) {
          return false;
        }

        return true;
      }
    }
  }

  /**
   * Overridden by a subclass that adds state, so that it will not compare equal to a plain Role.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof Role;
  }

  /**
   * Begins at 1, then for each field multiplies by 59 and adds that field's hash, or 43 when it is
   * null, in int arithmetic that wraps. A role with all six fields null gives 102, 6061, 357642,
   * 21100921, 1244954382, then wraps to 437864549. Any field added to equals must also be added
   * here, or equal roles may hash differently.
   */
  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $roleId = this.getRoleId();
    result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
    Object $roleCode = this.getRoleCode();
    result = result * PRIME + ($roleCode == null ? 43 : $roleCode.hashCode());
    Object $roleName = this.getRoleName();
    result = result * PRIME + ($roleName == null ? 43 : $roleName.hashCode());
    Object $roleDesc = this.getRoleDesc();
    result = result * PRIME + ($roleDesc == null ? 43 : $roleDesc.hashCode());
    Object $permissionsAsList = this.getPermissionsAsList();
    result = result * PRIME + ($permissionsAsList == null ? 43 : $permissionsAsList.hashCode());
    Object $permissonsAsMap = this.getPermissonsAsMap();
    result = result * PRIME + ($permissonsAsMap == null ? 43 : $permissonsAsMap.hashCode());
    return result;
  }

  /**
   * Gathers field values one call at a time; build() can be called repeatedly and each call
   * returns a new Role holding the builder's current values.
   */
  public static class RoleBuilder {

    private Integer roleId;
    private String roleCode;
    private String roleName;
    private String roleDesc;
    private List<String> permissionsAsList;
    private Map<String, Object> permissonsAsMap;

    /**
     * Package-private, so code in other packages must obtain a builder through Role.builder().
     */
    RoleBuilder() {
    }

    public RoleBuilder roleId(final Integer roleId) {
      this.roleId = roleId;
      return this;
    }

    public RoleBuilder roleCode(final String roleCode) {
      this.roleCode = roleCode;
      return this;
    }

    public RoleBuilder roleName(final String roleName) {
      this.roleName = roleName;
      return this;
    }

    public RoleBuilder roleDesc(final String roleDesc) {
      this.roleDesc = roleDesc;
      return this;
    }

    public RoleBuilder permissionsAsList(final List<String> permissionsAsList) {
      this.permissionsAsList = permissionsAsList;
      return this;
    }

    public RoleBuilder permissonsAsMap(final Map<String, Object> permissonsAsMap) {
      this.permissonsAsMap = permissonsAsMap;
      return this;
    }

    /**
     * Roles built from the same builder share the same list and map instances, because only the
     * references are passed on.
     */
    public Role build() {
      return new Role(this.roleId, this.roleCode, this.roleName, this.roleDesc,
          this.permissionsAsList,
          this.permissonsAsMap);
    }

    public String toString() {
      return "Role.RoleBuilder(roleId=" + this.roleId + ", roleCode=" + this.roleCode
          + ", roleName=" + this.roleName + ", roleDesc=" + this.roleDesc
          + ", permissionsAsList=" + this
          .permissionsAsList + ", permissonsAsMap=" + this.permissonsAsMap + ")";
    }
  }
}
