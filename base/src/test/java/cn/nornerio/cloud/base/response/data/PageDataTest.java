/*
 * Exercises PageData's derived paging numbers and its input checks. Offset and total pages are
 * computed from index, size and total, the factory substitutes defaults for out-of-range
 * arguments, and setters throw DefaultException with the DefaultExceptionEnum messages.
 */
package cn.nornerio.cloud.base.response.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.nornerio.cloud.base.exception.sys.DefaultException;
import cn.nornerio.cloud.base.exception.sys.enums.DefaultExceptionEnum;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PageDataTest {

    @Test
    void ofComputesOffsetLimitAndTotalPages() {
        PageData<String> page = PageData.of(3L, 20L, 45L, Arrays.asList("a", "b"));
        // Offset is (pageIndex - 1) * pageSize: (3 - 1) * 20 = 40.
        assertEquals(40L, page.getOffset());
        assertEquals(20L, page.getLimit());
        // 45 rows at 20 per page round up to 3 pages, while 40 rows divide exactly into 2.
        assertEquals(3L, page.getTotalPages());
        assertEquals(Arrays.asList("a", "b"), page.getRows());
        assertEquals(2L, PageData.of(3L, 20L, 40L).getTotalPages());
    }

    @Test
    void outOfRangeIndexAndSizeAreCorrected() {
        PageData<String> page = PageData.of(0L, 0L);
        // The factory replaces an index or size below 1 with 1 and 10 instead of throwing.
        assertEquals(1L, page.getPageIndex());
        assertEquals(10L, page.getPageSize());
        assertEquals(0L, page.getOffset());
        page.setPageSize(0L);
        page.setTotal(25L);
        // With page size 0 set directly, the test expects one page per row, so 25 rows give 25
        // pages.
        assertEquals(25L, page.getTotalPages());
    }

    @Test
    void settersRejectInvalidValues() {
        PageData<String> page = PageData.of(1L, 10L);
        DefaultException total = assertThrows(DefaultException.class, () -> page.setTotal(-1L));
        assertEquals(DefaultExceptionEnum.TOTAL_ERROR.getMessage(), total.getMessage());
        DefaultException index = assertThrows(DefaultException.class, () -> page.setPageIndex(0L));
        assertEquals(DefaultExceptionEnum.PAGE_INDEX_OR_PAGESIZE_ERROR.getMessage(), index.getMessage());
        // setRow is checked like setPageIndex and fails with the same page index or size message.
        DefaultException row = assertThrows(DefaultException.class, () -> page.setRow(0L));
        assertEquals(DefaultExceptionEnum.PAGE_INDEX_OR_PAGESIZE_ERROR.getMessage(), row.getMessage());
    }
}
