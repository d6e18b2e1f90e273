/*
 * Builds the entities shown in the chat list. Server ask records become view models, each model's
 * mType is chosen from its status, flags and content type, and mType plus sender side is then
 * mapped to the integer view types HHMessageAdapter registers. It also creates local notice,
 * evaluation and outgoing text entities and resolves the time-notice icons. A single static
 * listener is told when a send succeeds.
 */
package pacs.app.galmenix.com.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.galmenix.com.hhsdk.account.HHAccount;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import pacs.app.galmenix.com.conslulation.model.HHOrderAskModel;
import pacs.app.galmenix.com.conslulation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.uikit.HHGravityCompoundDrawable;

public class HHMessageUtils {
    /**
     * This HTML tip is shown as a link-notice message for records where isImmund() is true.
     */
    private static final String IMMUND_TIPS = "本平台提供上述免疫组化的支持服务，如有需要，<br>请<font color ='#1482F0'>点击此处</font></br>查看相关费用并支付";
    /**
     * This HTML suffix is appended to videotime notices when the provided time may still be
     * edited.
     */
    public static final String EDIT_TIME = " <font color=\"#1482F0\">   修改时间 </font>";
    /**
     * Only one listener is held at a time. Registering replaces the previous one, and unRegister
     * clears it.
     */
    private static HHMessageBindActListener mListener;

    public static void registeBindListener(HHMessageBindActListener listener){
        mListener = listener;
    }

    public static void unRegister() {
        mListener = null;
    }

    /**
     * Both overloads keep the record order and produce one entity per ask record.
     */
    public static ArrayList<HHMessageMultiEntity> getMessagelist(HHConsulationModel model, Context context) {
        return convertEntity(convertModel(model.orderaskList, context));
    }

    public static ArrayList<HHMessageMultiEntity> getMessagelist(ArrayList<HHOrderAskModel> askList, Context context) {
        return convertEntity(convertModel(askList, context));
    }

    /**
     * The users string is appended as it is to a fixed prefix. The result is a notice row of type
     * 7.
     */
    public static HHMessageMultiEntity createMdtUsers(String users) {
        HHMessageViewModel model = new HHMessageViewModel();
        model.mContent = "团队成员还包括" + users;
        model.mType = HHMessageType.notice;
        return new HHMessageMultiEntity(7, model);
    }

    private static ArrayList<HHMessageViewModel> convertModel(ArrayList<HHOrderAskModel> askList, Context context) {
        ArrayList<HHMessageViewModel> mlist = Lists.newArrayList();
        for(HHOrderAskModel model : askList) {
            mlist.add(convertMessage(model, context));
        }
        return mlist;
    }

    public static HHMessageMultiEntity createEvaluate(float star) {
        return new HHMessageMultiEntity(11, star);
    }

    public static HHMessageMultiEntity createNotify(String comment){
        HHMessageViewModel messageViewModel = new HHMessageViewModel();
        messageViewModel.mType = HHMessageType.notice;
        messageViewModel.mContent = comment;
        return new HHMessageMultiEntity(7, messageViewModel);
    }

    /**
     * Several checks return early, so redo tips, plain notices, update notices and the
     * immunohistochemistry link never get a time or avatar. The checks run in a set order: redo,
     * then notice status, then noticeUpdate, then isImmund. The first one that matches wins.
     */
    private static HHMessageViewModel convertMessage(HHOrderAskModel model, Context context) {
        HHMessageViewModel messageModel = new HHMessageViewModel();
        messageModel.status = HHMessageStatus.convert(model.status);
        messageModel.mDoctorName = model.doctor.name;
        messageModel.isMySend = HHAccount.isLoginDoctor(model.doctor.doctorid);
        if (model.redoComments()){
            messageModel.initRedoTips();
            return messageModel;
        }
        if (messageModel.status == HHMessageStatus.notice){
            messageModel.mType = HHMessageType.notice;
            messageModel.mContent = model.comments;
            return messageModel;
        }
        if(messageModel.noticeUpdate()) return messageModel.noticeUpdate(model.comments);
        if(model.isImmund()) return messageModel.linkNoticeMessage(IMMUND_TIPS);

        // Later content branches overwrite earlier ones. A record with comments, a voice clip and
        // images ends up as image type, although its text content is kept.
        messageModel.createTimeStr = HHConsulationUtils.formatData("MM-dd HH:mm", model.createtime);
        messageModel.mAvater = model.avatorUrl();
        if (model.comments != null) {
            messageModel.mContent = model.comments;
            messageModel.mType = HHMessageType.text;
        }
        if (model.haveVoice()) {
            messageModel.mVoiceUrl = model.contentSound;
            messageModel.mType = HHMessageType.voice;
        }
        if (model.haveImage()) {
            messageModel.mImages = model.caseImageList;
            messageModel.mType = HHMessageType.image;
        }
        // The spannable is built from the comments before the file branch below replaces mContent
        // with commentsExtends.
        messageModel.initSpannable(context);
        // DICOM records return here, before any content-type check runs.
        if(model.isDicom()) return messageModel.dicomMessage(model.comments);
        // With showUpdateProvideTime true, a videotime row gets EDIT_TIME appended and becomes
        // clickable; with it false, the content stays plain and canClick is false.
        if(TextUtils.equals(model.contentType, "videotime")) {
            messageModel.mType = HHMessageType.notify_time;
            if(model.showUpdateProvideTime) messageModel.mContent += EDIT_TIME;
            messageModel.canClick = model.showUpdateProvideTime;
        }
        if(TextUtils.equals(model.contentType, "videofinish")) {
            messageModel.mType = HHMessageType.notify_end_time;
        }
        if(TextUtils.equals(model.contentType, "pay")) {
            messageModel.mType = HHMessageType.pay;
        }
        if(TextUtils.equals(model.contentType, "file")) {
            messageModel.mType = HHMessageType.file;
            messageModel.mContent = model.commentsExtends;
        }
        // Records that match no branch become plain notices, so the entity step never sees a null
        // type from this path.
        if(messageModel.mType == null) messageModel.mType = HHMessageType.notice;
        return messageModel;
    }

