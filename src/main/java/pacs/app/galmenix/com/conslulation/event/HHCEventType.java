package pacs.app.galmenix.com.conslulation.event;

/**
 * What happened to a consultation; the detail screen reacts by type.
 */
public enum HHCEventType {
    AutoRefresh,
    MdtNewMessage,
    REJECT_wmp,
    /**
     * StartVideo and SetTime are sent by the detail screen's own buttons.
     */
    StartVideo,
    SetTime
}
