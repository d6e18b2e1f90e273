/*
 * A version check reply: update tips and the download address.
 */
package app.galmenix.com.hhsdk.model;

public class HHVersionModel {
    public VersionUpdate versionUpdate;

    public static class VersionUpdate {
        public String updateTips;
        public String downloadUrl;
    }
}
