/*
 * Counts hits for the current round, draws the count in the top-right corner, and persists it
 * through BestScore when it beats the stored record.
 */
package com.studio.bill.taptapcolor.Models;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.Storages.BestScore;

public class Score {
	
	private int score;
	private Paint paint;
	private int pixel;

	public Score(){
		this.score = 0;
		this.pixel = 0;
		this.initPixelAndPaint();
	}

	private void initPixelAndPaint(){
		// Converts 30 sp to pixels with the system display metrics. The same value is used as the
		// text size and as the baseline offset in draw.
		this.pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, Resources.getSystem().getDisplayMetrics());
		this.paint = new Paint();
		this.paint.setTypeface(ApplicationResource.instance.getTypeface());
		this.paint.setColor(Color.parseColor("#FFCC00"));
		this.paint.setTextSize(this.pixel);
	}
	
	public void draw(Canvas canvas, int screenW, int screenH){
		float width = this.paint.measureText(Integer.toString(score));
		// Right-aligned using the text's measured width, with BulletMarginTop as both the right
		// margin and the top margin; the baseline sits one text height below it.
		canvas.drawText(Integer.toString(score),(int)(screenW - width - Constants.BulletMarginTop), Constants.BulletMarginTop + pixel, paint);
	}
	
	public void add(){
		this.score++;
	}

	public int getScore() {
		return score;
	}
	
	public void updateBestScore(){
		int bestScore = BestScore.instance.getBestScore();
		// Only a strictly higher score is written, so equalling the record leaves storage
		// unchanged.
		if(bestScore < this.score) {
			BestScore.instance.saveBestScore(this.score);
		}
	}
	
	public int getBestScore(){
		return BestScore.instance.getBestScore();
	}
}
