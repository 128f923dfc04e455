/*
 * Keeps a string-to-string map that is loaded from a file when a subclass is built and written
 * back whole by save(). Subclasses supply only the file, through initFile. All reads and edits
 * touch just the in-memory map until save() is called.
 */
package com.studio.bill.taptapcolor.Storages;

import android.util.Log;

import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.Utils.FileUtils;

import java.io.File;
import java.util.HashMap;

public abstract class BaseStorage {
    protected File file;
    protected HashMap<String, String> maps;

    /**
     * initFile runs here, before any subclass field initializers, so an override must not rely on
     * the subclass's own fields.
     */
    protected BaseStorage() {
        file = initFile();
        maps = FileUtils.loadFileToMap(file, Constants.splitEach, Constants.splitKeyValue);
    }

    protected abstract File initFile();

    public void save() {
        FileUtils.saveMapToFile(file, maps, Constants.splitEach, Constants.splitKeyValue);
    }

    public HashMap<String, String> getMaps() {
        return maps;
    }

    public String getValue(String pKey) {
        String st = null;
        try {
            st = maps.get(pKey);
        } catch (Exception ex) {
            Log.d("Get maps Value", ex.toString());
        }
        return st;
    }

    /**
     * Missing, empty or non-numeric values all read as 0; for example "12" gives 12 and "abc"
     * gives 0.
     */
    public int getValueInt(String pKey) {
        String scor = getValue(pKey);
        if (scor != null && !scor.isEmpty()) {
            try {
                return Integer.parseInt(scor);
            } catch (Exception ex) {
                Log.d("getBestScore", ex.toString());
            }
        }

        return 0;
    }

    public void put(String pKey, int pValue) {
        maps.put(pKey, Integer.toString(pValue));
    }

    public void put(String pKey, String pValue) {
        maps.put(pKey, pValue);
    }

    public void remove(String pKey) {
        maps.remove(pKey);
    }
}
