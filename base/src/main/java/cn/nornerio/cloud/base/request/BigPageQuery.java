/*
 * Query variant that keeps Query's sort lists and adds lastId and limit instead of a page index
 * and size. Equality also compares the inherited fields.
 */
package cn.nornerio.cloud.base.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class BigPageQuery extends Query implements Serializable {
    private static final long serialVersionUID = 1104678700936214246L;

    private String lastId;
    private Long limit;
}
