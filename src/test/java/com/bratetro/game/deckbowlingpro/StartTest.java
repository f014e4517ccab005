/*
 * Checks the launcher: the logo runs for 90 frames before the menu, every texture field is filled,
 * the wheel steps on the main looper, and the lane picker's gallery and back button work.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameCase {
	@Test
	public void startRunsPastTheLogoToTheMenuWithEveryTextureLoaded() throws Exception {
		assertTrue(M.ScreenWidth > 0 && M.ScreenHieght > 0);
		frames(90);
		assertEquals(0, M.GameScreen);
		frames(1);
		// The 91st frame moves to the menu, screen 2.
		assertEquals(2, M.GameScreen);
		// Fields are found by the mTex_ prefix, so a new texture field is checked without changing
		// this test.
		for (Field f : GameRenderer.class.getDeclaredFields())
			if (f.getName().startsWith("mTex_"))
				assertLoaded(f.getName(), f.get(gr));
		int wheel = start.counter;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// The wheel reposts itself every 100 ms, so 1000 ms gives 10 steps, and modulo 11 the
		// counter ends one behind where it started.
		assertEquals((wheel + 10) % 11, start.counter);
	}

	private static void assertLoaded(String name, Object texture) {
		assertNotNull(name, texture);
		// Arrays, nested ones too, are checked element by element, with the index added to the
		// name in the failure message.
		if (texture.getClass().isArray())
			for (int i = 0; i < Array.getLength(texture); i++)
				assertLoaded(name + "[" + i + "]", Array.get(texture, i));
	}

	@Test
	public void lanePickerPicksALaneOrGoesBackToTheMenu() {
		GameWorld world = Robolectric.buildActivity(GameWorld.class).setup().get();
		Gallery gallery = world.findViewById(R.id.examplegallery);
		assertEquals(5, gallery.getAdapter().getCount());
		gallery.performItemClick(null, 3, 3);
		assertEquals(3, M.Background);
		Intent next = shadowOf(world).getNextStartedActivity();
		assertEquals(GameBall.class.getName(), next.getComponent().getClassName());
		assertTrue(world.isFinishing());

		world = Robolectric.buildActivity(GameWorld.class).setup().get();
		world.findViewById(R.id.backbutton).performClick();
		assertEquals(2, M.GameScreen);
		assertTrue(world.isFinishing());
	}
}
