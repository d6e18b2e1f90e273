/*
 * Describes the doctor profile call, which posts its body to /account/doctor_info and has the
 * reply read as an HHModel envelope whose data is an HHDoctorInfo.
 */
package app.galmenix.com.hhsdk.account;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class HHUserInfoRequestConfig extends HHRequestConfig {
    public HHUserInfoRequestConfig(Map<String, ?> body) {
        super(body);
    }

    @Override
    public String serverApiPath() {
        return "/account/doctor_info";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps HHDoctorInfo in the type.
        return new TypeToken<HHModel<HHDoctorInfo>>() {
        }.getType();
    }
}
