package app.galmenix.com.hhsdk.config;

/**
 * Build switches and the address of the app's server. The address is a setting: the system
 * property "hh.server" (or setServer) points the app at a server, by default one on this machine.
 */
public class HHConfig {
    public static final boolean DEBUG = true;

    /**
     * Read once, when the class loads. Later changes go through setServer.
     */
    private static String sServer = System.getProperty("hh.server", "http://localhost:8090");

    /**
     * The test environment is the one a debug build talks to.
     */
    public static boolean isTest() {
        return DEBUG;
    }

    public static String getServer() {
        return sServer;
    }

    public static void setServer(String server) {
        sServer = server;
    }
}
