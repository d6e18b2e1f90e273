package pacs.app.galmenix.com.conslulation.reply.config;

/**
 * The kind of a reply sent to an order; its name goes to the server as replyType.
 */
public enum HHReplyType {
    /** The doctor's own addition to his request (studies added to it). */
    DAsk
}
