/*
 * Checks the game's rules on two live hands without a game screen. setUp builds a player and an
 * opponent hand on fresh Robolectric views, seats them in a Turn starting at seat 0, and loads
 * them into the GameData singleton with an empty table and the opening flag off. Cards are made
 * from ids, and the table is filled with table(), so each test sets exactly which cards count as
 * played. Every hand reads that one singleton, so setUp refills it before each test and no table
 * or flag carries over.
 */
package com.galroza.badam_sati;

import static org.junit.Assert.*;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's rules, through the hands, the strategy, the deck and the turn. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private PlayerHand player;
	private OpponentHand opponent;
	private Turn<Hand> turn;

	/**
	 * One view for each slot of a thirteen-card hand.
	 */
	private ImageView[] views() {
		ImageView[] views = new ImageView[13];
		for (int i = 0; i < 13; i++) {
			views[i] = new ImageView(app);
		}
		return views;
	}

	@Before
	public void setUp() {
		player = new PlayerHand(views(), new TextView(app), new ImageView(app), new TextView(app), new TextView(app), "P1name");
		opponent = new OpponentHand(new BasicYanivStrategy(), views(), new TextView(app), new ImageView(app),
				new TextView(app), new TextView(app), "o2Name");
		ArrayList<Hand> seats = new ArrayList<Hand>(Arrays.asList(player, opponent));
		turn = new Turn<Hand>(seats, 0);
		GameData data = GameData.getInstance();
		// Only these two hands take part; the other seats and views are passed as null.
		data.init(player, opponent, null, null, new ThrownCards(), new SingleDeck(), turn, seats, null, null, null, null);
		// The table starts empty, and tests put played cards on it with table() to set what the
		// rules see.
		data.setdeckArray(new ArrayList<PlayingCard>());
		data.setFisrtAction(false);
	}

	/**
	 * Ids run 1 to 52 in blocks of thirteen, suits 'h', 's', 'd', 'c', ace up to king. For id 20,
	 * (20 - 1) / 13 = 1 and 19 % 13 = 6, which gives 's' and '7'. For id 36, 35 / 13 = 2 and 35 %
	 * 13 = 9, which gives 'd' and 't'.
	 */
	private static PlayingCard card(int id) {
		return new PlayingCard("hsdc".charAt((id - 1) / 13), "123456789tjqk".charAt((id - 1) % 13), id);
	}

	private static void deal(Hand hand, int... ids) {
		for (int id : ids) {
			hand.addCard(card(id));
		}
	}

	/**
	 * Appends straight to GameData's table list, the same list the hands check a drop against.
	 */
	private static void table(int... ids) {
		for (int id : ids) {
			GameData.getInstance().getdeckArray().add(card(id));
		}
	}

	/** The player throws the card with this id, as a tap on it does. */
	private PlayingCard throwCard(int id) throws InvalidDropException {
		// Stores the matching card as the player's choice in GameData, as a tap does, and
		// dropChosenCard then reads it from there.
		for (PlayingCard card : player.getCards()) {
			if (card != null && card.My_ID == id) {
				GameData.getInstance().setPlayerThrownCard(card);
			}
		}
		return player.dropChosenCard();
	}

	/**
	 * A refused card must throw InvalidDropException and leave the count of cards held unchanged.
	 */
	private void refused(int id) {
		int held = player.remaningElemments;
		try {
			throwCard(id);
			fail("card " + id + " was played");
		} catch (InvalidDropException expected) {
			assertEquals(held, player.remaningElemments);
		}
	}

	@Test
	public void theSevenOfHeartsOpensAndTheOtherSevensFollowIt() throws Exception {
		// The six and seven of hearts and the seven of spades.
		deal(player, 6, 7, 20);
		// On the opening move only the seven of hearts may lead, so the seven of spades is
		// refused.
		GameData.getInstance().setFisrtAction(true);
		refused(20);
		assertEquals(7, throwCard(7).My_ID);
		assertFalse(GameData.getInstance().getFisrtAction());
		// The seven is put on the table here, and after that the seven of spades needs no
		// neighbour.
		table(7);
		assertEquals(20, throwCard(20).My_ID);
		assertEquals(1, player.remaningElemments);
	}

	@Test
	public void cardsBelowSevenNeedTheOneAboveAndCardsAboveItTheOneBelow() throws Exception {
		// With only the 7 down, the 5 needs the 6 and the king (13) needs the queen (12).
		deal(player, 5, 6, 8, 13);
		table(7);
		refused(5);
		refused(13);
		assertEquals(6, throwCard(6).My_ID);
		assertEquals(8, throwCard(8).My_ID);
		table(6, 8, 9, 10, 11, 12);
		assertEquals(5, throwCard(5).My_ID);
		assertEquals(13, throwCard(13).My_ID);
	}

	@Test
	public void thePlayerMayPassOnlyWithoutAPlayableCard() {
		table(7);
		// The ace, the nine of hearts and the four of diamonds (30): none is next to a card on the
		// table.
		deal(player, 1, 9, 30);
		assertTrue(player.decidePass());
		assertTrue(player.passMe);
		deal(player, 8);
		assertFalse(player.decidePass());
	}

	@Test
	public void theStrategyOpensWithTheSevenThenMarksEveryPlayableCard() throws Exception {
		// Gives the turn to the opponent's seat, index 1.
		turn.setTurnval(1);
		deal(opponent, 3, 7, 8, 20);
		GameData.getInstance().setFisrtAction(true);
		opponent.doYaniv();
		// The strategy marks the seven of hearts for the opening move, and the drop takes the
		// marked card.
		assertEquals(7, opponent.dropChosenCard().My_ID);

		GameData.getInstance().setFisrtAction(false);
		table(7);
		opponent.doYaniv();
		// Slots keep their places after the seven leaves slot 1. The 3 at slot 0 stays unmarked,
		// and the 8 and the seven of spades at slots 2 and 3 are marked.
		assertFalse(opponent.getCards()[0].isSelected());
		assertTrue(opponent.getCards()[2].isSelected());
		assertTrue(opponent.getCards()[3].isSelected());
		assertEquals(8, opponent.dropChosenCard().My_ID);
	}

	@Test
	public void aSmartSeatPlaysItsHighestCardOnceAPickMaxFlagIsOn() throws Exception {
		turn.setTurnval(1);
		// The 6 and the 8 of hearts both touch the 7. Card 21, the eight of spades, needs 20,
		// which is not down.
		deal(opponent, 6, 8, 21);
		table(7);
		opponent.setSmart(true);
		opponent.setPickMaxCard(true);
		opponent.doYaniv();
		// With the flag on, the higher of the two playable cards is dropped. With it off, the 6
		// that is still marked goes next.
		assertEquals(8, opponent.dropChosenCard().My_ID);
		opponent.setPickMaxCard(false);
		assertEquals(6, opponent.dropChosenCard().My_ID);
	}

	@Test
	public void anOpponentWithNothingToPlayPasses() throws Exception {
		turn.setTurnval(1);
		// The ace and the four of diamonds, with only the 7 down, so no card is playable.
		deal(opponent, 1, 30);
		table(7);
		opponent.doYaniv();
		assertNull(opponent.dropChosenCard());
		assertTrue(opponent.passMe);
		assertEquals(2, opponent.remaningElemments);
	}

	@Test
	public void aHandsPenaltyIsTheSumOfTheRanksLeft() {
		deal(player, 1, 13, 20, 36);
		// The ace counts 1, the king 13, the seven of spades 7 and the ten of diamonds 10.
		assertEquals(1 + 13 + 7 + 10, player.countCards());
	}

	@Test
	public void theDeckHoldsFiftyTwoDistinctCardsHeartsFirst() {
		SingleDeck deck = new SingleDeck();
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 52; i++) {
			PlayingCard card = deck.popTopCard();
			ids.add(card.My_ID);
			if (card.My_ID == 7) {
				assertEquals(R.drawable.h_7, card.getImageResourceId());
				// Passing an opponent hand, here built on nulls, picks the _l image of the same
				// card.
				assertEquals(R.drawable.h_7_l, card.getImageResourceId(new OpponentHand(null, null, null, null, null, null, "o1Name")));
			}
		}
		assertEquals(52, ids.size());
		assertTrue(ids.contains(1) && ids.contains(52));
	}

	@Test
	public void theTurnGoesRoundTheTableAndTellsItsListeners() {
		// The turn starts at index 3, "right".
		Turn<String> seats = new Turn<String>(Arrays.asList("you", "left", "top", "right"), 3);
		final List<String> told = new ArrayList<String>();
		seats.addOnTurnEndedListener(new Turn.OnTurnEndedListener<String>() {
			@Override
			public void onTurnEnded(String next) {
				told.add(next);
			}
		});
		// befornext looks one seat ahead and wraps from index 3 to 0. It does not move the turn or
		// tell the listeners.
		assertEquals("you", seats.befornext());
		assertEquals("right", seats.peek());
		// Only next() moves the turn and calls the listeners with the new seat.
		seats.next();
		assertEquals("you", seats.peek());
		assertEquals("left", seats.befornext());
		// The listener heard only the one next() call and none of the befornext calls.
		assertEquals(Arrays.asList("you"), told);
		assertEquals(0, seats.getTurnval());
	}
}
