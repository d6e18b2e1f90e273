/*
 * Starts and stops a camera video session on the AVChatManager singleton, which is the only state
 * the two entry points share. setting() enables RTC and video, installs a camera capturer, starts
 * the preview, applies rendering and server-recording parameters, and returns the capturer.
 * close() undoes the preview, video and RTC in the reverse order.
 */
package pacs.app.galmenix.com.avchat;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.orhanobut.logger.Logger;

class AvChatSetting {
    private AvChatSetting() {
    }

    /**
     *
     * @return 返回本地预览的AVChatCameraCapturer.
     */
    static AVChatCameraCapturer setting() {
        //1.初始化
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();
        //2.视频设置
        AVChatCameraCapturer videoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
        // The capturer has to be installed before startVideoPreview below so that the preview has
        // a source.
        AVChatManager.getInstance().setupVideoCapturer(videoCapturer);
        //3.设置视频质量
        AVChatManager.getInstance().setVideoQualityStrategy(1);
        AVChatManager.getInstance().startVideoPreview();
        //4.视频属性设置
        videoParameters();
        return videoCapturer;
    }
    /**
     * A failure here is only logged and not rethrown, so setting() still returns its capturer.
     */
    private static void videoParameters() {
        try {
            AVChatParameters parameters = new AVChatParameters();
            parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, true);
            parameters.set(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
            parameters.set(AVChatParameters.KEY_SERVER_VIDEO_RECORD, true);
            parameters.set(AVChatParameters.KEY_SERVER_RECORD_MODE, 0);
            AVChatManager.getInstance().setParameters(parameters);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
    /**
     * All three steps share one try block, so if stopVideoPreview throws, disableVideo and
     * disableRtc are skipped and only the log records it.
     */
    public static void close() {
        try {
            Logger.e("close av rtc");
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
}
