/*
 * Request body that holds a list of ids of the generic type ID to modify in a batch. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package cn.nornerio.cloud.base.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BatchUpdate<ID> implements Serializable {
    private static final long serialVersionUID = 3114697102679341543L;

    @ApiModelProperty(value = "修改的id集合", required = false)
    private List<ID> modifyIds;


}
