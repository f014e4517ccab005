/*
 * Mutable two-dimensional float vector with angles in radians. The arithmetic, rotation,
 * perpendicular, reciprocal and normalising methods change this object in place and return it, so
 * calls chain but a caller needing the old value must copy it first. add and pluseEq, sub and
 * subEq, multiply and multiEq, and signchange and GetReciprocal each do the same work.
 */
package com.bratetro.game.deckbowlingpro;

public class Vector2D {
	public float x;
	public float y;
	public float tempY;
	float FLT_MAX = Float.MAX_VALUE;

	Vector2D() {
		x = 0.0f;
		y = 0.0f;
	}

	Vector2D(float X, float Y) {
		x = X;
		y = Y;
	}

	/**
	 * Steps length l along angle a from point (X, Y); for example (1, 1, 2, 0) gives (3, 1).
	 */
	Vector2D(float X, float Y, float l, float a) {
		x = (float) (l * Math.cos(a) + X);
		y = (float) (l * Math.sin(a) + Y);
	}

	Vector2D(Vector2D v, float l, float a) {
		x = (float) (l * Math.cos(a) + v.x);
		y = (float) (l * Math.sin(a) + v.y);
	}

	Vector2D add(Vector2D v2) {
		x = x + v2.x;
		y = y + v2.y;
		return this;
	}

	Vector2D sub(Vector2D v2) {
		x = x - v2.x;
		y = y - v2.y;
		return this;
	}

	Vector2D multiply(float k) {
		x = k * x;
		y = k * y;
		return this;
	}

	Vector2D div(float k) {
		x = x / k;
		y = y / k;
		return this;
	}

	Vector2D pluseEq(Vector2D v2) {
		x = x + v2.x;
		y = y + v2.y;
		return this;
	}

	Vector2D subEq(Vector2D v2) {
		x = x - v2.x;
		y = y - v2.y;
		return this;
	}

	Vector2D multiEq(float k) {
		x = k * x;
		y = k * y;
		return this;
	}

	Vector2D signchange() {
		x = -1.f * x;
		y = -1.f * y;
		return this;
	}

	boolean EqEq(Vector2D v2) {
		return (x == v2.x && y == v2.y);
	}

	boolean notEq(Vector2D v2) {
		return (x != v2.x || y != v2.y);
	}

	void SetX(float X) {
		x = X;
	}

	void SetY(float Y) {
		y = Y;
	}

	void SetPolarCoordinates(float l, float a) {
		x = (float) (l * Math.cos(a));
		y = (float) (l * Math.sin(a));
	}

	void SetLength(float l) {
		normalise();
		multiEq(l);
	}

	void SetAngle(float a) {
		SetPolarCoordinates(this.GetLength(), a);
	}

	void SetCartesian(float X, float Y) {
		x = X;
		y = Y;
	}

	/**
	 * A zero vector has no direction, so it becomes (0, 1) instead of dividing by zero;
	 * SetLength(l) on zero therefore yields (0, l).
	 */
	void normalise() {
		if (x == 0.0 && y == 0.0)
			y = 1.0f;
		else{
			float invLength = 1.0f / GetLength();
			x *= invLength;
			y *= invLength;
		}
	}

	float GetLength() {
		return (float) Math.sqrt(GetLengthSquared());
	}

	void rotate(float a) {
		// Useful abbreviations
		float co = (float) Math.cos(a);
		float so = (float) Math.sin(a);
		// The new x goes to a temporary because the y formula needs the old x; rotating (1, 0) by
		// π/2 gives about (0, 1).
		float rotatedX = x * co - y * so;
		y = y * co + x * so;
		x = rotatedX;
	}

	Vector2D rotation(float a) {
		// Useful abbreviations
		float co = (float) Math.cos(a);
		float so = (float) Math.sin(a);
		float rotatedX = x * co - y * so;
		y = y * co + x * so;
		x = rotatedX;
		return this;
	}

	float GetX() {
		return x;
	}

	float GetY() {
		return y;
	}

	float GetLengthSquared() {
		return (x * x + y * y);
	}

	/**
	 * The result lies in (-π/2, 3π/2]: for negative x, π is added to atan, so (-1, 1) gives -π/4 +
	 * π = 3π/4.
	 */
	float GetAngle() {
		if (x == 0)
			return (float) (y >= 0 ? Math.PI / 2.0 : -(Math.PI / 2.0));

		if (x > 0)
			return (float) (Math.atan(y / x));
		else
			return (float) (Math.atan(y / x) + Math.PI);
	}

	float GetGradient() {
		// A vertical vector has no finite slope, so Float.MAX_VALUE is returned in its place.
		if (x == 0)
			return FLT_MAX;
		else
			return y / x;
	}

	/**
	 * Turns the vector 90° counterclockwise: (1, 0) becomes (0, 1).
	 */
	Vector2D GetPerpendicular() {
		float oldX = x;
		x = -y;
		y = oldX;
		return this;
	}

	Vector2D GetReciprocal() {
		x = -x;
		y = -y;
		return this;
	}

	Vector2D GetNormalised() {
		if (x == 0.0 && y == 0.0) {
			x = 0.0f;
			y = 1.0f;
		} else {
			float invLength = 1.0f / GetLength();
			x *= invLength;
			y *= invLength;
		}
		return this;
	}

	float dot(Vector2D v2) {
		return x * v2.x + y * v2.y;
	}
}
