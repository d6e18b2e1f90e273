package pacs.app.galmenix.com.uikit;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens built from a plain layout: the layout is set and its views bound, then
 * initData and initView run in that order.
 */
public abstract class HHActivity extends HHBindActivity {
    private Unbinder mUnbinder;

    protected abstract int bindContentLayout();

    protected void initData() {
    }

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindContentLayout());
        // Binding needs the layout set first; initData and initView can then use the bound views.
        mUnbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate stopped before binding.
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }
}
