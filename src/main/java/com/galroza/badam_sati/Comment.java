/*
 * Holds one score row as plain ints: an id and a round number that have setters but no getters,
 * the player's score and three opponents' scores. No setter checks its value, so negative or
 * overflowing totals are stored as given.
 */
package com.galroza.badam_sati;

/**
 * One score row: the player's score and the three opponents' scores of a round.
 */
public class Comment {
	private int id;
	private int roundnum;
	private int myscore;
	private int p1score;
	private int p2score;
	private int p3score;

	public void setId(int id) {
		this.id = id;
	}

	public void setRoundnum(int roundnum) {
		this.roundnum = roundnum;
	}

	public int getMyscore() {
		return myscore;
	}

	public void setMyscore(int myscore) {
		this.myscore = myscore;
	}

	public int getP1score() {
		return p1score;
	}

	public void setP1score(int p1score) {
		this.p1score = p1score;
	}

	public int getP2score() {
		return p2score;
	}

	public void setP2score(int p2score) {
		this.p2score = p2score;
	}

	public int getP3score() {
		return p3score;
	}

	public void setP3score(int p3score) {
		this.p3score = p3score;
	}
}
