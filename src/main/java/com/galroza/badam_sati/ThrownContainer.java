/*
 * Keeps a row of card image views and adds each thrown card to the shared GameData deck list.
 */
package com.galroza.badam_sati;

import android.widget.ImageView;

public class ThrownContainer {

	public PlayingCard[] cards = new PlayingCard[13];
	public Object[] arr;
	public ImageView[] cardsViews;

	public ThrownContainer(ImageView[] cardsViews) {
		this.cardsViews = cardsViews;
	}

	public ImageView[] getCardsViews() {
		return cardsViews;
	}

	public void pushin(PlayingCard card1) {
	
		GameData.getInstance().getdeckArray().add(card1);

		// Maps My_ID to a slot from 1 to 13; for example, 26 % 13 = 0 gives slot 13 and 14 gives
		// slot 1.
		int tempId = (card1.My_ID % 13);
		int pos = (tempId == 0) ? 13 : tempId;
		
		ImageView imgView = cardsViews[pos - 1];
		
	
		
	}

	private void putIntoProperPlace() {

	}

}
