/*
 * Holds the agreement text that HHProtocolDataController's reply carries in content.
 */
package pacs.app.galmenix.com.user.data;

public class HHUserProtocolModel {
    public String content;
}
