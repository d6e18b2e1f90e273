/*
 * Tests HHAddDicomAct, which lists studies and adds the picked ones to an order as a new ask.
 * open() logs in, starts the screen with an orderId extra and waits for the three-row list. row()
 * forces a layout so a row's view holder exists to tap or edit, and add() taps the add button and
 * runs the main looper. SelectOrderActTest reuses row() for its own list.
 */
package pacs.app.galmenix.com.conslulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.create.viewModel.HHDicomViewModel;
import pacs.app.galmenix.com.conslulation.reply.HHAddDicomAct;

public class HHAddDicomActTest extends AppTestCase {

    private HHAddDicomAct open(String orderId) {
        login();
        Intent intent = new Intent(app, HHAddDicomAct.class).putExtra("orderId", orderId);
        HHAddDicomAct act = Robolectric.buildActivity(HHAddDicomAct.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler);
        // Every open here expects exactly three studies from the server.
        await(() -> list.getAdapter().getItemCount() == 3);
        return act;
    }

    /** The study's row, laid out afresh. */
    static View row(Activity act, int position) {
        RecyclerView list = act.findViewById(R.id.recycler);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows;
        // without a layout pass, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void add(Activity act) {
        act.findViewById(R.id.add_dicom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsPickedStudiesToTheOrder() {
        HHAddDicomAct act = open("A20240123456");
        // Picking the first study and submitting must finish the screen with RESULT_OK.
        row(act, 0).performClick();
        add(act);
        await(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The new ask is the last entry of the order's orderaskList; it must be of type DAsk and
        // hold just the one picked study with its uid and body part.
        JsonArray asks = server.data.orders.get("A20240123456").getAsJsonArray("orderaskList");
        JsonObject ask = asks.get(asks.size() - 1).getAsJsonObject();
        assertEquals("DAsk", ask.get("replyType").getAsString());
        JsonArray dicoms = ask.getAsJsonArray("dicomList");
        assertEquals(1, dicoms.size());
        assertEquals("1.2.840.1001", dicoms.get(0).getAsJsonObject().get("studyUid").getAsString());
        assertEquals("胸部", dicoms.get(0).getAsJsonObject().get("bodyPart").getAsString());
    }

    /**
     * Checks the view model's submit rule, the tips for no studies, no pick and missing info, and
     * that a server error keeps the screen open.
     */
    @Test
    public void submitNeedsAPickWithItsInfoAndShowsTheServerError() {
        // Without a nurse a study must be picked; with one it may come later.
        assertFalse(new HHDicomViewModel(false, null, "YX01").canSubmitIfMust());
        assertTrue(new HHDicomViewModel(true, null, "YX01").canSubmitIfMust());

        // No doctor info: there is nothing to pick, and the tap says so.
        HHAddDicomAct noDoctor = Robolectric.buildActivity(HHAddDicomAct.class).setup().get();
        // Started with no intent, the screen has nothing to list, and tapping add shows the "none"
        // tip.
        add(noDoctor);
        assertEquals(noDoctor.getString(R.string.hh_add_dicom_none_tips), ShadowToast.getTextOfLatestToast());

        // A29999999999 still lists three studies, but the final submit for it is answered with the
        // server's error text.
        HHAddDicomAct act = open("A29999999999");
        add(act);
        // With nothing picked yet, the same "none" tip appears.
        assertEquals(act.getString(R.string.hh_add_dicom_none_tips), ShadowToast.getTextOfLatestToast());
        // The third study lacks a body part, so picking it alone gives the empty-data tip.
        row(act, 2).performClick();
        add(act);
        assertEquals(act.getString(R.string.hh_dicom_info_have_empty_data), ShadowToast.getTextOfLatestToast());
        ((EditText) row(act, 2).findViewById(R.id.body_part)).setText("膝关节");
        // With the body part filled in, the request reaches the server; its error shows as a toast
        // and the screen stays usable.
        add(act);
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }
}
