/*
 * Paging request whose page size and page index start from PageData constants. Unlike PageQuery,
 * it does not extend Query, so it carries no sort lists.
 */
package cn.nornerio.cloud.base.request;

import cn.nornerio.cloud.base.response.data.PageData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "SimplePageQuery", description = "简单分页请求参数")
@Data
public class SimplePageQuery implements Serializable {
    private static final long serialVersionUID = -1745095307235821165L;
    /**
     * Names only the two paging properties, because this class has no sort fields.
     */
    public final static String DEFAULT_JSON_FILTER_FIELDS = "pageSize,pageIndex";

    @ApiModelProperty(value = "每页的条数", required = false)
    private Long pageSize = PageData.DEFAULT_PAGE_SIZE;

    @ApiModelProperty(value = "页索引(第几页)", required = false)
    private Long pageIndex = PageData.MIN_PAGE_INDEX;

}
