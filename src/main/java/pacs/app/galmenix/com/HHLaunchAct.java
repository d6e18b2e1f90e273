/*
 * Shows a splash layout with a translucent status bar, then after one second opens the login
 * screen and closes itself.
 */
package pacs.app.galmenix.com;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import pacs.app.galmenix.com.user.HHLoginAct;
import pacs.app.galmenix.com.utils.Handlers;

public class HHLaunchAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher only brings an existing task to the front, this copy finishes at once
        // so the screens already open stay on top.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_hhlaunch);
        Handlers.newHandler(this).postDelayed(()->{
            forward();
        },1000);
    }

    private void forward2Login() {
        startActivity(new Intent(this, HHLoginAct.class));
        finish();
    }

    private void forward() {
        forward2Login();
    }
}
