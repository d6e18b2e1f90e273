/*
 * Holds the local and remote video views that ChatViewModel hands to RTC for preview and remote
 * rendering.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import com.tencent.rtmp.ui.TXCloudVideoView

class RenderManager(local: TXCloudVideoView, remote: TXCloudVideoView) {
    val localRender: TXCloudVideoView
        get() = mLocal
    val remoteRender: TXCloudVideoView
        get() = mRemote

    private var mLocal = local
    private var mRemote = remote
}
