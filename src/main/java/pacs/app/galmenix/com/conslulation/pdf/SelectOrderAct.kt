/*
 * Takes a PDF from the launching intent, resolves it to a local file and lists consultation orders
 * the user can pick from. Tapping send uploads the PDF through the shared uploader. The upload's
 * success callback then sends a message with the returned file key and the file's name and size to
 * the selected order. A send therefore needs an upload first, and this screen is registered as an
 * upload listener from initUI until onDestroy.
 */
package pacs.app.galmenix.com.conslulation.pdf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import app.galmenix.com.hhsdk.model.HHCaseImageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.conslulation.dataController.HHConsListDataController
import pacs.app.galmenix.com.conslulation.model.HHConsulationListModel
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel
import pacs.app.galmenix.com.conslulation.model.HHFileModel
import pacs.app.galmenix.com.conslulation.viewModel.HHConsListViewModel
import pacs.app.galmenix.com.databinding.ActivitySelectOrderBinding
import pacs.app.galmenix.com.media.HHUploadListener
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.media.HHUploader
import pacs.app.galmenix.com.pdf.reader.LocalPdf
import pacs.app.galmenix.com.pdf.reader.PdfCache
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.user.HHLoginAct
import pacs.app.galmenix.com.utils.HFileUtils

class SelectOrderAct : HHBindActivity(), HHUploadListener {
    private lateinit var mBinding: ActivitySelectOrderBinding
    /**
     * After a successful request, its mData holds the order list that loadList reads.
     */
    private val mListDC = HHConsListDataController(this)
    private val mSendDC: HHPdfSender by lazy { HHPdfSender(this) }

    private var mAdapter: SelectOrderAdapter? = null
    /**
     * Created on the main thread during construction, so the delayed login redirect runs on the
     * main thread.
     */
    private val mHandler = Handler()

    //local pdf
    private val mPdf: LocalPdf by lazy { LocalPdf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_order)
        if (!HHAccount.getInstance(this).isLogin) {
            errorTips(getString(R.string.hh_not_login))
            // Returning here skips PDF loading, list loading and uploader registration; the
            // redirect runs after 1000 ms.
            mHandler.postDelayed({ forwardLogin() }, 1000)
            return
        }
        initPdf()
        initUI()
        loadList()
    }

    private fun forwardLogin() {
        // Finishing every activity in the task first means back navigation from the login screen
        // cannot return to them.
        finishAffinity()
        startActivity(Intent(this, HHLoginAct::class.java))
    }

    private fun initUI() {
        HHUploader.getUploader().addListener(this)
        initActionBar(mBinding.toolbar)
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.send.setOnClickListener {
            // With no order picked, nothing is uploaded or sent and the screen stays usable.
            if (mAdapter?.selectedOrderId == null) return@setOnClickListener
            // The progress is dismissed by the send result, by a failed upload of this PDF, or
            // when no send config could be built.
            showProgress()
            sendFile()
        }
    }

    private fun initPdf() {
        val intent = intent
        val data = intent.data
        // Without intent data no PDF is scanned.
        data?.let {
            Logger.e(it.toString())
            scanPdf(it)
        }
    }

    private fun scanPdf(uri: Uri) {
        val path = PdfCache.getPathByUri(this, uri)
        Logger.e("get pdf path ---->" + path)
        // A resolvable path is used as it is; otherwise the content behind the Uri is copied. The
        // isEmpty check ensures the path is non-null before the !! is applied.
        if (!TextUtils.isEmpty(path)) {
            mPdf.refresh(path!!)
        } else {
            mPdf.copy(this, uri)
        }
    }

    private fun loadList() {
        mListDC.requestList(object : HHDataControllerListener {
            override fun onResult(success: Boolean, error: String?) {
                if (success) {
                    // The data is cast to the list model; any other non-null type throws.
                    val data = mListDC.mData as HHConsulationListModel?
                    bindData(filterData(data))
                } else {
                    errorTips(error)
                }
            }
        })
    }

    /**
     * Request orders come first, then response orders that are not MDT, e.g. 2 requests and 3
     * responses with one MDT give 4 rows.
     */
    private fun filterData(data: HHConsulationListModel?): MutableList<HHConsListViewModel> {
        val viewModels = ArrayList<HHConsListViewModel>()
        data?.let {
            val requests = it.requestOrderList
            viewModels.addAll(HHConsListViewModel.convertLists2VMS(requests, false))
            // The empty list is made only when responseOrderList is non-null; otherwise responses
            // stays null.
            val responses = it.responseOrderList?.let { ArrayList<HHConsulationModel>() }?.also { all ->
                it.responseOrderList.forEach { res ->
                    if (!res.isMdt) {
                        all.add(res)
                    }
                }
            }
            viewModels.addAll(HHConsListViewModel.convertLists2VMS(responses, true))
        }
        return viewModels
    }

    private fun bindData(vms: MutableList<HHConsListViewModel>) {
        // A new adapter replaces the previous one, so the selected order resets whenever the list
        // is bound.
        mAdapter = SelectOrderAdapter()
        mAdapter?.setNewInstance(vms)
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mAdapter?.setSelected(position)
            }
        })
        mBinding.recycler.adapter = mAdapter
    }

    private fun sendFile() {
        // The upload result arrives asynchronously through onSuccess or onFail, matched by this
        // path.
        HHUploader.getUploader().upload(Lists.newArrayList(mPdf.mPath))
    }

    private fun send(imageKey: String) {
        // The selected order is read again when the upload finishes.
        mAdapter?.selectedOrderId?.let {
            val message = SendPdfMessage.create(this, it, Gson().toJson(fileModel()))
            val imageModel = HHCaseImageModel()
            // The uploaded file's key is attached to the message as its single image.
            imageModel.s3key = imageKey
            message?.setmImagelist(Lists.newArrayList(imageModel))
            val config = message?.getConfig(null)
            config?.let {
                mSendDC.send(config, object : HHDataControllerListener {
                    override fun onResult(success: Boolean, error: String?) {
                        if (success) {
                            dismissProgress()
                            successTips(getString(R.string.hh_send_file_success))
                            finish()
                        } else {
                            dismissProgress()
                            errorTips(error)
                        }
                    }
                })
            } ?: dismissProgress()
        }
    }

    /**
     * Name and size come from the local PDF; size is the file size divided by 1024, e.g. 2,048,000
     * gives 2000. On an exception the model is returned with whatever was already set.
     */
    private fun fileModel(): HHFileModel {
        val model = HHFileModel()
        try {
            mPdf.mPath?.let {
                val f = File(it)
                model.name = f.name
                model.size = HFileUtils.getFileSize(f) / 1024
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }

    override fun onSuccess(response: HHUploadResponse?) {
        // The uploader is shared: only the upload of this screen's PDF sends.
        response?.takeIf { it.path == mPdf.mPath }?.let {
            // The uploaded file's key passes to send.
            send(it.file_key)
        }
    }

    override fun onFail(error: String?, path: String?) {
        // A failure for another screen's upload is ignored; a null error only dismisses the
        // progress.
        if (path != mPdf.mPath) return
        dismissProgress()
        error?.let {
            errorTips(it)
        }
    }

    /**
     * Progress is not shown.
     */
    override fun onProgress(progress: Int, path: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared uploader from calling back into this activity after it is destroyed.
        HHUploader.getUploader().removeListener(this)
    }
}
