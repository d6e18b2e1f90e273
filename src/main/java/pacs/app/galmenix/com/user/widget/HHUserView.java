/*
 * Header view that inflates its data-binding layout once in the constructor, then takes a view
 * model in bindModel to fill the bound fields and load the user's icon into the icon view.
 */
package pacs.app.galmenix.com.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhUserHeaderLayoutBinding;
import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;
import pacs.app.galmenix.com.utils.HHImageLoader;

public class HHUserView extends FrameLayout {
    public HHUserView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    HhUserHeaderLayoutBinding mBinding;

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added with addView, so the binding's root
        // becomes this FrameLayout's only child.
        mBinding =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_user_header_layout,
                this,false);
        addView(mBinding.getRoot());
    }
    public void bindModel(HHUserViewModel viewModel){
        mBinding.setViewModel(viewModel);
        // The icon is loaded here explicitly from mIconUrl rather than through the layout binding,
        // so a new icon needs another bindModel call.
        HHImageLoader.INSTANCE.commonLoad(viewModel.mIconUrl,mBinding.icon,R.drawable.hh_loading_user_icon);
    }
}
