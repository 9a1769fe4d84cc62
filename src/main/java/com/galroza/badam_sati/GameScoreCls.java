/*
 * Holds one round's scores for four seats, p1 and o1 to o3, tagged with a round id; the plain
 * getters and setters do no validation, so any int, including a negative one, is accepted.
 */
package com.galroza.badam_sati;

public class GameScoreCls {
	private int p1score;

	private int o1score;
	private int o2score;
	private int o3score;

	private int thisroundid;

	public int getThisroundid() {
		return thisroundid;
	}

	public void setThisroundid(int thisroundid) {
		this.thisroundid = thisroundid;
	}

	public int getP1score() {
		return p1score;
	}

	public void setP1score(int p1score) {
		this.p1score = p1score;
	}

	public int getO1score() {
		return o1score;
	}

	public void setO1score(int o1score) {
		this.o1score = o1score;
	}

	public int getO2score() {
		return o2score;
	}

	public void setO2score(int o2score) {
		this.o2score = o2score;
	}

	public int getO3score() {
		return o3score;
	}

	public void setO3score(int o3score) {
		this.o3score = o3score;
	}

}
