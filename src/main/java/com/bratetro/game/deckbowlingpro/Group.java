/*
 * Draws a bowling game with OpenGL and handles its touches, and both are chosen by the shared
 * static screen number M.GameScreen. draw picks a renderer for each screen. During play,
 * DrawGamePlay paints the lane, pins, ball, scoreboard and overlays, then calls gameLogic to
 * advance the ball, the pins and the mHengar sweeper by one step. TouchEvent passes each event to
 * a handler for the current screen. Each handler converts the touch to world coordinates,
 * hit-tests it with CircRectsOverlap, stores the highlighted item in mGR.mSel and acts on
 * ACTION_UP. A valid swipe in HandleGame launches the ball and increments through, and gameLogic
 * later calls ballreset, which writes the scores into mGR.mBScore.
 */
package com.bratetro.game.deckbowlingpro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {
	/**
	 * Renderer that owns every sprite and all shared game state (ball, pins, sweeper, score array,
	 * pending strikes, selection, frame counter) that this class reads and changes.
	 */
	GameRenderer mGR = null; 
	int blinkCount=0;
	Boolean isPDown=false;
	boolean strike=false,bonus=false;
	/**
	 * through counts throws in the current game: 1 is frame one's first ball, and even values are
	 * second balls. pinsDown counts pins hit by the current throw, and lastPinsDown holds the
	 * previous throw's count so spares can be detected.
	 */
	int through=0,pinsDown=0,lastPinsDown=0;
	boolean spare=false;
	int bannerCunt=0,bgrand;
	boolean ScoreSbumit=false;
	/**
	 * Set to 25 by ballreset and decremented once per gameLogic call. The ball is hidden while it
	 * is not negative, and a throw is accepted only once it is at most zero.
	 */
	int delayCount=0;
	public Group(GameRenderer _GameRenderer) {
		mGR = _GameRenderer;
	}
	Random randomGenerator = new Random();
	@Override
	public void draw(GL10 gl) {
		// Screen numbers used here: 0 logo, 2 start menu, 3 play, 4 game over, 6 help, 7
		// paused/ready, 9 about, 10 play, 11 promotional screen with a skip button.
		switch (M.GameScreen) {
		case 0:
			DrawLogo(gl);
			// The logo stays up while mGR.count runs from 0 to 90, about 91 frames, before the
			// start menu takes over.
			if(mGR.count>=90)
			M.GameScreen = 2;
			mGR.count++;
			break;			
		case 2:
			DrawStart(gl);
			break;
		case 4:
			DrawGamePlay(gl);
			break;
			
		case 3:
		case 6:
		case 7:
		case 9:
		case 10:
			DrawGamePlay(gl);
			
			break;
		case 11:
			if(skipScale>1.2){
				skipStep=-0.04f;
			}
			if(skipScale<0.6){
				skipStep=0.04f;
			}
			skipScale+=skipStep;
			skipScale=1f;
			mGR.mTex_Skip.drawScal(gl,skipScale,0.58f, -0.78f );
			DrawAnimation(gl);
			break;
		}
	}
	
	/**
	 * Always returns true, so every event is consumed whatever the screen.
	 */
	public boolean TouchEvent(MotionEvent event) {
		switch (M.GameScreen) {
		case 2	:			
			HandleStart(event);
			break;
		case 9	:			
			HandleAbout(event);
			break;
		case 10	:			
			HandleGame(event);
			break;
		case 3	:			
			HandleGame(event);
			break;
		case 6	:			
			HandleAbout(event);
			break;
		case 7	:			
			HandlePause(event);
			break;
		case 4	:			
			HandleGameOver(event);
			break;
		case 11:
			HandleADD(event);
			break;
		}
		return true;
	}

	void DrawAnimation(GL10 gl) {
		// Only particles with a positive scale are drawn. The braced block below is not governed
		// by that if, so every particle keeps moving by its velocity and shrinking by 0.02 each
		// frame.
		for (int i = 0; i < mGR.mAnimation.length; i++) {
			if (mGR.mAnimation[i].scal > 0)
				mGR.mTex_Star[mGR.mAnimation[i].Img % mGR.mTex_Star.length]
						.drawScal(gl, mGR.mAnimation[i].scal,
								mGR.mAnimation[i].x,
								mGR.mAnimation[i].y + 0.1);
			{
				mGR.mAnimation[i].x += mGR.mAnimation[i].vx;
				mGR.mAnimation[i].y += mGR.mAnimation[i].vy;
				mGR.mAnimation[i].scal -= .02;
			}

		}

	}

	public void DrawLogo(GL10 gl) {
		if (mGR.mTex_Logo != null) {
			mGR.mTex_Logo.draw(gl);
		}
	}
	
	public void DrawStart(GL10 gl) {
		mGR.mTex_Splash.drawScal(gl, 1f,0, 0);
		mGR.mTex_Exit.drawScal(gl, 1, 0.85f, .9f);
	DrawAnimation(gl);
	// Draws the highlight over the menu item chosen by HandleStart's hit tests.
	switch(mGR.mSel)
	{
		case 1:
			mGR.mTex_Select.drawPos(gl,-.88f,-.39f);
			break;
		case 2:
			mGR.mTex_Select.drawPos(gl,-.88f,-.63f);
			break;
		case 3:
			mGR.mTex_Select.drawPos(gl,0.60f,-.85f);
			break;
	}
	}
	
	/**
	 * Each event clears mGR.mSel and then sets it again from whichever hit box contains the touch,
	 * with later tests overriding earlier ones. A release outside all boxes therefore triggers
	 * nothing. starReset runs only when the selection changes, so holding a finger still does not
	 * restart the star burst.
	 */
	boolean HandleStart(MotionEvent event)
	{
		ScoreSbumit=false;
		int last=mGR.mSel;
		mGR.mSel=0;

		if(CircRectsOverlap(-.88,-.39, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=1;
		}
		if(CircRectsOverlap(-.88,-.63, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=2;
			if(last!=mGR.mSel)
				mGR.starReset(-.88f,-.63f);
		}
		
		if(CircRectsOverlap(0.60,-.70, mGR.mTex_Select.width(), mGR.mTex_Select.Height(), screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=3;
			if(last!=mGR.mSel)
				mGR.starReset(0.60f,-.75f);
		}
		
		if(CircRectsOverlap(0.85f,.9, mGR.mTex_Select.width(), mGR.mTex_Select.Height(), screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=4;
			if(last!=mGR.mSel)
				mGR.starReset(.9f,.9f);
		}
		
		// Actions fire only on release. 2 opens a web listing, 3 picks one of three backgrounds,
		// resets the game and starts the GameWorld activity, and 4 calls mGR.mStart.get(). Any
		// nonzero selection also plays the button sound.
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			switch(mGR.mSel)
			{
			case 2:
				Intent intent1=new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse("http://apps.samsung.com/mercury/topApps/search.as?mkt_keyword=examplestudio&categoryID=all"));
					mGR.mContext.startActivity(intent1);

				break;
			case 3:
				bgrand=randomGenerator.nextInt(3);
				gamereset();
				Intent myIntent = new Intent(mGR.mContext, GameWorld.class);
				mGR.mContext.startActivity(myIntent);
				break;
			case 4	:
				mGR.mStart.get();
				break;
			}
			if(mGR.mSel!=0)
			{
				mGR.mSel=0;

				M.sound5(mGR.mContext,R.drawable.button);
			}
		}
		return true;
	}
	
	/**
	 * Builds a plain-text ACTION_SEND intent and asks the PackageManager which activities accept
	 * it by default. Returns true as soon as one activity's class name contains the hard-coded
	 * package string, and false when the list is empty or nothing matches.
	 */
	public boolean isFacebookAvailable() {
	    final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.putExtra(Intent.EXTRA_TEXT, "Test; please ignore");
	    shareIntent.setType("text/plain");
	    final PackageManager packageManager = mGR.mStart.getApplicationContext().getPackageManager();
	    final List<ResolveInfo> activityList = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
	    boolean result = false;
	    for (final ResolveInfo app : activityList) {
	        if (app.activityInfo.name.contains(FACEBOOK_PACKAGE_NAME)) {
	            result = true;
	            break;
	        }
	    }
	    return result;
	}
	
	
	/**
	 * Serves the about (9) and help (6) screens. The box at (0.9, -0.9) selects 10, and when the
	 * screen is 7 two more boxes select 11. On release, either selection switches to play screen
	 * 3.
	 */
	boolean HandleAbout(MotionEvent event)
	{
		int last=mGR.mSel;
		mGR.mSel=0;
		
		if(CircRectsOverlap(0.9f,-.9f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=10;
			if(last!=mGR.mSel)
				mGR.starReset(.9f,-.9f);
		}
		
		if(M.GameScreen==7)
		{
			if(CircRectsOverlap(-.9f,-0.9f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel=11;
				if(last!=mGR.mSel)
				{
					mGR.starReset(-.9f,-.9f);
				}
			}
			
			if(CircRectsOverlap(0,-0.5f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel=11;
				if(last!=mGR.mSel)
				{
					mGR.starReset(0,-0.5f);
				}
			}
		}

		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			switch(mGR.mSel)
			{
			case 10	:
			case 11	:
					M.GameScreen=3;
				break;
			}
			if(mGR.mSel!=0)
			{
				mGR.mSel=0			;
	
				M.sound5(mGR.mContext,R.drawable.button);
			}
		}
		return true;
	}
	private int y=0;
	/**
	 * Serves screen 11. Releasing on the skip box returns to the start menu. Releasing anywhere
	 * else reads a remote text file with a blocking stream on the calling thread, then opens the
	 * link it yields with ACTION_VIEW.
	 */
	boolean HandleADD(MotionEvent event)
	{
		mGR.mMenuSel=0;

		if(CircRectsOverlap(0.8f,-0.85f, mGR.mTex_Skip.width(), mGR.mTex_Skip.Height(), screen2worldX(event.getX()),screen2worldY(event.getY()), 0.1f))
		{
			mGR.mMenuSel=1;
		}
		
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			if(CircRectsOverlap(0.8f,-0.85f, mGR.mTex_Skip.width(), mGR.mTex_Skip.Height(), screen2worldX(event.getX()),screen2worldY(event.getY()), 0.1f))
			{
				M.GameScreen=2;
			}
			else
			{
				try {
						System.out.println("AAAAAAAAAAAAAAAAAAAA "+mGR.str2);

						URL url;

						// The file to read depends on whether the trimmed mGR.str2 equals the
						// fixed package string.
						if(mGR.str2.trim().equals("com.bratetro.game.deckbowling")){
							System.out.println("22222AAAAAAAAAAAAAAAAAAAA "+mGR.str2);
						 url=new URL("http://www.studio.example/androidinhouseads2/samsungurl2.txt");
						}
						else{
						 url=new URL("http://www.studio.example/AndroidInHouseAds/SamsungURL.txt");
						 System.out.println("3333333AAAAAAAAAAAAAAAAAAAA "+mGR.str2);
						}
						BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
						String inputLine;
						// first line is the link to open, later lines replace str2
						y=0;
						try {
						while ((inputLine = in.readLine()) != null){
							System.out.println("3333TEXTTTTTTTTTTTTTTTTTTTTTT "+inputLine);
							if(y==0)
							{
								mGR.str1=inputLine;
								// Any nonzero value marks that the first line has been taken, so
								// every later line overwrites str2 and the last one wins.
								y=9;
							}
							else
							{
								mGR.str2=inputLine;
							}
														}

						} finally {
						in.close();
						}
					}
					
					catch (Exception e){
					e.printStackTrace();
					}
					

				
				 Intent intent1=new Intent(Intent.ACTION_VIEW);
				 System.out.println("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS "+mGR.str1);
					// If no link was ever read, str1 is null and a fixed fallback page is opened
					// instead.
					if(mGR.str1!=null)
						intent1.setData(Uri.parse(mGR.str1));
					else
						intent1.setData(Uri.parse("http://apps.samsung.com/mercury/topApps/search.as?mkt_keyword=examplestudio&categoryID=all"));
					mGR.mContext.startActivity(intent1);
		
			}
			mGR.mMenuSel=0;
		}
		return true;
	}
	
	/**
	 * Serves paused screen 7. The only hit box is the start prompt at (0, -0.5), tested at full
	 * select size with a 0.1 margin, and releasing on it resumes play on screen 3.
	 */
	boolean HandlePause(MotionEvent event)
	{
		int last=mGR.mSel;
		mGR.mSel=0;
		
		if(M.GameScreen==7)
		{
			if(CircRectsOverlap(0,-0.5f, mGR.mTex_Select.width(), mGR.mTex_Select.Height(), screen2worldX(event.getX()),screen2worldY(event.getY()), 0.1f))
			{
				mGR.mSel=11;
				if(last!=mGR.mSel)
					mGR.starReset(0,-0.50f);
			}
		}

		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			switch(mGR.mSel)
			{
			case 10	:case 11	:
				M.GameScreen=3;
				break;
			}
			if(mGR.mSel!=0)
			{
				mGR.mSel=0			;
	
				M.sound5(mGR.mContext,R.drawable.button);
			}
		}
		return true;
	}
	

	/**
	 * Game-over screen 4. Releasing on the box at (0.9, -0.9) resets the game, goes to the ready
	 * screen 7 and clears the ad flag that DrawGamePlay set while showing the score.
	 */
	boolean HandleGameOver(MotionEvent event)
	{
		System.out.println("XXXXXXXX= "+screen2worldX(event.getX()) + " Y= "+screen2worldY(event.getY()));
	
		int last=mGR.mSel;
		mGR.mSel=0;
		
		CircRectsOverlap(0.f,-.77f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f);
		
		if(CircRectsOverlap(0.9f,-.9f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=13;
			if(last!=mGR.mSel)
			{
				mGR.starReset(.9f,-.9f);
			}
		}
		
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			switch(mGR.mSel)
			{
			case 13		:
				gamereset();
				through=0;
			
				M.GameScreen = 7;
				mGR.showAd=false;
				break;
			}
			if(mGR.mSel!=0)
			{
				mGR.mSel=0			;
	
				M.sound5(mGR.mContext,R.drawable.button);
			}
		}
		return true;
	}
	/**
	 * Clears the throw-by-throw state kept in this class after mGR.reset() has reset the
	 * renderer's own state.
	 */
	void gamereset(){
		mGR.reset();
		isPDown = false;
		bonus=false;
		strike=false;
		through=0;
		lastPinsDown=0;
		pinsDown=0;
		spare=false;
	}
	/**
	 * Puts the ball back after a throw and updates the frame scores,
	 * resolving pending strikes and spares.
	 */
	void ballreset(){
		// The ball returns to its start spot at y = -1.4 and is marked as set, so the player must
		// grab it again, and the 25-frame delay hides it meanwhile.
		delayCount = 25;
		mGR.mBall.set(0, -1.4f, 0, 0);
		mGR.mBall.ballset=true;
		// mBScore indices 0–20 hold per-ball pin counts at index through-1, and indices 21–30 hold
		// running frame totals. Values below zero are treated as empty when drawing.
		mGR.mBScore[(through-1)]=pinsDown;
		
		// Spare: on a second ball, the two counts add to 10. Example: through = 2 with 7 then 3
		// gives a spare, and mBScore[1] is stored as 11 instead of 3. The popup restarts and count
		// is zeroed so the spare banner shows for 50 frames.
		if(through%2==0 && lastPinsDown+pinsDown==10 && !bonus)
		{
			if(through>19)
				bonus=true;
			spare=true;	
			popupScale=0.1f;
			mGR.count=0;
			mGR.mBScore[(through-1)] = 11;
		}
		lastPinsDown=pinsDown;
		
		// && binds tighter than ||, so this block runs on a second ball outside strike and bonus
		// play, or unconditionally on throw 21.
		if((!strike && (!bonus || spare)) && through%2==0 || through ==21){
			System.out.println("11111111111111111111111      ");
		// For each queued strike, counts consecutive queued strikes as 10 each and scores the
		// strike at the first empty slot. Example: a strike in frame 1 queues 21, then frame 2
		// rolls 3 and 4 (through = 4). total = 10 and strikeScore = mBScore[2] = 3, so mBScore[21]
		// = 10 + 3 + 4 = 17.
		for(int i=0;i<mGR.pendingStrikes.length;i++)
		{
			if(mGR.pendingStrikes[i] == 0)
				break;
				int total=0;
				System.out.println("2222222222222222222      ");
				
				for(int j=i;j<mGR.pendingStrikes.length;j++)
				{
					if(mGR.pendingStrikes[j]!=0){
						total += 10;
					}else
					{
						int strikeScore=0;
						if(mGR.mBScore[(mGR.pendingStrikes[i]-1)]>0 && mGR.pendingStrikes[i]>21)
							strikeScore += mGR.mBScore[(mGR.pendingStrikes[i]-1)];
						
						// Three or more queued strikes score a flat 30 plus any earlier total.
						if(total > 29)
							mGR.mBScore[mGR.pendingStrikes[i]] = strikeScore + 30;
						else{
							if(mGR.mBScore[(through-2)]>0){
								strikeScore += mGR.mBScore[(through-2)];
							}
							mGR.mBScore[mGR.pendingStrikes[i]] = total + strikeScore + (total > 10 ? 0 : pinsDown);
						}
						System.out.println("333333333333333333      "+mGR.mBScore[mGR.pendingStrikes[i]]);
						
						break;
					}
				}
		}
		// All queued strikes are cleared once scored, so later throws cannot count them twice.
		for(int i=0;i<mGR.pendingStrikes.length;i++){
			mGR.pendingStrikes[i]=0;
			System.out.println("44444444444444444444       ");
		}
		
		// Open frame total at index through/2 + 20, adding the previous frame's total once past
		// frame 1. Continuing the example: mBScore[22] = 4 + mBScore[2] (3) + mBScore[21] (17) =
		// 24.
		if(through %2==0 && spare==false)
		{
			
			int startScore = 0;
			if(through/2+20 > 21){
				startScore = mGR.mBScore[(through/2+19)];
				
			}
			
			mGR.mBScore[(through/2+20)]=pinsDown+mGR.mBScore[(through-2)]+startScore;
			System.out.println("55555555555555555555        ");
			
			
		}
		
		}
		else if(through %2==1 && spare==true){
			spare=false;
			
			int strikeScore=0;
			if(mGR.mBScore[(through/2+19)]>0)
				strikeScore += mGR.mBScore[(through/2+19)];
			
			mGR.mBScore[(through/2+20)]=pinsDown+10+strikeScore;
			System.out.println("66666666666666666666666       ");
			
		}
		
		// After throw 21, any still-empty tenth-frame totals (29–31) are filled from the preceding
		// totals with fixed strike values.
		if(through>=21){
			if(mGR.mBScore[30]==-1 || mGR.mBScore[31]==-1){
				if(mGR.mBScore[29]==-1){
					
					mGR.mBScore[29]=20+mGR.mBScore[28];
				}
				if(mGR.mBScore[30]==-1){
					mGR.mBScore[30]= 10+pinsDown+mGR.mBScore[29];
					
				}
				mGR.mBScore[31]= 20+mGR.mBScore[30];
				System.out.println("7777777777777777777       ");
			}
		}
		// The final score shown on game over is capped at 300.
		if(mGR.mBScore[30]>300){
			mGR.mBScore[30]=300;
			
		}
			
		// Starts the sweeper sequence (mHengar.Img = 1) that gameLogic steps through.
		mGR.mHengar.set(0, -0.18f, 0, -0.02f, 1);
		pinsDown=0;
		// A strike on a first ball skips the frame's second ball. Example: a strike at through = 1
		// makes through 2, so the next throw is 3, frame 2's first ball. This does not apply in
		// the tenth frame.
		if(through%2 == 1 &&strike && through<19){
			
			through++;
		}
		
	}
	/**
	 * Per-frame update of the ball, the pins and the pin setter.
	 */
	void gameLogic(){
		mGR.count++;
		delayCount--;
		// Once the ball passes y = -0.18 it is marked down and its vertical speed becomes 0. From
		// then on vy falls by 0.01 per frame, so the ball travels back until it drops below -0.26
		// and ballreset runs.
		if(mGR.mBall.y>-0.18f && !mGR.mBall.isDown)
		{
			mGR.mBall.isDown=true;
			mGR.mBall.vy=0;
		}
			if( mGR.mBall.isDown)
		mGR.mBall.vy-=0.01f;
			else
				if( mGR.mBall.vy>0.01f && mGR.mBall.tuch2){
					
				}
				if(mGR.mBall.isDown && mGR.mBall.y<-0.26f){
					ballreset();
				}
		// A ball that leaves the lane area (|x| > 1.3, y > 0.5 or y < -1.5) also ends the throw.
		if(mGR.mBall.y>.5 ||mGR.mBall.y<-1.5||
				mGR.mBall.x>1.3f||mGR.mBall.x<-1.3f ){
				ballreset();
			}
		
		for(int i=0;i<mGR.mGuli.length;i++){
			
			// A hit counts only for a standing pin, a ball that has not entered the gutter and a
			// ball still moving up the lane. The ball's radius is a quarter of its sprite width,
			// given as width / 8 here.
			if(CircRectsOverlap(mGR.mGuli[i].x, mGR.mGuli[i].y, mGR.mTex_Guli.width()/2, mGR.mTex_Guli.Height()/2, mGR.mBall.x, mGR.mBall.y, mGR.mTex_bowl[0][0].width()/8) && mGR.mGuli[i].isTuch==0 && !mGR.mBall.tuch
					&& mGR.mBall.vy > 0){
				M.sound2(mGR.mContext,R.drawable.collision);
				// Half the time the pin also gets upward speed and is flagged isGoback. count, 0
				// to 9, limits how many animation steps the pin keeps sliding.
				if(mGR.mRand.nextBoolean()){
				mGR.mGuli[i].vy= 0.01f;
				mGR.mGuli[i].isGoback=1;
				}
				mGR.mGuli[i].count=Math.abs(mGR.mRand.nextInt()%10);
				mGR.mGuli[i].isTuch=1;
				mGR.mGuli[i].BallNo=Math.abs(mGR.mRand.nextInt()%mGR.mTex_GTuch.length);
				
				// The pin is pushed sideways away from the ball, by up to 0.05 per frame.
				if(mGR.mBall.x >mGR.mGuli[i].x)
				mGR.mGuli[i].vx= mGR.mRand.nextFloat()*.05f  ;
				else
				mGR.mGuli[i].vx= -mGR.mRand.nextFloat()*0.05f  ;
				pinsDown++;
				
				
				// strike: the ball hit dead centre, all remaining pins fall
				if(mGR.mBall.x >-0.01f && mGR.mBall.x <0.01f){
					
					for(int j=0;j<mGR.pendingStrikes.length;j++){
					// A strike is recorded only on a first ball (odd through), or on throw 20
					// after a 10-pin throw 19. It takes the first free pendingStrikes slot and
					// stores the frame-total index through/2 + 21, for example 21 for through = 1.
					// On throw 20 the index is through/2 + 20 = 30 instead.
					if(through%2==1 ||(lastPinsDown==10 && through==20)){
						if(mGR.pendingStrikes[j]==0){
							if(through>18)
								bonus=true;
						M.sound3(mGR.mContext,R.drawable.strike);
						strike=true;
						popupScale=0.1f;
						mGR.pendingStrikes[j]=through/2+21;
						if(through%2==0)	
							mGR.pendingStrikes[j]=through/2+20;
						break;
						}
					}
					
					}
					// Every pin still standing is knocked over and counted, so a centre hit adds
					// up to 10 pins with faster sideways push (up to 0.1).
					for(int j=0;j<mGR.mGuli.length;j++){
						if(mGR.mGuli[j].isTuch==0){
							pinsDown++;
							
							
							if(mGR.mRand.nextBoolean()){
								mGR.mGuli[j].vy= 0.01f;
								mGR.mGuli[j].isGoback=1;
								}
								mGR.mGuli[j].count=Math.abs(mGR.mRand.nextInt(2)+4);
								mGR.mGuli[j].isTuch=1;
								mGR.mGuli[j].BallNo=Math.abs(mGR.mRand.nextInt()%mGR.mTex_GTuch.length);
								
								if(0 <mGR.mGuli[j].x)
									mGR.mGuli[j].vx= mGR.mRand.nextFloat()*.1f  ;
									else
									mGR.mGuli[j].vx= -mGR.mRand.nextFloat()*0.1f  ;
						}
					}
				}
			}
			
			// mHengar.Img acts as the sweeper's state. In state 2, standing pins move with it
			// until y reaches 0.17, and then the state becomes 3.
			if(mGR.mHengar.Img==2&& mGR.mGuli[i].isTuch==0){
				if(mGR.mGuli[i].y < 0.17000002861022945)
					mGR.mGuli[i].y-=mGR.mHengar.vy;
				else
					mGR.mHengar.Img=3;
			}
			// In state 6, standing pins move back by vy until y drops to -0.28. The state then
			// becomes 7, the ball is repositioned and the remaining pins are placed at y 0.28 with
			// guliSet.
			if(mGR.mHengar.Img== 6 && mGR.mGuli[i].isTuch==0){
				if(mGR.mGuli[i].y > -.28f)
					mGR.mGuli[i].y+=mGR.mHengar.vy;
				else
				{
					mGR.mHengar.Img=7;
					mGR.mBall.set(0, -.75f, 0, 0);
					for(int j=0;j<mGR.mGuli.length;j++)	{
						
						if(mGR.mGuli[j].isTuch==0){
							mGR.mBall.set(0, -.9f, 0, 0);
							mGR.guliSet(.28f,j);
						}
					}
					// The game ends after throw 20 unless a tenth-frame bonus was earned, or after
					// throw 21.
					if(through == 20 && !bonus || through ==21)
						M.GameScreen=4;
				}
				
			}

			// In state 4, fallen pins that are not flagged isGoback are marked 20, which parks
			// them off screen. They move with the sweeper until one passes y -0.33, and then the
			// state becomes 5.
			if(mGR.mHengar.Img ==4){
			System.out.println("1111HHHZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ1111111= "+mGR.mHengar.Img);

				if(mGR.mGuli[i].isTuch!=0 && mGR.mGuli[i].isGoback==0){
					System.out.println("222222222HHHZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ2222222= "+mGR.mGuli[i].y);
					mGR.mGuli[i].isTuch=20;
					if(mGR.mGuli[i].y > -0.32999998f)
					{
						System.out.println("3333333333HHZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ3333333= "+mGR.mHengar.Img);
						mGR.mGuli[i].y-=mGR.mHengar.vy;
						
					}
					else{
						System.out.println("4444444HZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ444444444= "+mGR.mHengar.Img);
						mGR.mHengar.Img=5;
					
					}
				
				}
			}
			if(mGR.mHengar.Img ==5){
			
			System.out.println("1111HHHZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ66666666666= "+mGR.mHengar.Img);

				if(mGR.mGuli[i].isTuch!=0 ){
					System.out.println("1111HHHZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ555555555= "+mGR.mHengar.Img);
						mGR.mGuli[i].isGoback=1;
						mGR.mGuli[i].y+=mGR.mHengar.vy;
				
				}
			}
				
				
			// isTuch 0 means standing, 1–19 are fall animation frames, and 20 or more puts the pin
			// at y = -11. Below 5, the frame advances every second game frame.
			if(mGR.mGuli[i].isTuch>0){
				
				if( mGR.mGuli[i].isTuch<20){
					
				
					if(mGR.mGuli[i].isTuch<5){
						if(mGR.count%2==0)
							mGR.mGuli[i].isTuch++;
						
					}
					// Sliding stops once the animation step reaches the pin's count or the pin
					// leaves |x| < 0.2. Gravity lowers vy by 0.002 per frame.
					if((mGR.mGuli[i].y >.25f && mGR.mGuli[i].isTuch<mGR.mGuli[i].count) || mGR.mGuli[i].isGoback==1)
						mGR.mGuli[i].y+=mGR.mGuli[i].vy;
					if(mGR.mGuli[i].x >-.20f && mGR.mGuli[i].x <.2f&& mGR.mGuli[i].isTuch<mGR.mGuli[i].count )
						mGR.mGuli[i].x+=mGR.mGuli[i].vx;
					else
						mGR.mGuli[i].isStop=1;
					mGR.mGuli[i].vy-=.002f;
				}
				else
					mGR.mGuli[i].y=-11;
			}
			
		}
		// Sweeper motion: state 1 runs until y ≤ -0.15 and then becomes 2, and 2 runs until y >
		// -0.05 and then becomes 3. State 3 runs until y ≤ -0.2 and then becomes 4. States 4, 5
		// and 7 run until y > -0.01, where 7 becomes 0 (idle), 4 becomes 5 and 5 becomes 6.
		if(mGR.mHengar.Img==2)
		{
			
			mGR.mHengar.y-=mGR.mHengar.vy;
			if(mGR.mHengar.y > -.05f)
				mGR.mHengar.Img=3;
		}
		if(mGR.mHengar.Img==4||mGR.mHengar.Img==5 ||mGR.mHengar.Img==7 ){
			
			mGR.mHengar.y-=mGR.mHengar.vy;
			if(mGR.mHengar.y > -.01f)
			{
				if(mGR.mHengar.Img==7)
				mGR.mHengar.Img=0;
				else if(mGR.mHengar.Img==4)
					mGR.mHengar.Img=5;
				else{
				mGR.mHengar.Img=6;
					// After a frame's second ball, or after a strike, all ten pins are re-racked
					// before state 6 moves them.
					if(through%2==0 ||strike ){
					for(int j=0;j<mGR.mGuli.length;j++)	{
						{
							mGR.mBall.set(0, -.9f, 0, 0);
							mGR.guliSet(.17000002f,j);
						}
					}
					}
					
					strike=false;
				}
			}
		}
		if(mGR.mHengar.Img==1)
		{
			
			if(mGR.mHengar.y > -.15)
			mGR.mHengar.y+=mGR.mHengar.vy;
			else
				mGR.mHengar.Img=2;
		}
		if(mGR.mHengar.Img==3)
		{
			
			if(mGR.mHengar.y > -.2)
				mGR.mHengar.y+=mGR.mHengar.vy;
				else
					mGR.mHengar.Img=4;
		}
		if(mGR.mHengar.Img==6)
		{
			
			
				mGR.mHengar.y+=mGR.mHengar.vy;
			
		}
		
		// Gutter test against the infinite line through two points on each lane edge. The first
		// contact sets a fixed diagonal velocity back toward the centre. It counts as a gutter
		// ball with sound and popup only if the ball is still below y = -0.27.
		if(LineCircleIntersection( -.6 , -.9f , -.3 , -.2f , mGR.mBall.x , mGR.mBall.y , 0.1f) && !mGR.mBall.tuch2){
		
			mGR.mBall.tuch2=true;
			mGR.mBall.vx=0.16f* .1f;
			mGR.mBall.vy=0.28f* .1f;
			if(mGR.mBall.y<-.27){
				mGR.mBall.tuch=true;
				popupScale=0.1f;
			M.sound6(mGR.mContext,R.drawable.gutter);
			}
		
		}
		
		if(LineCircleIntersection( .6f , -.9f , .3 , -.2f , mGR.mBall.x , mGR.mBall.y , 0.1f) && !mGR.mBall.tuch2){
			mGR.mBall.tuch2=true;
			mGR.mBall.vx=-0.16f* .1f;
				mGR.mBall.vy=0.28f* .1f;
			if(mGR.mBall.y<-.27){
				mGR.mBall.tuch=true;
				popupScale=0.1f;
				
			M.sound6(mGR.mContext,R.drawable.gutter);
			}
		
		}
		
		mGR.mBall.x += mGR.mBall.vx;
		mGR.mBall.y += mGR.mBall.vy;
	}
	float digitShift,rowShift;
	float skipScale,skipStep;
	float popupScale;
	void DrawGamePlay(GL10 gl) {
		
		switch(bgrand){
		case 0:mGR.mTex_BG[bgrand].drawScal(gl, 1f, 0, -0 );break;
		case 1:	mGR.mTex_BG[bgrand].drawScal(gl, 1f, 0, -0 );break;
		case 2:		mGR.mTex_BG[bgrand].drawScal(gl, 1f, 0, -0 );break;

		}
		// Ball size shrinks with distance: y = -0.9 gives 0.95, and y = 0 gives 0.5.
		double scal = Math.abs(-1+mGR.mBall.y)/2;
	
		for(int i=0;i<mGR.mGuli.length;i++){
			if(mGR.mGuli[i].isTuch>0 && mGR.mGuli[i].vy<0)
			{
				

				mGR.mTex_GTuch[mGR.mGuli[i].BallNo%mGR.mTex_GTuch.length][(mGR.mGuli[i].isTuch-1)%mGR.mTex_GTuch[0].length].drawPos( gl, mGR.mGuli[i].x,mGR.mGuli[i].y);
			}
			
		}
		// Draw order gives depth: a returning ball (vy < 0) is drawn before the floor so the floor
		// covers it. A gutter ball goes between the two floor layers, and a rolling ball comes
		// after the pins.
		if(mGR.mBall.vy < 0 && delayCount < 0)
		{
			mGR.mTex_Ballshadow.drawScal(gl,scal, mGR.mBall.x, mGR.mBall.y+0.04f);
			mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y);
		}
	
		
		mGR.mTex_Floor[M.Background][0].drawScal(gl, 1f,0, - .55f);
	

		
		if(mGR.mBall.tuch && delayCount < 0)
			{
			mGR.mTex_Ballshadow.drawScal(gl,scal, mGR.mBall.x, mGR.mBall.y+0.04f);
			mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y);
			}				
		
		mGR.mTex_Floor[M.Background][1].drawScal(gl, 1f,0, - .55f);
		
		
		for(int i=0;i<mGR.mGuli.length;i++){
		
		if(mGR.mGuli[i].isTuch>0){
			// Fallen pins that are not sliding still advance their sprite set each frame.
			if(mGR.mGuli[i].isGoback==0 && mGR.mGuli[i].vy<=0 && mGR.mGuli[i].isStop==0){
			mGR.mGuli[i].BallNo++;
			}
			
		}else {
			if(mGR.mHengar.Img!=2 && mGR.mHengar.Img!=6 ){
				mGR.mTex_Pinshadow.drawPos(gl,mGR.mGuli[i].x, mGR.mGuli[i].y-(mGR.mTex_Guli.Height()));
			}
			}
		}
		
		
		for(int i=0;i<mGR.mGuli.length;i++){
			if(mGR.mGuli[i].isTuch>0){
				if( mGR.mGuli[i].isGoback==0 && mGR.mGuli[i].vy<=0){
					
			mGR.mTex_GTuch[mGR.mGuli[i].BallNo%mGR.mTex_GTuch.length][(mGR.mGuli[i].isTuch-1)%mGR.mTex_GTuch[0].length].drawPos( gl, mGR.mGuli[i].x,mGR.mGuli[i].y);
				}
			
		}
			else
			mGR.mTex_Guli.drawPos(gl,mGR.mGuli[i].x, mGR.mGuli[i].y);
		}
		

		
	
		mGR.mTex_Hanger[0].drawPos(gl, mGR.mHengar.x, mGR.mHengar.y);

		mGR.mTex_BG2[0].drawScal(gl, 1f, 0, - 0);
		// mStart.counter picks one of 11 wheel frames, 0 to 10. Any other value draws no wheel.
		switch (mGR.mStart.counter) {
		case 0:		
			mGR.mTex_Wheel[0].drawPos(gl,-0f, .241f);
			break;
		case 1:
 			mGR.mTex_Wheel[1].drawPos(gl,-0f, .241f);
 			break;
		case 2:		
			mGR.mTex_Wheel[2].drawPos(gl,-0f, .241f);
			break;
		case 3:
 			mGR.mTex_Wheel[3].drawPos(gl,-0f, .241f);
 			break;
		case 4:		
			mGR.mTex_Wheel[4].drawPos(gl,-0f, .241f);
			break;
		case 5:
 			mGR.mTex_Wheel[5].drawPos(gl,-0f, .241f);
 			break;
		case 6:		
			mGR.mTex_Wheel[6].drawPos(gl,-0f, .241f);
			break;
		case 7:
 			mGR.mTex_Wheel[7].drawPos(gl,-0f, .241f);
 			break;
		case 8:		
			mGR.mTex_Wheel[8].drawPos(gl,-0f, .241f);
			break;
		case 9:
 			mGR.mTex_Wheel[9].drawPos(gl,-0f, .241f);
 			break;
		case 10:		
			mGR.mTex_Wheel[10].drawPos(gl,-0f, .241f);
			break;
		}

		mGR.mTex_Pinboard.drawScal(gl, 1f, -.75f, .252f);
		// Small indicator of which pins still stand: one marker per pin index, laid out in rows of
		// 4, 3, 2 and 1.
		for(int i=0;i<mGR.mGuli.length;i++){
			if(mGR.mGuli[i].isTuch==0){
				switch (i) {
				case 0:
					mGR.mTex_pin.drawScal(gl, 1f, -.87f, .30f);
					break;
				case 1:
					mGR.mTex_pin.drawScal(gl, 1f, -.79f, .30f);
					break;
				case 2:
					mGR.mTex_pin.drawScal(gl, 1f, -.70f, .30f);
					break;
				case 3:
					mGR.mTex_pin.drawScal(gl, 1f, -.62f, .30f);
					break;
				case 4:
					mGR.mTex_pin.drawScal(gl, 1f, -.83f, .27f);
					break;
				case 5:
					mGR.mTex_pin.drawScal(gl, 1f, -.74f, .27f);
					break;
				case 6:
					mGR.mTex_pin.drawScal(gl, 1f, -.66f, .27f);
					break;
				case 7:
					mGR.mTex_pin.drawScal(gl, 1f, -.78f, .23f);
					break;
				case 8:
					mGR.mTex_pin.drawScal(gl, 1f, -.70f, .23f);
					break;
				case 9:
					mGR.mTex_pin.drawScal(gl, 1f, -.748f, .205f);
					break;
				}
			}
		}
		
		
		if(mGR.mBall.vy >=0 && !mGR.mBall.tuch&& delayCount < 0)
		{
			mGR.mTex_Ballshadow.drawScal(gl,scal, mGR.mBall.x, 0.04+(mGR.mBall.y-(scal*0.13)));
			if(mGR.mBall.vy != 0)
				mGR.mTex_bowl[M.ballNo][mGR.count%mGR.mTex_bowl[0].length].drawScal(gl,scal, mGR.mBall.x, mGR.mBall.y);
			else
				mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y);
				
		}
		
		
		// Scoreboard: per-ball counts 0–9 and 10–19 go in two rows, ball 20 goes at the far right,
		// and frame totals 21–30 go in two rows of five.
		for(int i=0;i<10;i++){
			
			if(mGR.mBScore[i]>=0){
			mGR.drawNumber(gl,mGR.mBScore[i], -.7f+(.15f*i), .74f,true);
			}
			
			if(mGR.mBScore[i+10]>=0){
				if(i<8)	
					mGR.drawNumber(gl,mGR.mBScore[i+10], -.7f+(.15f*i), .58f,true);
				else 
					mGR.drawNumber(gl,mGR.mBScore[i+10], -.62f+(.14f*i), .58f,true);
			}
			if(mGR.mBScore[i+21]>=0){
				if(i<5)	{
					// A single-digit total is shifted right 0.1 to centre it in its box.
					if(mGR.mBScore[i+21]<= 9)
						digitShift = 0.1f;
					else
						digitShift = 0.005f;
					mGR.drawNumber(gl, mGR.mBScore[i+21], -.71f+digitShift+(.3f*i), .66f,false);
				}if(i >=5)
					{
					// The lower row restarts at the left: i = 5 gives x = -2.81 + 0.62 + 1.5 =
					// -0.69.
					rowShift = 0.620f;
					mGR.drawNumber(gl, mGR.mBScore[i+21], -2.81f+rowShift+(.3f*i), .50f,false);
					}
				}
		}
		if(mGR.mBScore[20]>=0){
			mGR.drawNumber(gl, mGR.mBScore[20], .92f, .58f,true);
		}
			
		
		if(mGR.mSetting.Img==0)
			mGR.mTex_FloorIcon[0].drawScal(gl, 1.0f,mGR.mSetting.x, mGR.mSetting.y);
		else{
			mGR.mTex_FloorIcon[1].drawScal(gl, 1.0f,mGR.mSetting.x, mGR.mSetting.y);
			if(!M.setValue)
				mGR.mTex_FloorIcon[2].drawScal(gl, 1.0f,mGR.mSetting.x+.23f,mGR.mSetting.y);
			// The opened settings panel slides by vx each frame until x reaches 0.02.
			if(mGR.mSetting.x>0.02)
				mGR.mSetting.x+=mGR.mSetting.vx;
		}
		
		if(strike){
			// popupScale is shared by the strike, spare and gutter banners. It grows 0.05 per
			// frame from 0.1, so a banner reaches full size in about 18 frames.
			if(popupScale < 1)
				popupScale+=.05f;
		mGR.mTex_Strike.drawScal(gl, popupScale, 0,0);
		}
		
		if(spare && mGR.count<50){
			if(popupScale < 1)
				popupScale+=.05f;
			
		mGR.mTex_Spare.drawScal(gl, popupScale,0, 0);
		}
		
		if(mGR.mBall.tuch )
			{
			if(popupScale < 1)
				popupScale+=.05f;
		mGR.mTex_Gutter.drawScal(gl,popupScale,0, 0);
		}
		
		
		
		
		if(M.GameScreen==7){
			// The start prompt alternates between two frames every 10 frames.
			if(mGR.count % 10 == 0)
				++blinkCount;
			mGR.mTex_Start[blinkCount%2].drawPos(gl, 0, -.5f);
		}
		else
		{
			mGR.mTex_Pause.drawScal(gl, 1f, -.85f, -0.9f);
			mGR.mTex_Back.drawScal(gl, 1f, 0.85f, -0.9f);
		}

		if(M.GameScreen==9){
			mGR.mTex_About.drawPos(gl,0,-1+mGR.mTex_About.Height()/2);
		}
		if(M.GameScreen==6){
System.out.println("2222222222222HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
			mGR.mTex_Help.drawPos(gl,0,0);
		}
		
		
		// The game-over panel shows the final total from mBScore[30] and asks for an ad.
		if(M.GameScreen==4){
			mGR.showAd=true;
			mGR.mTex_Option.drawPos(gl, 0f, -1+mGR.mTex_Option.Height()/2);
			
			mGR.drawNumber(gl, mGR.mBScore[30], 0.45f, -0.47f,false);
			
		}
		
		
		switch(mGR.mSel)
		{
			case 3:
				mGR.mTex_Select.drawPos(gl, -.85f, .33f);
				break;
			case 4:
				mGR.mTex_Select.drawPos(gl, -.85f, .13f);
				break;
			case 5:
				mGR.mTex_Select.drawPos(gl, -.85f, -.08f);
				break;
			case 6:
				mGR.mTex_Select.drawPos(gl, -.85f, -.29f);
				break;


			case 7:
				mGR.mTex_Select.drawPos(gl, .85f, .33f);
				break;
			case 8:
				mGR.mTex_Select.drawPos(gl, .85f, .13f);
				break;
			case 9:
				mGR.mTex_Select.drawPos(gl, .85f, -.08f);
				break;
			
			case 10:
				mGR.mTex_Select.drawPos(gl,.9f,-.9f);
				break;
				
			case 11:
				mGR.mTex_Select.drawPos(gl,.75f,-.65f);
				break;
			
			case 12:
				mGR.mTex_Select.drawPos(gl,.35f,-.9f);
				break;
				
			case 13:
				mGR.mTex_Select.drawPos(gl,-.35f,-.9f);
				break;
		}
	DrawAnimation(gl);
	// Drawing precedes logic, so each frame shows the state from the previous step.
	gameLogic();
	}

	/**
	 * Handles play screens 3 and 10: settings panel items, pause (14) and back (15) buttons, and
	 * otherwise ball dragging and throwing.
	 */
	boolean HandleGame(MotionEvent event)
	{
		
	System.out.println("XXXXXXXX= "+screen2worldX(event.getX()));
		int last=mGR.mSel;
		mGR.mSel=0;
	
		// With the panel closed (Img 0), only the settings button is hit-tested. Once it is open,
		// its items are tested instead.
		if(mGR.mSetting.Img==0){	if(CircRectsOverlap(mGR.mSetting.x+.0f,mGR.mSetting.y, mGR.mTex_Select.width()/2, mGR.mTex_Select.Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel=2;
				if(last!=mGR.mSel)
				{
					mGR.starReset(mGR.mSetting.x,mGR.mSetting.y-.1f);
				}
			}}
			else{
				
				
				
				if(CircRectsOverlap(-0.23,mGR.mSetting.y, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
				{
					mGR.mSel=3;
					if(last!=mGR.mSel)
					{
						mGR.starReset(-0.23f,mGR.mSetting.y-.1f);
					}
				}
				if(CircRectsOverlap(-0.f,mGR.mSetting.y, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
				{
					System.out.println("111111111HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
					mGR.mSel=4;
					// This item switches to the help screen as soon as it is hit, without waiting
					// for the release.
					M.GameScreen=6;
					if(last!=mGR.mSel)
					{
						mGR.starReset(-0.f,mGR.mSetting.y-.1f);
					}
				}
				
				if(CircRectsOverlap(-0.f,mGR.mSetting.y, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
				{
					mGR.mSel=5;
					if(last!=mGR.mSel)
					{
						mGR.starReset(-0.f,mGR.mSetting.y-.1f);
					}
				}
				if(CircRectsOverlap(0.2f,mGR.mSetting.y, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
				{
					mGR.mSel=6;
					if(last!=mGR.mSel)
					{
						mGR.starReset(0.2f,mGR.mSetting.y-.1f);
					}
				}
				if(CircRectsOverlap(0.21f,mGR.mSetting.y, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
				{
					mGR.mSel=8;
					if(last!=mGR.mSel)
					{
						mGR.starReset(0.21f,mGR.mSetting.y-.1f);
					}
				}
				
			}
		if(CircRectsOverlap(-.85f,-.9f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=14;
			if(last!=mGR.mSel)
			{
				mGR.starReset(-.85f,-.9f);
			}
		}
		if(CircRectsOverlap(.85f,-.9f, mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel=15;
			if(last!=mGR.mSel)
			{
				mGR.starReset(.85f,-.9f);
			}
		}
		
		CircRectsOverlap(0f,.9f, 1f, 0.15, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.05f);
		
		if(event.getAction()==MotionEvent.ACTION_UP)
			{
			switch(mGR.mSel)
			{
			case 2:
				
				mGR.mSetting.vx=-.05f;
				mGR.mSetting.x=2;
				mGR.mSetting.Img=1;

				break;
			case 3:
				M.GameScreen = 9;
				break;				
			case 4	:
			System.out.println("HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
				M.GameScreen =6;
				break;
			case 8:
				// Toggles the sound setting and stops playback when it turns off.
				M.setValue=!M.setValue;
				if(!M.setValue)
					M.stop(mGR.mContext);
				
				break;
				
			case 14:
				M.GameScreen =7;
				M.stop(mGR.mContext);
				break;
			case 15:
				bgrand=randomGenerator.nextInt(3);
				M.GameScreen =2;
				M.stop(mGR.mContext);
				break;
			}
						
			
			// A button press ends handling here, so a tap on a button never also throws.
			if(mGR.mSel!=0)
			{
				mGR.mSel=0			;
	
				M.sound5(mGR.mContext,R.drawable.button);
				
				return true;
			}
			// A release that selected nothing passes fixed values to mSetting.set and then falls
			// through to the throw handling below.
			mGR.mSetting.set(.9f,.65f,0,0,0);
			
			
				
			}
		
		if(mGR.mSel==0)
			
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// A ball resting beyond ±0.45 is pulled in to ±0.42 before the grab test.
			if(mGR.mBall.x < -0.45f)
				mGR.mBall.x = -0.42f;
			if(mGR.mBall.x > 0.45f)
				mGR.mBall.x = 0.42f;
			mGR.mBall.collide = false;
			if(CircRectsOverlap(mGR.mBall.x, mGR.mBall.y, mGR.mTex_bowl[0][0].width()/2, mGR.mTex_bowl[0][0].Height()/2, screen2worldX(event.getX()),screen2worldY(event.getY()), 0.05f)){
				mGR.mBall.collide = true;
				}
			// Only a ball resting in the start zone (y between -0.95 and -0.75) becomes throwable.
			if(mGR.mBall.y < -0.75 && mGR.mBall.y > -0.95)
				mGR.mBall.ballset = false;
			Log.d(mGR.mBall.x+"   "+mGR.mBall.y, mGR.mBall.ballset+"  "+mGR.mBall.collide);
			break;
			
		case MotionEvent.ACTION_MOVE:
			if(!mGR.mBall.ballset && mGR.mBall.collide ){
				// The ball follows the finger horizontally only while the touch is in the lower
				// part of the screen (y < -0.6). It is then clamped back to ±0.42.
				if(screen2worldY(event.getY()) < -0.6f && mGR.mBall.x > -0.7f && mGR.mBall.x < 0.7f)
				{
					mGR.mBall.x = screen2worldX(event.getX());
					Log.d(mGR.mBall.x+"   "+mGR.mBall.y, mGR.mBall.ballset+"  "+mGR.mBall.collide+"   "+screen2worldY(event.getY()));
				}
				if(mGR.mBall.x < -0.46f)
					mGR.mBall.x = -0.42f ;
				if(mGR.mBall.x >  0.46f)
					mGR.mBall.x = 0.42f ;
			}
			break;
			
		case MotionEvent.ACTION_UP:
				// A throw needs a grabbed, throwable ball, an elapsed delay and a release at least
				// 0.2 above the ball.
				if(!mGR.mBall.ballset && mGR.mBall.collide && delayCount<=0){
				if(mGR.mBall.y <(screen2worldY(event.getY())-0.2f)){
				double ang = GetAngle(screen2worldX(event.getX()), screen2worldY(event.getY()), mGR.mBall.x,mGR.mBall.y);
				// The angle is tilted 22 degrees per unit of ball x, at speed 0.04. Example: a
				// release straight above a ball at x = 0.2 gives an angle of -4.4°, so vx ≈
				// -0.0031 and vy ≈ 0.0399.
				ang=Math.toRadians(ang-mGR.mBall.x*22);
				mGR.mBall.vy=Math.cos(ang)*0.04;
				mGR.mBall.vx=Math.sin(ang)*0.04;
				mGR.mHengar.y=2;
				// a mostly sideways swipe cancels the throw
				if(Math.abs(mGR.mBall.vx)>Math.abs(mGR.mBall.vy))
					mGR.mBall.vx=mGR.mBall.vy=0;
				else
				{
					mGR.mBall.ballset=true;
					through++;
					M.sound1(mGR.mContext,R.drawable.thrw1);
				}
				}
			}
				break;
		}
		return true;
	}
	/**
	 * Point test against a rectangle with half-sizes CRDX and CRDY grown by the radius on each
	 * side. Example: box (0, 0, 0.1, 0.1) with radius 0.01 accepts any point with |x| and |y| up
	 * to 0.11.
	 */
	boolean CircRectsOverlap(double CRX,double CRY,double CRDX,double CRDY, double centerX, double centerY, double radius) 
	{
	    if(Math.abs(centerX - CRX) > (CRDX + radius)){ return false; }
	    if(Math.abs(centerY - CRY) > (CRDY + radius)){ return false; }
	    return true;
	}
	/**
	 * Maps pixels to -1…1. Example: x = 600 on an 800-pixel screen gives 0.5.
	 */
	float screen2worldX(float screen)
	{
		return ((screen/M.ScreenWidth) - 0.5f)*2;
	}
	/**
	 * Y is flipped, so the top edge maps to 1 and the bottom edge to -1.
	 */
	float screen2worldY(float screen)
	{
		return ((screen/M.ScreenHieght) - 0.5f)*(-2);
	}
	void drawNumber(GL10 gl,int no,float x,float y)
	{
		float dx=mGR.mTex_Font[0].width();
		String strs =""+no;
		for (int i = 0; i < strs.length(); i++) {
			// Characters outside the font table, such as a minus sign, are skipped: -5 draws only
			// 5.
			int k=strs.charAt(i)-'0';
			if(k>=0 && k < mGR.mTex_Font.length)
				mGR.mTex_Font[k].drawPos(gl, x+(i*dx),y);
		}
	}
	/**
	 * Returns the direction from the start point to (x, y) in degrees, clockwise from straight up.
	 * Example: (1, 1) from the origin gives 45. A point directly above gives 0, because the
	 * divisor b is zero there and angle keeps its initial value.
	 */
	public double GetAngle(double x, double y, double start_x, double start_y)
	{
	    double angle = 0.0;
	    
	    double qx = (x > start_x) ? 1 : 0;
	    double qy = (y > start_y) ? 1 : 0;
	    if(qx == 1 && qy == 1)
	    {
	        double p = x - start_x;
	        double b = start_y - y;
	        if(p < 0) p *= -1;
	        if(b < 0) b *= -1;
	        if(b!=0)
	            angle = Math.toDegrees(Math.atan(p/b));
	                 }
	    else if(qx == 0 && qy == 1)
	    {
	        double p = start_y - y;
	        double b = start_x - x;
	        if(p < 0) p *= -1;
	        if(b < 0) b *= -1;
	        if(b!=0)
	            angle = Math.toDegrees(Math.atan(p/b)) + 270;
	                 }
	    else if(qx == 0 && qy == 0)
	    {
	        double b = y - start_y;
	                  double p = start_x - x;
	        if(p < 0) p *= -1;
	        if(b < 0) b *= -1;
	        if(b!=0)
	             angle = Math.toDegrees(Math.atan(p/b)) + 180;
	                 }
	    else if(qx == 1 && qy == 0)          
	    {
	        double b = x - start_x;
	        double p = y - start_y;
	        
	        if(p < 0) p *= -1;
	        if(b < 0) b *= -1;
	        if(b!=0)
	          angle = Math.toDegrees(Math.atan(p/b)) + 90;
	                 }
	    
	    return angle;
	}
	
	/**
	 * Perpendicular distance from the centre C to the infinite line through A and B, using the
	 * cross product divided by the segment length. Returns true when that distance is below R.
	 */
	boolean LineCircleIntersection(double Ax,double Ay,double Bx,double By,double Cx,double Cy,double R)
	{
	    double LAB = Math.sqrt((Bx-Ax)*(Bx-Ax) + (By-Ay)*(By-Ay));
	    double Dy = Math.abs( ( (Bx-Ax) * (Ay-Cy) - (By-Ay) * (Ax-Cx) ) / LAB );
	    
	    if(Dy < R)
	        return true;
	    else
	        return false;
	}
}
