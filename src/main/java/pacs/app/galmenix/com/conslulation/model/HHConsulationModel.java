package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;

/**
 * One consultation order.
 */
public class HHConsulationModel implements Serializable {
    public String orderid;
    /** The account (NIM and IM) of the doctor on the other side. */
    public String doctorUuid;
    public boolean isMdt;
    public String patientName;
    public HHOrderMessage orderMessage;

    public static class HHOrderMessage implements Serializable {
        /** The IM signature a TRTC call logs in with. */
        public String tencentToken;
    }
}
