/*
 * Wraps a payload of type VO with a business status code and message in a serializable bean whose
 * Lombok setters return this for chaining.
 */
package cn.nornerio.cloud.base.response.data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class BizData<VO> implements Serializable {

    private static final long serialVersionUID = -999849520221306987L;

    /** 状态码 */
    private Integer bizCode;

    /** 消息 */
    private String bizMsg;

    /** 数据 */
    private VO data;

}
