/*
 * Login response fields, stored as JSON by HHAccountCache and reused for auto-login.
 */
package app.galmenix.com.hhsdk.account;

import java.io.Serializable;

/*
 用户登录类
 */
public class HHLoginModel implements Serializable {
    public String sessionId;
    public String mail;
    public String loginId;
    public long uuid;
    public String videoToken;
}
