/*
 * Opens ItemDetailAct for a server item, waits for its list, and checks the header texts and the
 * path for joining the item. Joining shows a consent dialog. Accepting it switches the button to
 * the submit label and opens ItemSubmitAct with the item's expert id, while declining leaves the
 * flag in AuthData unset. When AuthData already holds the flag, the screen opens with the submit
 * label and the button goes straight to ItemSubmitAct. Other tests check that list rows open
 * HHExpertDetailAct, that an item with no configured expert only shows a toast, and that
 * ItemSubmitData.hiddenOrder reaches ItemRoutes.HIDDEN.
 */
package pacs.app.galmenix.com.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.expert.HHExpertDetailAct;
import pacs.app.galmenix.com.item.data.ItemSubmitData;
import pacs.app.galmenix.com.item.vm.AuthData;
import server.ItemRoutes;

/**
 * Item detail, joining it, its experts, and hiding an order.
 */
public class ItemDetailTest extends AppTestCase {

    private ItemDetailAct open(long id) {
        login();
        // The id is passed as a long under ItemDetailAct.ITEM_ID, and ids 1 and 2 must exist in
        // the server data.
        Intent intent = new Intent(app, ItemDetailAct.class).putExtra(ItemDetailAct.ITEM_ID, id);
        ItemDetailAct act = Robolectric.buildActivity(ItemDetailAct.class, intent).setup().get();
        RecyclerView recycler = act.findViewById(R.id.recycler);
        // The adapter is set after the item loads, so this waits for it.
        await(() -> recycler.getAdapter() != null);
        return act;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static AlertDialog awaitAuthDialog() {
        // Waits for a showing androidx AlertDialog specifically, not for whatever dialog happens
        // to be the latest.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent awaitStarted() {
        // The array keeps the intent found inside the await condition, so it can be returned
        // afterwards.
        Intent[] next = {null};
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void joinItemSubmitsToVirtualDoctor() {
        ItemDetailAct act = open(1);
        Spanned name = (Spanned) ((TextView) act.findViewById(R.id.item_name)).getText();
        assertEquals("[icon]肺结节随访项目", name.toString());
        // The six characters of "[icon]" (indices 0 to 6) are covered by an ImageSpan.
        ImageSpan icon = name.getSpans(0, 6, ImageSpan.class)[0];
        // The span's drawable must come from the hh_find_icon_public resource.
        assertEquals(R.drawable.hh_find_icon_public, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("发起单位:协和医院", text(act, R.id.item_group));
        assertEquals("肺结节影像会诊", text(act, R.id.item_des));
        assertEquals("低剂量CT随访", text(act, R.id.item_brief));
        assertEquals("加入项目", text(act, R.id.submit));

        act.findViewById(R.id.submit).performClick();
        AlertDialog dialog = awaitAuthDialog();
        assertEquals("加入项目即同意将病历提交给项目专家会诊。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = awaitStarted();
        // After the dialog is accepted, the same button switches to the submit label.
        assertEquals("病历提交", text(act, R.id.submit));
        assertEquals(ItemSubmitAct.class.getName(), next.getComponent().getClassName());
        // The expert id passed on is D3003, not the listed expert D2002.
        assertEquals("D3003", next.getStringExtra(HHRouteKeys.EXPERT_ID));
        ItemSubmitAct submit = Robolectric.buildActivity(ItemSubmitAct.class, next).setup().get();
        assertEquals("项目专家组", text(submit, R.id.expert_name));
    }

    @Test
    public void authFlagDecidesProtocolOrSubmit() {
        ItemDetailAct act = open(1);
        act.findViewById(R.id.submit).performClick();
        // Declining must leave both the join label and the stored flag as they were.
        awaitAuthDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加入项目", text(act, R.id.submit));
        assertFalse(AuthData.Companion.isAuth(app, 1));

        // Setting the flag directly means a freshly opened screen shows the submit label, and its
        // click opens ItemSubmitAct without any dialog.
        AuthData.Companion.setAuth(app, 1);
        ItemDetailAct again = open(1);
        assertEquals("病历提交", text(again, R.id.submit));
        again.findViewById(R.id.submit).performClick();
        assertEquals(ItemSubmitAct.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void listShowsExpertsOnlyAndOpensDetail() {
        ItemDetailAct act = open(1);
        RecyclerView recycler = act.findViewById(R.id.recycler);
        // Exactly one row, because the list holds only experts.
        assertEquals(1, recycler.getAdapter().getItemCount());
        // Idling lays out the rows, so position 0 has a holder.
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(HHExpertDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("D2002", next.getStringExtra(HHRouteKeys.EXPERT_ID));
        HHExpertDetailAct detail = Robolectric.buildActivity(HHExpertDetailAct.class, next).setup().get();
        // The expert detail loads asynchronously, so the test waits for the name before reading
        // the hospital.
        await(() -> "李专家".equals(text(detail, R.id.expert_name)));
        assertEquals("协和医院 影像科", text(detail, R.id.expert_hospital));
    }

    @Test
    public void noVirtualDoctorTipsAndStays() {
        // The flag is set first so the click skips the consent dialog and reaches the
        // missing-expert check.
        AuthData.Companion.setAuth(app, 2);
        ItemDetailAct act = open(2);
        act.findViewById(R.id.submit).performClick();
        // Read right away, so the toast must be shown during the click itself.
        assertEquals("没有配置提交的专家", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void hiddenOrderReachesServer() {
        login();
        ItemSubmitData.Companion.hiddenOrder(app, "A20240123456");
        // hiddenOrder completes asynchronously, so the test waits until the server's set holds the
        // order id.
        await(() -> ItemRoutes.HIDDEN.contains("A20240123456"));
    }
}
