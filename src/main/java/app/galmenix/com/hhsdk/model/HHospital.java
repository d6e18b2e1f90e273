/*
 * A hospital as the server sends it; serializable for Intent extras.
 */
package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHospital implements Serializable {
    public String hospitalid;
    public String name;
    public String yingxiangCode; //影像系统编码
}
