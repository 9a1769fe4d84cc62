/*
 * Holds the suit and value letters that subclasses build cards from, and a stack dealt from its
 * top; popTopCard on an empty stack throws EmptyStackException.
 */
package com.galroza.badam_sati;

import java.io.Serializable;
import java.util.Stack;

/**
 * Base of a deck: hearts come first, so card 7 is the seven of hearts; the value letters match the
 * drawable names.
 */
public abstract class PlayingCardsCollection implements Serializable {

	private static final long serialVersionUID = 1L;

	protected char[] suits = { 'h', 's', 'd', 'c' };
	protected char[] values = { '1', '2', '3', '4', '5', '6', '7', '8', '9', 't', 'j', 'q', 'k' };
	protected Stack<PlayingCard> cards = new Stack<PlayingCard>();

	public PlayingCard popTopCard() {
		return cards.pop();
	}
}
