package pacs.app.galmenix.com.message;

/**
 * Told by HHMessageUtils when a message of the screen has been sent.
 */
public interface HHMessageBindActListener {
    void onSendSuccess();
}
