/*
 * Reads and writes whole text files, and converts a string map to and from flat text made of
 * records split by two separators. loadFileToMap builds on read and saveMapToFile builds on write,
 * so a map saved with given separators loads back with the same entries.
 */
package com.studio.bill.taptapcolor.Utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {
    private static String TAG = "FileUtils";
    private FileUtils(){

    }

    public static String read(String pFilePath) {
        File file = new File(pFilePath);
        return read(file);
    }

    /**
     * Gives an empty string when the path is not a regular file. Lines come back joined with '\n',
     * and on a read error whatever was read so far is returned.
     */
    public static String read(File pFile) {
        StringBuilder text = new StringBuilder();
        if (pFile.isFile()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(pFile));
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                Log.e(TAG, "error read file" + e.getMessage());
            }
        }
        return text.toString();
    }

    public static void write(String pFilePath, String pTxt) {
        File file = new File(pFilePath);
        write(file, pTxt);
    }

    public static void write(File pFile, String pTxt) {
        try {
            FileOutputStream os = new FileOutputStream(pFile);
            os.write(pTxt.getBytes());
            os.close();
        } catch (IOException e) {
            Log.e(TAG, "error write file" + e.getMessage());
        }
    }
    /**
     * Tham số splitEach lưu giá trị phân cách giữa 2 record map
     * Tham số spilitKeyValue lưu giá trị phân cách giữa key và value của 1 record map
     */
    public static HashMap<String, String> loadFileToMap(File pFile, String pSplitEach, String pSplitKeyValue)
    {
        HashMap<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            String txt = FileUtils.read(pFile);
            if(txt != null && !txt.isEmpty()) {
                // Newlines are stripped because read adds one after each line. With separators ";"
                // and ":", the text "a:1;b:2;" splits into "a:1" and "b:2", and split drops the
                // trailing empty piece. Both separators are used as regular expressions.
                String[] arrSt = txt.replace("\n","").replace("\r","").split(pSplitEach);
                for (String st : arrSt) {
                    String[] keyRecord = st.split(pSplitKeyValue);
                    // A record without the key-value separator throws here, and the catch then
                    // makes the whole result null instead of a partial map.
                    map.put(keyRecord[0], keyRecord[1]);
                }
            }
        } catch (Exception ex) {
            Log.d("LoadFileToMap", ex.toString());
            map = null;
        }

        return map;
    }

    public static void saveMapToFile(File pFile,HashMap<String, String> pMaps, String pSplitEach, String pSplitKeyValue) {
        try {
            String sts = "";
            for (Map.Entry<String, String> entity : pMaps.entrySet()) {
                // Every record, including the last, ends with the record separator. Keys and
                // values must not contain either separator, or they will not load back as written.
                sts += entity.getKey() + pSplitKeyValue
                        + entity.getValue() + pSplitEach;
            }
            FileUtils.write(pFile, sts);
        } catch (Exception ex) {
            Log.d("saveMapToFile", ex.toString());
        }
    }

}
