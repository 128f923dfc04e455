/*
 * Shows three rotor difficulties in a gallery and then opens the game. getData scales the three
 * rotor drawables to the rotor_wh dimension and labels them with level strings. The select button
 * stores the chosen item's title as the shared rotor level, starts GameActivity and finishes this
 * screen. A banner ad loads when the screen is created and is destroyed with it.
 */
package com.studio.bill.taptapcolor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studio.bill.taptapcolor.Adapters.GallaryViewAdapter;
import com.studio.bill.taptapcolor.Adapters.ImageItem;
import com.studio.bill.taptapcolor.Adapters.ImageItemResource;
import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.UIs.GalaryView;
import com.studio.bill.taptapcolor.Utils.ImgUtils;

import java.util.ArrayList;

public class RotorSelectActivity extends AppCompatActivity {
    private GalaryView gridView;
    private GallaryViewAdapter gridAdapter;
    private Button btSelect;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotor_select);
        // Register galaryView
        gridView = (GalaryView) findViewById(R.id.grid_select_level);

        gridAdapter = new GallaryViewAdapter(this, R.layout.grid_item_layout, getData());
        gridView.setAdapter(gridAdapter);
        // Register button select
        btSelect = (Button) findViewById(R.id.actSelect_btSelect);
        btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageItem item = gridView.getSelectedItem();
                // instanceof is also false for null. With no selection the stored level is left
                // unchanged, which is null on first use, and the game starts anyway.
                if (item != null && item instanceof ImageItemResource) {
                    // The localized title itself becomes the level string that MainGamePanel
                    // passes to Rotor. For example, picking the second item stores the level_hard
                    // text.
                    ApplicationResource.instance.set_rotorLevel(item.getTitle());
                }

                Intent i = new Intent(RotorSelectActivity.this, GameActivity.class);
                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from the game does
                // not return here.
                finish();
            }
        });
        // Register adview
        adView = (AdView)findViewById(R.id.activity_rotor_select_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The ad view goes with the screen, which finishes once a level is selected.
        adView.destroy();
        super.onDestroy();
    }

    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        // getDimension returns pixels as a float, and the cast drops the fraction: 150.75 becomes
        // 150.
        int imgGridSize = (int) getResources().getDimension(R.dimen.rotor_wh);
        Resources resources = getApplicationContext().getResources();
        Bitmap bmNomarl = ImgUtils.scale(resources, R.drawable.rotor, imgGridSize, imgGridSize);
        Bitmap bmHard = ImgUtils.scale(resources, R.drawable.rotor5, imgGridSize, imgGridSize);
        Bitmap bmVeryHard = ImgUtils.scale(resources, R.drawable.rotor6, imgGridSize, imgGridSize);

        // The order here sets the gallery order: normal, hard, then very hard. Each item keeps the
        // drawable id it was scaled from.
        imageItems.add(new ImageItemResource(bmNomarl, R.drawable.rotor, resources.getString(R.string.level_normal)));
        imageItems.add(new ImageItemResource(bmHard, R.drawable.rotor5, resources.getString(R.string.level_hard)));
        imageItems.add(new ImageItemResource(bmVeryHard, R.drawable.rotor6, resources.getString(R.string.level_very_hard)));

        return imageItems;
    }
}
