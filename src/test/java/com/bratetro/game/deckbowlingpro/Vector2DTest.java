/*
 * Checks Vector2D's angle, length and rotation helpers with small exact cases, comparing floats to
 * within 1e-5.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vector2DTest {
	private static void assertVector(float x, float y, Vector2D v) {
		assertEquals(x, v.x, 1e-5);
		assertEquals(y, v.y, 1e-5);
	}

	@Test
	public void setAngleKeepsTheLength() {
		Vector2D v = new Vector2D(3, 4);
		v.SetAngle((float) (Math.PI / 2));
		assertVector(0, 5, v);
	}

	@Test
	public void theHelpersWorkAsTheirCommentsSay() {
		assertVector(3, 2, new Vector2D(1, 2, 2, 0));
		Vector2D v = new Vector2D(1, 0);
		v.rotate((float) (Math.PI / 2));
		assertVector(0, 1, v);
		// (-1,-1) comes back as 5π/4, not as a negative angle.
		assertEquals(5 * Math.PI / 4, new Vector2D(-1, -1).GetAngle(), 1e-5);
		assertEquals(Float.MAX_VALUE, new Vector2D(0, 3).GetGradient(), 0);
		v = new Vector2D();
		v.normalise();
		// A zero vector has no direction, and both normalise and SetLength give it one straight up
		// the y axis.
		assertVector(0, 1, v);
		v = new Vector2D();
		v.SetLength(2);
		assertVector(0, 2, v);
		v = new Vector2D(3, 4);
		v.SetLength(10);
		// (3,4) has length 5, so a length of 10 doubles it to (6,8).
		assertVector(6, 8, v);
		assertEquals(Float.POSITIVE_INFINITY, new Vector2D(1, 1).div(0).x, 0);
	}
}
