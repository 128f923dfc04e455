/*
 * A falling coloured square: move pushes it down by speed pixels per call, and draw picks the
 * bitmap for its colour. isImpact and isSameColor compare it against a Rotor, and reset
 * re-launches it from the top in a different colour. The colour list is held by reference, so it
 * is the list the caller passed in.
 */
package com.studio.bill.taptapcolor.Models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.Utils.ListUtils;
import com.studio.bill.taptapcolor.Utils.NumberUtils;

import java.util.ArrayList;

public class Bullet {

	private Colors color;
	private ArrayList<Colors> arrayColors;
	private int speed;
	private Point point;
	private int wh;
	private Bitmap bmpColor;
	
	public Bullet(ArrayList<Colors> arrColors, Point point, int wh){
		this.arrayColors = arrColors;
		// The starting speed is 5 dp converted to pixels. speedUp adds to it, and nothing here
		// lowers it again.
		this.speed = NumberUtils.convertDpToPixel(5);
		this.point = point;
		this.wh = wh;
		color = ListUtils.randomElement(arrayColors);
	}

	/**
	 * Uses the given colour instead of picking a random one from the list.
	 */
	public Bullet(ArrayList<Colors> arrColors, Colors color, Point point, int wh){
		this.arrayColors = arrColors;
		this.color = color;
		this.speed = NumberUtils.convertDpToPixel(5);
		this.point = point;
		this.wh = wh;
	}

	public Colors getColor() {
    	return color;
    }

	public void setColor(Colors color) {
    	this.color = color;
    }

	public Point getPoint() {
    	return point;
    }

	public void setPoint(Point point) {
    	this.point = point;
    }

	public int getSpeed() {
    	return speed;
    }

	public void speedUp(int dSpeed){
		this.speed += dSpeed;
		// Speed accumulates, so each call adds on top of every earlier increase.
		Log.d("Bullet", Integer.toString(this.speed));
	}

	public int getWh() {
    	return wh;
    }

	public void setWh(int wh) {
    	this.wh = wh;
    }

	/**
	 * Centres the bullet horizontally at a fixed top margin; a 1080 px screen with wh 100 gives
	 * x=490. screenH does not affect the result.
	 */
	public void startPosition(int screenW, int screenH){
		int x = (screenW /2) - (this.wh / 2);
		int y = Constants.BulletMarginTop;
		this.point.set(x, y);
	}
	
	public void move(){
		// Only y changes, so the bullet falls straight down.
		this.point.y += this.speed;
	}

	public void draw(Canvas canvas){
		this.bmpColor = syncBitmapColor(this.color);
		canvas.drawBitmap(bmpColor, this.point.x, this.point.y, null);
	}

	public boolean isImpact(Rotor rotor){
		// A hit is registered once the bullet's top edge reaches or passes the rotor's top edge.
		return this.point.y >= rotor.getPoint().y;
	}

	public boolean isSameColor(Rotor rotor){
		// Enum constants are singletons, so the identity comparison is correct here.
		return this.color == rotor.getCurrentColor();
	}

	private Bitmap syncBitmapColor(Colors color){
		Bitmap bmpColor;
		switch (color){
			case RED:
				bmpColor = ApplicationResource.instance.red();
				break;
			case GREEN:
				bmpColor = ApplicationResource.instance.green();
				break;
			case BLUE:
				bmpColor = ApplicationResource.instance.blue();
				break;
			case YELLOW:
				bmpColor = ApplicationResource.instance.yellow();
				break;
			case BROWN:
				bmpColor = ApplicationResource.instance.brown();
				break;
			case VIOLET:
				bmpColor = ApplicationResource.instance.violet();
				break;
			// Every current enum value has its own case, so this branch is only reached if a new
			// colour is added.
			default:
				bmpColor = ApplicationResource.instance.red();
				break;
		}
		return bmpColor;
	}

	/**
	 * The list must hold at least two distinct colours, or the loop never ends. A Rotor's list
	 * always has four to six.
	 */
	public void reset(int screenW, int screenH){
		Colors c;
		do {
			c = ListUtils.randomElement(arrayColors);
		}while (c == this.color);
		this.color  = c;
		this.bmpColor = syncBitmapColor(this.color);
		this.startPosition(screenW, screenH);
	}
}
