/*
 * Base detail screen, with the view model left to subclasses. initData reads the order id, makes
 * the detail controller and registers on EventBus, and initView sets up the list and makes the
 * first load. Each successful load builds a new view model with initViewModel and refreshes the
 * list, subtitle, set-time button and notify hook, then scrolls to the last message. Bus events
 * and the two button clicks both go through handleEvent, where AutoRefresh and MdtNewMessage
 * reload, and REJECT_wmp shows a tip.
 */
package pacs.app.galmenix.com.conslulation;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.conslulation.event.HHCEventType;
import pacs.app.galmenix.com.conslulation.event.HHConsulationEvent;
import pacs.app.galmenix.com.conslulation.video.HHConsVideoViewModel;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
import pacs.app.galmenix.com.uikit.HHActivity;

/**
 * Detail screen of the consultation named by the "orderId" extra: loads it, lists its messages and
 * reloads on the consultation events it receives on EventBus.
 */
public abstract class HHConsulationDetailAct<T extends HHConsVideoViewModel> extends HHActivity {

    /**
     * Set by HHConsulationDetailAct_ViewBinding, as is mSetTimeButton.
     */
    @BindView(R.id.recycler) protected RecyclerView mRecyclerView;
    @BindView(R.id.set_time) Button mSetTimeButton;

    /**
     * Always a HHConsulationDetailController, set in initData, so requestDetail can cast it.
     */
    protected HHDataController<?> mDataController;
    protected T mViewModel;
    protected HHMessageAdapter mAdapter;
    /**
     * Read from the intent in initData; it filters events and is sent with the button events.
     */
    private String mOrderId;

    @Override
    protected int bindContentLayout() {
        return R.layout.activity_hhconsulation_detail;
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
        mDataController = new HHConsulationDetailController(mOrderId, this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.hh_consulation_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load; later loads come from events.
        requestDetail();
    }

    /** The view model of the loaded detail, made again on every load. */
    protected abstract T initViewModel();

    private void requestDetail() {
        // The progress stays up until the controller's callback.
        showProgress();
        ((HHConsulationDetailController) mDataController).requestDetail((success, error) -> {
            dismissProgress();
            if (success) {
                // Only a successful load rebinds; on failure the last view model and list stay on
                // screen.
                bindData();
            } else {
                errorTips(error);
            }
        });
    }

    private void bindData() {
        mViewModel = initViewModel();
        // The adapter holds the view model's own list, so a position in one is a position in the
        // other.
        if (mAdapter == null) {
            // The first load makes the adapter and its child-click handler; later loads only swap
            // its data with setNewInstance.
            mAdapter = new HHMessageAdapter(this, mViewModel.getmMessageList());
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(view, position));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewInstance(mViewModel.getmMessageList());
        }
        updateListStatus(mViewModel.getUpdateStatus());
        updateBottom();
        updateNotify();
        // Every load ends at the newest message.
        scroll2Bottom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHConsulationEvent event) {
        // An event of another consultation is not for this screen.
        if (event.mOrderId != null && !event.mOrderId.equals(mOrderId)) return;
        // An event with a null order id passes the filter above and applies to any open detail
        // screen.
        switch (event.mType) {
            case AutoRefresh:
            case MdtNewMessage:
                // Both reload the whole detail, not just the new item.
                requestDetail();
                break;
            case REJECT_wmp:
                errorTips(getString(R.string.hh_reject_wmp));
                break;
            // StartVideo and SetTime from the buttons have no action in this switch; since
            // handleEvent is public, a subclass can override it for them.
            default:
                break;
        }
    }

    protected void onChildItemClick(View view, int position) {
        // A file row opens the file it carries.
        if (view.getId() == R.id.pdf_container) {
            // Child clicks come only from pdf_container; the row's model gives the URL the reader
            // opens.
            HHMessageMultiEntity entity = mAdapter.getData().get(position);
            HHPdfReader.Companion.read(this, entity.getModel().fetchImageUrl());
        }
    }

    protected void scroll2Bottom() {
        // An empty list is not scrolled; otherwise the last index is the count minus one.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    protected void updateListStatus(String status) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setSubtitle(status);
    }

    protected void updateBottom() {
        // The label depends on whether the view model already has a video time set.
        mSetTimeButton.setText(mViewModel.ismSetedTime() ? R.string.hh_update_video_time : R.string.hh_set_video_time);
    }

    /** The common detail has no notify bar; a screen that shows one refreshes it here. */
    protected void updateNotify() {
    }

    @OnClick(R.id.set_time)
    void setTimeClick() {
        // Carries this screen's order id, so it always passes the filter in handleEvent.
        handleEvent(new HHConsulationEvent(HHCEventType.SetTime, mOrderId));
    }

    @OnClick(R.id.start_video)
    void startVideoClick() {
        handleEvent(new HHConsulationEvent(HHCEventType.StartVideo, mOrderId));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
