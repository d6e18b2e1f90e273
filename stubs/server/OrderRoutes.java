/*
 * Stand-in server (see HHServer): consultation orders.
 */
package server;

import com.google.gson.JsonObject;

class OrderRoutes {
    static void register(HHServer server) {
        server.route("/order/detail", call -> {
            call.doctor();
            JsonObject order = call.data.orders.get(call.require("orderId"));
            if (order == null) throw new HHServer.ApiError(400, "订单不存在");
            JsonObject detail = new JsonObject();
            detail.add("order", order);
            return detail;
        });
    }
}
