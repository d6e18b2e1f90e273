package pacs.app.galmenix.com.conslulation.model;

import java.io.Serializable;

/**
 * One study of the hospital's imaging system. bodyPart is what the doctor fills in where the
 * system has none; checked is the pick on screen and is not sent.
 */
public class HHDicomModel implements Serializable {
    public String studyUid;
    public String patientName;
    public String modality;
    public String studyDate;
    public String bodyPart;
    /**
     * Transient, so Java serialization of the model leaves out the on-screen pick.
     */
    public transient boolean checked;
}
