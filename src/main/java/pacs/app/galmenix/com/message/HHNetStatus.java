package pacs.app.galmenix.com.message;

/**
 * Where a message the doctor sends stands.
 */
public enum HHNetStatus {
    success,
    sending,
    fail;

    /**
     * Only fail counts as an error; sending does not.
     */
    public boolean error() {
        return this == fail;
    }
}
