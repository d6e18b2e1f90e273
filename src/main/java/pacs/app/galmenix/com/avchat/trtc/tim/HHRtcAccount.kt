/*
 * Manages the IM login used for call signalling. login signs in with the logged-in account's uuid
 * as the IM user id and the given signature, and reports the result through OnLoginCallback.
 * isLogined treats any non-empty current IM user as logged in. logout returns early unless that
 * check passes.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context
import android.text.TextUtils

import app.galmenix.com.hhsdk.account.HHAccountCache

import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager

class HHRtcAccount {
    companion object {
        private var mInstance: HHRtcAccount? = null;

        @Synchronized
        fun getInstance(): HHRtcAccount? {
            mInstance ?: let {
                mInstance = HHRtcAccount();
            }
            return mInstance;
        }

        @JvmStatic
        fun isLogined(): Boolean {
            return !TextUtils.isEmpty(TIMManager.getInstance().loginUser)
        }

        @JvmStatic
        fun login(context: Context, userSig: String, callback: OnLoginCallback) {
            val loginModel = HHAccountCache.getLoginModel()
            TIMManager.getInstance().login(loginModel.uuid.toString(), userSig, object : TIMCallBack {
                override fun onSuccess() {
                    callback.onResult(true, null)
                }

                override fun onError(code: Int, desc: String?) {
                    // On failure only the SDK's description is passed on; the error code is
                    // dropped.
                    callback.onResult(false, desc)
                }

            })
        }

        @JvmStatic
        fun logout() {
            if (!isLogined()) {
                return;
            }
            // Both outcomes are ignored, so callers get no signal when logout completes or fails.
            TIMManager.getInstance().logout(object : TIMCallBack {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {

                }

            })
        }
    }
}
