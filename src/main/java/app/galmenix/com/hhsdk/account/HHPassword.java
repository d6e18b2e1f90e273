package app.galmenix.com.hhsdk.account;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

/**
 * The password as login sends it: md5(md5(password) + timestamp), with the timestamp as its key,
 * so the plain password never leaves the device and a sent value is tied to its time.
 */
public class HHPassword {
    private final String mPassword;
    /**
     * Fixed at construction, so getEncryptPassword and getEncryptKey from one instance always
     * match.
     */
    private final String mKey = String.valueOf(System.currentTimeMillis());

    public HHPassword(String password) {
        mPassword = password == null ? "" : password;
    }

    public String getEncryptPassword() {
        return HHStringUtils.md5(HHStringUtils.md5(mPassword) + mKey);
    }

    public String getEncryptKey() {
        return mKey;
    }
}
