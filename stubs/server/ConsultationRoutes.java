/*
 * Stand-in server (see HHServer): consultation detail's messages, video time and before-video check (area C).
 */
package server;

class ConsultationRoutes {
    static void register(HHServer server) {
    }
}
