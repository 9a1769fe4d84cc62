/*
 * Models one seat as a fixed array of thirteen card slots, filled in order by addCard and paired
 * index by index with its card views. A play goes through dropChosenCard: a seat awaiting input
 * selects first, then chosenLocation picks among the marked cards, the slot is emptied and both
 * counters and the count text are updated. Subclasses supply the choosing through the four
 * abstract methods, which decidePass and doYaniv call.
 */
package com.galroza.badam_sati;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * A seat at the table: its thirteen card slots with their views, its name, turn marker, count of
 * cards left and pass text. Subclasses decide how its cards are chosen.
 */
public abstract class Hand implements Serializable {

	private static final long serialVersionUID = 1L;

	public PlayingCard[] cards = new PlayingCard[13];
	/**
	 * Next slot addCard fills; it only grows and setCards does not reset it, so a fourteenth
	 * addCard throws ArrayIndexOutOfBoundsException.
	 */
	protected int firstFreeLocation = 0;
	public String name;
	public boolean passMe = false;
	/** The cards really held; the round ends when it reaches 0. */
	public int remaningElemments = 0;
	/** The view the last dropped card left from. */
	public ImageView dropcardview;

	private ImageView[] cardViews;
	private TextView nameView;
	private ImageView activeView;
	private TextView remainingCards;
	private TextView passText;
	private String prname;
	private int remainingElementCount;
	private boolean canDrop, askForPass, firstme, smart, pickMaxCard, picMaxAccToCount,
			shouldCardsBeShown;

	public Hand(ImageView[] cardViews, TextView name, ImageView activeView,
			TextView remainingCards, TextView passText, String prname) {
		this.cardViews = cardViews;
		this.nameView = name;
		this.activeView = activeView;
		this.remainingCards = remainingCards;
		this.passText = passText;
		this.prname = prname;
		// name starts as prname, but getPlayerName reads the name view's text instead, so the two
		// can differ.
		this.name = prname;
	}

	public abstract boolean isAwaitingInput();

	protected abstract void selectCardsToDrop() throws InvalidDropException;

	protected abstract boolean shouldYaniv();

	protected abstract boolean selectPlayerToPassorNot();

	public void addCard(PlayingCard card) {
		// Slots fill left to right; a slot emptied by a drop is not reused here.
		cards[firstFreeLocation++] = card;
		remaningElemments++;
	}

	public PlayingCard[] getCards() {
		return cards;
	}

	public void setCards(PlayingCard[] cards) {
		this.cards = cards;
	}

	public PlayingCard getCardByLocation(int i) {
		return cards[i];
	}

	public ImageView getCardAtIndex(int i) {
		return cardViews[i];
	}

	public ImageView[] getCardsViews() {
		return cardViews;
	}

	public String getPlayerName() {
		return nameView.getText().toString();
	}

	public String getPrname() {
		return prname;
	}

	public TextView getmypassTxt() {
		return passText;
	}

	public void changeSelectionStateOnCard(int i) {
		if (cards[i] != null) {
			cards[i].setSelected(!cards[i].isSelected());
		}
	}

	public void DoublechangeSelectionStateOnCard(int i) {
		if (cards[i] != null) {
			cards[i].setDoubleSelected(!cards[i].getDoubleSelected());
		}
	}

	/** The penalty of the cards left: the sum of their ranks. */
	public int countCards() {
		// Example: an ace, a seven and a king left give 1 + 7 + 13 = 21; empty slots add nothing,
		// so an emptied hand scores 0.
		int count = 0;
		for (PlayingCard card : cards) {
			if (card != null) {
				count += card.getValue();
			}
		}
		return count;
	}

	/** Lets the seat choose its move: a computer seat marks the cards it may play. */
	public void doYaniv() throws InvalidDropException {
		selectCardsToDrop();
	}

	/**
	 * Plays the chosen card: the first marked one, or the highest marked one when the seat is
	 * smart and a pick-max flag is on. With none marked the seat passes and null comes back.
	 */
	public PlayingCard dropChosenCard() throws InvalidDropException {
		// Only a seat waiting on input selects here; other seats must already have marked cards,
		// for example through doYaniv or decidePass, or nothing is chosen and the seat passes.
		if (isAwaitingInput()) {
			selectCardsToDrop();
		}
		int pick = chosenLocation();
		if (pick == -1) {
			passMe = true;
			return null;
		}
		PlayingCard card = cards[pick];
		// The slot is emptied and its view kept in dropcardview; both counters drop by one, but
		// only remaningElemments is shown in the text.
		cards[pick] = null;
		dropcardview = cardViews[pick];
		remaningElemments--;
		remainingElementCount--;
		remainingCards.setText("" + remaningElemments);
		passMe = false;
		return card;
	}

	protected int chosenLocation() {
		// Example: marked cards 3 at index 2 and 9 at index 5 give 2 normally and 5 when pickMax
		// holds; on equal values the earlier index stays, since the test is strictly greater.
		boolean pickMax = smart && (pickMaxCard || picMaxAccToCount);
		int pick = -1;
		for (int i = 0; i < cards.length; i++) {
			if (cards[i] != null && cards[i].isSelected()
					&& (pick == -1 || pickMax && cards[i].getValue() > cards[pick].getValue())) {
				pick = i;
			}
		}
		return pick;
	}

	public boolean decidePass() {
		// The subclass answer is kept in passMe, which holds until a drop or a later decision
		// changes it.
		passMe = selectPlayerToPassorNot();
		return passMe;
	}

	/** Shows the seat's turn marker and sets it turning. */
	public void startTurnAnimation() {
		activeView.setVisibility(View.VISIBLE);
		activeView.startAnimation(AnimationUtils.loadAnimation(activeView.getContext(),
				R.anim.gyro_animation));
	}

	public void stopTurnAnimation() {
		activeView.clearAnimation();
		activeView.setVisibility(View.INVISIBLE);
	}

	public int getRemainingElementCount() {
		return remainingElementCount;
	}

	public void setRemainingElementCount(int count) {
		remainingElementCount = count;
	}

	public boolean getCanDrop() {
		return canDrop;
	}

	public void setCanDrop(boolean canDrop) {
		this.canDrop = canDrop;
	}

	public void setAskForPass(boolean askForPass) {
		this.askForPass = askForPass;
	}

	public void setFirstme(boolean firstme) {
		this.firstme = firstme;
	}

	public boolean isSmart() {
		return smart;
	}

	public void setSmart(boolean smart) {
		this.smart = smart;
	}

	public void setPickMaxCard(boolean pickMaxCard) {
		this.pickMaxCard = pickMaxCard;
	}

	public void setPicMaxAccToCount(boolean picMaxAccToCount) {
		this.picMaxAccToCount = picMaxAccToCount;
	}

	public boolean shouldCardsBeShown() {
		return shouldCardsBeShown;
	}

	public void setShouldCardsBeShown(boolean shouldCardsBeShown) {
		this.shouldCardsBeShown = shouldCardsBeShown;
	}
}
