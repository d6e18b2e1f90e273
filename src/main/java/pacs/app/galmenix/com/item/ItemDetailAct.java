/*
 * Shows one project's details and its expert list, loaded by the id the screen was opened with.
 * onCreate binds an ItemDetailVM to the layout, shows a progress view and asks the view model to
 * load; its callback dismisses the progress and, on success, sets the view model's expert adapter
 * on the recycler, otherwise shows an error tip.
 */
package pacs.app.galmenix.com.item;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityItemDetailLayoutBinding;
import pacs.app.galmenix.com.item.vm.ItemDetailVM;
import pacs.app.galmenix.com.uikit.HHBindActivity;

/**
 * 项目详情: 项目信息, 专家列表, 加入项目或提交病历
 */
public class ItemDetailAct extends HHBindActivity {
    /**
     * The item's id (long).
     */
    public static final String ITEM_ID = "item_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityItemDetailLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail_layout);
        setTitle(R.string.hh_item_detail_title);
        // A missing extra gives id 0, which is still passed to the view model.
        ItemDetailVM vm = new ItemDetailVM(this, getIntent().getLongExtra(ITEM_ID, 0));
        binding.setVm(vm);
        // The layout manager is set before loading, so the adapter that comes later can be shown
        // at once.
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        showProgress();
        vm.loadData(success -> {
            dismissProgress();
            if (success) binding.recycler.setAdapter(vm.getExpertAdapter());
            else errorTips(getString(R.string.hh_item_load_fail));
            // loadData takes a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
