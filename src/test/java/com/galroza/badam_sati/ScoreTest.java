/*
 * Drives the score board and the screens around it under Robolectric. setUp starts a fresh game
 * through Table.newGame and names the four seats, and rounds() writes penalty rows into the shared
 * GameData score list, which the Score activity reads when board() builds it. The board answers
 * through the RESULT_INT extra: 0 plays another round, 1 starts a new game after the fifth round,
 * and 2 exits. The later tests check how MainGameScreen and MainActivity act on each answer.
 */
package com.galroza.badam_sati;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Table.newGame();
		GameData data = GameData.getInstance();
		data.setPlayerName("You");
		data.setO1Name("Sara");
		data.setO2Name("Tina");
		data.setO3Name("June");
	}

	/** Records rounds of penalties, each in seat order: you, then the three opponents. */
	private static void rounds(int[]... rounds) {
		for (int[] penalties : rounds) {
			GameScoreCls round = new GameScoreCls();
			round.setP1score(penalties[0]);
			round.setO1score(penalties[1]);
			round.setO2score(penalties[2]);
			round.setO3score(penalties[3]);
			GameData.getInstance().PlayerScroeslist.add(round);
		}
		// Sets the round count to the number of rows in this call, not to a running total, so a
		// test passes all its rounds in one call.
		GameData.getInstance().setRoundcount(rounds.length);
	}

	private Score board() {
		// setup() runs create, start and resume, so the board's views are filled before the
		// checks.
		return Robolectric.buildActivity(Score.class, new Intent(app, Score.class)).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int resultInt(Activity screen) {
		// -1 means the board set no RESULT_INT extra.
		return shadowOf(screen).getResultIntent().getIntExtra("RESULT_INT", -1);
	}

	@Test
	public void boardShowsTheNamesTheRoundAndItsWinnerAndRestarts() {
		rounds(new int[] { 10, 5, 20, 7 });
		Score score = board();
		// The heading puts the three opponents first and the player's column last.
		assertEquals(Arrays.asList("Sara", "Tina", "June", "You"), Arrays.asList(text(score, R.id.h1),
				text(score, R.id.h2), text(score, R.id.h3), text(score, R.id.h4)));
		assertEquals(Arrays.asList("5", "20", "7", "10"), Arrays.asList(text(score, R.id.round1Oponent1score),
				text(score, R.id.round1Oponent2score), text(score, R.id.round1Oponent3score),
				text(score, R.id.round1Playerscore)));
		// After a single round, the rows of unplayed rounds and the totals stay blank.
		assertEquals("", text(score, R.id.round2Playerscore));
		assertEquals("", text(score, R.id.totalPlayerscore));
		// Sara's 5 is the lowest penalty of the round.
		assertEquals("Sara won this Round!", text(score, R.id.contxt11));
		assertEquals(View.GONE, score.findViewById(R.id.restartcompleGame).getVisibility());

		// Another round: the board finishes with RESULT_OK and answer 0.
		score.findViewById(R.id.restartGame).performClick();
		assertTrue(score.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(score).getResultCode());
		assertEquals(0, resultInt(score));
	}

	@Test
	public void afterRoundFiveTheLowestTotalWinsFirstSeatFirstOnATie() {
		// Totals: you 10+0+5+3+4 = 22, Sara 2+4+1+3+0 = 10, Tina 9+6+0+3+1 = 19, June 3+3+1+3+0 =
		// 10.
		rounds(new int[] { 10, 2, 9, 3 }, new int[] { 0, 4, 6, 3 }, new int[] { 5, 1, 0, 1 },
				new int[] { 3, 3, 3, 3 }, new int[] { 4, 0, 1, 0 });
		Score score = board();
		assertEquals("4", text(score, R.id.round5Playerscore));
		assertEquals(Arrays.asList("10", "19", "10", "22"), Arrays.asList(text(score, R.id.totalOponent1score),
				text(score, R.id.totalOponent2score), text(score, R.id.totalOponent3score),
				text(score, R.id.totalPlayerscore)));
		// Sara and June tie at 10, and Sara wins as the earlier seat.
		assertEquals("Sara won this game!", text(score, R.id.contxt11));
		assertEquals(View.GONE, score.findViewById(R.id.restartGame).getVisibility());
		// After the fifth round only the new-game button shows, and it answers 1.
		assertEquals(View.VISIBLE, score.findViewById(R.id.restartcompleGame).getVisibility());

		score.findViewById(R.id.restartcompleGame).performClick();
		assertEquals(1, resultInt(score));
	}

	@Test
	public void exitAsksAndOnlyYesLeavesTheBoard() {
		rounds(new int[] { 1, 2, 3, 4 });
		Score score = board();
		// Exit first asks in a dialog rather than finishing.
		score.findViewById(R.id.exitbtn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The clock runs after the click so any work the click posted happens before the check.
		Table.run(100);
		assertFalse(score.isFinishing());

		// The back button raises the same question, and Yes finishes with answer 2.
		score.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Table.run(100);
		assertTrue(score.isFinishing());
		assertEquals(2, resultInt(score));
	}

	private static MainGameScreen boardReturns(int resultInt) {
		// The game screen is built before the rounds are recorded. onActivityResult is then called
		// directly with request code 1001, as when the board closes.
		MainGameScreen game = Robolectric.buildActivity(MainGameScreen.class, Table.gameIntent()).setup().get();
		rounds(new int[] { 1, 2, 3, 4 }, new int[] { 5, 6, 7, 8 });
		game.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESULT_INT", resultInt));
		assertTrue(game.isFinishing());
		return game;
	}

	@Test
	public void gameScreenActsOnEachResultOfTheBoard() {
		GameData data = GameData.getInstance();
		MainGameScreen game = boardReturns(0);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// Answer 0 keeps both recorded rounds and the count, and clears the new-game flag.
		assertFalse(data.getNewGameCreated());
		assertEquals(2, data.getRoundcount());
		assertEquals(2, data.getPlayerScroeslist().size());

		// Emptied so that the next call's two rows are the only ones in the list.
		data.getPlayerScroeslist().clear();
		game = boardReturns(1);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// Answer 1 resets the count and the score list and still ends with RESULT_OK.
		assertEquals(0, data.getRoundcount());
		assertTrue(data.getPlayerScroeslist().isEmpty());

		game = boardReturns(2);
		// Answer 2 resets the same way but ends with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
		assertEquals(0, data.getRoundcount());
		assertTrue(data.getPlayerScroeslist().isEmpty());
	}

	@Test
	public void homeStartsTheNextRoundWithTheSamePlayersOnlyOnOk() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		GameData data = GameData.getInstance();
		// An existing game with four chosen players, so the start button goes on with them.
		data.setNewGameCreated(false);
		data.setPlayerpath("mike");
		data.setOponentpath1("sara");
		data.setOponentpath2("tina");
		data.setOponentpath3("june");
		// Lets the home screen's animations finish, before and after the tap, so the start is
		// registered.
		Table.run(1200);
		home.findViewById(R.id.singlePlayer).performClick();
		Table.run(1200);
		IntentForResult game = shadowOf(home).getNextStartedActivityForResult();

		// Pausing first places the result between onPause and onResume, as Android delivers it.
		controller.pause();
		shadowOf(home).receiveResult(game.intent, Activity.RESULT_OK, null);
		controller.resume();
		IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
		// The next round opens for a result under request code 1000, in the start state.
		assertEquals(1000, next.requestCode);
		assertEquals(MainGameScreen.STATES.start, next.intent.getSerializableExtra("state"));
		MainGameScreen round = Robolectric.buildActivity(MainGameScreen.class, next.intent).setup().get();
		// The new round shows the opponent name set in setUp.
		assertEquals("Sara", text(round, R.id.o1Name));

		controller.pause();
		// A cancelled round starts nothing further.
		shadowOf(home).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
		controller.resume();
		assertNull(shadowOf(home).getNextStartedActivityForResult());
	}

	@Test
	public void lazyAdapterShowsOneRowOfFourScoresPerComment() {
		// The first comment keeps its defaults; it only adds to the count.
		Comment first = new Comment();
		Comment second = new Comment();
		second.setMyscore(4);
		second.setP1score(1);
		second.setP2score(2);
		second.setP3score(3);
		LazyAdapter adapter = new LazyAdapter(app, new ArrayList<Comment>(Arrays.asList(first, second)));
		assertEquals(2, adapter.getCount());
		// A parent is given so the row can be inflated with layout parameters.
		View row = adapter.getView(1, null, new FrameLayout(app));
		assertEquals("1", ((TextView) row.findViewById(R.id.oponent1score)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.oponent2score)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.oponent3score)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.playerscore)).getText().toString());
	}

	@Test
	public void myDialogIsTitledAndClosesOnOk() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyDialog dialog = new MyDialog(activity);
		dialog.show();
		// The dialog's title is the msg1Heading string resource.
		assertEquals(app.getString(R.string.msg1Heading), ((ShadowDialog) shadowOf(dialog)).getTitle().toString());
		dialog.findViewById(R.id.dialogOkButton).performClick();
		assertFalse(dialog.isShowing());
	}
}
