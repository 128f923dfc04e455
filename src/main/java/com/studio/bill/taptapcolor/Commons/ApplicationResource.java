/*
 * Holds process-wide game state and lazily built assets in one shared static instance: screen
 * size, the chosen rotor level, the new-game flag, the current fragment manager, six bullet
 * bitmaps, two sound players, a font and two files under the app's files directory. set_context
 * must be called before any asset getter, because each one reaches resources, assets or the files
 * directory through that context. Bullet bitmaps, players, the font and the files are built on
 * first request and reused after that. Rotor bitmaps are scaled again on every call.
 */
package com.studio.bill.taptapcolor.Commons;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;

import com.studio.bill.taptapcolor.R;
import com.studio.bill.taptapcolor.Utils.ImgUtils;
import com.studio.bill.taptapcolor.Utils.SoundUtils;

import java.io.File;

public class ApplicationResource {
    public static final ApplicationResource instance = new ApplicationResource();

    private Context _context;
    private MediaPlayer _rotatekMedia;
    private MediaPlayer _scoreMedia;
    /**
     * Screen size comes from the system display metrics when the instance is built, not from an
     * activity. No setter exists, so it stays fixed for the life of the process.
     */
    private int _screenW = Resources.getSystem().getDisplayMetrics().widthPixels;
    private int _screenH = Resources.getSystem().getDisplayMetrics().heightPixels;
    private Typeface _typeface;
    private File _bestScoreFile;
    private File _settingFile;
    private FragmentManager _fragCurrentActivity;
    private String _rotorLevel;

    // check game is created or just show dialog
    private boolean isNewGame = true;

    private Bitmap red;
    private Bitmap green;
    private Bitmap brown;
    private Bitmap yellow;
    private Bitmap violet;
    private Bitmap blue;
    private Bitmap rotor6;
    private Bitmap rotor5;
    private Bitmap rotor;

    public Context get_context() {
        return _context;
    }

    public void set_context(Context context) {
        this._context = context;
    }

    public FragmentManager getFragmentManager() {
        return _fragCurrentActivity;
    }

    public void setFragmentManager(FragmentManager fragCurrentActivity) {
        this._fragCurrentActivity = fragCurrentActivity;
    }

    public int get_screenW() {
        return _screenW;
    }

    public int get_screenH() {
        return _screenH;
    }

    public boolean getIsNewGame() {
        return isNewGame;
    }

    public void setIsNewGame(boolean isNew) {
        isNewGame = isNew;
    }

    public String get_rotorLevel() {
        return _rotorLevel;
    }

    public void set_rotorLevel(String _rotorLevel) {
        this._rotorLevel = _rotorLevel;
    }

    public String getString(int resId){
        return _context.getResources().getString(resId);
    }
    // Bullet bitmap
    public Bitmap red() {
        // Built on first call and cached, so every later call returns the same Bitmap object.
        if (red == null)
            red = bulletBitmap(R.drawable.red);
        return red;
    }

    public Bitmap green() {
        if (green == null)
            green = bulletBitmap(R.drawable.green);

        return green;
    }

    public Bitmap yellow() {
        if (yellow == null)
            yellow = bulletBitmap(R.drawable.yellow);

        return yellow;
    }

    public Bitmap violet() {
        if (violet == null)
            violet = bulletBitmap(R.drawable.violet);

        return violet;
    }

    public Bitmap brown() {
        if (brown == null)
            brown = bulletBitmap(R.drawable.brown);

        return brown;
    }

    public Bitmap blue() {
        if (blue == null)
            blue = bulletBitmap(R.drawable.blue);

        return blue;
    }

    // Rotor Bitmap
    public Bitmap getRotor6() {
        // Unlike the bullets, each call scales a new RotorWH-square bitmap and keeps no reference
        // to it.
        return createRotor(R.drawable.rotor6);
    }

    public Bitmap getRotor5() {
        return createRotor(R.drawable.rotor5);
    }

    public Bitmap getRotor() {
        return createRotor(R.drawable.rotor);
    }

    private Bitmap createRotor(int resId) {
        return ImgUtils.scale(_context.getResources(), resId, Constants.RotorWH, Constants.RotorWH);
    }

    // private method create bullet
    private Bitmap bulletBitmap(int resId) {
        return ImgUtils.scale(_context.getResources(), resId, Constants.BulletWH, Constants.BulletWH);
    }

    // Sound
    public MediaPlayer rotateMedia() {
        // This getter alone checks for a missing context. If the context is absent it returns null
        // and tries again on the next call.
        if (_rotatekMedia == null && _context != null) {
            _rotatekMedia = SoundUtils.getMediaFromRawName(_context, "rotate");
        }

        return _rotatekMedia;
    }

    public MediaPlayer scoreMedia() {
        if (_scoreMedia == null) {
            // Needs a context on its first call, when the player is created.
            _scoreMedia = SoundUtils.getMediaFromRawName(_context, "tink");
        }

        return _scoreMedia;
    }

    /**
     * When loading the asset throws, the error is logged and a bold default typeface is returned.
     * Nothing is cached in that case, so the next call tries the asset again.
     */
    public Typeface getTypeface() {
        try {
            if (_typeface == null) {
                _typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/PressStart2P.ttf");
            }

            return _typeface;
        } catch (Exception e) {
            Log.e("getTypeface", "Unable to load typeface: " + e.getMessage());
            return Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    public File get_bestScoreFile() {
        if (_bestScoreFile == null) {
            // Only builds the File path; nothing is created on disk here.
            _bestScoreFile = new File(_context.getFilesDir(), "bestScore.txt");
        }

        return _bestScoreFile;
    }

    public File get_settingFile() {
        if (_settingFile == null) {
            _settingFile = new File(_context.getFilesDir(), "setting.txt");
        }

        return _settingFile;
    }
}
