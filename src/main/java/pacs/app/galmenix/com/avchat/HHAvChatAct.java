package pacs.app.galmenix.com.avchat;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;

/**
 * NIM call screen.
 */
public class HHAvChatAct extends AppCompatActivity {
    public static void call(Context context, HHConsulationModel model) {
    }

    public static void launch(Context context, AVChatData data, HHConsulationModel model) {
    }
}
