/*
 * Stand-in server (see HHServer): items, protocols, expert check and hidden orders (area G).
 */
package server;

class ItemRoutes {
    static void register(HHServer server) {
    }
}
