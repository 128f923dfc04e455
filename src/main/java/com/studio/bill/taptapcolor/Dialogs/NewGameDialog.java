/*
 * Start-of-game overlay: tapping the image, or cancelling the dialog, dismisses it and starts the
 * panel's loop. Neither path calls initGame, so the panel must already be initialised. Both paths
 * do nothing while no panel is set.
 */
package com.studio.bill.taptapcolor.Dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studio.bill.taptapcolor.MainGamePanel;
import com.studio.bill.taptapcolor.R;

public class NewGameDialog extends BaseDialog {

    private Button btPlay;
    private Button btRate;
    private ImageView imageView;
    private MainGamePanel gamePanel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.dlg_new_game, container, false);

        // A dim amount of zero leaves the game visible behind the dialog without shading.
        getDialog().getWindow().setDimAmount(0.0f);

        imageView = (ImageView)view.findViewById(R.id.dlg_new_game_imgTap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(gamePanel != null) {
                    dismiss();
                    // Only run is called here, whereas GameOverDialog's replay path calls initGame
                    // first.
                    gamePanel.run();
                }
            }
        });

        adView = (AdView)view.findViewById(R.id.dlg_new_game_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    public void setGamePanel(MainGamePanel gamePanel) {
        this.gamePanel = gamePanel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(gamePanel != null) {
            dismiss();
            gamePanel.run();
        }
    }
}
