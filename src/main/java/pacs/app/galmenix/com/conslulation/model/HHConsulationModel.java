package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One consultation order.
 */
public class HHConsulationModel implements Serializable {
    /**
     * Sent as orderId by the message, reply and video requests, and shown in the list rows.
     */
    public String orderid;
    /** The account (NIM and IM) of the doctor on the other side. */
    public String doctorUuid;
    /** The name of that doctor, shown on the call screens. */
    public String doctorName;
    public boolean isMdt;
    /**
     * A null name shows as the label with nothing after it in the list row title.
     */
    public String patientName;
    public HHOrderMessage orderMessage;
    /** The messages of the consultation, oldest first. */
    public ArrayList<HHOrderAskModel> orderaskList;
    /** How the video goes: "wmp" the WeChat mini program, "trtc", anything else NIM. */
    public String videoMode;
    /** The video time in seconds; 0 while none is set. */
    public long provideTime;
    /** The stars the consultation was rated with, 0 before rating; null when it has no rating row. */
    public Float star;

    /**
     * Nested and Serializable so it travels with the order when the order is serialized.
     */
    public static class HHOrderMessage implements Serializable {
        /** The IM signature a TRTC call logs in with. */
        public String tencentToken;
    }
}
