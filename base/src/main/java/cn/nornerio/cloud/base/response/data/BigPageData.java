/*
 * Holds one page of rows for cursor-style paging, together with lastId, the ID the next query
 * resumes after; the Lombok setters return this, so calls can chain.
 */
package cn.nornerio.cloud.base.response.data;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 大页数据封装.
 *
 * @param <VO> 查询对应的VO类型
 * @param <ID> 分页查询跳跃ID类型
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class BigPageData<VO, ID> implements Serializable {

    private static final long serialVersionUID = -2004910920528417674L;

    /** 记录游标id */
    private ID lastId;

    /** 当前页数据 */
    private List<VO> rows;

}
