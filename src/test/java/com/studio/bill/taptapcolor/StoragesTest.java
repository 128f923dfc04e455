/*
 * Checks the two saved settings and the key-value file format behind them. The first test saves
 * sound off and a best score of 42 through the shared instances, reads both back through new
 * objects and checks the files' exact text. The second round-trips a map through FileUtils,
 * including an empty file and a malformed one.
 */
package com.studio.bill.taptapcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Storages.BestScore;
import com.studio.bill.taptapcolor.Storages.Setting;
import com.studio.bill.taptapcolor.Utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StoragesTest {

    @Test
    public void bestScoreAndSettingReadBackWhatWasSaved() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationResource.instance.set_context(app);
        // With nothing saved yet, sound defaults to on.
        assertTrue(new Setting().isSoundOn());
        Setting.intance.saveSound(false);
        // A new Setting reads the saved value, which shows that saving reached the file and not
        // only the instance.
        assertFalse(new Setting().isSoundOn());

        BestScore.instance.saveBestScore(42);
        assertEquals(42, new BestScore().getBestScore());
        // Each record is written as key=value followed by ; and a newline.
        assertEquals("score=42;\n", FileUtils.read(new File(app.getFilesDir(), "bestScore.txt")));
        assertEquals("sound=off;\n", FileUtils.read(new File(app.getFilesDir(), "setting.txt")));
    }

    @Test
    public void mapsLoadAndSaveAsKeyValueRecords() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "map.txt");
        // map.txt has not been written yet, and it loads as an empty map, not null.
        assertEquals(new HashMap<String, String>(), FileUtils.loadFileToMap(file, ";", "="));

        FileUtils.write(file, "score=12;\nsound=on;");
        HashMap<String, String> map = FileUtils.loadFileToMap(file, ";", "=");
        assertEquals("12", map.get("score"));
        assertEquals("on", map.get("sound"));
        // The newline between records does not become part of the next key.
        assertEquals(2, map.size());

        map.remove("sound");
        FileUtils.saveMapToFile(file, map, ";", "=");
        // Saving writes each remaining entry in the same key=value;\n form.
        assertEquals("score=12;\n", FileUtils.read(file));

        FileUtils.write(file, "score=12;broken;");
        // One record without the = separator makes the whole load null rather than being skipped.
        assertNull(FileUtils.loadFileToMap(file, ";", "="));
    }
}
