/*
 * Stand-in server (see HHServer): TRTC calls (area E).
 */
package server;

class TrtcRoutes {
    static void register(HHServer server) {
    }
}
