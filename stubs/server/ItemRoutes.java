/*
 * Stand-in server (see HHServer): items, protocols, expert check and hidden orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ItemRoutes {
    /** Item 1 has an expert and a virtual doctor; item 2 has no virtual doctor. */
    static final Map<String, JsonObject> ITEMS = new ConcurrentHashMap<>();
    /** The order ids hiddenOrder hid, in order. */
    public static final List<String> HIDDEN = new CopyOnWriteArrayList<>();
    /** Protocol text by type. */
    static final Map<String, String> PROTOCOLS = new ConcurrentHashMap<>();

    static void register(HHServer server) {
        ServerData data = server.data;
        JsonObject expert = data.doctorByUuid(20002).info;
        expert.addProperty("hospital", "协和医院");
        expert.addProperty("department", "影像科");
        expert.addProperty("introduction", "胸部影像诊断");
        data.addDoctor("virtual@example.com", "123456", 30003, "D3003", "项目专家组").info.addProperty("hospital", "协和医院");
        ITEMS.put("1", item(1, 1, "肺结节随访项目", "协和医院", "低剂量CT随访", "肺结节影像会诊",
                doctor("D2002", "李专家", 1), doctor("D3003", "项目专家组", 2)));
        ITEMS.put("2", item(2, 0, "乳腺筛查项目", "第一人民医院", "钼靶筛查", "乳腺影像会诊",
                doctor("D2002", "李专家", 1)));
        PROTOCOLS.put("30000", "加入项目即同意将病历提交给项目专家会诊。");

        server.route("/api/v1/wldProjectModule/detail", call -> {
            call.doctor();
            JsonObject item = ITEMS.get(call.require("id"));
            if (item == null) throw new HHServer.ApiError(404, "项目不存在");
            JsonObject result = new JsonObject();
            result.add("info", item);
            return result;
        });
        server.route("/user/protocol", call -> {
            String content = PROTOCOLS.get(call.require("type"));
            if (content == null) throw new HHServer.ApiError(404, "协议不存在");
            JsonObject result = new JsonObject();
            result.addProperty("content", content);
            return result;
        });
        server.route("/expert/check", call -> {
            call.doctor();
            ServerData.Doctor doctor = byDoctorId(data, call.require("expertId"));
            if (!"normal".equals(call.require("provideType"))) throw new HHServer.ApiError(400, "专家不接收此类订单");
            JsonObject result = new JsonObject();
            result.add("expert", doctor.info);
            return result;
        });
        server.route("/expert/detail", call -> {
            call.doctor();
            return byDoctorId(data, call.require("expertId")).info;
        });
        server.route("/api/v1/wldProjectModule/hiddenOrder", call -> {
            call.doctor();
            String orderId = call.require("orderId");
            if (!data.orders.containsKey(orderId)) throw new HHServer.ApiError(404, "订单不存在");
            HIDDEN.add(orderId);
            return null;
        });
    }

    private static ServerData.Doctor byDoctorId(ServerData data, String doctorId) throws HHServer.ApiError {
        for (ServerData.Doctor doctor : data.doctors.values()) {
            if (doctor.doctorId.equals(doctorId)) return doctor;
        }
        throw new HHServer.ApiError(404, "专家不存在");
    }

    private static JsonObject item(long id, int isPublic, String name, String factory, String brief, String remark,
                                   JsonObject... doctors) {
        JsonObject item = new JsonObject();
        item.addProperty("ID", id);
        item.addProperty("public", isPublic);
        item.addProperty("name", name);
        item.addProperty("factoryName", factory);
        item.addProperty("brief", brief);
        item.addProperty("remark", remark);
        JsonArray list = new JsonArray();
        for (JsonObject doctor : doctors) list.add(doctor);
        item.add("doctorList", list);
        return item;
    }

    private static JsonObject doctor(String doctorId, String name, int role) {
        JsonObject doctor = new JsonObject();
        doctor.addProperty("doctorId", doctorId);
        doctor.addProperty("name", name);
        doctor.addProperty("hospital", "协和医院");
        doctor.addProperty("role", role);
        return doctor;
    }
}
