/*
 * Paging request that adds a page size and page index to the sort lists it inherits from Query.
 * Both paging values start from PageData constants, and the generated equals and hashCode include
 * the inherited lists.
 */
package cn.nornerio.cloud.base.request;

import cn.nornerio.cloud.base.response.data.PageData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@ApiModel(value = "PageQuery", description = "分页请求参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class PageQuery extends Query implements Serializable {
    private static final long serialVersionUID = -2217949249712076930L;

    /**
     * Comma-separated names of this class's paging and sort properties.
     */
    public final static String DEFAULT_JSON_FILTER_FIELDS = "pageSize,pageIndex,orderByAsc,orderByDesc";

    @ApiModelProperty(value = "每页的条数", required = false)
    private Long pageSize = PageData.DEFAULT_PAGE_SIZE;

    @ApiModelProperty(value = "页索引(第几页)", required = false)
    private Long pageIndex = PageData.MIN_PAGE_INDEX;

}
