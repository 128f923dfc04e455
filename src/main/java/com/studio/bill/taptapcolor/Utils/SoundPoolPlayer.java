/*
 * Plays short sound effects through a SoundPool of up to four simultaneous streams, mapping raw
 * resource ids to the pool's sound ids loaded in the constructor.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.studio.bill.taptapcolor.R;

import java.util.HashMap;

public class SoundPoolPlayer 
{
	private SoundPool mShortPlayer= null;
	private HashMap mSounds = new HashMap();
	
	public SoundPoolPlayer(Context pContext)
	{
		// setup Soundpool
		this.mShortPlayer = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);			
		
		mSounds.put(R.raw.tink, mShortPlayer.load(pContext, R.raw.tink, 1));
	}

	public void playShortResource(int piResource) {
	// Only resources loaded in the constructor have an entry; any other id unboxes null and
	// throws.
	int iSoundId = (Integer) mSounds.get(piResource);
	mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);
 	}

    // Cleanup
	public void release() 
	{
		// Cleanup
		this.mShortPlayer.release();
		this.mShortPlayer = null;
	}
}
