/*
 * A named item with a url, serializable for Intent extras.
 */
package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHExpButtonItemModel implements Serializable {
    public String name;
    public String url;
}
