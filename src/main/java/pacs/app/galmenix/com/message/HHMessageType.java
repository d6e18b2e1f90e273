package pacs.app.galmenix.com.message;

/**
 * What a message row shows; HHMessageUtils.convertEntity turns it into the adapter's view type.
 */
public enum HHMessageType {
    /**
     * The constants are lower case, and name() returns them exactly as written.
     */
    text,
    voice,
    image,
    dicom,
    notice,
    readLine,
    askType,
    update,
    linkNotice,
    evaluate,
    notify_time,
    notify_end_time,
    pay,
    file
}
