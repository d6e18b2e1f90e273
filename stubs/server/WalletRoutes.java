/*
 * Stand-in server (see HHServer): wallet, certificate, bank info and cash (area H).
 */
package server;

class WalletRoutes {
    static void register(HHServer server) {
    }
}
