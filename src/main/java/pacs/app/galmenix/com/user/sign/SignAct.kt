/*
 * Hosts a signature drawing screen that wires a DrawView and its buttons to a SignVM view model.
 * onCreate inflates the binding and hooks up drawing events. It then reads the launch extras,
 * which may preload an existing signature image, and only after that assigns the view model to the
 * binding. The system back key is ignored, so the screen closes only through its close, back and
 * long-press handlers.
 */
package pacs.app.galmenix.com.user.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.byox.drawview.views.DrawView

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityDoctorSignLayoutBinding
import pacs.app.galmenix.com.utils.HHImageLoader

class SignAct : AppCompatActivity() {

    private var mBinding: ActivityDoctorSignLayoutBinding? = null
    /**
     * Created on first use, which happens in initViewModel.
     */
    private val mViewModel: SignVM by lazy { SignVM(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_sign_layout);
        initView()
        initViewModel()
        mBinding?.viewModel = mViewModel
    }

    private fun initView() {
        // Starting a stroke marks the view model as drawn, and clearing resets that mark.
        mBinding?.draw?.setOnDrawViewListener(
                object : DrawView.OnDrawViewListener {
                    override fun onEndDrawing() {
                    }

                    override fun onRequestText() {
                    }


                    override fun onStartDrawing() {
                        mViewModel.setDraw(true)
                    }

                    override fun onClearDrawing() {
                        mViewModel.setDraw(false)
                    }
                })

        /**
         * 长按取消
         */
        mBinding?.delBtn?.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // A long press abandons signing: it passes a tip to errorTips and closes without
                // saving.
                mViewModel.errorTips("取消签名")
                finish()
                return true
            }
        })
    }

    private fun initViewModel() {
        // Back stays allowed unless false was passed explicitly, because start omits the extra
        // when canBack is null.
        val canStepBack = intent.getBooleanExtra(canBackKey, true)
        val signUrl = intent.getStringExtra(urlKey)
        mViewModel.setCanBack(canStepBack)
        // A non-empty URL sets both flags and loads that image into the sign view, with a loading
        // placeholder.
        if (!TextUtils.isEmpty(signUrl)) {
            mViewModel.haveDraw.set(true)
            mViewModel.haveSign.set(true)
            HHImageLoader.commonLoad(signUrl,mBinding?.sign,R.drawable.hh_loading_icon)
        }
        addListener()
    }

    private fun addListener() {
        mViewModel.apply {
            setOnClearClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mBinding?.draw?.restartDrawing()
                    mViewModel.haveSign.set(false)
                }
            })
            setOnCloseClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
            setOnSaveClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The view model reads the drawing from the DrawView passed here.
                    mViewModel.doSave(mBinding?.draw)
                }
            })
            setMBack {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lazy view model was built with this activity, so it is released here.
        mViewModel.release()
    }

    /**
     * Left empty, so the system back key never closes this screen.
     */
    override fun onBackPressed() {

    }

    companion object {
        const val canBackKey = "canBack.key"
        const val urlKey = "url.key"
        /**
         * A null context returns silently, and a null url or canBack leaves its extra out, so a
         * null canBack behaves like true.
         */
        fun start(context: Context?, url: String?, canBack: Boolean?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, SignAct::class.java)
            if (url != null) {
                intent.putExtra(urlKey, url)
            }
            if (canBack != null) {
                intent.putExtra(canBackKey, canBack)
            }
            context.startActivity(intent)
        }
    }
}
