/*
 * Sets up the Tencent IM SDK in the app's main process. It builds an SDK config from APP_ID,
 * initializes the TIMManager singleton, and attaches a user config carrying status and connection
 * listeners. It then registers a message listener that hands every incoming batch to NewMessage
 * for the same context.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context
import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.imsdk.TIMUserConfig
import com.tencent.imsdk.TIMUserStatusListener
import com.tencent.imsdk.session.SessionWrapper

class Tim {
    companion object {
        const val APP_ID = 0

        @JvmStatic
        fun init(context: Context) {
            try {
                // The setup runs only when the current process is the main one, so other processes
                // of the app skip the SDK entirely.
                if (SessionWrapper.isMainProcess(context)) {
                    val config = TIMSdkConfig(APP_ID)
                    //初始化 SDK 基本配置
                    TIMManager.getInstance().init(context, config)
                    //基本用户配置
                    val userConfig = TIMUserConfig().apply {
                        setUserStatusListener(object : TIMUserStatusListener {
                            override fun onForceOffline() {
                            }

                            override fun onUserSigExpired() {
                            }

                        })
                        setConnectionListener(object : TIMConnListener {
                            override fun onConnected() {
                            }

                            override fun onDisconnected(code: Int, desc: String?) {
                            }

                            override fun onWifiNeedAuth(name: String?) {
                            }

                        })
                    }
                    // The user config is applied to the same singleton only after init has run on
                    // it.
                    TIMManager.getInstance().apply {
                        setUserConfig(userConfig)
                    }

                    TIMManager.getInstance().addMessageListener(object : TIMMessageListener {
                        override fun onNewMessages(msgs: MutableList<TIMMessage>?): Boolean {
                            // The whole list is passed as delivered, possibly null, and NewMessage
                            // decides what to do with it.
                            NewMessage.getInstance(context).onNewMessage(msgs)
                            // Returning true tells the SDK the batch was handled, so it is not
                            // passed on to later message listeners.
                            return true
                        }
                    })
                }
            }catch (e: Exception) {

            }
        }
    }
}