    private static ArrayList<HHMessageMultiEntity> convertEntity(ArrayList<HHMessageViewModel> viewModels) {
        ArrayList<HHMessageMultiEntity> list = Lists.newArrayList();
        for(HHMessageViewModel model : viewModels) {
            list.add(convertEntity(model));
        }
        return list;
    }

    /**
     * The sender side chooses between the paired codes. For example, a voice message from another
     * doctor becomes 3, and the same message from the logged-in doctor becomes 4. Image and DICOM
     * share 2 and 5, and the adapter tells them apart by mType. A null mType gives 8, and any type
     * not listed, notice included, gives 7.
     */
    public static HHMessageMultiEntity convertEntity(HHMessageViewModel model) {
        if(model.mType == null) return new HHMessageMultiEntity(8, model);
        int type;
        switch (model.mType) {
            case text:
                type = model.isMySend ? 6 : 1;
                break;
            case voice:
                type = model.isMySend ? 4 : 3;
                break;
            case image:
            case dicom:
                type = model.isMySend ? 2 : 5;
                break;
            case readLine:
                type = 8;
                break;
            case askType:
                type = 9;
                break;
            case update:
                type = 10;
                break;
            case linkNotice:
                type = 12;
                break;
            case evaluate:
                type = 11;
                break;
            case notify_time:
                type = model.isMySend ? 14 : 13;
                break;
            case notify_end_time:
                type = model.isMySend ? 16 : 15;
                break;
            case pay:
                type = 17;
                break;
            case file:
                type = model.isMySend ? 19 : 18;
                break;
            default:
                type = 7;
                break;
        }
        return new HHMessageMultiEntity(type, model);
    }

    /**
     * The model starts as the logged-in doctor's own text message in the sending state. It
     * therefore maps to type 6, which shows the loading indicator. The avatar comes from the
     * current account's doctor info.
     */
    private static HHMessageViewModel creatLocalViewModel(Context context, String content) {
        HHMessageViewModel local = new HHMessageViewModel();
        local.mContent = content;
        local.isMySend = true;
        local.mAvater = HHAccount.getInstance(context).getmDoctorInfo().SqureUrl();
        local.mType = HHMessageType.text;
        local.mNetStatus = HHNetStatus.sending;
        return local;
    }

    public static HHMessageMultiEntity createLocalEntity(Context context, String content) {
        return convertEntity(creatLocalViewModel(context, content));
    }

    /**
     * Does nothing when no listener is registered.
     */
    static void notifySendSuccess() {
        if(mListener != null) mListener.onSendSuccess();
    }

    /**
     * Bounds are set on both the inner drawable and its wrapper, each at the intrinsic size of the
     * icon. This gives the compound drawable a size to draw at.
     */
    public static Drawable getNotifyTimeIcon(Context context, int type) {
        int iconres = getTimeIconRes(type);
        Drawable drawable = ContextCompat.getDrawable(context, iconres);
        HHGravityCompoundDrawable gravityCompoundDrawable = new HHGravityCompoundDrawable(drawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        gravityCompoundDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return gravityCompoundDrawable;
    }

    /**
     * The icon codes match the time-notice view types. Any other value falls back to the video
     * icon.
     */
    static int getTimeIconRes(int entityType) {
        switch (entityType){
            case 13:
            case 14:
                return R.drawable.hh_message_time_icon_video;
            case 15:
                return R.drawable.hh_message_time_icon_end;
            case 16:
                return R.drawable.hh_message_time_icon_end_right;
            default:
                return R.drawable.hh_message_time_icon_video;
        }
    }
}
