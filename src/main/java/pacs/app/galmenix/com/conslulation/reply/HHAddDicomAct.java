/*
 * Screen that attaches dicom selections to an existing order. initView builds a view model from
 * the logged-in doctor's info and binds it to the selection widget, and initData reads the order
 * id from the launching intent. The add button checks the selection and the entry info, then sends
 * the view model's dicom JSON through HHAddDicom under the current doctor id and returns RESULT_OK
 * to the caller on success.
 */
package pacs.app.galmenix.com.conslulation.reply;

import androidx.appcompat.widget.Toolbar;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.create.viewModel.HHDicomViewModel;
import pacs.app.galmenix.com.conslulation.create.widget.HHSelectDicomView;
import pacs.app.galmenix.com.conslulation.reply.config.HHReplyType;
import pacs.app.galmenix.com.conslulation.reply.sender.HHAddDicom;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHAddDicomAct extends HHActivity {

    @BindView(R.id.dicom_view)
    HHSelectDicomView mDicomView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    HHDicomViewModel mDicomViewModel;

    private String mOrderId;

    @Override
    protected int bindContentLayout() {
        return R.layout.activity_hhadd_dicom;
    }

    @Override
    protected void initView() {
        initActionBar(mToolbar);
        HHDoctorInfo info = HHAccount.getInstance(this).getmDoctorInfo();
        if (info != null) {
            // The view model is built only when doctor info is present; otherwise mDicomViewModel
            // stays null, and addDicomClick treats that as nothing selected.
            mDicomViewModel = new HHDicomViewModel(info.haveNurse(),null, info.tHospital.yingxiangCode);
            mDicomViewModel.mustUpload = true;
            mDicomView.bindViewModel(mDicomViewModel);
        }
        mDicomView.updateTips(R.string.hh_add_dicom_tips);
    }

    @Override
    protected void initData() {
        // A missing "orderId" extra leaves this null, and it is passed unchanged to HHAddDicom.
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @OnClick(R.id.add_dicom)
    protected void addDicomClick(){
        // Submitting takes two checks in order: something must be selected, then submit() checks
        // that every entry's info is filled in. Without doctor info there is no view model and
        // nothing to select.
        if(mDicomViewModel != null && mDicomViewModel.canSubmitIfMust()){
            submit();
        }else {
            errorTips(getString(R.string.hh_add_dicom_none_tips));
        }
    }

    private void submit(){
        if(!mDicomViewModel.checkDataIfHaveInfo()){
            errorTips(getString(R.string.hh_dicom_info_have_empty_data));
            return;
        }
        showProgress(null);
        // The doctor id is read from the account again here, not kept from initView.
        HHAddDicom addDicom = new HHAddDicom(this,mOrderId, HHAccount.getInstance(this).getmDoctorInfo().doctorid);
        addDicom.mReplyType = HHReplyType.DAsk;
        addDicom.mDicomjson = mDicomViewModel.getDicomJson();
        // Progress is dismissed on both outcomes; failure shows the error and keeps the screen
        // open so the user can retry.
        addDicom.send((success, error) -> {
            dismissProgress();
            if(success){
                setResult(RESULT_OK);
                finish();
            }else {
                errorTips(error);
            }
        });
    }
}
