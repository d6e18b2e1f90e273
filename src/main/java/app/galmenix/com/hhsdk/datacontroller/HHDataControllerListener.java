/*
 * Result of a data controller request: success, or the failure text.
 */
package app.galmenix.com.hhsdk.datacontroller;

public interface HHDataControllerListener {
    void onResult(boolean success, String errMessage);
}
