/*
 * Persists the sound on/off choice in the settings file through one shared instance.
 */
package com.studio.bill.taptapcolor.Storages;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;

import java.io.File;

public class Setting extends BaseStorage {
    public static final Setting intance = new Setting();

    @Override
    protected File initFile() {
        return ApplicationResource.instance.get_settingFile();
    }

    /**
     * Sound defaults to on when the key is absent or empty; any stored text other than "on" means
     * off.
     */
    public boolean isSoundOn()
    {
        String value = getValue(Constants.SOUND);
        if(value != null && !value.isEmpty()) {
            return value.equals("on");
        } else {
            return true;
        }
    }

    public void saveSound(boolean pIsOn) {
        maps.put(Constants.SOUND, pIsOn ? "on" : "off");
        save();
    }
}
