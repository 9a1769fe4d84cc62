/*
 * Plays dealt games on MainGameScreen through the shared GameData and Table helpers, checking the
 * deal, the lead by the seven of hearts, opponents' moves, the player's drops and passes, a
 * round's end and scores, the help overlay and the exit dialog. Card rules are judged by comparing
 * hands and the table list with what the views show. Many tests loop under a move cap, because
 * which situation arises depends on the deal.
 */
package com.galroza.badam_sati;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * The pool opponent names must come from; the deal test also requires three different ones.
	 */
	private static final List<String> NAMES = Arrays.asList("Sara", "Tina", "June", "Aina", "Anna",
			"Asia", "Loes", "Cloe", "Luke", "Asya", "Mack", "Yash", "Uday", "Yogi", "Harry", "Alex",
			"Kris", "Tony", "Mike", "Sam");

	private static int visibility(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Slot of the card with that My_ID in the hand, or -1 when it is not held.
	 */
	private static int indexOf(Hand hand, int id) {
		for (int i = 0; i < 13; i++) {
			if (hand.getCards()[i] != null && hand.getCards()[i].My_ID == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same order as the score row's P1, O1, O2 and O3 scores read in the round test.
	 */
	private static Hand[] seats() {
		GameData data = Table.data();
		return new Hand[] { data.getP1Hand(), data.getO1Hand(), data.getO2Hand(), data.getO3Hand() };
	}

	@Test
	public void dealGivesThirteenSortedCardsEachAndTheSevenOfHeartsLeads() {
		MainGameScreen screen = Table.dealt();

		assertEquals("You", text(screen, R.id.playerName));
		Set<String> names = new HashSet<String>();
		for (int id : new int[] { R.id.o1Name, R.id.o2Name, R.id.o3Name }) {
			assertTrue(NAMES.contains(text(screen, id)));
			names.add(text(screen, id));
		}
		assertEquals(3, names.size());
		for (int id : new int[] { R.id.PlayerAct, R.id.Opponent1Act, R.id.Opponent2Act, R.id.Opponent3Act }) {
			assertNotNull(((ImageView) screen.findViewById(id)).getDrawable());
		}

		Set<Integer> ids = new HashSet<Integer>();
		Hand leader = null;
		for (Hand hand : seats()) {
			int previous = 0;
			for (int i = 0; i < 13; i++) {
				PlayingCard card = hand.getCards()[i];
				if (card != null) {
					// Ids rise strictly through non-empty slots, so each hand is sorted and no
					// card repeats within it.
					assertTrue(card.My_ID > previous);
					previous = card.My_ID;
					ids.add(card.My_ID);
					assertEquals(View.VISIBLE, hand.getCardAtIndex(i).getVisibility());
				}
			}
			// The leader is the one hand still holding card 7 or already down to 12 after playing
			// it; only one may qualify, and it must hold the turn.
			if (hand.remaningElemments == 12 || indexOf(hand, 7) >= 0) {
				assertNull(leader);
				leader = hand;
			}
		}
		assertSame(leader, Table.data().getTurn().peek());
		// If the player leads, all 52 cards are still in hands and two taps on the seven play it;
		// otherwise an opponent played it already, leaving 51, and 450 ms let it land.
		if (Table.playersTurn()) {
			assertEquals(52, ids.size());
			Table.tap(screen, indexOf(leader, 7));
			Table.tap(screen, indexOf(leader, 7));
		} else {
			assertEquals(51, ids.size());
			Table.run(450);
		}
		// Either way card 7 is first on the table and its slot shows the seven of hearts.
		assertEquals(7, Table.data().getdeckArray().get(0).My_ID);
		ImageView slot = (ImageView) screen.findViewById(R.id.c1t7);
		assertEquals(View.VISIBLE, slot.getVisibility());
		assertEquals(R.drawable.h_7, Table.shownResource(slot));
	}

	@Test
	public void opponentsPlayAnAllowedCardIntoItsSlotOrPass() {
		MainGameScreen screen = Table.dealt();
		final GameData data = Table.data();
		final List<PlayingCard> played = new ArrayList<PlayingCard>();
		final int[] turns = new int[1];
		// Checks each opponent seat handed to the listener as turns move on; the player's seat is
		// left to the test loop.
		data.getTurn().addOnTurnEndedListener(new Turn.OnTurnEndedListener<Hand>() {
			@Override
			public void onTurnEnded(Hand seat) {
				if (seat == data.getP1Hand()) {
					return;
				}
				turns[0]++;
				ArrayList<PlayingCard> table = data.getdeckArray();
				if (seat.passMe) {
					assertEquals(View.VISIBLE, seat.getmypassTxt().getVisibility());
					assertEquals(-1, Table.slot(seat, true));
				} else {
					// The newest card is taken off so playable judges it against the table before
					// it, then put back to leave the game as it was.
					PlayingCard card = table.remove(table.size() - 1);
					assertTrue(Table.playable(card));
					table.add(card);
					assertEquals(-1, indexOf(seat, card.My_ID));
					played.add(card);
				}
			}
		});
		for (int moves = 0; moves < 20 && turns[0] < 6; moves++) {
			Table.untilPlayersTurn();
			Table.playerMoves(screen);
		}
		assertTrue(turns[0] >= 6);
		for (PlayingCard card : played) {
			ImageView slot = Table.tableSlot(screen, card);
			assertEquals(View.VISIBLE, slot.getVisibility());
			assertEquals(card.getImageResourceId(), Table.shownResource(slot));
		}
	}

	@Test
	public void playerDropsAnAllowedCardAndIsRefusedOtherwise() {
		MainGameScreen screen = Table.dealt();
		Hand player = Table.data().getP1Hand();
		Table.untilPlayersTurn();
		// Plays on until the player holds both a card that may go down and one that may not, at
		// most 13 moves, one per card.
		for (int moves = 0; moves < 13 && (Table.slot(player, true) < 0 || Table.slot(player, false) < 0); moves++) {
			Table.playerMoves(screen);
			Table.untilPlayersTurn();
		}

		int refused = Table.slot(player, false);
		PlayingCard kept = player.getCards()[refused];
		int onTable = Table.data().getdeckArray().size();
		// Two taps on a refused card leave it in place, unselected, and the table unchanged.
		Table.tap(screen, refused);
		Table.tap(screen, refused);
		assertSame(kept, player.getCards()[refused]);
		assertFalse(kept.isSelected());
		assertEquals(onTable, Table.data().getdeckArray().size());

		int allowed = Table.slot(player, true);
		PlayingCard card = player.getCards()[allowed];
		// One tap on an allowed card raises the pop-up card, and clicking that plays it; 450 ms
		// later its slot is empty and its table slot shows it.
		Table.tap(screen, allowed);
		assertEquals(View.VISIBLE, visibility(screen, R.id.popingUpCard));
		screen.findViewById(R.id.popingUpCard).performClick();
		Table.run(450);
		assertNull(player.getCards()[allowed]);
		assertEquals(View.VISIBLE, Table.tableSlot(screen, card).getVisibility());
		assertEquals(card.getImageResourceId(), Table.shownResource(Table.tableSlot(screen, card)));

		// 3000 ms later an opponent holds the turn, so any tap only shows the wrong-turn notice.
		Table.run(3000);
		assertFalse(Table.playersTurn());
		int any = Table.slot(player, false) >= 0 ? Table.slot(player, false) : Table.slot(player, true);
		Table.tap(screen, any);
		Table.tap(screen, any);
		assertEquals(View.VISIBLE, visibility(screen, R.id.Wrongturn));
	}

	@Test
	public void passMovesOnOnlyWithoutAPlayableCard() {
		MainGameScreen screen = Table.dealt();
		boolean refused = false, passed = false;
		for (int games = 0; games < 5 && !(refused && passed); games++) {
			for (int moves = 0; moves < 20 && !(refused && passed); moves++) {
				Table.untilPlayersTurn();
				// A saved score means the round ended while waiting, so a new deal starts and the
				// move loop is left.
				if (!Table.data().getPlayerScroeslist().isEmpty()) {
					screen = Table.dealt();
					break;
				}
				boolean playable = Table.slot(Table.data().getP1Hand(), true) >= 0;
				// Passing while a card is playable is refused: the moves-available text shows, the
				// pass mark does not, and the turn stays after 2500 ms.
				if (playable && !refused) {
					screen.findViewById(R.id.passbtn).performClick();
					Table.run(100);
					assertEquals(View.VISIBLE, visibility(screen, R.id.Movesavailabletxt));
					assertEquals(View.INVISIBLE, visibility(screen, R.id.playerPass));
					Table.run(2500);
					assertTrue(Table.playersTurn());
					refused = true;
				} else if (!playable && !passed) {
					screen.findViewById(R.id.passbtn).performClick();
					Table.run(100);
					assertEquals(View.VISIBLE, visibility(screen, R.id.playerPass));
					Table.run(2500);
					assertFalse(Table.playersTurn());
					passed = true;
				}
				if (Table.playersTurn()) {
					Table.playerMoves(screen);
				}
			}
		}
		assertTrue(refused && passed);
	}

	@Test
	public void roundEndsWhenASeatIsEmptyAndTheScoresOpenLater() {
		MainGameScreen screen = Table.dealt();
		GameData data = Table.data();
		// Up to 3000 steps of 100 ms, about 300 s of game time, until a score row appears.
		for (int t = 0; t < 3000 && data.getPlayerScroeslist().isEmpty(); t++) {
			if (Table.playersTurn()) {
				Table.playerMoves(screen);
			}
			Table.runInRound(100);
		}
		assertNull(shadowOf(screen).peekNextStartedActivity());
		GameScoreCls scores = data.getPlayerScroeslist().get(0);
		int[] penalties = { scores.getP1score(), scores.getO1score(), scores.getO2score(), scores.getO3score() };
		boolean emptied = false;
		for (int seat = 0; seat < 4; seat++) {
			Hand hand = seats()[seat];
			// Each saved penalty equals that seat's countCards, in seat order, and at least one
			// seat must have emptied.
			assertEquals(hand.countCards(), penalties[seat]);
			emptied |= hand.remaningElemments == 0;
			for (int i = 0; i < 13; i++) {
				if (hand.getCards()[i] != null) {
					// All faces are shown at the round's end, side seats included through
					// getImageResourceId(hand).
					assertEquals(hand.getCards()[i].getImageResourceId(hand), Table.shownResource(hand.getCardAtIndex(i)));
				}
			}
		}
		assertTrue(emptied);
		assertEquals(1, data.getRoundcount());
		// The score screen opens between 2400 and 2550 ms after the round's end was seen.
		Table.run(2400);
		assertNull(shadowOf(screen).peekNextStartedActivity());
		Table.run(150);
		assertEquals(Score.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpPlacesItsLabelsBesideTheGameViews() {
		MainGameScreen screen = Table.dealt();
		screen.findViewById(R.id.newhelp).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(HelpScreen.class.getName(), intent.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		ArrayList<ViewInfo> views = (ArrayList<ViewInfo>) intent.getSerializableExtra("VIEW_ARRAY");
		// Five views, index 4 being the pass button, whose screen x is passed as is.
		assertEquals(5, views.size());
		int[] pass = new int[2];
		screen.findViewById(R.id.passbtn).getLocationOnScreen(pass);
		assertEquals(pass[0], views.get(4).getX());
		// Moving view 0 to y 120 shows labels follow the passed data, not the screen.
		views.get(0).setY(120);
		intent.putExtra("VIEW_ARRAY", views);

		HelpScreen help = Robolectric.buildActivity(HelpScreen.class, intent).setup().get();
		Table.run(100);
		View label = help.findViewById(R.id.textPassBtn);
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) label.getLayoutParams();
		// The pass label sits left of its view, overlapping it by 30: x 600 and a label 200 wide
		// give 600 - 200 + 30 = 430.
		assertEquals(views.get(4).getX() - label.getWidth() + 30, params.x);
		View beside = help.findViewById(R.id.textLeftUserCard);
		assertEquals(views.get(0).getY() + Math.abs(views.get(0).getHeight() - beside.getHeight()) / 2,
				((AbsoluteLayout.LayoutParams) beside.getLayoutParams()).y);
		View close = help.findViewById(R.id.cancelImgBtn);
		View window = help.getWindow().getDecorView();
		// The close button must measure under a fifth of the window both ways.
		assertTrue(close.getMeasuredWidth() * 5 < window.getWidth() && close.getMeasuredHeight() * 5 < window.getHeight());
		close.performClick();
		assertTrue(help.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
	}

	@Test
	public void exitAsksAndYesClearsTheScoresAndLeaves() {
		MainGameScreen screen = Table.dealt();
		// A score row is added first so the clearing on exit can be seen.
		Table.data().getPlayerScroeslist().add(new GameScoreCls());
		screen.findViewById(R.id.back).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you to want exit?", shadowOf(dialog).getMessage().toString());
		// The negative answer only closes the dialog; the screen stays.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Table.run(100);
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());

		screen.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Table.run(100);
		assertTrue(screen.isFinishing());
		// Yes finishes with RESULT_CANCELED and empties the shared score list.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertTrue(Table.data().getPlayerScroeslist().isEmpty());
	}
}
