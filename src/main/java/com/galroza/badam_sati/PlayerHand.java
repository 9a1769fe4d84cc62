/*
 * Decides, for the human player's hand, whether a chosen card may be placed and whether the player
 * must pass. A card may go down if it has ID 7 and opens the game, if it is any seven once the
 * opening move is done, or if its neighbouring ID is already in GameData's deck array.
 * verifyCardsToDrop marks an accepted card as selected in the first player's hand, or throws
 * InvalidDropException. selectPlayerToPassorNot runs the same tests over a whole hand and sets its
 * pass flag.
 */
package com.galroza.badam_sati;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PlayerHand extends Hand {

	private static final long serialVersionUID = 1L;
	/**
	 * Set by selectPlayerToPassorNot. It is true when no card in the checked hand could be placed.
	 */
	public boolean NoCardIsplaced=false;

	
	public PlayerHand(ImageView[] cardViews, TextView name, ImageView Activeview,TextView remaningcards ,TextView txt,String p1name){
		super(cardViews,name,Activeview,remaningcards,txt,p1name);
		this.name = "Player";
		setShouldCardsBeShown(true);		
	}
	
	@Override
	public boolean isAwaitingInput() {
		return true;
	}

	@Override
	protected void selectCardsToDrop() throws InvalidDropException {
		verifyCardsToDrop();
	}

	@Override
	protected boolean shouldYaniv() {
		return true;
	}
	
	public boolean canPickup() {
		if(firstFreeLocation != 13)
			return true;
		else return false;
	}
	
	
	
	/**
	 * True only for the card with ID 7, which is the opening move. A null card gives false.
	 */
	private boolean PerfromFirstAction(PlayingCard CARD)
	{
		
		boolean val = false;
		 if( CARD!= null){
			 if(CARD.My_ID==7){
				 val = true;
			 }
		 }
		return val;
	}
	
	
	/**
	 * Same test as PerfromFirstAction; this one is used by the pass check.
	 */
	private boolean FirstAction(PlayingCard CARD)
	{
		
		boolean val = false;
		 if( CARD!= null){
			 if(CARD.My_ID==7){
				 val = true;
			 }
		 }
		return val;
	}
	

	@Override
	protected boolean selectPlayerToPassorNot() {
		NoCardIsplaced=false;
	
		// Reads the hand peeked from GameData's turn collection, which is not necessarily this
		// object.
		PlayingCard[] cards = GameData.getInstance().getTurn().peek().getCards();
		
		ArrayList<PlayingCard> DeckArrayofCard = GameData.getInstance().getdeckArray();
		
		for (int i = 0; i < cards.length; i++) {
						
			if (cards[i] != null) {
				
				if(FirstAction(cards[i])||FirstLogicforAllSeven(cards[i])){
					break;
				}
				
				// Example: ID 5 has remainder 5, so it needs ID 6 already down. ID 13 has
				// remainder 0, so it needs ID 12.
				int remainderofthrownCard = cards[i].My_ID % 13;

				if ((remainderofthrownCard < 7 && remainderofthrownCard !=0)&& ADDOneLogicforNextCards(cards[i],DeckArrayofCard)
						|| (remainderofthrownCard > 7 || remainderofthrownCard == 0) && MinusOneLogicforPreviousCardS(cards[i],DeckArrayofCard)
				) {				
					break;
				}
				
				
					
			}		
			
			// Reaching the last slot without a break always sets the flag. A null or unplaceable
			// card fails either the neighbour tests or the seven test, and a card with ID 7 would
			// already have broken out above.
			if(i == cards.length-1 && !MinusOneLogicforPreviousCardS(cards[i], DeckArrayofCard) && !ADDOneLogicforNextCards(cards[i], DeckArrayofCard)){
				NoCardIsplaced=true;
			}else if (i == cards.length-1 && !FirstLogicforAllSeven(cards[i])){
				NoCardIsplaced=true;
			}else if(i == cards.length-1 && !FirstAction(cards[i])){
				NoCardIsplaced=true;
			}	
					
		}
		if(NoCardIsplaced)	
			{
			GameData.getInstance().getTurn().peek().setAskForPass(true);
			}else{
				GameData.getInstance().getTurn().peek().setAskForPass(false);
					
			}
		
		
		return NoCardIsplaced ;
	}

	

	/**
	 * Marks the first card whose ID is 20, 33 or 46 as selected and returns true at once. ID 7 is
	 * not among them, and a hand without these cards returns false.
	 */
	private boolean FirstLogicforAllSevenforPass(PlayingCard[] CARD)
	{
		boolean val12 = false;
		for(int i=0;i<CARD.length;i++){
			if(CARD[i]!=null){
		if (CARD[i].My_ID == 33||CARD[i].My_ID == 20||CARD[i].My_ID == 46){
			CARD[i].isSelected=true; 			
			return true;
			}
		val12 = false;
			}
		}
		return val12;
	}


	private void verifyCardsToDrop() throws InvalidDropException {
		PlayingCard CardWhichisPickUP = GameData.getInstance()
				.getPlayerThrownCard();
		// With no thrown card, nothing is checked and no exception is thrown.
		if (CardWhichisPickUP != null) {
			ArrayList<PlayingCard> DeckArrayofCard = GameData.getInstance()
					.getdeckArray();
			int remainderofthrownCard = CardWhichisPickUP.My_ID % 13;
			if (PerfromFirstAction(CardWhichisPickUP)) {
				// Clearing the first-action flag lets FirstLogicforAllSeven accept the other
				// sevens from now on.
				GameData.getInstance().setFisrtAction(false);
				SettrueForDrop(CardWhichisPickUP);
			} else if (FirstLogicforAllSeven(CardWhichisPickUP)) {
				SettrueForDrop(CardWhichisPickUP);
			} else if (remainderofthrownCard < 7 && remainderofthrownCard !=0) {
				if (ADDOneLogicforNextCards(CardWhichisPickUP, DeckArrayofCard)) {	
					SettrueForDrop(CardWhichisPickUP);
				
					
					
				} else {	
					throw new InvalidDropException("This Card Can be Drop.");
				}
			} else if (remainderofthrownCard > 7 || remainderofthrownCard == 0) {
				if (MinusOneLogicforPreviousCardS(CardWhichisPickUP,
						DeckArrayofCard)) {
					SettrueForDrop(CardWhichisPickUP);
				
					
					
				} else {
				
					throw new InvalidDropException("This Card Can be Drop.");
				}
			} else {
			
				throw new InvalidDropException("This Card Can be Drop.");
			}

		}

	}

	/**
	 * Marks the first card in the first player's hand with the same ID as selected and clears that
	 * hand's pass request. It then writes the array back with setCards.
	 */
	private void SettrueForDrop(PlayingCard CardWhichisPickUP) {
		PlayingCard[] cards = GameData.getInstance().getP1Hand().getCards();
		Hand currenthand = GameData.getInstance().getP1Hand();

		for (int i = 0; i < cards.length; i++) {

			if ((CardWhichisPickUP != null) && cards[i] != null 
					&& cards[i].My_ID == CardWhichisPickUP.My_ID) {
				cards[i].setSelected(true);
				GameData.getInstance().getP1Hand().setAskForPass(false);
				break;
			}
		}
		currenthand.setCards(cards);

	}

	/**
	 * Every slot must hold a card, since each one is dereferenced.
	 */
	private void SetfalseForDrop() {
		PlayingCard[] cards = GameData.getInstance().getP1Hand().getCards();
		Hand currenthand = GameData.getInstance().getP1Hand();
		for (int i = 0; i < cards.length; i++) {
			cards[i].setSelected(false);
		}
		currenthand.setCards(cards);
	}

	private boolean ADDOneLogicforNextCards(PlayingCard CARD,
			ArrayList<PlayingCard> DeckArr) {

		boolean val = false;
		// Searches a snapshot array of the list for ID plus one. A null card gives false.
		Object[] arr = DeckArr.toArray();
		if (CARD != null) {
			int checkidd = CARD.My_ID + 1;
			for (int i = 0; i < arr.length; i++) {
				PlayingCard cd = (PlayingCard) arr[i];
				if (cd.My_ID == checkidd) {
					val = true;
					break;
				} else
					val = false;

			}
		}
		return val;
	}

	private boolean MinusOneLogicforPreviousCardS(PlayingCard CARD,
			ArrayList<PlayingCard> DeckArr) {

		boolean val = false;
		// Searches the deck array fetched from GameData for ID minus one. A null card gives false.
		Object[] arr = GameData.getInstance().getdeckArray().toArray();
		if (CARD != null) {
			int checkidd = CARD.My_ID - 1;
			for (int i = 0; i < arr.length; i++) {

				PlayingCard cd = (PlayingCard) arr[i];

				if (cd.My_ID == checkidd) {
					val = true;
					break;
				} else
					val = false;

			}

		}
		
		return val;
	}

	/**
	 * Accepts IDs 7, 20, 33 and 46, all with remainder 7 modulo 13, but only after the opening
	 * move has cleared the first-action flag.
	 */
	private boolean FirstLogicforAllSeven(PlayingCard CARD) {
		boolean val = false;
		if (CARD != null) {
			if (GameData.getInstance().getFisrtAction() == false) {
				if (CARD.My_ID == 7 || CARD.My_ID == 20 || CARD.My_ID == 33
						|| CARD.My_ID == 46) {
					val = true;

				}

			}
		}

		return val;
	}

}
