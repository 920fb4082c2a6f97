/*
 * Loads one asset file into the sound manager's shared SoundPool at construction and keeps the
 * sound id it returns. The play, pause and unload calls all go through that id or the shared pool.
 */
package SoldaDex;

import RalnoLix.AG;

import PelraNo.AGObject;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class RevolverSound extends AGObject {


    int idSound;

    //SoundPool parameters
    static final int loop = 0;
    static final float leftVolume =1.f;
    static final float rightVolume = 1.f;
    static final float rate = 1.f;
    static final int priority = 0;

    public RevolverSound (String Audioname, int num) {
        super();
        try {
            AssetManager assets = AG.context.getAssets();
            AssetFileDescriptor descriptor = assets.openFd(Audioname);
            // Priority 0 is passed when loading, and the returned id is what play and unload use.
            idSound = AG.EM().SM().soundPool.load(descriptor, 0);
            descriptor.close();
        } catch (IOException e) {
            // A missing or unreadable asset stops construction with an unchecked exception naming
            // the file.
            throw new RuntimeException("Couldn't load sound '"+Audioname+"'");
        }
    }

    public void playSound() {
        AG.EM().SM().soundPool.play(idSound, leftVolume, rightVolume, priority, loop, rate);
    }

    public void stopAll() {
        // autoPause pauses every active stream in the shared pool, not only this sound.
        AG.EM().SM().soundPool.autoPause();
    }

    @Override
    public void release() {
        AG.EM().SM().soundPool.unload(idSound);
    }
}
