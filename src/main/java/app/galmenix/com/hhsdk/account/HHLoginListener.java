/*
 * Callback for a login attempt: onSuccess, or onFail with the text to show.
 */
package app.galmenix.com.hhsdk.account;

public interface HHLoginListener {
    void onSuccess();

    void onFail(String message);
}
