/*
 * An image of a case, known by the key in s3key; serializable.
 */
package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHCaseImageModel implements Serializable {
    public String s3key;
}
