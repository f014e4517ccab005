/*
 * Checks the name entry activity. OK, Enter or Back store a non-empty name in Download.Name, set
 * the menu screen and close, while an empty name shows a toast and changes nothing.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameTest {
	private Name open(String text) {
		// Each open resets the screen and the stored name, so the checks see only what this
		// activity changed.
		M.GameScreen = 0;
		Download.Name = "Player";
		Name name = Robolectric.buildActivity(Name.class).setup().get();
		((EditText) name.findViewById(R.id.editText1)).setText(text);
		return name;
	}

	/** A key that no view takes reaches the activity. */
	private static void key(Name name, int keyCode) {
		name.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		name.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void okEnterOrBackStoresTheNameAndCloses() {
		Name name = open("Ann");
		name.findViewById(R.id.button1).performClick();
		assertEquals("Ann", Download.Name);
		assertEquals(2, M.GameScreen);
		assertTrue(name.isFinishing());
		for (int keyCode : new int[] { KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BACK }) {
			name = open("Bo");
			key(name, keyCode);
			assertEquals("Bo", Download.Name);
			assertTrue(name.isFinishing());
		}
	}

	@Test
	public void anEmptyNameShowsAToastAndStays() {
		for (int keyCode : new int[] { 0, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BACK }) {
			Name name = open("");
			// Clears earlier toasts so the latest one belongs to this attempt.
			ShadowToast.reset();
			// A zero key code here means the OK button is clicked instead of a key being sent.
			if (keyCode == 0)
				name.findViewById(R.id.button1).performClick();
			else
				key(name, keyCode);
			assertEquals("At least one character", ShadowToast.getTextOfLatestToast());
			assertEquals("Player", Download.Name);
			assertFalse(name.isFinishing());
		}
	}

	@Test
	public void pausingSavesTheMenuScreen() {
		ActivityController<Name> controller = Robolectric.buildActivity(Name.class).setup();
		controller.pause();
		// Pausing stores screen 2 under "screen" in the X preferences, where a missing entry would
		// read as the default 0.
		assertEquals(2, controller.get().getSharedPreferences("X", Context.MODE_PRIVATE).getInt("screen", 0));
	}
}
