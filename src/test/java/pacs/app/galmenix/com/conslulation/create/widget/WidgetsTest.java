/*
 * HHCheckBoxVM's selection rules, saved JSON and detail text are tested directly, then rendered
 * through HHRadioView in a bare activity; HHUserView is bound to a doctor the same way. frames()
 * advances the main looper 50 ms so posted binding and layout run. checked() concatenates the text
 * of every checked radio button among the rows on screen.
 */
package pacs.app.galmenix.com.conslulation.create.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.create.viewModel.HHCheckBoxVM;
import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;
import pacs.app.galmenix.com.user.widget.HHUserView;

/**
 * HHRadioView lists its view model's options and a tap selects one; HHUserView shows a
 * doctor. And HHCheckBoxVM's rules: single and multiple selection, json() and detail's text.
 */
public class WidgetsTest extends AppTestCase {
    /**
     * Three options, with "无" preset checked through "checked":1; the third, "other", is the one
     * that takes typed input.
     */
    private static final String OPTIONS = "[{\"label\":\"无\",\"value\":\"none\",\"checked\":1},"
            + "{\"label\":\"高血压\",\"value\":\"hbp\"},{\"label\":\"其他\",\"value\":\"other\"}]";

    @Test
    public void selection() {
        HHCheckBoxVM radio = new HHCheckBoxVM(OPTIONS, null);
        assertTrue(radio.isChecked(radio.item(0)));
        // Clicking the same row twice in radio mode leaves it selected, and the preset row loses
        // its selection.
        radio.clickItem(1);
        radio.clickItem(1);
        assertFalse(radio.isChecked(radio.item(0)));
        assertTrue(radio.isChecked(radio.item(1)));

        HHCheckBoxVM box = new HHCheckBoxVM(OPTIONS, null);
        // With only the first option checked, canSubmit rejects when passed true and accepts when
        // passed false.
        box.setIsCheckBox(true);
        box.clickItem(0);
        assertFalse(box.canSubmit(true));
        assertTrue(box.canSubmit(false));
        // needFocus on "other" is true right after it is clicked; clicking another option clears
        // it, though "other" stays checked.
        box.clickItem(2);
        assertTrue(box.needFocus(box.item(2)));
        box.clickItem(1);
        assertFalse(box.needFocus(box.item(2)));
        assertTrue(box.isChecked(box.item(1)) && box.isChecked(box.item(2)));
        // In checkbox mode a second click unchecks the option.
        box.clickItem(2);
        assertFalse(box.isChecked(box.item(2)));
    }

    @Test
    public void jsonKeepsOptionOrderAndSavedInput() {
        String saved = "[{\"label\":\"其他\",\"value\":\"other\",\"input\":\"糖尿病\"},"
                + "{\"label\":\"高血压\",\"value\":\"hbp\"},{\"label\":\"旧\",\"value\":\"gone\"}]";
        // The saved list replaces the preset selection, so "无" is no longer checked; "gone" is not
        // among the options.
        HHCheckBoxVM vm = new HHCheckBoxVM(OPTIONS, saved);
        assertFalse(vm.isChecked(vm.item(0)));
        assertEquals("糖尿病", vm.showEdit(vm.item(2)).getInput());
        // showEdit returns the saved input for "other" and null for 高血压, which has none saved.
        assertNull(vm.showEdit(vm.item(1)));
        vm.updateInput("hbp", "二级");
        // "none" is not selected, so its input is discarded and never appears in the JSON.
        vm.updateInput("none", "dropped");
        String json = vm.json();
        // The output follows the options' order rather than the saved order, drops "gone", writes
        // checked 0 and keeps both inputs.
        assertEquals("[{\"label\":\"高血压\",\"value\":\"hbp\",\"checked\":0,\"input\":\"二级\"},"
                + "{\"label\":\"其他\",\"value\":\"other\",\"checked\":0,\"input\":\"糖尿病\"}]", json);
        // detail joins labels with ", " and shows "other"'s input in full-width brackets but not
        // 高血压's; an empty string gives an empty result.
        assertEquals("高血压, 其他（糖尿病）", HHCheckBoxVM.Companion.detail(json));
        assertEquals("", HHCheckBoxVM.Companion.detail(""));
    }

    private static void frames() {
        // 50 ms is enough for posted binding and layout work to run before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Only rows currently attached as children are read, which here is all three options.
     */
    private static String checked(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton row = list.getChildAt(i).findViewById(R.id.radio);
            if (row.isChecked()) text.append(row.getText());
        }
        return text.toString();
    }

    @Test
    public void radioViewSelectsOnTap() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set lets the view's two-argument constructor run outside an XML
        // layout.
        HHRadioView view = new HHRadioView(act, Robolectric.buildAttributeSet().build());
        act.setContentView(view);
        view.setData(new HHCheckBoxVM(OPTIONS, null));
        frames();
        RecyclerView list = view.findViewById(R.id.recycler);
        // After one frame step all three options are bound as rows, with "无" checked from the
        // preset.
        assertEquals(3, list.getChildCount());
        assertEquals("无", checked(list));
        list.getChildAt(1).performClick();
        frames();
        assertEquals("高血压", checked(list));
    }

    @Test
    public void userViewShowsTheDoctor() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        HHUserView view = new HHUserView(act, Robolectric.buildAttributeSet().build());
        act.setContentView(view);
        HHDoctorInfo info = new HHDoctorInfo();
        info.name = "张医生";
        info.hospital = "第一人民医院";
        info.photourl = server.address() + "/none.png";
        // The photo address points at the test server, so any image load goes over the network.
        view.bindModel(new HHUserViewModel(info));
        frames();
        // The name and hospital are read by position: the second child of the first LinearLayout
        // holds the name, then the hospital.
        ViewGroup texts = (ViewGroup) ((LinearLayout) view.getChildAt(0)).getChildAt(1);
        assertEquals("张医生", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("第一人民医院", ((TextView) texts.getChildAt(1)).getText().toString());
        // The icon must hold some drawable after binding; which one is not checked.
        assertNotNull(((ImageView) view.findViewById(R.id.icon)).getDrawable());
    }
}
