/*
 * Checks the data binding mapper. Every R.layout entry whose layout/NAME_0 tag the mapper resolves
 * back to the same id is inflated with the app theme. Each must yield a binding class named after
 * the layout in camel case plus BindingImpl, and 66 such layouts must be found. A second test
 * covers the mapper's errors for a missing or foreign tag, its null for a layout without binding,
 * its 0 for an unknown tag and the BR name lookup.
 */
package pacs.app.galmenix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Every layout the app's mapper lists binds through DataBindingUtil, and the mapper's tag
 * and lookup rules.
 */
public class DataBindingTest extends AppTestCase {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // The tag of a layout's first configuration. A layout the mapper does not know
            // resolves to another id, so it is skipped.
            String tag = "layout/" + field.getName() + "_0";
            if (new DataBinderMapperImpl().getLayoutId(tag) != id) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)), id, null, false);
            assertNotNull(field.getName(), binding);
            StringBuilder name = new StringBuilder();
            // For example, hh_wallet_home_layout becomes HhWalletHomeLayout, so its class must be
            // HhWalletHomeLayoutBindingImpl.
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            count++;
        }
        // Adding a bound layout or dropping one changes this count.
        assertEquals(66, count);
    }

    @Test
    public void mapperChecksTheTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(app);
        try {
            // An untagged view is rejected whichever layout id is passed.
            mapper.getDataBinder(null, untagged, R.layout.activity_login);
            fail("no tag");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        untagged.setTag("layout/hh_price_view_0");
        try {
            // A tag naming another layout fails, and the message names both layouts.
            mapper.getDataBinder(null, untagged, R.layout.activity_login);
            fail("another layout's tag");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_login is invalid. Received: layout/hh_price_view_0", e.getMessage());
        }
        // A layout of no binding, and an unknown tag.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.activity_hhlaunch));
        assertEquals(0, mapper.getLayoutId("layout/activity_hhlaunch_0"));
        assertEquals("loginModel", mapper.convertBrIdToString(BR.loginModel));
    }
}
