package com.studio.bill.taptapcolor.Models;

/**
 * Score threshold per level: it starts at 10, and levelUp adds 10 times the new level, so 10, then
 * 30, then 60. isLevelUp requires strictly more (11 first) and stays true until levelUp raises the
 * threshold.
 */
public class Level {

    private Score score;
    private int level;
    private int maxScore;
    private int distanceScore = 10;

    public Level(Score score) {
        this.score = score;
        this.maxScore = 10;
        this.level = 1;
    }

    public boolean isLevelUp(){
        return this.score.getScore() > this.maxScore;
    }

    public void levelUp(){
        this.level += 1;
        this.maxScore += this.distanceScore * this.level;
    }

    public int getLevel() {
        return level;
    }
}
