/*
 * Drives Start's back key through the screens and taps the ad on the ad screen, checking the link
 * it opens both with and without the served list.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Test;

import stubs.StandInServer;

public class BackAndAdTest extends GameCase {
	private void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backShowsTheAdScreenFromTheMenuClosesFromItAndElsewhereReturnsToTheMenu() {
		toMenu();
		M.GameScreen = 3;
		back();
		assertEquals(2, M.GameScreen);
		back();
		assertEquals(11, M.GameScreen);
		// One frame is drawn on the ad screen before the last back.
		frames(1);
		back();
		assertTrue(start.isFinishing());
	}

	private String tapTheAd() {
		toMenu();
		back();
		// This spot on the ad screen returns to the menu without opening anything.
		tap(0.58, -0.78);
		assertEquals(2, M.GameScreen);
		back();
		tap(0, 0.5);
		// Robolectric records the started intent instead of launching it, so its action and link
		// can be read here.
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void theAdOpensTheFirstLinkOfTheStudiosList() throws Exception {
		StandInServer server = new StandInServer(new File("stubs/studio"));
		try {
			assertEquals("http://www.studio.example/games/bowling.html", tapTheAd());
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutTheListTheAdOpensTheStoreLink() {
		assertTrue(tapTheAd().contains("mkt_keyword=examplestudio"));
	}
}
