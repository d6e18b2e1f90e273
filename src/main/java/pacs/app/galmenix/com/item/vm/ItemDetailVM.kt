/*
 * Backs the item detail screen with observable fields for data binding and drives the
 * join-then-submit flow. loadData fetches the item, keeps it in mData and fills the fields through
 * bindUI, while the bottom label comes from the locally stored auth flag. A submit click on an
 * authorized item goes straight to createOrder; otherwise the protocol text is fetched and shown
 * in a dialog whose accept button stores the flag and then calls createOrder. getExpertAdapter and
 * createOrder both read mData, so they only see doctors after a successful load.
 */
package pacs.app.galmenix.com.item.vm

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import com.android.volley.Response
import com.google.common.collect.ImmutableMap
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.expert.HHExpertRoute
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel
import pacs.app.galmenix.com.expert.list.request.HHCheckExpertConfig
import pacs.app.galmenix.com.item.adapter.ItemAdapter
import pacs.app.galmenix.com.item.data.DoctorType
import pacs.app.galmenix.com.item.data.ItemDetailConfig
import pacs.app.galmenix.com.item.data.ItemDetailData
import pacs.app.galmenix.com.item.data.ItemInfoData
import pacs.app.galmenix.com.item.widget.AuthDialogBuilder
import pacs.app.galmenix.com.uikit.HHUIViewModel
import pacs.app.galmenix.com.user.data.HHProtocolDataController
import pacs.app.galmenix.com.user.data.HHUserProtocolModel

class ItemDetailVM(context: Context, private val id: Long) : HHUIViewModel(context) {

    var mItemName = ObservableField<SpannableString>()
    var mItemGroup = ObservableField<String>()
    var mItemDes = ObservableField<String>()
    var mBrief = ObservableField<String>()
    var mBottomText = ObservableField<String>()

    private var mData: ItemDetailData? = null

    fun loadData(callback: ((Boolean) -> Unit)?) {
        HHNetFetch.request(
            mContext,
            ItemDetailConfig(id),
            Response.Listener<ItemInfoData> { t ->
                mData = t.info
                // Runs only on success; on failure the fields keep their previous values and only
                // the callback learns of it.
                bindUI()
                callback?.invoke(true)
            },
            Response.ErrorListener {
                callback?.invoke(false)
            }
        )
        // Set at once from the stored flag, before the request answers, so the label does not
        // depend on the network result.
        mBottomText.set(if (AuthData.isAuth(mContext,id))"病历提交" else "加入项目")
    }

    private fun bindUI() {
        mItemName.set(bindName(mContext))
        mItemDes.set(mData?.remark)
        mBrief.set(mData?.brief)
        mItemGroup.set("发起单位:" + (mData?.factoryName ?: ""))
    }

    val onSubmitClick = object : View.OnClickListener{
        override fun onClick(v: View?) {
            if(AuthData.isAuth(mContext,id)) createOrder() else confirmProtocol()
        }
    }

    private fun confirmProtocol(){
        loadProtocol()
    }

    private fun bindName(context: Context): SpannableString {
        // The six-character placeholder is exactly what the span below covers, so its length must
        // stay in step with the end index 6.
        val name = "[icon]" + (mData?.name ?: "")
        val result = SpannableString(name)
        var drawable  = ContextCompat.getDrawable(
            context, when (mData?.public){
                1 -> R.drawable.hh_find_icon_public
                else -> R.drawable.hh_find_icon_invite
            }
        )
        // Bounds must be set for the image span to draw the drawable at its own size.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val offset = QMUIDisplayHelper.dp2px(context, 6)
        result.setSpan(
            QMUIMarginImageSpan(drawable, -100, 0, offset),
            0,
            6,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return result
    }

    fun getExpertAdapter() : ItemAdapter ?{
        // Null when no data or no doctor list has loaded yet, which makes the method return null
        // instead of an empty adapter.
        var list = mData?.doctorList?.filter {
            it.role == DoctorType.EXPERT.value
        }
        return list?.let {
            val adapter = ItemAdapter(it.toMutableList())
            adapter.setOnItemClickListener { _, _, position ->
                list.getOrNull(position)?.doctorId?.let {
                    forExpertDetail(it)
                }
            }
            adapter
        }
    }

    private fun forExpertDetail(expertId: String) {
        HHExpertRoute.expertDetail(mContext, expertId)
    }


    private fun createOrder(){
        // Only the first doctor with the virtual role is used as the submission target.
        val virtualId = mData?.doctorList?.firstOrNull {
            it.role == DoctorType.VIRTUAL .value
        }?.doctorId
        // Covers both null and empty ids, e.g. no data loaded or no virtual doctor configured, and
        // stops before any progress is shown.
        if (TextUtils.isEmpty(virtualId)) {
            errorTips("没有配置提交的专家")
            return
        }
        showProgress()
        HHNetFetch.request(
            mContext,
            HHCheckExpertConfig(
                ImmutableMap.of(
                    "expertId", virtualId ?: "",
                    "provideType","normal"
                )
            ),
            Response.Listener<HHCheckExpertModel> { t ->
                dismissProgress()
                HHExpertRoute.forSubmitItemData(mContext, t, virtualId)
            },
            Response.ErrorListener {
                dismissProgress()
                errorTips(HHNetErrorHelper.getMessage(it))
            }
        )
    }

    private fun loadProtocol(){
        showProgress()
        val dataController =
            HHProtocolDataController(mContext, 30000)
        dataController.getProtocol(object : HHDataControllerListener {
            override fun onResult(success: Boolean, errorMsg: String?) {
                dismissProgress()
                if (success) {
                    // The result is read from the controller's own field after the callback, not
                    // from the listener arguments.
                    val model = dataController.mData as HHUserProtocolModel?
                    showProtocol(model?.content)
                } else errorTips(errorMsg)
            }
        })
    }

    private fun showProtocol(content : String?){
        AuthDialogBuilder(mContext)
            .loadContent(content)
            .addApplyClick(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Persisting first means later submit clicks skip the protocol and go straight
                    // to createOrder.
                    AuthData.setAuth(mContext,id)
                    mBottomText.set("病历提交")
                    createOrder()
                }
            })
            .addRefuseClick(View.OnClickListener { })
            .create()
            .show()
    }

}
