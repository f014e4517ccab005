/*
 * Holds a sprite's position, velocity, scale and image id; update moves it by one velocity step
 * per call.
 */
package com.bratetro.game.deckbowlingpro;

public class Animation {
float x,y,vx,vy,scal;
int Img;
void set(float _x,float _y,float _vx,float _vy,int _Img)
{
x=_x;
y=_y;
vx=_vx;
vy=_vy;
Img=_Img;
scal=1.0f;
}
 void update()
 {
	 x+=vx;
	 y+=vy;
 }
}
