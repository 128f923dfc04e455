/*
 * Gives every dialog fragment that extends it a shared AdView field, which is left unset here.
 */
package com.studio.bill.taptapcolor.Dialogs;

import android.app.DialogFragment;

import com.google.android.gms.ads.AdView;

/**
 * What the game's dialogs extend.
 */
public class BaseDialog extends DialogFragment {
    protected AdView adView;
}
