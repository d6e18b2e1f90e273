package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhWidgetSectionTitleBindingImpl extends EmptyBindingImpl {
  public HhWidgetSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
