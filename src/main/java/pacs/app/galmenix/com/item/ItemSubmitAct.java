/*
 * Shows the receiving expert carried in the check result the screen was opened with. It reuses the
 * expert detail layout so that HHExpertDetailAct.showExpert finds the views it fills by id.
 */
package pacs.app.galmenix.com.item;

import android.os.Bundle;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.expert.HHExpertDetailAct;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.uikit.HHBindActivity;

/**
 * 项目病历提交: 展示检查过的接收专家
 */
public class ItemSubmitAct extends HHBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_expert_detail_layout);
        setTitle(R.string.hh_item_submit_title);
        HHCheckExpertModel model = (HHCheckExpertModel) getIntent().getSerializableExtra(HHRouteKeys.FOR_SUBMIT_ITEM_DATE);
        // With no check result in the Intent the views stay empty; a result with a null expert is
        // left to showExpert, which does nothing then.
        if (model != null) HHExpertDetailAct.showExpert(this, model.expert);
    }
}
