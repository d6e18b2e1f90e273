/*
 * Stand-in server (see HHServer): the doctor's signature. An uploaded PNG is served back at
 * the address the upload answers; saving puts that address into the doctor's info.
 */
package server;

import java.util.HashMap;
import java.util.Map;

public class SignRoutes {
    /** The uploaded signature images by their path. */
    public static final Map<String, byte[]> IMAGES = new HashMap<>();

    static void register(HHServer server) {
        server.route("/upload/sign_image", call -> {
            call.doctor();
            byte[] png = call.raw;
            if (png.length < 8 || png[0] != (byte) 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
                throw new HHServer.ApiError(400, "图片格式错误");
            }
            String path = "/sign/" + (IMAGES.size() + 1) + ".png";
            IMAGES.put(path, png);
            server.file(path, png);
            Map<String, Object> image = new HashMap<>();
            image.put("url", server.address() + path);
            return image;
        });
        server.route("/account/save_signature", call -> {
            ServerData.Doctor doctor = call.doctor();
            String url = call.require("signature");
            if (!url.startsWith(server.address() + "/sign/") || !IMAGES.containsKey(url.substring(server.address().length()))) {
                throw new HHServer.ApiError(400, "签名图片不存在");
            }
            doctor.info.addProperty("signature", url);
            return null;
        });
    }
}
