package pacs.app.galmenix.com.user.wallet.entity;

/**
 * One row of the certificate screen; an editable row opens the input for its type.
 */
public class HHWalletCerEntity {
    public String content;
    public boolean editable;
    /**
     * This stays Default until the row is given a type; the constructor never sets it.
     */
    public HHCerInputType mType = HHCerInputType.Default;

    public HHWalletCerEntity(String content, boolean editable) {
        this.content = content;
        this.editable = editable;
    }
}
