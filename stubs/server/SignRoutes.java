/*
 * Stand-in server (see HHServer): the doctor's signature (area I).
 */
package server;

class SignRoutes {
    static void register(HHServer server) {
    }
}
