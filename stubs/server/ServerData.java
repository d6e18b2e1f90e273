/*
 * Stand-in server state (see HHServer): the doctors it knows and their sessions. The areas' routes
 * keep their own state beside it.
 */
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ServerData {
    public static class Doctor {
        public final String mail;
        public final String password;
        public final long uuid;
        public final String doctorId;
        public final String videoToken;
        /** What doctor_info answers (HHDoctorInfo's fields). */
        public final JsonObject info = new JsonObject();

        Doctor(String mail, String password, long uuid, String doctorId, String name) {
            this.mail = mail;
            this.password = password;
            this.uuid = uuid;
            this.doctorId = doctorId;
            this.videoToken = "nim-" + uuid;
            info.addProperty("doctorid", doctorId);
            info.addProperty("name", name);
        }
    }

    public final Map<String, Doctor> doctors = new LinkedHashMap<>();
    public final Map<String, Doctor> sessions = new HashMap<>();
    /** Consultation orders by order id (HHConsulationModel's fields). */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    ServerData() {
        Doctor doctor = addDoctor("doctor@example.com", "123456", 10001, "D1001", "张医生");
        doctor.info.addProperty("hospital", "第一人民医院");
        doctor.info.addProperty("department", "放射科");
        doctor.info.addProperty("hospitalid", "H01");
        doctor.info.addProperty("nurseid", "N01");
        JsonObject hospital = new JsonObject();
        hospital.addProperty("hospitalid", "H01");
        hospital.addProperty("name", "第一人民医院");
        hospital.addProperty("yingxiangCode", "YX01");
        doctor.info.add("tHospital", hospital);
        addDoctor("expert@example.com", "123456", 20002, "D2002", "李专家");

        JsonObject order = new JsonObject();
        order.addProperty("orderid", "A20240123456");
        order.addProperty("doctorUuid", "20002");
        order.addProperty("isMdt", false);
        JsonObject message = new JsonObject();
        message.addProperty("tencentToken", "tc-sig-10001");
        order.add("orderMessage", message);
        orders.put("A20240123456", order);
    }

    public Doctor addDoctor(String mail, String password, long uuid, String doctorId, String name) {
        Doctor doctor = new Doctor(mail, password, uuid, doctorId, name);
        doctors.put(mail, doctor);
        return doctor;
    }

    public Doctor doctorByUuid(long uuid) {
        for (Doctor doctor : doctors.values()) {
            if (doctor.uuid == uuid) return doctor;
        }
        return null;
    }

    String newSession(Doctor doctor) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, doctor);
        return session;
    }
}
