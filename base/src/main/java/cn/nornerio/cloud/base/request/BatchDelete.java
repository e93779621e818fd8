/*
 * Request body that holds a list of ids of the generic type ID for a batch delete. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package cn.nornerio.cloud.base.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BatchDelete<ID> implements Serializable {


    private static final long serialVersionUID = 3114697102679341543L;
    @ApiModelProperty(value = "删除数据的id集合", required = false)
    private List<ID> deleteIds;
}
