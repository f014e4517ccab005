package com.bratetro.game.deckbowlingpro;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubGL;

/**
 * Starts the game as Android does and drives it: frames through the renderer on the stand-in GL,
 * touches in screen pixels through Start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	Start start;
	GameRenderer gr;
	Group root;
	final GL10 gl = StubGL.create();

	@Before
	public void startGame() {
		M.setValue = true;
		M.ballNo = 0;
		M.Background = 0;
		start = Robolectric.buildActivity(Start.class).setup().get();
		gr = start.mGR;
		root = gr.root;
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, (int) M.ScreenWidth, (int) M.ScreenHieght);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// no wait for the frame rate cap
			gr.startTime = 0;
			gr.onDrawFrame(gl);
		}
	}

	/** A touch at a point of the -1..1 view. */
	void touch(int action, double x, double y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, (float) ((x + 1) / 2 * M.ScreenWidth),
				(float) ((1 - y) / 2 * M.ScreenHieght), 0);
		start.dispatchTouchEvent(event);
	}

	void tap(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void toMenu() {
		frames(91);
	}

	/** Frames until the next ball waits at the foul line, or the game is over. */
	void untilReady() {
		for (int n = 0; n < 300 && M.GameScreen != 4 && !(gr.mHengar.Img == 0 && root.delayCount <= 0
				&& gr.mBall.y == -0.9f && !gr.mBall.ballset); n++)
			frames(1);
	}

	/** Drags the ball to x on the foul line, swipes up towards toX and lets it roll. */
	void bowl(double x, double toX) {
		untilReady();
		touch(MotionEvent.ACTION_DOWN, gr.mBall.x, -0.9);
		touch(MotionEvent.ACTION_MOVE, x, -0.9);
		touch(MotionEvent.ACTION_UP, toX, -0.4);
		frames(1);
		untilReady();
	}

	void bowl(double... xs) {
		for (double x : xs)
			bowl(x, x);
	}

	/** From the ready screen into play. */
	void play() {
		M.GameScreen = 7;
		tap(0, -0.5);
	}
}
