/*
 * Stand-in server (see HHServer): imaging studies, replies, the consultation list, uploads and order messages (area F).
 */
package server;

class DicomPdfRoutes {
    static void register(HHServer server) {
    }
}
