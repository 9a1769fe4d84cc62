package com.galroza.badam_sati;

/**
 * An interface with method skeletons for a player's strategy.
 */
public interface YanivStrategy {

	/**
	 * These methods take no arguments, so an implementation must reach game state through its own
	 * fields.
	 */
	public void dropHeartSeven();

	public void decideDrop();

	public boolean decideYaniv();
}
