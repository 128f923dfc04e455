/*
 * The colour wheel at the bottom of the screen. Its draw matrix holds a translation to its
 * position plus the rotations applied so far. Rotate turns the bitmap one segment and moves
 * currentColor to the next colour in arrColors, so the drawn colour and currentColor stay in step.
 * The level string decides how many colours and segments there are. Bullets compare their colour
 * against currentColor.
 */
package com.studio.bill.taptapcolor.Models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.util.Log;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.R;
import com.studio.bill.taptapcolor.Utils.ListUtils;

import java.util.ArrayList;

public class Rotor {

	private PointCustom point;

	private Colors currentColor;
	private PointCustom center;
	private int wh;
	private Bitmap bitmapRotor;
	private boolean isRotate;
	/**
	 * Translation is set first, and each Rotate pre-concatenates a turn, so rotations happen in
	 * bitmap-local coordinates before the move to the on-screen position.
	 */
	Matrix rotator;
	private int angle;
	private String level;
	private ArrayList<Colors> arrColors;
	private int numberRotate;
	private  MediaPlayer sound;

	public Rotor(PointCustom point, int wh, String level){
		this.currentColor = Colors.RED;
		this.wh = 0;
		this.isRotate = false;
		this.rotator = new Matrix();
		this.angle= 0;
		this.level = "";
		this.arrColors = new ArrayList<Colors>();
		this.numberRotate = 0;
		this.sound = ApplicationResource.instance.rotateMedia();

		this.point = point;
		// The handler recomputes the centre and resets the matrix to a plain translation, which
		// also discards any rotation applied so far, while currentColor keeps its value.
		this.point.setHandler(new PointCustomHandler() {
			@Override
			public void handle() {
				center = getCenter();
				setTranslate(rotator, point);
			}
		});
		// wh and level must be assigned before init and getCenter, which read them.
		this.wh = wh;
		this.level = level;
		this.init();
		this.center = this.getCenter();
		this.setTranslate(this.rotator, this.point);
	}

	private void init(){
		arrColors.add(Colors.RED);
		arrColors.add(Colors.YELLOW);
		arrColors.add(Colors.GREEN);
		arrColors.add(Colors.VIOLET);
		// Matches level by its text. Any other string, or none, falls through to the six-color branch.
		if(ApplicationResource.instance.getString(R.string.level_normal).equals(this.level)){
			bitmapRotor = ApplicationResource.instance.getRotor();
			// The angle is 360 divided by the colour count (4, 5 or 6), so one Rotate advances
			// exactly one segment.
			this.angle = 90;
		}else if(ApplicationResource.instance.getString(R.string.level_hard).equals(this.level)){
			bitmapRotor = ApplicationResource.instance.getRotor5();
			this.angle = 72;
			arrColors.add(Colors.BROWN);
		}else{
			bitmapRotor = ApplicationResource.instance.getRotor6();
			this.angle = 60;
			arrColors.add(Colors.BROWN);
			arrColors.add(Colors.BLUE);
		}
	}

	public Colors getCurrentColor() {
    	return currentColor;
    }

	public void setCurrentColor(Colors currentColor) {
    	this.currentColor = currentColor;
    }

	public Point getPoint() {
    	return this.point;
    }

	private PointCustom getCenter(){
		// Point (490,1500) with wh 200 gives centre (590,1600).
		int x = this.point.x + (this.wh /2);
		int y = this.point.y + (this.wh /2);
		return new PointCustom(x, y);
	}

	public void syncPosition(int screenW, int screenH){
		int x = (screenW /2) - (this.wh / 2);
		// Bottom-centred: with screenH 1920 and wh 200, y = 1720 minus the bottom margin.
		int y = screenH - this.wh - Constants.RotorMarginBottom;
		this.point.set(x, y);
	}

	private void setTranslate(Matrix rotator, Point point){
		rotator.setTranslate(point.x, point.y);
	}

	public int getWh(){
		return this.wh;
	}

	public ArrayList<Colors> getArrColors() {
    	return arrColors;
    }

	public void Rotate(){
		this.isRotate = true;
		this.numberRotate++;
		// Moves to the next colour in list order; the start colour RED is first in every list.
		this.currentColor = ListUtils.nextElement(arrColors, this.currentColor);
		Log.d("Rotor", this.currentColor.toString());
		// Pivoting on the bitmap's own centre (wh/2, wh/2) keeps the wheel in place on screen
		// because the translation is applied afterwards.
		rotator.preRotate(angle, this.wh / 2, this.wh / 2);
	}

	public void draw(Canvas canvas){
		canvas.drawBitmap(this.bitmapRotor, rotator, null);
	}
}
