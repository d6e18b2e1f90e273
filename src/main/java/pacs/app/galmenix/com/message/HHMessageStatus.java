package pacs.app.galmenix.com.message;

/**
 * The server's status of a message.
 */
public enum HHMessageStatus {
    normal,
    notice,
    update,
    feedback;

    /**
     * By name; null or an unknown name is a normal message.
     */
    public static HHMessageStatus convert(String status) {
        // Exact, case-sensitive names only, so "Update" or " update" falls back to normal; a null
        // status never equals a name.
        for (HHMessageStatus value : values()) {
            if (value.name().equals(status)) return value;
        }
        // Unlike valueOf, an unknown or null name gives normal instead of throwing.
        return normal;
    }
}
