/*
 * Shows one expert's name, hospital with department, and introduction, fetched by the expert id
 * the screen was opened with. onCreate shows a progress view, sends a GET to the expert detail
 * path with that id, and on either answer dismisses the progress before showing the expert or an
 * error tip. showExpert is static and only looks up views by id in the given activity, so any
 * screen whose content has the same views, such as ItemSubmitAct, can reuse it.
 */
package pacs.app.galmenix.com.expert;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.android.volley.Request;
import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.uikit.HHBindActivity;

/**
 * 专家详情: 按 expertId 取专家再展示
 */
public class HHExpertDetailAct extends HHBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_expert_detail_layout);
        setTitle(R.string.hh_expert_detail_title);
        // The extra may be absent; String.valueOf then gives the text "null", so ImmutableMap.of,
        // which rejects null values, gets a value and the request is still sent.
        String expertId = getIntent().getStringExtra(HHRouteKeys.EXPERT_ID);
        showProgress();
        // The request config is built inline with its path, method and reply type in place of a
        // separate class.
        HHNetFetch.<HHDoctorInfo>request(this, new HHRequestConfig(ImmutableMap.of("expertId", String.valueOf(expertId))) {
            @Override
            public String serverApiPath() {
                return "/expert/detail";
            }

            @Override
            public int requestMethod() {
                return Request.Method.GET;
            }

            @Override
            public Type parserJsonType() {
                // The reply is parsed as an HHModel wrapping HHDoctorInfo, and the success
                // callback gets an HHDoctorInfo.
                return new TypeToken<HHModel<HHDoctorInfo>>() {
                }.getType();
            }
        }, info -> {
            dismissProgress();
            showExpert(this, info);
        }, error -> {
            // The progress is dismissed on both paths so a failed request does not leave it
            // showing.
            dismissProgress();
            errorTips(HHNetErrorHelper.getMessage(error));
        });
    }

    /**
     * Fills hh_expert_detail_layout with the expert.
     */
    public static void showExpert(Activity activity, HHDoctorInfo info) {
        // A null expert leaves every view untouched; null parts of the hospital line become empty,
        // so hospital "A" with no department shows "A " with a trailing space.
        if (info == null) return;
        ((TextView) activity.findViewById(R.id.expert_name)).setText(info.name);
        ((TextView) activity.findViewById(R.id.expert_hospital)).setText(
                (info.hospital == null ? "" : info.hospital) + " " + (info.department == null ? "" : info.department));
        ((TextView) activity.findViewById(R.id.expert_intro)).setText(info.introduction);
    }
}
