/*
 * A doctor's title by name; serializable for Intent extras.
 */
package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHDoctorTitle implements Serializable {
    public String name;
}
