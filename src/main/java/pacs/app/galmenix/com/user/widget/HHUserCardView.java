/*
 * Shows a certificate photo, either from a URL or a local path, and on tap opens a bottom sheet
 * whose choice is forwarded to a single registered OnSelectPhotoWay listener. The layout is
 * inflated and bound in the constructor, so mPhoto and mNotifyView are usable once it returns;
 * callers then set the image and register the listener.
 */
package pacs.app.galmenix.com.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHUserCardView extends FrameLayout {
    public HHUserCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @BindView(R.id.photo)
    ImageView mPhoto;

    @BindView(R.id.notify_title)
    View mNotifyView;
    private OnSelectPhotoWay mListener;
    private void initView(Context context) {
        // Inflating into this view must come before ButterKnife.bind, which looks up photo and
        // notify_title in the inflated children.
        inflate(context, R.layout.hh_wallet_cer_photo_layout,this);
        ButterKnife.bind(this);
    }

    public void setUrl(String url) {
        // A null or empty URL changes nothing, leaving any earlier image and the notify view as
        // they were.
        if(!TextUtils.isEmpty(url)) {
            mNotifyView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(url,mPhoto, HImageUtils.getImageloadOptions());
        }
    }
    public void setLocalFile(String path) {
        if(!TextUtils.isEmpty(path)){
            mNotifyView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage("file://"+path,mPhoto, HImageUtils.getImageloadOptions());
        }
    }
    @OnClick(R.id.photo)
    protected void onPhotoClick() {
        photoSheet();
    }

    /**
     * Items come from R.array.hh_select_photo; position 0 calls onPick, position 1 calls onTake,
     * any other position only dismisses the sheet.
     */
    private void photoSheet() {
        DialogPlus.newDialog(getContext())
                .setContentHolder(new ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(new HHBottomSheetAdapter(getContext(),
                        getResources().getStringArray(R.array.hh_select_photo)))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // Without a registered listener the choice is silently dropped.
                            if(null != mListener) mListener.onPick();
                            break;
                        case 1:
                            if(null != mListener) mListener.onTake();
                            break;
                    }
                }).create().show();
    }

    /**
     * Despite the name, this replaces the previous listener; only one is held.
     */
    public void addOnSelectListener(OnSelectPhotoWay listener) {
        mListener = listener;
    }

    public interface OnSelectPhotoWay {
        void onPick();
        void onTake();
    }
}
