package cn.nornerio.cloud.base.response.data;

import cn.nornerio.cloud.base.exception.sys.DefaultException;
import cn.nornerio.cloud.base.exception.sys.enums.DefaultExceptionEnum;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

/**
 * 分页数据封装.
 *
 */
@NoArgsConstructor
public class PageData<VO> implements Serializable {

    private static final long serialVersionUID = -5992058183747908397L;

    /**
     * Names the offset and limit fields as a comma-separated list.
     */
    public static final String DEFAULT_JSON_FILTER_FIELDS = "offset,limit";

    /** 静态变量: 最低页索引值 */
    public static final Long MIN_PAGE_INDEX = 1L;
    /** 静态变量: 最小每页条数 */
    public static final Long MIN_PAGE_SIZE = 1L;
    /** 静态变量: 默认每页条数 */
    public static final Long DEFAULT_PAGE_SIZE = 10L;
    /** 静态变量: 最低记录数 */
    public static final Long MIN_TOTAL = 0L;

    /** 页码 */
    private Long pageIndex = MIN_PAGE_INDEX;
    /** 每页条数 */
    private Long pageSize = DEFAULT_PAGE_SIZE;
    /** 每页行数 */
    private Long row = DEFAULT_PAGE_SIZE;
    /** 总页数 */
    private Long totalPages = 0L;
    /** 总条数 */
    private Long total = 0L;
    /** 偏移量 (pageIndex - 1) * pageSize */
    private Long offset;
    /** 查询条数 pageSize */
    private Long limit;
    /** 当前页记录 */
    private List<VO> rows;

    /**
     * Out-of-range input is corrected here, not rejected. pageIndex below 1 becomes 1, and
     * pageSize below 1 becomes the default 10, not 1. A null argument throws NullPointerException
     * on unboxing.
     */
    public PageData(final Long pageIndex, final Long pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;

        if (this.pageIndex < MIN_PAGE_INDEX) {
            this.pageIndex = MIN_PAGE_INDEX;
        }
        if (this.pageSize < MIN_PAGE_SIZE) {
            this.pageSize = DEFAULT_PAGE_SIZE;
        }
        this.row = this.pageSize;
        // row, offset and limit are derived only here. For example, pageIndex 3 and pageSize 20
        // give offset 40 and limit 20. Later setters do not recompute offset or limit.
        this.offset = (this.pageIndex - 1) * this.pageSize;
        this.limit = this.pageSize;
    }

    /**
     * 分页信息.
     *
     * @param pageIndex
     *            - 页码
     * @param pageSize
     *            - 页大小
     * @return 分页对象
     */
    public static <T> PageData<T> of(final Long pageIndex, final Long pageSize) {
        return new PageData<>(pageIndex, pageSize);
    }

    /**
     * 分页信息.
     *
     * @param pageIndex
     *            - page码
     * @param pageSize
     *            - page大小
     * @param total
     *            - 总记录数
     * @return 分页对象
     */
    public static <T> PageData<T> of(final Long pageIndex, final Long pageSize, final Long total) {
        final PageData<T> pageData = new PageData<>(pageIndex, pageSize);
        // Total is set after the constructor has fixed pageSize, because setTotal divides by it.
        pageData.setTotal(total);
        return pageData;
    }

    /**
     * 分页信息.
     *
     * @param pageIndex
     *            - page码
     * @param pageSize
     *            - page大小
     * @param total
     *            - 总记录数
     * @param rows
     *            - 当前页记录
     * @return 分页对象
     */
    public static <T> PageData<T> of(final Long pageIndex, final Long pageSize, final Long total, final List<T> rows) {
        final PageData<T> pageData = new PageData<>(pageIndex, pageSize);
        pageData.setTotal(total);
        pageData.setRows(rows);
        return pageData;
    }

    /**
     * @return 获取PageIndex，最小为MIN_PAGE_INDEX
     */
    public Long getPageIndex() {
        return Math.max(this.pageIndex, MIN_PAGE_INDEX);
    }

    /**
     * 设置PageIndex，最小为MIN_PAGE_INDEX
     *
     * @param pageIndex
     */
    public void setPageIndex(final Long pageIndex) {
        // Unlike the constructor, this setter rejects a pageIndex below 1 instead of clamping it.
        // offset is left unchanged.
        if (pageIndex < MIN_PAGE_INDEX) {
            throw new DefaultException(DefaultExceptionEnum.PAGE_INDEX_OR_PAGESIZE_ERROR
            );
        }
        this.pageIndex = pageIndex;
    }

    /**
     * @return 获取pageSize,最小为MIN_PAGE_SIZE
     */
    public Long getPageSize() {
        // setPageSize accepts any value, so the value is clamped to 1 when read.
        if (this.pageSize < MIN_PAGE_SIZE) {
            return MIN_PAGE_SIZE;
        }
        return this.pageSize;
    }

    /**
     * @param pageSize 设置PageSize，同时设置row
     */
    public void setPageSize(final Long pageSize) {
        // No range check here. row stays equal to pageSize, but offset, limit and totalPages keep
        // their old values.
        this.pageSize = pageSize;
        this.row = pageSize;
    }

    /**
     * @return 获取row，最小为MIN_PAGE_SIZE
     */
    public Long getRow() {
        if (this.row < MIN_PAGE_SIZE) {
            return MIN_PAGE_SIZE;
        }
        return this.row;
    }

    /**
     * @param row 设置PageSize，最小为MIN_PAGE_SIZE
     */
    public void setRow(final Long row) {
        // Values below 1 are rejected. A valid value is then mirrored into pageSize.
        if (row < MIN_PAGE_SIZE) {
            throw new DefaultException(DefaultExceptionEnum.PAGE_INDEX_OR_PAGESIZE_ERROR
            );
        }
        this.row = row;
        this.pageSize = row;
    }

    /**
     * @return the totalPages
     */
    public Long getTotalPages() {
        return totalPages;
    }

    /**
     * @param totalPages
     *            the totalPages to set
     */
    public void setTotalPages(final Long totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * @return the total
     */
    public Long getTotal() {
        return total;
    }

    /**
     * @param total
     *            the total to set
     */
    public void setTotal(final Long total) {
        // A negative total throws TOTAL_ERROR. Zero is allowed and gives zero pages.
        if (total < MIN_TOTAL) {
            throw new DefaultException(DefaultExceptionEnum.TOTAL_ERROR
            );
        }
        this.total = total;

        // 计算总页数
        if (this.total % getPageSize() > 0) {
            this.totalPages = total / getPageSize() + 1;
        } else {
            this.totalPages = total / getPageSize();
        }
    }

    /**
     * @return the offset
     */
    public Long getOffset() {
        return offset;
    }

    /**
     * @param offset
     *            the offset to set
     */
    public void setOffset(final Long offset) {
        this.offset = offset;
    }

    /**
     * @return the limit
     */
    public Long getLimit() {
        return limit;
    }

    /**
     * @param limit
     *            the limit to set
     */
    public void setLimit(final Long limit) {
        this.limit = limit;
    }

    public void setRows(final List<VO> rows) {
        this.rows = rows;
    }

    public List<VO> getRows() {
        return rows;
    }
}
