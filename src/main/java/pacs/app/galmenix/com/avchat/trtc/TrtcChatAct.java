package pacs.app.galmenix.com.avchat.trtc;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;

/**
 * TRTC call screen (placeholder until the TRTC call issue replaces it).
 */
public class TrtcChatAct extends AppCompatActivity {
    public static void call(Context context, HHConsulationModel model) {
        Intent intent = new Intent(context, TrtcChatAct.class);
        intent.putExtra("order", model);
        context.startActivity(intent);
    }
}
