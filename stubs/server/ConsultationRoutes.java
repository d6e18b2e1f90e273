/*
 * Stand-in server (see HHServer): consultation detail's messages, video time and before-video check.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ConsultationRoutes {
    static void register(HHServer server) {
        seed(server.data);
        // provideTime in seconds; a time more than ten minutes gone is refused.
        server.route("/video/updateTime", call -> {
            ServerData.Doctor doctor = call.doctor();
            JsonObject order = order(call);
            long time = Long.parseLong(call.require("provideTime"));
            if (time * 1000 < System.currentTimeMillis() - 10 * 60 * 1000) {
                throw new HHServer.ApiError(400, "视频时间不能早于当前时间");
            }
            order.addProperty("provideTime", time);
            // Only the newest time notice still offers changing the time.
            for (JsonElement message : order.getAsJsonArray("orderaskList")) {
                message.getAsJsonObject().addProperty("showUpdateProvideTime", false);
            }
            String text = "视频时间已设置为 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000));
            JsonObject message = message(doctor.info, "videotime", text);
            message.addProperty("showUpdateProvideTime", true);
            order.getAsJsonArray("orderaskList").add(message);
            return null;
        });
        server.route("/video/beforeVideo", call -> {
            call.doctor();
            if (!order(call).has("provideTime")) throw new HHServer.ApiError(400, "请先设置视频时间");
            return null;
        });
    }

    private static JsonObject order(HHServer.Call call) throws HHServer.ApiError {
        JsonObject order = call.data.orders.get(call.require("orderId"));
        if (order == null) throw new HHServer.ApiError(400, "订单不存在");
        return order;
    }

    /** The seed order gets one message of each kind; two more orders take the TRTC and mini program routes. */
    private static void seed(ServerData data) {
        JsonObject me = data.doctors.get("doctor@example.com").info;
        JsonObject expert = data.doctors.get("expert@example.com").info;
        JsonObject order = data.orders.get("A20240123456");
        order.addProperty("videoMode", "nim");
        order.addProperty("star", 0);
        JsonArray messages = new JsonArray();
        messages.add(with(message(expert, null, "专家已接诊"), "status", "'notice'"));
        messages.add(message(expert, null, "请上传患者最近一次的CT影像"));
        messages.add(message(me, null, "已上传，报告见 http://localhost/files/report.pdf"));
        messages.add(with(message(me, null, null), "caseImageList", "[{s3key:'http://localhost/files/ct-1.jpg'},{s3key:'http://localhost/files/ct-2.jpg'}]"));
        messages.add(with(message(expert, null, null), "contentSound", "'http://localhost/files/voice-1.amr'"));
        JsonObject file = with(message(me, "file", null), "caseImageList", "[{s3key:'http://localhost/files/report.pdf'}]");
        file.addProperty("commentsExtends", "{\"name\":\"检查报告.pdf\",\"size\":2048}");
        messages.add(file);
        messages.add(message(expert, "pay", "会诊费用待支付"));
        messages.add(with(message(expert, "videotime", "请设置视频时间"), "showUpdateProvideTime", "true"));
        order.add("orderaskList", messages);

        for (String[] route : new String[][]{{"A20240123457", "trtc"}, {"A20240123458", "wmp"}}) {
            JsonObject other = order.deepCopy();
            other.addProperty("orderid", route[0]);
            other.addProperty("videoMode", route[1]);
            other.addProperty("provideTime", System.currentTimeMillis() / 1000 + 3600);
            other.add("orderaskList", new JsonArray());
            data.orders.put(route[0], other);
        }
    }

    /** The message with one more field, given as JSON. */
    private static JsonObject with(JsonObject message, String name, String json) {
        message.add(name, JsonParser.parseString(json));
        return message;
    }

    private static JsonObject message(JsonObject doctor, String contentType, String comments) {
        JsonObject message = new JsonObject();
        message.add("doctor", doctor);
        message.addProperty("contentType", contentType);
        message.addProperty("comments", comments);
        message.addProperty("createtime", System.currentTimeMillis());
        return message;
    }
}
