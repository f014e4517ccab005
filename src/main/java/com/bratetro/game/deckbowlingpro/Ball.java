/*
 * Holds a ball's position, velocity and flags; set places it and clears isDown, tuch, tuch2 and
 * ballset, but leaves collide unchanged.
 */
package com.bratetro.game.deckbowlingpro;

public class Ball {
	double x, y,vx,vy;
	boolean isDown,collide;
	boolean tuch=false,tuch2=false,ballset=false;
	void set(double _x,double _y,double _vx,double _vy)
	{
	x=_x;
	y=_y;
	vx=_vx;	
	vy=_vy;
    isDown=false;
    tuch=false;
    tuch2=false;
    ballset=false;
	}
}
