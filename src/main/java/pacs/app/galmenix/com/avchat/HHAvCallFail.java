/*
 * Maps call-failure codes to prompt string resources, and tears down any open RTC session as a
 * side effect of each lookup.
 */
package pacs.app.galmenix.com.avchat;

import pacs.app.galmenix.com.R;

public class HHAvCallFail {
    /**
     呼叫失败原因对应表

     @param code 呼叫失败码
     @return 对应的提示文字资源, 未知失败码返回0
     */
    static int getFailRes(int code) {
        // 如果存在通道则关闭
        release();
        // For example, 408 yields the timeout string, while an unlisted code such as 600 yields 0.
        // Callers must check for 0 before using the result as a resource id.
        switch (code) {
            case 317:
                return R.string.hh_av_call_error_server_update;
            case 408:
                return R.string.hh_av_call_error_timeout;
            case 500:
                return R.string.hh_av_call_error_server_error;
            case 503:
                return R.string.hh_av_call_error_server_busy;
            case 11001:
                return R.string.hh_av_call_failed_offline;
            case 403:
                return R.string.hh_av_no_permission;
            case 404:
                return R.string.hh_av_call_error_404;
            case 415:
                return R.string.hh_av_call_error_net;
            case 416:
                return R.string.hh_av_call_error_try_many;
            default:
                return 0;
        }
    }
    private static void release() {
        AvChatSetting.close();
    }

}
