/*
 * Shows the end-of-round screen with the current and best score, and offers replay, exit or a
 * Facebook photo share. The caller sets the panel with setGamePanel and the scores with
 * updateScore before the view is built, because onCreateView only reads the stored fields. Replay
 * dismisses the dialog and restarts the MainGamePanel. Sharing lays a snapshot of the dialog's
 * screenshot layout over the panel's screenshot. Exiting, or cancelling with the back key, ends
 * the whole process.
 */
package com.studio.bill.taptapcolor.Dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studio.bill.taptapcolor.MainGamePanel;
import com.studio.bill.taptapcolor.R;
import com.studio.bill.taptapcolor.Storages.BestScore;
import com.studio.bill.taptapcolor.UIs.TextViewPlus;
import com.studio.bill.taptapcolor.Utils.NetworkUtils;

public class GameOverDialog extends BaseDialog  {

    private TextViewPlus txtScore;
    private TextViewPlus txtBest;
    private Button btReplay;
    private Button btExit;
    private Button btFacebook;
    private int score;
    private int bestScore;
    private View view;
    private ViewGroup screenView;
    private ImageView imgNew;
    /**
     * Set by updateScore and applied to imgNew only when the view is inflated, so a later
     * updateScore call does not change a dialog already on screen.
     */
    private boolean isNewIconVisible = false;
    private MainGamePanel gamePanel;
    private AdView adView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dlg_game_over, container, false);
        screenView = (ViewGroup) view.findViewById(R.id.dlg_game_over_screenshotlyo);

        // With outside touches disabled, the back key is the only cancel path, and it reaches
        // onCancel, which exits the app.
        getDialog().setCanceledOnTouchOutside(false);

        txtBest = (TextViewPlus) view.findViewById(R.id.dlg_game_over_best);
        txtScore = (TextViewPlus) view.findViewById(R.id.dlg_game_over_score);
        txtScore.setText(Integer.toString(score));
        txtBest.setText(Integer.toString(bestScore));

        adView = (AdView)view.findViewById(R.id.dlg_game_over_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imgNew = (ImageView)view.findViewById(R.id.dlg_new_game_imgNew);
        imgNew.setVisibility(isNewIconVisible ? View.VISIBLE : View.INVISIBLE);

        btReplay = (Button) view.findViewById(R.id.dlg_game_over_btRePlay);
        btReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a panel the button does nothing and the dialog stays open; initGame runs
                // before run so the new round starts from reset state.
                if(gamePanel != null) {
                    dismiss();
                    gamePanel.initGame();
                    gamePanel.run();
                }
            }
        });

        btExit = (Button) view.findViewById(R.id.dlg_game_over_btExit);
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The process is killed right after dismiss, so nothing after this point in the
                // app gets a chance to save state.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }


        });

        btFacebook = (Button) view.findViewById(R.id.dlg_game_over_btFacebook);
        btFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked first, then whether the share dialog can handle photo
                // content; each failure shows its own toast instead of opening the dialog.
                if(NetworkUtils.isNetworkConnected()) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    if (ShareDialog.canShow(SharePhotoContent.class)) {
                        shareDialog.show(screenPhotoContent());
                    }else{
                        Toast.makeText(getActivity(), R.string.facebook_no_app, Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the transparent style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    public void updateScore(int score, int bestScore){
        this.score = score;
        this.bestScore = bestScore;
        // The comparison uses the stored best at call time, not the bestScore argument, and ties
        // count. A score of 40 against a stored best of 40 shows the icon.
        this.isNewIconVisible = score >= BestScore.instance.getBestScore();
    }

    public void setGamePanel(MainGamePanel gamePanel) {
        this.gamePanel = gamePanel;
    }

    /**
     * gamePanel must be set, since it is used without a null check. The dialog bitmap is drawn
     * centred onto the panel screenshot: a 1080x1920 screenshot and a 900x1200 dialog give x=90,
     * y=360. Canvas needs the screenshot bitmap to be mutable.
     */
    public SharePhotoContent screenPhotoContent(){

        Bitmap bitmapParent = gamePanel.getScreenShot();
        screenView.setDrawingCacheEnabled(true);
        // The bitmap is built from the drawing cache before the cache is switched off again.
        Bitmap bitmapDialog = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);

        Canvas canvas = new Canvas(bitmapParent);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int x = (bitmapParent.getWidth() - bitmapDialog.getWidth())/2;
        int y = (bitmapParent.getHeight() - bitmapDialog.getHeight())/2;
        canvas.drawBitmap(bitmapDialog, x, y, paint);

        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmapParent).build();
        return new SharePhotoContent.Builder().addPhoto(photo).build();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling ends the process just as the exit button does.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
