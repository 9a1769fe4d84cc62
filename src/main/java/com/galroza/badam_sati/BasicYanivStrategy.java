/*
 * Marks cards in the current turn's hand as selected for dropping. decideDrop checks GameData's
 * first-action flag. If it is set, the first card with My_ID 7 is selected. Otherwise each
 * non-null card is bucketed by My_ID % 13, and it is selected when the id one above or below it is
 * in the deck array, or, for remainder 7, when the hand holds id 33, 20 or 46. Changes are written
 * back to the hand with setCards.
 */
package com.galroza.badam_sati;

import android.util.Log;

import java.util.ArrayList;

public class BasicYanivStrategy implements YanivStrategy {
	ThrownCards thrown;

	/**
	 * Set at the start of OpponentFollowNoStrategy and read by SettrueForDrop and
	 * FirstLogicforAllSeven, so those helpers must only run after it has been set.
	 */
	private Hand currenthand;
	ArrayList<PlayingCard> cardsToDrop;
	private ArrayList<PlayingCard> highestSetOrSeriesWithThrownCard;
	public boolean NoCardIsplaced = false;

	@Override
	public void decideDrop() {

		if (GameData.getInstance().getFisrtAction()) {
			PerfromFirstAction();
		} else {
			OpponentFollowNoStrategy();
		}

	}

	private void OpponentFollowNoStrategy() {
		NoCardIsplaced = false;
		currenthand = GameData.getInstance().getTurn().peek();
		int remainderofthrownCard;
		PlayingCard cards[] = currenthand.getCards();
		ArrayList<PlayingCard> DeckArrayofCard = GameData.getInstance()
				.getdeckArray();
		Log.i("meenal", "Deck Array :" + DeckArrayofCard.toString());
		Log.i("meenal", "Cards :" + cards.toString());

		for (int i = 0; i < cards.length; i++) {
			if (cards[i] != null) {
			//////////////////// Card smaller than 7/////////////////////////////
				
				
				remainderofthrownCard = cards[i].My_ID % 13;
				// Remainders 1 to 6 look one id up, 0 and 8 to 12 look one id down, and 7 uses the
				// fixed-id check; e.g. My_ID 15 gives 2 and checks 16, while My_ID 26 gives 0 and
				// checks 25.
				if ((remainderofthrownCard < 7) && remainderofthrownCard != 0) {
					if (ADDOneLogicforNextCards(cards[i], DeckArrayofCard)) {
						
							SettrueForDrop(cards[i], cards);
						
					}
				}
				
		///////////////////////////////*greater than 7*//////////////////////////////////////
		
		if (remainderofthrownCard > 7 || remainderofthrownCard == 0) {
			if (MinusOneLogicforPreviousCardS(cards[i], DeckArrayofCard)) {
					SettrueForDrop(cards[i], cards);
				
			}
		}

//////////////////////////////////*Card equal to 7*////////////////////////////
		
		if (remainderofthrownCard == 7) {

			if (FirstLogicforAllSeven(cards)) {
				SettrueForDrop(cards[i], cards);

			}
		}
			}
	}

	}

	private void SettrueForDrop(PlayingCard cards, PlayingCard[] cards2) {
		for (int i = 0; i < cards2.length; i++) {
			if (cards2[i] != null) {
				if (cards2[i].My_ID == cards.My_ID) {
					cards2[i].setSelected(true);
					break;
				}
			}

		}
		currenthand.setCards(cards2); // setting the cards to the opponent hand
	}

	/**
	 * Returns true at the first deck card whose My_ID is CARD's plus one, and also selects CARD
	 * itself; a null card or an empty deck gives false.
	 */
	private boolean ADDOneLogicforNextCards(PlayingCard CARD,
			ArrayList<PlayingCard> DeckArr) {
		boolean val = false;
		if (CARD != null) {
			Object[] arr = DeckArr.toArray();
			int checkidd;
			checkidd = (CARD.My_ID) + 1;

			for (int i = 0; i < arr.length; i++) {
				PlayingCard cd = (PlayingCard) arr[i];

				if (cd.My_ID == checkidd) {
					CARD.setSelected(true);
					Log.e("meenal", "" + CARD.My_ID);
					return true;

				}
			}

		}
		return val;
	}

	private boolean MinusOneLogicforPreviousCardS(PlayingCard CARD,
			ArrayList<PlayingCard> DeckArr) {
		boolean val = false;
		if (CARD != null) {
			Object[] arr = DeckArr.toArray();
			int checkidd;
			checkidd = (CARD.My_ID) - 1;

			for (int i = 0; i < arr.length; i++) {
				PlayingCard cd = (PlayingCard) arr[i];

				if (cd.My_ID == checkidd) {

					return true;

				}
				val = false;
			}

		}
		return val;
	}

	/**
	 * Answers for the whole hand, not for the card that triggered the call: the first card with
	 * any of the three ids is selected and the loop stops, so val12 stays true.
	 */
	private boolean FirstLogicforAllSeven(PlayingCard[] CARD) {

		boolean val12 = false;

		for (int i = 0; i < CARD.length; i++) {

			if (CARD[i] != null) {

				if (CARD[i].My_ID == 33 || CARD[i].My_ID == 20
						|| CARD[i].My_ID == 46) {
					CARD[i].isSelected = true;
					val12 = true;
					break;
				} else {
					val12 = false;
				}

			}
		}

		currenthand.setCards(CARD);

		return val12;
	}

	@Override
	public void dropHeartSeven() {

	}

	@Override
	public boolean decideYaniv() {
		return true;
	}

	/**
	 * Slots are dereferenced without a null check, so the hand must hold no null entries on this
	 * path.
	 */
	private void PerfromFirstAction() {

		Hand hand = GameData.getInstance().getTurn().peek();
		PlayingCard cards[] = hand.getCards();// getting the cards of the
												// opponent
		for (int i = 0; i < cards.length; i++) {
			if (cards[i].My_ID == 7) {

				cards[i].setSelected(true);

				break;
			}

		}

		hand.setCards(cards);


}
}
