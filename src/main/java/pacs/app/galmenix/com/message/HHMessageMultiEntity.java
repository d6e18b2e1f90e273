package pacs.app.galmenix.com.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the message list: its view type and its message, or the stars of an evaluation row
 * (which has no message).
 */
public class HHMessageMultiEntity implements MultiItemEntity {
    private final int mItemType;
    private HHMessageViewModel mModel;
    public float mStar;

    /**
     * mStar stays 0 for message rows.
     */
    public HHMessageMultiEntity(int itemType, HHMessageViewModel model) {
        mItemType = itemType;
        mModel = model;
    }

    /**
     * Evaluation rows have no message, so getModel returns null for them.
     */
    public HHMessageMultiEntity(int itemType, float star) {
        mItemType = itemType;
        mStar = star;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public HHMessageViewModel getModel() {
        return mModel;
    }
}
