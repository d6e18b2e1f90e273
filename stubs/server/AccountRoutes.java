/*
 * Stand-in server (see HHServer): login, auto login and doctor info, and the protocol pages.
 */
package server;

import java.util.HashMap;
import java.util.Map;

class AccountRoutes {
    /** Auto login's token: md5(uuid + this), as HHStringUtils.createToken makes it. */
    private static final String TOKEN_SALT = "hh_auto_login";

    static void register(HHServer server) {
        server.route("/account/login", call -> {
            ServerData.Doctor doctor = call.data.doctors.get(call.require("mail"));
            if (doctor == null) throw new HHServer.ApiError(400, "账号不存在");
            String sent = HHServer.md5(HHServer.md5(doctor.password) + call.require("timestamp"));
            if (!sent.equals(call.require("password"))) throw new HHServer.ApiError(400, "密码错误");
            return login(call.data, doctor);
        });
        server.route("/account/auto_login", call -> {
            String uuid = call.require("uuid");
            ServerData.Doctor doctor = call.data.doctorByUuid(Long.parseLong(uuid));
            if (doctor == null || !HHServer.md5(uuid + TOKEN_SALT).equals(call.param("token"))) {
                throw new HHServer.ApiError(401, "自动登录失败");
            }
            return login(call.data, doctor);
        });
        server.route("/account/doctor_info", call -> {
            ServerData.Doctor doctor = call.data.sessions.get(call.require("session_id"));
            if (doctor == null || !doctor.doctorId.equals(call.param("doctor_id"))) {
                throw new HHServer.ApiError(401, "登录已失效，请重新登录");
            }
            return doctor.info;
        });
        server.page("/protocol/user", "<html><body><h3>用户协议</h3><p>本协议是您与远程会诊平台之间的约定。</p></body></html>");
        server.page("/protocol/privacy", "<html><body><h3>隐私政策</h3><p>我们只为会诊收集必要的信息。</p></body></html>");
    }

    private static Map<String, Object> login(ServerData data, ServerData.Doctor doctor) {
        Map<String, Object> model = new HashMap<>();
        model.put("sessionId", data.newSession(doctor));
        model.put("mail", doctor.mail);
        model.put("loginId", doctor.doctorId);
        model.put("uuid", doctor.uuid);
        model.put("videoToken", doctor.videoToken);
        return model;
    }
}
