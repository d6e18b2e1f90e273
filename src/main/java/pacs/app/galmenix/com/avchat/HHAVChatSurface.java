/*
 * Places AVChat video renderers into a two-pane layout, with a large pane and a small overlay pane
 * found in the given view. Each init method compares the account with the cached UUID to choose a
 * local or a remote render, then moves that pane's renderer into its container. The small renderer
 * is layered as a media overlay above the large one. hidden() collapses both panes. The
 * constructor must run first, because it creates the renderers and binds the layout fields.
 */
package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.galmenix.com.hhsdk.account.HHAccountCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import pacs.app.galmenix.com.R;

class HHAVChatSurface {
    @BindView(R.id.large_size_preview)
    LinearLayout mLargeSize;
    @BindView(R.id.small_size_preview_layout)
    FrameLayout mSmallSizeParent;
    @BindView(R.id.small_size_preview)
    LinearLayout mSmallSize;

    private AVChatSurfaceViewRenderer smallRender;
    private AVChatSurfaceViewRenderer largeRender;
    /**
     * Both renderers are created once here and reused by every later init call, which re-parents
     * them instead of making new ones.
     */
    HHAVChatSurface(Context context, View view) {
        smallRender = new AVChatSurfaceViewRenderer(context);
        largeRender = new AVChatSurfaceViewRenderer(context);
        ButterKnife.bind(this, view);
    }
    void initLargeSurfaceView(String acc) {
        if (isSelf(acc)) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
        } else {

            AVChatManager.getInstance().setupRemoteVideoRender(acc, largeRender, false, 2);
        }
        addIntoLargeSizePreviewLayout(largeRender);
    }
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        // Android refuses to add a view that already has a parent, so a renderer moved in by an
        // earlier init call is detached first.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView); // remove the surface view from parent
        }
        mLargeSize.addView(surfaceView);
        // Passing false keeps the large surface beneath the small one, which sets true.
        surfaceView.setZOrderMediaOverlay(false);
        mLargeSize.setVisibility(View.VISIBLE);
    }
    void initSmallSurfaceView(String account) {
        // With a null account the small pane is left exactly as it was.
        if (account == null) return;
        if (isSelf(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);

        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, smallRender, false, 2);
        }
        addIntoSmallSizePreviewLayout(smallRender);
    }

    /**
     * TextUtils.equals is null-safe, and two null strings count as equal.
     */
    private boolean isSelf(String account){
        return  TextUtils.equals(account,String.valueOf(HHAccountCache.getCacheUUID()));
    }
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView); // remove the surface
        }

        mSmallSizeParent.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
        mSmallSizeParent.setVisibility(View.VISIBLE);
    }

    /**
     * Only visibility changes here; the renderers stay attached, and an init call makes the pane
     * visible again.
     */
    void hidden(){
        mLargeSize.setVisibility(View.GONE);
        mSmallSizeParent.setVisibility(View.GONE);
    }
}
