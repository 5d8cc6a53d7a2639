package com.alnonex.mathmaster.utilities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.fabulousfun.mastermathgames.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays short raw sounds through one shared SoundPool, only while the stored sound setting is on.
 */
public class SoundPlayer {

    private static SoundPool soundPool;
    /**
     * Raw resource id to SoundPool sound id.
     */
    private static final SparseIntArray sounds = new SparseIntArray();
    /**
     * Sound ids asked for before they finished loading; each is played once its load completes.
     */
    private static final Set<Integer> pending = new HashSet<>();

    /**
     * Builds the pool and loads R.raw.click. Later calls keep the pool already built.
     */
    public static synchronized void initSounds(Context context) {
        if (soundPool != null) {
            return;
        }
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attributes)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                synchronized (SoundPlayer.class) {
                    // Status 0 means the sound loaded.
                    if (pending.remove(sampleId) && status == 0) {
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            }
        });
        load(context, R.raw.click);
    }

    /**
     * Plays the raw sound when Utils.getSound is true, loading it first if it is not loaded yet.
     */
    public static synchronized void playSound(Context context, int rawRes) {
        if (!Utils.getSound(context)) {
            return;
        }
        if (soundPool == null) {
            initSounds(context);
        }
        int soundId = sounds.get(rawRes, 0);
        if (soundId == 0) {
            soundId = load(context, rawRes);
        }
        // play returns 0 while the sound is still loading, so it is played when the load ends.
        if (soundPool.play(soundId, 1f, 1f, 1, 0, 1f) == 0) {
            pending.add(soundId);
        }
    }

    private static int load(Context context, int rawRes) {
        int soundId = soundPool.load(context.getApplicationContext(), rawRes, 1);
        sounds.put(rawRes, soundId);
        return soundId;
    }
}
