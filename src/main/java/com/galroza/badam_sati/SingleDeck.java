package com.galroza.badam_sati;

import java.util.Collections;
import java.util.Stack;

/**
 * Represents a shuffled deck of playing cards, one card per suit and value.
 */
public class SingleDeck extends PlayingCardsCollection {

	private static final long	serialVersionUID	= 1L;

	public SingleDeck() {
		Stack<PlayingCard> deckTemp = new Stack<PlayingCard>();
		// Ids run from 1 in suit-major order and are set before the shuffle, so shuffling never
		// changes which card carries which id.
		int id = 1;

		for (char suit : suits) {

			for (char value : values) {
				deckTemp.add(new PlayingCard(suit, value, id));
				id = id + 1;
			}

		}

		Collections.shuffle(deckTemp);
		cards = deckTemp;
	}

}
