package com.bratetro.game.deckbowlingpro;

public class Guli {
	float x, y, vx, vy;
	int isTuch, isGoback, isStop, count, BallNo;
	/**
	 * Stands the pin up again: isTuch, isGoback and isStop go back to 0.
	 */
	void set(float _x, float _y, float _vx, float _vy)
	{
	x=_x;
	y=_y;
	vx=_vx;
	vy=_vy;
	isTuch=0;
	isGoback=0;
	isStop=0;
	}
}
