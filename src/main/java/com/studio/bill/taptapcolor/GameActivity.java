/*
 * Hosts the game panel as the whole screen and passes the activity's resume and pause on to it, so
 * the panel's loop follows the activity lifecycle.
 */
package com.studio.bill.taptapcolor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;

/**
 * Shows the game panel. ApplicationResource gets this activity's context and fragment manager
 * before the panel needs them.
 */
public class GameActivity extends AppCompatActivity {
    private MainGamePanel gamePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationResource.instance.set_context(this);
        ApplicationResource.instance.setFragmentManager(getFragmentManager());
        gamePanel = new MainGamePanel(this);
        setContentView(gamePanel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GameTest shows what this pairing does: a pause before the loop's delayed start keeps it
        // from starting, and the resume that follows starts it.
        gamePanel.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gamePanel.pause();
    }
}
