/*
 * Stores the single best score as a decimal string in the score file, through one shared instance
 * created when the class loads.
 */
package com.studio.bill.taptapcolor.Storages;

import android.util.Log;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;

import java.io.File;

public class BestScore extends  BaseStorage {
    /**
     * This is built when the class loads, so ApplicationResource.instance must already provide the
     * score file.
     */
    public static final BestScore instance = new BestScore();

    private int score;
    @Override
    protected File initFile() {
        return ApplicationResource.instance.get_bestScoreFile();
    }

    public int getBestScore() {
        String scor = getValue(Constants.SCORE);
        if (scor != null && !scor.isEmpty()) {
            try {
                return Integer.parseInt(scor);
            } catch (Exception ex) {
                Log.d("getBestScore", ex.toString());
            }
        }

        return 0;
    }

    /**
     * Overwrites and saves without checking the new value, so comparing it against the previous
     * best is left to callers.
     */
    public void saveBestScore(int pScore) {
        try {
            put(Constants.SCORE, pScore);
            save();
            Log.d("saveBestScore", "saved");
        } catch (Exception ex) {
            Log.d("saveBestScore", ex.toString());
        }
    }
}
