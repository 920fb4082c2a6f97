/*
 * Keeps the on/off flags for music and sound effects, stored through AGInformationManager under
 * musicKey and sfxKey, and owns the SoundPool that sound objects load into. initialUpdateLoad
 * reads the stored flags and selects the main-menu track. The toggle methods flip a flag and save
 * it. stopMusic releases any MediaPlayer and stops every AGSound and GMSound entry.
 */
package SoldaDex;

import RalnoLix.AG;

import VelmeVo.AGMusic;
import VelmeVo.AGSound;

import ZaltaZa.AGInformationManager;

import NorleTix.GMSound;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class AGSoundManager {
    public boolean musicStatus, sfxStatus;
    boolean isInitiated;
    public boolean stoppedByAd = false;

    MediaPlayer mediaPlayer = null;
    AGMusic selectedMusic = AGMusic.get(AGMusic.Constants.Null);
    boolean isStopped = true;
    float musicVolume = 0;

    public static final String musicKey = "MusicStatus";
    public static final String sfxKey = "SFXStatus";

    public SoundPool soundPool;

    public AGSoundManager () {
        // The pool is created here with room for 5 simultaneous streams, before any flags are
        // loaded.
        soundPool = createNewSoundPool(5);
    }

    public void release() {
        // Works only after initialUpdateLoad has set isInitiated. The pool is released but not
        // recreated, so sounds cannot load into it afterwards.
        if(isInitiated) {
            AG.log("AGSoundManager", "MediaPlayer Released");
            soundPool.release();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = null;
            isInitiated = false;
        }
    }

    public void initialUpdateLoad() {
        musicStatus = AGInformationManager.getBoolean(musicKey, true);
        sfxStatus = AGInformationManager.getBoolean(sfxKey, true);
        isInitiated = false;
        // Marks the manager initialized, which enables release.
        isInitiated = true;
        mediaPlayer = null;
        initMusic( AGMusic.get(AGMusic.Constants.MainMenu));
    }

    public void initMusic(AGMusic _selectedMusic) {
        selectedMusic = _selectedMusic;
    }

    public void reload() {
        if(musicStatus) {
            playMusic();
        }
    }

    public void setMusic(AGMusic _selectedMusic) {
        selectedMusic = _selectedMusic;
        playMusic();
    }

    public void playMusic() {
    }

    public void stopMusic() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Stops every AGSound from index 0 to limit - 1.
        for(int i = 0; i < AGSound.limit; i++) {
            AGSound.getByNum(i).stop();
        }

        // GMSound numbers continue after the AGSound range
        for(int i = 0; i < GMSound.limit; i++) {
            GMSound.getByNum(i + AGSound.limit).stop();
        }

        isStopped = true;
    }

    public void setMusicVolume(float _vol) {
        musicVolume = _vol;
    }

    public float getMusicVolume() {
        return musicVolume;
    }


    /**
     * Only flips and saves the flag; sounds already playing are left as they are.
     */
    public void soundSfxStatus() {
        sfxStatus = !sfxStatus;
        AGInformationManager.saveBoolean(sfxKey, sfxStatus);
    }

    /**
     * The new value is acted on first, starting or stopping music, then saved.
     */
    public void soundMusicStatus() {  
        musicStatus = !musicStatus;
        if(musicStatus) {
            playMusic();
        }
        else {
            stopMusic();
        }
        AGInformationManager.saveBoolean(musicKey, musicStatus);
    }

    protected SoundPool createNewSoundPool(int max_number_streams) {
        // Marks the pool's output as game sound effects for the platform's audio routing.
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        SoundPool.Builder builder = new SoundPool.Builder().setMaxStreams(max_number_streams).setAudioAttributes(audioAttrib);
        return builder.build();
    }

    @SuppressWarnings("deprecation")
    protected SoundPool createOldSoundPool(int max_number_streams) {
        // Older constructor form that takes the stream type directly, with a source-quality
        // argument of 0.
        return new SoundPool(max_number_streams, AudioManager.STREAM_MUSIC, 0);
    }

}
