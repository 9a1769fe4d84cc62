/*
 * Shared helpers for tests that play whole games. run and runInRound advance the main looper in 16
 * ms frames while the Choreographer is paused, and newGame and dealt reset GameData and open a
 * game screen. playable, slot and playerMoves make the player's moves by the adjacency rule
 * RulesTest checks, reading the table from GameData.
 */
package com.galroza.badam_sati;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Test helpers: the clock, a fresh game started as the home screen starts it, and the rules. */
class Table {

	/** Lets the clock run in frame steps, so the screens' animations play as they would. */
	static void run(long ms) {
		// The time is rounded up to whole frames: run(100) takes seven 16 ms steps, 112 ms in all.
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Runs up to ms, stopping as soon as a round's scores are recorded. */
	static void runInRound(long ms) {
		// The score list is checked before each frame, so the loop stops on the frame that records
		// a round.
		for (long t = 0; t < ms && data().getPlayerScroeslist().isEmpty(); t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** A new game, as after the home screen's start: no rounds played yet. */
	static void newGame() {
		// Frames advance only with the looper clock, and the score list is replaced so no earlier
		// rounds remain.
		ShadowChoreographer.setPaused(true);
		GameData data = GameData.getInstance();
		data.setNewGameCreated(true);
		data.setFisrtAction(false);
		data.setRoundcount(0);
		data.setPlayerScroeslist(new ArrayList<GameScoreCls>());
	}

	static Intent gameIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), MainGameScreen.class)
				.putExtra("state", MainGameScreen.STATES.start);
	}

	/** The game screen after the deal, once the seat holding card 7 has the turn. */
	static MainGameScreen dealt() {
		newGame();
		MainGameScreen screen = Robolectric.buildActivity(MainGameScreen.class, gameIntent()).setup().get();
		// Waits until a seat must open with the 7 or a card is already down, at most 200 runs of
		// 112 ms, about 22 s.
		for (int t = 0; t < 200 && !GameData.getInstance().getFisrtAction()
				&& GameData.getInstance().getdeckArray().isEmpty(); t++) {
			run(100);
		}
		return screen;
	}

	static GameData data() {
		return GameData.getInstance();
	}

	static boolean playersTurn() {
		// Compares object identity with the player's hand in GameData.
		return data().getTurn().peek() == data().getP1Hand();
	}

	/** Runs until it is the player's turn again, or the round has ended. */
	static void untilPlayersTurn() {
		for (int t = 0; t < 300 && !playersTurn() && data().getPlayerScroeslist().isEmpty(); t++) {
			run(100);
		}
	}

	/** Taps one of the player's cards and lets its lift play. */
	static void tap(MainGameScreen screen, int slot) {
		// imv1 maps a hand slot to the id of its card view.
		screen.findViewById(screen.imv1[slot]).performClick();
		runInRound(450);
	}

	/**
	 * The player's move: the first playable card, tapped twice, or else the pass button; then the
	 * pause that follows it, cut short where the round ends.
	 */
	static void playerMoves(MainGameScreen screen) {
		// The first tap lifts the card and the second plays it.
		int slot = slot(data().getP1Hand(), true);
		if (slot >= 0) {
			tap(screen, slot);
			tap(screen, slot);
		} else {
			screen.findViewById(R.id.passbtn).performClick();
		}
		runInRound(3000);
	}

	/** Whether the rules let this card be played on the table now. */
	static boolean playable(PlayingCard card) {
		// The seven of hearts is always playable, even with the table empty.
		if (card.My_ID == 7) {
			return true;
		}
		ArrayList<PlayingCard> table = data().getdeckArray();
		if (table.isEmpty()) {
			return false;
		}
		// Kings give rank 0 and the other ranks their face value. A card below 7 needs the one
		// above, while kings and cards above 7 need the one below: 5 needs 6, 13 needs 12, 21
		// needs 20.
		int rank = card.My_ID % 13;
		int needed = rank == 7 ? -1 : rank < 7 && rank != 0 ? card.My_ID + 1 : card.My_ID - 1;
		for (PlayingCard played : table) {
			// Any seven other than the seven of hearts is playable once any card is down.
			if (rank == 7 || played.My_ID == needed) {
				return true;
			}
		}
		return false;
	}

	/** The first slot of the hand whose card is (or is not) playable, or -1. */
	static int slot(Hand hand, boolean playable) {
		for (int i = 0; i < 13; i++) {
			PlayingCard card = hand.getCards()[i];
			if (card != null && playable(card) == playable) {
				return i;
			}
		}
		return -1;
	}

	/** The table slot where a card lands: its suit's column, its rank's place. */
	static ImageView tableSlot(MainGameScreen screen, PlayingCard card) {
		// For id 20, column (19 / 13) + 1 = 2 and place (19 % 13) + 1 = 7, which gives the view id
		// "c2t7".
		int column = (card.My_ID - 1) / 13 + 1;
		int place = (card.My_ID - 1) % 13 + 1;
		return (ImageView) screen.findViewById(screen.getResources()
				.getIdentifier("c" + column + "t" + place, "id", screen.getPackageName()));
	}

	static int shownResource(ImageView view) {
		// Returns the resource id the view's drawable was loaded from, so tests can tell which
		// card image is shown.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
