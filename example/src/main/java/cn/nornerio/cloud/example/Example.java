/*
 * Runnable demo of the shared utilities. Maps of request-like strings are converted to Order
 * beans, two of them are wrapped as the second page of a five-row result, and a TraceContext is
 * turned into headers for a downstream call.
 */
package cn.nornerio.cloud.example;

import cn.nornerio.cloud.base.context.TraceContext;
import cn.nornerio.cloud.base.response.data.PageData;
import cn.nornerio.cloud.common.bean.BeanUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 示例：请求Map转为Bean，分页封装，以及向下游服务传递的跟踪请求头
 */
public class Example {

    @Data
    public static class Order {
        private String item;
        private int quantity;
        private Date orderedAt;
    }

    /**
     * Every value is a string, as it would come from a form, so mapToBean must convert quantity
     * and orderedAt.
     */
    private static Map<String, Object> request(String item, String quantity, String orderedAt) {
        Map<String, Object> request = new HashMap<>();
        request.put("item", item);
        request.put("quantity", quantity);
        request.put("orderedAt", orderedAt);
        return request;
    }

    public static void main(String[] args) {
        Order order = BeanUtil.mapToBean(request("notebook", "3", "2026-12-01 09:30:00"), Order.class);
        System.out.println("bean: " + order);

        List<Order> rows = BeanUtil.convertMapsToBeans(
                Arrays.asList(request("pen", "10", "2026-12-02"), request("ink", "2", "2026-12-03 14:00:00")), Order.class);
        // Page 2 of size 2 gives offset (2 - 1) * 2 = 2, and 5 rows at 2 per page need 3 pages.
        PageData<Order> page = PageData.of(2L, 2L, 5L, rows);
        System.out.println("page: offset=" + page.getOffset() + ", totalPages=" + page.getTotalPages()
                + ", rows=" + page.getRows());

        TraceContext trace = TraceContext.builder().tracerId("4f1c2a7e9b8d4c6f8a1e2b3c4d5e6f70")
                .spanId("span-2").tracerAppId("gateway,order-service").accessToken("demo-token").build();
        // Tracer id, span id, app id chain and token each become a header entry.
        System.out.println("headers: " + trace.getHeaderMap());
    }
}
