package pacs.app.galmenix.com.conslulation.model;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One message of a consultation as the server sends it.
 */
public class HHOrderAskModel implements Serializable {
    /** HHMessageStatus by name: notice, update, feedback; anything else is a normal message. */
    public String status;
    public HHDoctorInfo doctor;
    public String comments;
    /** JSON of an HHFileModel for a file message. */
    public String commentsExtends;
    /** redo, immuno, dicom, videotime, videofinish, pay, file; null for a plain message. */
    public String contentType;
    public String contentSound;
    public ArrayList<HHCaseImageModel> caseImageList;
    /** Milliseconds. */
    public long createtime;
    public boolean showUpdateProvideTime;

    public boolean redoComments() {
        // TextUtils.equals counts a null contentType as no match, so a plain message is not a
        // redo.
        return TextUtils.equals(contentType, "redo");
    }

    public boolean isImmund() {
        return TextUtils.equals(contentType, "immuno");
    }

    public boolean isDicom() {
        return TextUtils.equals(contentType, "dicom");
    }

    public boolean haveVoice() {
        // A null or empty voice string both count as no voice.
        return !TextUtils.isEmpty(contentSound);
    }

    public boolean haveImage() {
        // A null list and an empty list both count as no images.
        return caseImageList != null && !caseImageList.isEmpty();
    }

    public String avatorUrl() {
        // The doctor must be set; a message without one throws here.
        return doctor.SqureUrl();
    }
}
