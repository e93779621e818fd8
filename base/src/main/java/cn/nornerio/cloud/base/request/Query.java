/*
 * Base request that carries two lists of property names to sort by, one ascending and one
 * descending. Both lists start empty, so a new instance has no sort order and its getters return
 * non-null lists until a setter replaces them.
 */
package cn.nornerio.cloud.base.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "Query", description = "排序请求参数")
@Data
public class Query implements Serializable {
    private static final long serialVersionUID = -8152408038345058015L;
    /**
     * 排序规则
     * 升序属性：非数据库column
     */
    @ApiModelProperty(value = "排序规则，升序属性（非数据库Column名称）", required = false)
    private List<String> orderByAsc = new ArrayList<String>();

    /**
     * 排序规则
     * 降序属性：非数据库column
     */
    @ApiModelProperty(value = "排序规则，降序属性（非数据库Column名称）", required = false)
    private List<String> orderByDesc = new ArrayList<String>();


}
