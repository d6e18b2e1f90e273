/*
 * Stand-in server (see HHServer): the records a call leaves (HHAvChatDataController) and its
 * heartbeats.
 */
package server;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class CallRoutes {
    /** "orderId actionType channelid" of each record, in order. */
    public static final List<String> RECORDS = new CopyOnWriteArrayList<>();
    public static final List<String> HEARTS = new CopyOnWriteArrayList<>();

    static void register(HHServer server) {
        // The call screens show the name of the doctor on the other side.
        server.data.orders.get("A20240123456").addProperty("doctorName", "李专家");
        server.route("/video/record", call -> {
            call.doctor();
            RECORDS.add(call.require("orderId") + " " + call.require("actionType") + " " + call.param("channelid"));
            return null;
        });
        server.route("/video/heart", call -> {
            call.doctor();
            HEARTS.add(call.require("orderId") + " " + call.param("channelid"));
            return null;
        });
    }
}
