/*
 * Plays whole games through GameCase's touches and frames and checks the renderer's score array.
 * Slots 0 to 20 hold each ball's pins, with -1 after a strike and 11 for a spare's second ball,
 * and slots 21 to 30 hold the running frame totals. Other tests walk the picker activities, the
 * options panel, the sound switch, the store link and the exit button.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

public class GameTest extends GameCase {
	// a straight ball from each of these knocks down all the pins, none, the right corner pin, the left one or five
	static final double STRIKE = 0, GUTTER = -0.42, RIGHT = 0.3, LEFT = -0.3, FIVE = -0.06;

	/**
	 * Copies slots from up to to minus one, so scores(21, 31) gives the ten frame totals.
	 */
	private int[] scores(int from, int to) {
		return Arrays.copyOfRange(gr.mBScore, from, to);
	}

	@Test
	public void playOpensTheLanePickerThenTheBallPickerAndReturnsReady() {
		toMenu();
		gr.mBScore[0] = 7;
		tap(0.6, -0.7);
		// Starting from the menu clears the scores, shown by the planted 7 in slot 0 turning to
		// -1.
		assertEquals(-1, gr.mBScore[0]);
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(GameWorld.class.getName(), intent.getComponent().getClassName());
		GameWorld world = Robolectric.buildActivity(GameWorld.class, intent).setup().get();
		((Gallery) world.findViewById(R.id.examplegallery)).performItemClick(null, 2, 2);
		GameBall ball = Robolectric.buildActivity(GameBall.class, shadowOf(world).getNextStartedActivity()).setup().get();
		((Gallery) ball.findViewById(R.id.examplegallery)).performItemClick(null, 4, 4);
		assertTrue(ball.isFinishing());
		assertEquals(7, M.GameScreen);
		assertEquals(4, M.ballNo);
		assertEquals(2, M.Background);

		ball = Robolectric.buildActivity(GameBall.class).setup().get();
		ball.findViewById(R.id.backbutton).performClick();
		assertEquals(2, M.GameScreen);
		assertTrue(ball.isFinishing());
		ball = Robolectric.buildActivity(GameBall.class).setup().get();
		ball.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The hardware back key opens a fresh lane picker, while the back button goes to the menu.
		assertEquals(GameWorld.class.getName(), shadowOf(ball).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startOnTheReadyScreenSetsPlay() {
		M.GameScreen = 7;
		tap(0.5, 0.5);
		assertEquals(7, M.GameScreen);
		tap(0, -0.5);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void aThrowKnocksDownThePinsItMeetsAndThePinSetterResetsThem() {
		play();
		bowl(RIGHT);
		assertEquals(1, gr.mBScore[0]);
		int standing = 0;
		for (Guli pin : gr.mGuli)
			standing += pin.isTuch == 0 ? 1 : 0;
		assertEquals(9, standing);
		bowl(STRIKE);
		// The spare after one pin shows as 11 in slot 1 and through counts 2 throws. After it, the
		// pin setter stands all ten pins again and the ball returns to the middle.
		assertEquals(11, gr.mBScore[1]);
		assertEquals(2, root.through);
		for (int i = 0; i < 10; i++)
			assertEquals(0, gr.mGuli[i].isTuch);
		assertEquals(-0.25f, gr.mGuli[9].y, 1e-6);
		assertEquals(0, gr.mBall.x, 0);
	}

	@Test
	public void theBallStaysInTheLaneAndASidewaysSwipeCancelsTheThrow() {
		play();
		touch(MotionEvent.ACTION_DOWN, 0, -0.9);
		touch(MotionEvent.ACTION_MOVE, -0.6, -0.9);
		// Dragging to -0.6 stops at -0.42, the lane edge, which is also where the GUTTER ball
		// rolls.
		assertEquals(-0.42, gr.mBall.x, 1e-6);
		touch(MotionEvent.ACTION_UP, 0.3, -0.65);
		// From -0.42 the release point is 0.72 across but only 0.25 up, and the throw is dropped
		// with no speed and no throw counted.
		assertEquals(0, gr.mBall.vy, 0);
		assertEquals(0, root.through);
	}

	@Test
	public void aBallOnTheGutterLineIsAGutter() {
		play();
		bowl(GUTTER);
		assertEquals(0, gr.mBScore[0]);
		for (Guli pin : gr.mGuli)
			assertEquals(0, pin.isTuch);
	}

	@Test
	public void aPerfectGameEndsWith300AndItsButtonStartsANewGame() {
		play();
		bowl(STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE);
		// After eleven strikes the game still waits for the twelfth ball, the last bonus.
		assertEquals(3, M.GameScreen);
		bowl(STRIKE);
		frames(100);
		assertEquals(4, M.GameScreen);
		// Balls 14 to 20: frames eight and nine are each a strike followed by -1, and the tenth
		// holds three strikes in its three slots.
		assertArrayEquals(new int[] { 10, -1, 10, -1, 10, 10, 10 }, scores(14, 21));
		assertArrayEquals(new int[] { 30, 60, 90, 120, 150, 180, 210, 240, 270, 300 }, scores(21, 31));
		tap(0.9, -0.9);
		assertEquals(7, M.GameScreen);
		assertEquals(-1, gr.mBScore[30]);
	}

	@Test
	public void aStrikeCountsTheNextTwoBallsAndTwoInARowTheNextOne() {
		play();
		bowl(STRIKE, RIGHT, LEFT, STRIKE, STRIKE, RIGHT, LEFT);
		assertArrayEquals(new int[] { 10, -1, 1, 1, 10, -1, 10, -1, 1, 1 }, scores(0, 10));
		// Worked totals: 10+1+1 gives 12, then 1+1 gives 14. The next strike adds 10+10+1 for 35,
		// the second adds 10+1+1 for 47, and 1+1 ends at 49.
		assertArrayEquals(new int[] { 12, 14, 35, 47, 49 }, scores(21, 26));
	}

	@Test
	public void aSpareCountsTheNextBallAndAGutterCountsNone() {
		play();
		bowl(RIGHT, STRIKE, RIGHT, GUTTER, GUTTER, RIGHT);
		// The spare frame scores 10 plus the next ball's 1, giving 11; then 1+0 gives 12 and 0+1
		// gives 13.
		assertArrayEquals(new int[] { 1, 11, 1, 0, 0, 1 }, scores(0, 6));
		assertArrayEquals(new int[] { 11, 12, 13 }, scores(21, 24));
	}

	@Test
	public void theTenthFrameGivesBonusBallsForASpareOrAStrike() {
		play();
		bowl(STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, STRIKE, RIGHT, STRIKE);
		assertEquals(3, M.GameScreen);
		bowl(RIGHT);
		frames(100);
		assertEquals(4, M.GameScreen);
		assertArrayEquals(new int[] { 1, 11, 1 }, scores(18, 21));
		// Nine strikes, then a tenth-frame spare and a one-pin bonus. Frame 7 ends at 210, frame 8
		// adds 10+10+1 for 231, frame 9 adds 10+1+9 for 251, and the tenth adds 1+9+1 for 262.
		assertArrayEquals(new int[] { 210, 231, 251, 262 }, scores(27, 31));

		tap(0.9, -0.9);
		tap(0, -0.5);
		bowl(GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER, GUTTER,
				GUTTER, GUTTER, GUTTER, GUTTER, RIGHT, GUTTER, STRIKE, STRIKE);
		assertEquals(3, M.GameScreen);
		bowl(STRIKE);
		frames(100);
		assertEquals(4, M.GameScreen);
		// Eight gutter frames and a one-pin ninth give 1, and three tenth-frame strikes add 30 for
		// 31.
		assertArrayEquals(new int[] { 1, 31 }, scores(29, 31));

		// after a tenth-frame strike a miss is an open ball
		tap(0.9, -0.9);
		tap(0, -0.5);
		bowl(RIGHT, GUTTER, RIGHT, GUTTER, RIGHT, GUTTER, RIGHT, GUTTER, RIGHT, GUTTER, RIGHT, GUTTER, RIGHT, GUTTER,
				RIGHT, GUTTER, RIGHT, GUTTER, STRIKE, GUTTER, FIVE);
		frames(100);
		assertEquals(4, M.GameScreen);
		assertArrayEquals(new int[] { 10, 0, 5 }, scores(18, 21));
		// Nine one-pin frames total 9, and the tenth's 10+0+5 brings the total to 24.
		assertArrayEquals(new int[] { 9, 24 }, scores(29, 31));
	}

	@Test
	public void theOptionsPanelOpensAboutHelpTheSoundSwitchPauseAndBack() {
		play();
		double y = gr.mSetting.y;
		tap(0.9, y);
		frames(40);
		// Forty frames let the panel slide in until its x is 0.02 or less.
		assertEquals(1, gr.mSetting.Img);
		assertTrue(gr.mSetting.x <= 0.02);
		tap(-0.23, y);
		assertEquals(9, M.GameScreen);
		tap(0.9, -0.9);
		assertEquals(3, M.GameScreen);
		tap(0, y);
		assertEquals(6, M.GameScreen);
		tap(0.9, -0.9);
		assertEquals(3, M.GameScreen);
		tap(0.21, y);
		assertFalse(M.setValue);
		tap(0.21, y);
		assertTrue(M.setValue);
		tap(-0.85, -0.9);
		assertEquals(7, M.GameScreen);
		tap(0, -0.5);
		tap(0.85, -0.9);
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void soundsPlayOnlyWhileSoundIsOn() {
		ShadowSoundPool sounds = shadowOf(M.mSound);
		play();
		bowl(STRIKE);
		bowl(GUTTER);
		for (int sound : new int[] { R.drawable.button, R.drawable.thrw1, R.drawable.collision, R.drawable.strike, R.drawable.gutter })
			assertTrue(sounds.wasResourcePlayed(sound));
		tap(0.9, gr.mSetting.y);
		tap(0.21, gr.mSetting.y);
		// With sound off, M.play skips the pool, so after clearing nothing is recorded, the button
		// tap included.
		sounds.clearPlayed();
		bowl(STRIKE);
		bowl(GUTTER);
		tap(-0.85, -0.9);
		for (int sound : new int[] { R.drawable.button, R.drawable.thrw1, R.drawable.collision, R.drawable.strike, R.drawable.gutter })
			assertFalse(sounds.wasResourcePlayed(sound));
	}

	@Test
	public void moreGamesOpensTheStoreLink() {
		toMenu();
		tap(-0.88, -0.63);
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().contains("mkt_keyword=examplestudio"));
	}

	@Test
	public void exitSavesTheScoreFileAndClosesTheGame() {
		toMenu();
		tap(0.85, 0.9);
		assertTrue(new File(start.getFilesDir(), "score.dat").isFile());
		assertEquals("0", Download.ReadSettings(start, "score.dat"));
		assertTrue(start.isFinishing());
	}
}
