/*
 * Stores a card's suit and value letters plus its My_ID, derives the rank from the id, and finds
 * the face drawable by reflecting on a field name built from the letters; selection flags are kept
 * for the seat's input.
 */
package com.galroza.badam_sati;

import java.io.Serializable;

/**
 * One card: its suit and value letters name its face drawable (suit_value, as SingleDeck builds
 * them), and My_ID runs 1 to 52, thirteen a suit.
 */
public class PlayingCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private char suit;
	private char value;
	public int My_ID;
	public boolean isSelected = false;
	private boolean doubleSelected = false;

	public PlayingCard(char suit, char value, int id) {
		this.suit = suit;
		this.value = value;
		this.My_ID = id;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public boolean getDoubleSelected() {
		return doubleSelected;
	}

	public void setDoubleSelected(boolean doubleSelected) {
		this.doubleSelected = doubleSelected;
	}

	public int getId() {
		return My_ID;
	}

	/** The penalty value: its rank, ace 1 to king 13. */
	public int getValue() {
		// Example: My_ID 20 gives (19 % 13) + 1 = 7, and 13, 26, 39 and 52 all give 13.
		return (My_ID - 1) % 13 + 1;
	}

	public int getImageResourceId() {
		return drawableId("");
	}

	/** The face turned for the side seats: _l for the left seat, _r for the right one. */
	public int getImageResourceId(Hand hand) {
		if (hand.getPrname().equals("o1Name")) {
			return drawableId("_l");
		}
		if (hand.getPrname().equals("o3Name")) {
			return drawableId("_r");
		}
		return drawableId("");
	}

	private int drawableId(String turn) {
		try {
			// A name with no matching drawable field becomes an IllegalStateException wrapping the
			// reflection error.
			return R.drawable.class.getField(suit + "_" + value + turn).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
