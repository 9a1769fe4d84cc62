/*
 * Lets a strategy stand in for input: the seat never awaits input, so its cards are marked only
 * when doYaniv or decidePass makes the strategy decide.
 */
package com.galroza.badam_sati;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A computer seat: its cards stay face down until the round ends, and its strategy marks the cards
 * it may play.
 */
public class OpponentHand extends Hand {

	private static final long serialVersionUID = 1L;

	private YanivStrategy strategy;

	public OpponentHand(YanivStrategy strategy, ImageView[] cardViews, TextView name,
			ImageView activeView, TextView remainingCards, TextView passText, String prname) {
		super(cardViews, name, activeView, remainingCards, passText, prname);
		this.strategy = strategy;
	}

	@Override
	public boolean isAwaitingInput() {
		return false;
	}

	@Override
	protected void selectCardsToDrop() {
		strategy.decideDrop();
	}

	@Override
	protected boolean shouldYaniv() {
		return strategy.decideYaniv();
	}

	@Override
	protected boolean selectPlayerToPassorNot() {
		// The strategy marks cards first; the seat passes exactly when none ended up marked.
		strategy.decideDrop();
		return chosenLocation() == -1;
	}
}
