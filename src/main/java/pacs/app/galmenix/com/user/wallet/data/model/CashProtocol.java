package pacs.app.galmenix.com.user.wallet.data.model;

/**
 * The cash protocol page: a title and its HTML content.
 */
public class CashProtocol {
    /**
     * Gson fills these from the reply's keys; there are no setters.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
