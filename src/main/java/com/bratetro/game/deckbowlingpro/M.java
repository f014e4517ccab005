package com.bratetro.game.deckbowlingpro;

import android.content.Context;
import android.media.SoundPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * The game's shared state: the screen shown, the picked ball and lane, the screen size in pixels
 * and the sound switch, with the sounds and the settings writer.
 */
public class M {
	static int GameScreen = 0;
	static int ballNo = 0;
	// the lane, 0..4
	static int Background = 0;
	static float ScreenWidth, ScreenHieght;
	// sound on
	static boolean setValue = true;
	static SoundPool mSound;
	// resource id -> SoundPool sound id
	static HashMap<Integer, Integer> mSoundId = new HashMap<Integer, Integer>();

	static void loadSound(Context context) {
		mSound = new SoundPool.Builder().setMaxStreams(5).build();
		int[] sounds = { R.drawable.button, R.drawable.collision, R.drawable.strike, R.drawable.thrw1, R.drawable.gutter };
		for (int i = 0; i < sounds.length; i++)
			mSoundId.put(sounds[i], mSound.load(context, sounds[i], 1));
	}

	/**
	 * Plays the sound only while setValue is on.
	 */
	static void play(int resId) {
		if (setValue)
			mSound.play(mSoundId.get(resId), 1, 1, 0, 0, 1);
	}

	// throw
	static void sound1(Context context, int resId) {
		play(resId);
	}

	// pin collision
	static void sound2(Context context, int resId) {
		play(resId);
	}

	// strike
	static void sound3(Context context, int resId) {
		play(resId);
	}

	// button
	static void sound5(Context context, int resId) {
		play(resId);
	}

	// gutter
	static void sound6(Context context, int resId) {
		play(resId);
	}

	/**
	 * Silences the sounds that play.
	 */
	static void stop(Context context) {
		mSound.autoPause();
	}

	/**
	 * Writes data to a private app file, as Download.ReadSettings reads it back.
	 */
	static void WriteSettings(Context context, String file, String data) {
		try (FileOutputStream fos = context.openFileOutput(file, Context.MODE_PRIVATE)) {
			fos.write(data.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
