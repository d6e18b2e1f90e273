/*
 * Stand-in server (see HHServer): imaging studies, replies, the consultation list, uploads and order messages.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DicomPdfRoutes {
    /** Uploaded files by the file_key they were answered with. */
    public static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    /** The studies of each hospital's imaging system, by its yingxiangCode. */
    static final Map<String, JsonArray> STUDIES = new HashMap<>();

    static {
        JsonArray yx01 = new JsonArray();
        yx01.add(study("1.2.840.1001", "王小明", "CT", "2024-01-20", "胸部"));
        yx01.add(study("1.2.840.1002", "李华", "MR", "2024-01-21", "头颅"));
        yx01.add(study("1.2.840.1003", "赵强", "DX", "2024-01-22", ""));
        STUDIES.put("YX01", yx01);
    }

    static void register(HHServer server) {
        // 张医生 (10001) asked 李专家 in the first order; 李专家 asked him in the other two, one of them MDT.
        JsonObject first = server.data.orders.get("A20240123456");
        first.addProperty("requestUuid", 10001);
        first.addProperty("expertUuid", 20002);
        first.addProperty("patientName", "王小明");
        order(server.data, "A20240200001", "李华", false);
        order(server.data, "A20240200002", "赵强", true);

        server.route("/dicom/list", call -> {
            String code = call.require("yingxiangCode");
            if (!code.equals(yingxiangCode(call.doctor()))) throw new HHServer.ApiError(403, "无权查看该医院的影像");
            return STUDIES.get(code);
        });
        server.route("/order/list", call -> {
            long uuid = call.doctor().uuid;
            JsonArray requests = new JsonArray();
            JsonArray responses = new JsonArray();
            for (JsonObject order : call.data.orders.values()) {
                if (hasUuid(order, "requestUuid", uuid)) requests.add(order);
                else if (hasUuid(order, "expertUuid", uuid)) responses.add(order);
            }
            JsonObject lists = new JsonObject();
            lists.add("requestOrderList", requests);
            lists.add("responseOrderList", responses);
            return lists;
        });
        server.route("/order/reply", call -> {
            ServerData.Doctor doctor = call.doctor();
            JsonObject order = order(call, doctor);
            if (!doctor.doctorId.equals(call.require("doctorId"))) throw new HHServer.ApiError(403, "医生信息不符");
            String type = call.require("replyType");
            JsonArray dicoms = JsonParser.parseString(call.require("dicomJson")).getAsJsonArray();
            if (dicoms.size() == 0) throw new HHServer.ApiError(400, "没有选择影像");
            JsonArray known = STUDIES.get(yingxiangCode(doctor));
            for (JsonElement dicom : dicoms) {
                JsonObject study = dicom.getAsJsonObject();
                if (!hasStudy(known, study.get("studyUid").getAsString())) {
                    throw new HHServer.ApiError(400, "影像不存在");
                }
                if (!study.has("bodyPart") || study.get("bodyPart").getAsString().trim().isEmpty()) {
                    throw new HHServer.ApiError(400, "影像信息不完整");
                }
            }
            JsonObject ask = ask(order, doctor, "dicom");
            ask.addProperty("replyType", type);
            ask.add("dicomList", dicoms);
            return null;
        });
        server.route("/upload/file", call -> {
            call.doctor();
            if (call.raw.length == 0) throw new HHServer.ApiError(400, "文件为空");
            String key = UUID.randomUUID().toString();
            UPLOADS.put(key, call.raw);
            JsonObject reply = new JsonObject();
            reply.addProperty("file_key", key);
            return reply;
        });
        server.route("/order/sendMessage", call -> {
            ServerData.Doctor doctor = call.doctor();
            JsonObject order = order(call, doctor);
            JsonArray images = call.body.has("caseImageList") ? call.body.getAsJsonArray("caseImageList") : new JsonArray();
            for (JsonElement image : images) {
                if (!UPLOADS.containsKey(image.getAsJsonObject().get("s3key").getAsString())) {
                    throw new HHServer.ApiError(400, "文件不存在");
                }
            }
            JsonObject ask = ask(order, doctor, call.require("contentType"));
            ask.addProperty("comments", call.param("comments"));
            ask.addProperty("commentsExtends", call.param("commentsExtends"));
            ask.add("caseImageList", images);
            return null;
        });
    }

    private static JsonObject study(String uid, String patient, String modality, String date, String part) {
        JsonObject study = new JsonObject();
        study.addProperty("studyUid", uid);
        study.addProperty("patientName", patient);
        study.addProperty("modality", modality);
        study.addProperty("studyDate", date);
        study.addProperty("bodyPart", part);
        return study;
    }

    private static void order(ServerData data, String id, String patient, boolean mdt) {
        JsonObject order = new JsonObject();
        order.addProperty("orderid", id);
        order.addProperty("doctorUuid", "20002");
        order.addProperty("isMdt", mdt);
        order.addProperty("requestUuid", 20002);
        order.addProperty("expertUuid", 10001);
        order.addProperty("patientName", patient);
        data.orders.put(id, order);
    }

    private static boolean hasUuid(JsonObject order, String field, long uuid) {
        return order.has(field) && order.get(field).getAsLong() == uuid;
    }

    private static boolean hasStudy(JsonArray studies, String uid) {
        for (JsonElement study : studies == null ? new JsonArray() : studies) {
            if (study.getAsJsonObject().get("studyUid").getAsString().equals(uid)) return true;
        }
        return false;
    }

    private static String yingxiangCode(ServerData.Doctor doctor) {
        JsonObject hospital = doctor.info.getAsJsonObject("tHospital");
        return hospital == null || !hospital.has("yingxiangCode") ? null : hospital.get("yingxiangCode").getAsString();
    }

    /** The order named by orderId, if the doctor is on either side of it. */
    private static JsonObject order(HHServer.Call call, ServerData.Doctor doctor) throws HHServer.ApiError {
        JsonObject order = call.data.orders.get(call.require("orderId"));
        if (order == null || !(hasUuid(order, "requestUuid", doctor.uuid) || hasUuid(order, "expertUuid", doctor.uuid))) {
            throw new HHServer.ApiError(400, "订单不存在");
        }
        return order;
    }

    /** A new message of the doctor at the end of the order's orderaskList. */
    private static JsonObject ask(JsonObject order, ServerData.Doctor doctor, String contentType) {
        if (!order.has("orderaskList")) order.add("orderaskList", new JsonArray());
        JsonObject sender = new JsonObject();
        sender.addProperty("doctorid", doctor.doctorId);
        sender.addProperty("name", doctor.info.get("name").getAsString());
        JsonObject ask = new JsonObject();
        ask.add("doctor", sender);
        ask.addProperty("contentType", contentType);
        ask.addProperty("createtime", System.currentTimeMillis());
        order.getAsJsonArray("orderaskList").add(ask);
        return ask;
    }
}
