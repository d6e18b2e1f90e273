/*
 * Starts the expert screens from any Context, putting the values they read into the Intent under
 * the HHRouteKeys names.
 */
package pacs.app.galmenix.com.expert;

import android.content.Context;
import android.content.Intent;

import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.item.ItemSubmitAct;

/**
 * Opens the expert screens.
 */
public class HHExpertRoute {

    /**
     * 专家详情
     */
    public static void expertDetail(Context context, String expertId) {
        // HHExpertDetailAct reads the id back under the same key; a null id is put as is.
        Intent intent = new Intent(context, HHExpertDetailAct.class);
        intent.putExtra(HHRouteKeys.EXPERT_ID, expertId);
        context.startActivity(intent);
    }

    /**
     * 项目病历提交, 带着检查过的专家
     */
    public static void forSubmitItemData(Context context, HHCheckExpertModel model, String expertId) {
        // The check result goes in as a Serializable, so HHCheckExpertModel and its expert must
        // stay serializable; ItemSubmitAct reads it back under the same key.
        Intent intent = new Intent(context, ItemSubmitAct.class);
        intent.putExtra(HHRouteKeys.FOR_SUBMIT_ITEM_DATE, model);
        intent.putExtra(HHRouteKeys.EXPERT_ID, expertId);
        context.startActivity(intent);
    }
}
