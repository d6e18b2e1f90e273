/*
 * Binds chat message entities to list rows by integer item type. The constructor maps each type to
 * a layout, and convert sends each row to a type-specific setter. Most types then also fill in
 * time, avatar and name through bindCommonData. Each bound model gets the adapter's single
 * property callback, so any model change redraws the whole list. In text bubbles, http and https
 * links are replaced by spans that open a PDF reader or a browser. addLocalEntity inserts an
 * outgoing message and starts sending it.
 */
package pacs.app.galmenix.com.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.conslulation.model.HHFileModel;
import pacs.app.galmenix.com.media.voice.widget.HHVoiceView;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;

public class HHMessageAdapter extends BaseMultiItemQuickAdapter<HHMessageMultiEntity, BaseViewHolder> {

    private static final int DICOM_ICON = R.drawable.hh_message_dicom_icon;
    private final Context mContext;
    public View.OnClickListener mMessageBodyClick;
    /**
     * This is one shared callback instance. Reusing the same object lets every bound model hold
     * the same listener, and any property change refreshes every row.
     */
    private final Observable.OnPropertyChangedCallback mModelUpdate = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyDataSetChanged();
        }
    };
    /**
     * The type codes here must match the ones HHMessageUtils.convertEntity produces. Types 13 and
     * 15 share the receive time layout, and 14 and 16 share the send layout. Type 9 reuses the
     * sent-text layout.
     */
    public HHMessageAdapter(Context context, List<HHMessageMultiEntity> data) {
        super(data);
        mContext = context;
        addItemType(6, R.layout.hh_message_text_send);
        addItemType(1, R.layout.hh_message_text_receive);
        addItemType(4, R.layout.hh_message_voice_send);
        addItemType(3, R.layout.hh_message_voice_receive);
        addItemType(2, R.layout.hh_message_image_send);
        addItemType(5, R.layout.hh_message_image_receive);
        addItemType(7, R.layout.hh_message_notice);
        addItemType(12, R.layout.hh_message_link_notice);
        addItemType(9, R.layout.hh_message_text_send);
        addItemType(10, R.layout.hh_message_notice_blue);
        addItemType(11, R.layout.hh_message_evaluation);

        addItemType(13, R.layout.hh_message_notify_time_receive);
        addItemType(14, R.layout.hh_message_notify_time_send);
        addItemType(15, R.layout.hh_message_notify_time_receive);
        addItemType(16, R.layout.hh_message_notify_time_send);
        addItemType(17, R.layout.hh_message_pay_layout);

        addItemType(18, R.layout.hh_message_file_receive);
        addItemType(19, R.layout.hh_message_file_send);
        // Taps on these child views go to the adapter's item-child click listener. Long presses on
        // a text bubble go to the item-child long-click listener.
        addChildClickViewIds(R.id.pdf_container, R.id.h_notify_text,R.id.pay_layout);
        addChildClickViewIds(R.id.evaluation_layout);
        addChildClickViewIds(R.id.h_chat_link_notice);
        addChildClickViewIds(R.id.h_chat_image);
        addChildLongClickViewIds(R.id.h_chat_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, HHMessageMultiEntity item) {
        if(item.getModel() != null) {
            // The adapter's one callback: a rebind adds it no second time; any property change
            // refreshes the whole list.
            item.getModel().modelUpdate.addOnPropertyChangedCallback(mModelUpdate);
        }
        // Only some layouts have a message_body view. The field is read when the tap happens, so
        // mMessageBodyClick can be assigned after rows are bound.
        if(helper.getViewOrNull(R.id.message_body) != null) {
            helper.getView(R.id.message_body).setOnClickListener(v -> {
                if(mMessageBodyClick != null) mMessageBodyClick.onClick(v);
            });
        }
        // Types 7, 10, 11, 12 and 17 return here and skip bindCommonData. Every other type,
        // including any type not listed, falls through to it. Case 11 takes its rating from the
        // entity itself, not from the model.
        switch (helper.getItemViewType()) {
            case 5:
            case 2:
                setImageMessage(helper, item.getModel());
                break;
            case 3:
            case 4:
                setVoiceMessage(helper, item.getModel());
                break;
            case 1:
            case 6:
                setTextMessage(helper, item.getModel());
                break;
            case 7:
            case 10:
                helper.setText(R.id.h_chat_notice, item.getModel().mContent);
                return;
            case 11:
                setEvalute(helper, item.mStar);
                return;
            case 12:
                setLinkNotice(helper, item.getModel());
                return;
            case 17:
                return;
            case 13:
            case 14:
            case 15:
            case 16:
                setNotifyTimeMessage(helper, item.getModel());
                break;
            case 19:
            case 18:
                bindFileData(helper, item.getModel());
                break;
        }
        bindCommonData(helper, item.getModel());
    }

    /**
     * The content is run through HHStringUtils.formatHtml, so HTML such as the EDIT_TIME suffix is
     * rendered. The icon depends on the view type: 13 and 14 get the video icon, 15 the end icon,
     * and 16 the right-side end icon.
     */
    private void setNotifyTimeMessage(BaseViewHolder helper, HHMessageViewModel model) {
        helper.setText(R.id.h_notify_text, HHStringUtils.formatHtml(model.mContent));
        helper.setImageResource(R.id.notify_icon, HHMessageUtils.getTimeIconRes(helper.getItemViewType()));
    }

    /**
     * Any rating above zero counts as evaluated. A rating of 0 shows the unevaluated text in blue,
     * while 4.5 shows the evaluated text in the title color.
     */
    private void setEvalute(BaseViewHolder helper, float mStar) {
        boolean isEvalute = mStar > 0;
        ((MaterialRatingBar) helper.getView(R.id.rating)).setRating(mStar);
        helper.setText(R.id.rating_status, isEvalute ? R.string.hh_message_eva : R.string.hh_message_uneva);
        helper.setTextColor(R.id.rating_status, ContextCompat.getColor(mContext, isEvalute ? R.color.hh_expert_title : R.color.hh_blue));
    }

    private void setLinkNotice(BaseViewHolder helper, HHMessageViewModel model) {
        TextView view = helper.getView(R.id.h_chat_link_notice);
        String content = model.mContent;
        view.setText(HHStringUtils.formatHtml(content));
    }

    /**
     * Prefers mSpannedContent over the raw content when it exists. The loading indicator is
     * handled only for type 6, the outgoing bubble. Link interception runs last because it reads
     * back the text that was just set.
     */
    private void setTextMessage(BaseViewHolder helper, HHMessageViewModel model) {
        TextView textView = helper.getView(R.id.h_chat_text);
        if(model.mSpannedContent != null)
            textView.setText(model.mSpannedContent);
        else
            textView.setText(model.mContent);
        if (helper.getItemViewType() == 6)
            helper.setVisible(R.id.loading, model.sendding());
        interceptHyperLink(helper.getView(R.id.h_chat_text));
    }

    /**
     * The LinkMovementMethod is set even when no link is found, so that spans in the text can
     * receive taps.
     */
    private void interceptHyperLink(TextView textView) {
        //可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        // Only Spannable text can hold URLSpans to swap. Any other text keeps just the movement
        // method.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable s = (Spannable) textView.getText();
            URLSpan[] urlSpans = s.getSpans(0, end, URLSpan.class);

            if (urlSpans.length == 0) {
                return;
            }

            //for循环，遍历！
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan span : urlSpans) {
                String url = span.getURL();
                if(url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    CustomUrlSpan myURLSpan = new CustomUrlSpan(mContext, url);
                    // The new span takes the range of the original URLSpan, which the builder
                    // copied and which is removed so that a tap reaches the new one.
                    style.removeSpan(span);
                    style.setSpan(myURLSpan, s.getSpanStart(span), s.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // The builder is a separate copy, so the text must be set again for the new spans to
            // take effect.
            textView.setText(style);
        }
    }

    public class CustomUrlSpan extends ClickableSpan {
        private final String url;
        private final Context context;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (url.toLowerCase().endsWith(".pdf")) {
                HHPdfReader.Companion.read(mContext, url);
                return;
            }
            HHBrowser.web(context, url);
        }
    }

    /**
     * The count badge shows only when needShowCount is true. DICOM messages get a fixed icon and
     * never load through Glide. Other images first show a preview at 10% size, then the full
     * picture.
     */
    private void setImageMessage(BaseViewHolder helper, HHMessageViewModel model) {
        ImageView imageView = helper.getView(R.id.h_chat_image);
        if (model.needShowCount()) {
            helper.setGone(R.id.number, false);
            helper.setText(R.id.number, model.getCount());
        } else {
            helper.setGone(R.id.number, true);
        }
        if (model.mType == HHMessageType.dicom) {
            imageView.setImageResource(DICOM_ICON);
            helper.setGone(R.id.video_icon, true);
        } else {
            helper.setGone(R.id.video_icon, !model.isVideo());
            Glide.with(imageView.getContext()).load(model.fetchImageUrl())
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .thumbnail(0.1f)
                    .into(imageView);

        }
        // Only the outgoing image row, type 2, shows sending and error state. Tapping the error
        // icon calls reSend on the same model.
        if (helper.getItemViewType() == 2) {
            helper.setGone(R.id.loading, !model.sendding());
            helper.setGone(R.id.error_icon, !model.mNetStatus.error());
            helper.getView(R.id.error_icon).setOnClickListener(v -> model.reSend());
        }
        // The feedback icon is visible only when the message status is feedback.
        helper.setGone(R.id.feedback_icon, model.status != HHMessageStatus.feedback);
    }

    private void setVoiceMessage(BaseViewHolder helper, HHMessageViewModel model) {
        HHVoiceView voice = helper.getView(R.id.h_chat_voice);
        voice.loadVoiceUrl(model.mVoiceUrl);
        // Only the outgoing voice row, type 4, shows the sending spinner and the retry error icon.
        if (helper.getItemViewType() == 4) {
            helper.setGone(R.id.loading, !model.sendding());
            helper.setGone(R.id.error_icon, !model.mNetStatus.error());
            helper.getView(R.id.error_icon).setOnClickListener(v -> model.reSend());
        }
    }

    /**
     * An empty or null time string hides the time view. The name view exists only in some layouts,
     * hence the null check.
     */
    private void bindCommonData(BaseViewHolder helper, HHMessageViewModel model) {
        if (TextUtils.isEmpty(model.createTimeStr)) {
            helper.setGone(R.id.h_chat_time, true);
        } else {
            helper.setText(R.id.h_chat_time, model.createTimeStr);
            helper.setGone(R.id.h_chat_time, false);
        }
        ImageView avaterImage = helper.getView(R.id.h_avater);
        Glide.with(avaterImage.getContext()).load(model.mAvater)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                .into(avaterImage);
        TextView name = helper.getViewOrNull(R.id.h_chat_name);
        if(name != null) name.setText(model.mDoctorName);
    }

    /**
     * The content holds the file metadata as JSON; HHMessageUtils copies it from commentsExtends.
     * Empty content skips this block and leaves the file views untouched. The size view is hidden
     * when showFileSize is false.
     */
    private void bindFileData(BaseViewHolder helper, HHMessageViewModel model) {
        HHFileModel fileModel = TextUtils.isEmpty(model.mContent) ? null : new Gson().fromJson(model.mContent, new TypeToken<HHFileModel>(){}.getType());
        if(fileModel != null) {
            helper.setText(R.id.h_file_name, fileModel.getName());
            helper.setGone(R.id.h_file_size, !fileModel.showFileSize());
            helper.setText(R.id.h_file_size, fileModel.fileSize());
        }
    }

    /**
     * If any evaluation row exists, the new entity goes just before the list's last item. For
     * example, [a, b, eval] becomes [a, b, new, eval]. send() is started only after the entity is
     * in the list, and then every row is redrawn.
     */
    public void addLocalEntity(HHMessageMultiEntity entity) {
        if(lastIsEva()) getData().add(getData().size() - 1, entity);
        else getData().add(entity);
        entity.getModel().send();
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list and returns true as soon as any entity has type 11, whatever its
     * position.
     */
    private boolean lastIsEva() {
        for(HHMessageMultiEntity m : getData()) {
            if(m.getItemType() == 11) return true;
        }
        return false;
    }
}
