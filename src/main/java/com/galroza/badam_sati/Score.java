/*
 * Shows the score board after a round. It reads player names and per-round scores from the shared
 * GameData singleton and fills a fixed grid of five round rows plus a totals row. It then picks
 * the lowest score as the winner, either of the last round or, once GameData reports five rounds,
 * of the whole game. The winner name is written back into GameData and shown with a pulsing scale
 * animation. The buttons and the back key end the activity with a RESULT_INT extra: 0 for
 * restartGame, 1 for restartcompleGame, 2 for a confirmed exit.
 */
package com.galroza.badam_sati;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity is its own click listener, so every view registered with setOnClickListener(this)
 * must be handled by id in onClick.
 */
public class Score extends Activity implements View.OnClickListener {
	private Context mContext;
	/**
	 * Header row of names: h1 to h3 hold the three opponents and h4 holds the user, matching the
	 * score columns below.
	 */
	private TextView oponent1NameView, oponent2NameView, oponent3NameView,
			playerNameView;

	private TextView totalPlayerscore, totalOponent1score, totalOponent2score,
			totalOponent3score;

	/**
	 * Cells for one grid row per round; list entry i fills row i + 1.
	 */
	private TextView round1Playerscore, round2Playerscore, round3Playerscore,
			round4Playerscore, round5Playerscore;

	private TextView round1Oponent1score, round1Oponent2score,
			round1Oponent3score;

	private TextView round2Oponent1score, round2Oponent2score,
			round2Oponent3score;

	private TextView round3Oponent1score, round3Oponent2score,
			round3Oponent3score;

	private TextView round4Oponent1score, round4Oponent2score,
			round4Oponent3score;

	private TextView round5Oponent1score, round5Oponent2score,
			round5Oponent3score;
	/**
	 * Gets one Comment per score entry, plus one summary Comment added after the winner is
	 * decided.
	 */
	ArrayList<Comment> positions = new ArrayList<Comment>();
	/**
	 * Replaced in onCreate by whatever GameData returns, so this empty list only exists before
	 * onCreate runs.
	 */
	ArrayList<GameScoreCls> PlayerScroeslist1 = new ArrayList<GameScoreCls>();
	private ImageView RestartButton;
	private ImageView RestartnewGameButton;
	private ImageView Exitbuttton;
	/**
	 * The value 6 matches the platform's sensor-landscape orientation, which arrived in API level
	 * 9, so it is requested only when SDK_INT is at least 9.
	 */
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;

	private TextView txtan;
	private TextView txtxcc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
			setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.new_score_board);
		mContext = this;
		// The font is loaded from assets once and applied only to the four name headers.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/brlnsr.ttf");

		round1Oponent1score = (TextView) findViewById(R.id.round1Oponent1score);
		round1Oponent2score = (TextView) findViewById(R.id.round1Oponent2score);
		round1Oponent3score = (TextView) findViewById(R.id.round1Oponent3score);

		round2Oponent1score = (TextView) findViewById(R.id.round2Oponent1score);
		round2Oponent2score = (TextView) findViewById(R.id.round2Oponent2score);
		round2Oponent3score = (TextView) findViewById(R.id.round2Oponent3score);

		round3Oponent1score = (TextView) findViewById(R.id.round3Oponent1score);
		round3Oponent2score = (TextView) findViewById(R.id.round3Oponent2score);
		round3Oponent3score = (TextView) findViewById(R.id.round3Oponent3score);

		round4Oponent1score = (TextView) findViewById(R.id.round4Oponent1score);
		round4Oponent2score = (TextView) findViewById(R.id.round4Oponent2score);
		round4Oponent3score = (TextView) findViewById(R.id.round4Oponent3score);
		round5Oponent1score = (TextView) findViewById(R.id.round5Oponent1score);
		round5Oponent2score = (TextView) findViewById(R.id.round5Oponent2score);
		round5Oponent3score = (TextView) findViewById(R.id.round5Oponent3score);

		totalOponent1score = (TextView) findViewById(R.id.totalOponent1score);
		totalOponent2score = (TextView) findViewById(R.id.totalOponent2score);
		totalOponent3score = (TextView) findViewById(R.id.totalOponent3score);

		round1Playerscore = (TextView) findViewById(R.id.round1Playerscore);
		round2Playerscore = (TextView) findViewById(R.id.round2Playerscore);
		round3Playerscore = (TextView) findViewById(R.id.round3Playerscore);
		round4Playerscore = (TextView) findViewById(R.id.round4Playerscore);
		round5Playerscore = (TextView) findViewById(R.id.round5Playerscore);

		totalPlayerscore = (TextView) findViewById(R.id.totalPlayerscore);

		// Every cell is blanked first so rounds not yet played show empty instead of any text from
		// the layout.
		round1Oponent1score.setText("");
		round1Oponent2score.setText("");
		round1Oponent3score.setText("");

		round2Oponent1score.setText("");
		round2Oponent2score.setText("");
		round2Oponent3score.setText("");

		round3Oponent1score.setText("");
		round3Oponent2score.setText("");
		round3Oponent3score.setText("");

		round4Oponent1score.setText("");
		round4Oponent2score.setText("");
		round4Oponent3score.setText("");

		round5Oponent1score.setText("");
		round5Oponent2score.setText("");
		round5Oponent3score.setText("");

		totalOponent1score.setText("");
		totalOponent2score.setText("");
		totalOponent3score.setText("");

		round1Playerscore.setText("");
		round2Playerscore.setText("");
		round3Playerscore.setText("");
		round4Playerscore.setText("");
		round5Playerscore.setText("");
		totalPlayerscore.setText("");

		oponent1NameView = (TextView) findViewById(R.id.h1);
		oponent2NameView = (TextView) findViewById(R.id.h2);
		oponent3NameView = (TextView) findViewById(R.id.h3);
		playerNameView = (TextView) findViewById(R.id.h4);
		playerNameView.setTypeface(tf);
		oponent1NameView.setTypeface(tf);
		oponent2NameView.setTypeface(tf);
		oponent3NameView.setTypeface(tf);

		playerNameView.setText(GameData.getInstance().getPlayerName());
		oponent1NameView.setText(GameData.getInstance().getO1Name());
		oponent2NameView.setText(GameData.getInstance().getO2Name());
		oponent3NameView.setText(GameData.getInstance().getO3Name());

		// In each GameScoreCls, P1score is the user's own score and O1score to O3score belong to
		// the opponents, in the same order as the headers.
		PlayerScroeslist1 = GameData.getInstance().getPlayerScroeslist();

		// Entries 0 to 4 fill rows 1 to 5, entry 5 fills the totals row, and any later entries
		// only go into positions.
		for (int i = 0; i < PlayerScroeslist1.size(); i++) {
			Comment com1 = new Comment();

			// The fields shift here: the GameScoreCls user score becomes Comment myscore, and
			// opponent scores O1 to O3 become Comment P1 to P3.
			com1.setId(1);
			com1.setRoundnum(PlayerScroeslist1.get(i).getThisroundid());
			com1.setMyscore(PlayerScroeslist1.get(i).getP1score());
			com1.setP1score(PlayerScroeslist1.get(i).getO1score());
			com1.setP2score(PlayerScroeslist1.get(i).getO2score());
			com1.setP3score(PlayerScroeslist1.get(i).getO3score());
			positions.add(com1);
			if (i == 0) {
				round1Oponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				round1Oponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				round1Oponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				round1Playerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());

			} else if (i == 1) {
				round2Oponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				round2Oponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				round2Oponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				round2Playerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());
			} else if (i == 2) {

				round3Oponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				round3Oponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				round3Oponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				round3Playerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());

			} else if (i == 3) {

				round4Oponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				round4Oponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				round4Oponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				round4Playerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());
			} else if (i == 4) {
				round5Oponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				round5Oponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				round5Oponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				round5Playerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());

			} else if (i == 5) {

				// A sixth entry, if present, is shown as the totals row; in a finished game these
				// totals are overwritten below by freshly summed values.
				totalOponent1score.setText(""
						+ PlayerScroeslist1.get(i).getO1score());
				totalOponent2score.setText(""
						+ PlayerScroeslist1.get(i).getO2score());
				totalOponent3score.setText(""
						+ PlayerScroeslist1.get(i).getO3score());
				totalPlayerscore.setText(""
						+ PlayerScroeslist1.get(i).getP1score());
			}

		}
		RestartButton = (ImageView) findViewById(R.id.restartGame);
		RestartnewGameButton = (ImageView) findViewById(R.id.restartcompleGame);
		RestartnewGameButton.setOnClickListener(this);
		RestartButton.setOnClickListener(this);
		Exitbuttton = (ImageView) findViewById(R.id.exitbtn);
		Exitbuttton.setOnClickListener(this);

		// check whether all rounds has been complete or not

		if (GameData.getInstance().getRoundcount() == 5) {

			// Reached once GameData reports five rounds played; the game is decided on the sums of
			// all entries rather than on one round.
			Log.d("Score", "class is calling complete "
					+ GameData.getInstance().getRoundcount());
			// let us calculate all scores

			int pt = 0;
			int opt1 = 0;
			int opt2 = 0;
			int opt3 = 0;
			int arr[] = new int[4];

			// Sums every entry per column; for example, user rounds 3, 0, 7, 2 and 5 give pt = 17.
			for (int i = 0; i < PlayerScroeslist1.size(); i++) {

				pt += PlayerScroeslist1.get(i).getP1score();
				opt1 += PlayerScroeslist1.get(i).getO1score();
				opt2 += PlayerScroeslist1.get(i).getO2score();
				opt3 += PlayerScroeslist1.get(i).getO3score();

			}

			// The totals row always shows these sums in a finished game, replacing anything
			// written by the loop above.
			totalOponent1score.setText("" + opt1);
			totalOponent2score.setText("" + opt2);
			totalOponent3score.setText("" + opt3);
			totalPlayerscore.setText("" + pt);
			Comment com1 = new Comment();

			com1.setId(1);
			// Round number 6 marks this Comment as the summary after the five rounds.
			com1.setRoundnum(6);
			com1.setMyscore(pt);
			com1.setP1score(opt1);
			com1.setP2score(opt2);
			com1.setP3score(opt3);
			positions.add(com1);
			arr[0] = pt;
			arr[1] = opt1;
			arr[2] = opt2;
			arr[3] = opt3;

			// Sorting only finds the minimum; arr no longer tells who owns which value, so the
			// checks below compare each player's score against it.
			Arrays.sort(arr);
			int smallestnumber = arr[0];

			// Lowest total wins. smallestnumber is one of the four values, so one branch always
			// matches. Ties go to the first match in the order You, O1, O2, O3; for example,
			// totals 12, 5, 5 and 20 make O1 the winner.
			if (com1.getMyscore() == smallestnumber) {
				GameData.getInstance().setGamewineer("You");
			} else if (com1.getP1score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO1Name());

			} else if (com1.getP2score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO2Name());
			} else if (com1.getP3score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO3Name());
			}

			System.out.println(GameData.getInstance().getGamewineer() + ": "
					+ smallestnumber);

			// contxt11 is the winner banner, shown only after the winner is known.
			txtxcc = (TextView) findViewById(R.id.contxt11);
			txtxcc.setText(GameData.getInstance().getGamewineer()
					+ " won this game!");
			txtxcc.setVisibility(View.VISIBLE);
			ShowWinnerAnima(txtxcc);
			// Once the game is over, only the new-game button is offered, and the next-round
			// button is hidden.
			RestartnewGameButton.setVisibility(View.VISIBLE);
			RestartButton.setVisibility(View.GONE);
			
		} else {
			
			int pt = 0;
			int opt1 = 0;
			int opt2 = 0;
			int opt3 = 0;
			int arr[] = new int[4];
		
			// find out who is winner of the last round
			int i = PlayerScroeslist1.size() - 1;

			// Only the last entry is read, so the list must hold at least one entry here; adding
			// to zeroed locals just copies that round's scores.
			pt += PlayerScroeslist1.get(i).getP1score();
			opt1 += PlayerScroeslist1.get(i).getO1score();
			opt2 += PlayerScroeslist1.get(i).getO2score();
			opt3 += PlayerScroeslist1.get(i).getO3score();

			Comment com1 = new Comment();

		
			com1.setMyscore(pt);
			com1.setP1score(opt1);
			com1.setP2score(opt2);
			com1.setP3score(opt3);
			positions.add(com1);
			arr[0] = pt;
			arr[1] = opt1;
			arr[2] = opt2;
			arr[3] = opt3;

			Arrays.sort(arr);
			int smallestnumber = arr[0];

			// Same lowest-score rule and tie order as for the whole game, but the winner stored in
			// GameData is now the winner of this round.
			if (com1.getMyscore() == smallestnumber) {
				GameData.getInstance().setGamewineer("You");
			} else if (com1.getP1score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO1Name());

			} else if (com1.getP2score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO2Name());
			} else if (com1.getP3score() == smallestnumber) {
				GameData.getInstance().setGamewineer(
						GameData.getInstance().getO3Name());
			}

			System.out.println(GameData.getInstance().getGamewineer() + ": "
					+ smallestnumber);

			// The banner says "Round" here, and both restart buttons keep their layout visibility.
			txtxcc = (TextView) findViewById(R.id.contxt11);
			txtxcc.setText(GameData.getInstance().getGamewineer()
					+ " won this Round!");
			txtxcc.setVisibility(View.VISIBLE);
			ShowWinnerAnima(txtxcc);

		}

	}

	/**
	 * Both scales share a pivot at 60% of the view's width and height, and the set composes them,
	 * so their factors multiply.
	 */
	private void ShowWinnerAnima(TextView txtxcc) {
		// Grow and shrink the winner text, both running in one AnimationSet.
		final AnimationSet growShrinkAnim = new AnimationSet(true);
		final ScaleAnimation grow = new ScaleAnimation(0.6f, 1.4f, 0.6f, 1.4f,
				Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF,
				0.6f);
		// With equal durations, the combined scale (0.6 + 0.8p) × (1.4 − 0.8p) is 0.84 at both
		// ends and 1.0 halfway, so the text pulses gently rather than swinging from 0.6 to 1.4.
		grow.setDuration(1600);
		grow.setRepeatCount(Animation.INFINITE);
		growShrinkAnim.addAnimation(grow);

		final ScaleAnimation shrink = new ScaleAnimation(1.4f, 0.6f, 1.4f,
				0.6f, Animation.RELATIVE_TO_SELF, 0.6f,
				Animation.RELATIVE_TO_SELF, 0.6f);
		shrink.setDuration(1600);
		shrink.setRepeatCount(Animation.INFINITE);

		growShrinkAnim.addAnimation(shrink);
		txtxcc.startAnimation(growShrinkAnim);

	}

	@Override
	public void onClick(View view) {
		Intent intent;

		// Only the three ids registered in onCreate are expected; any other view falls through to
		// default and does nothing.
		switch (view.getId()) {

		case R.id.exitbtn: {
			AddExitpopWindow();
			break;

		}
		case R.id.restartGame: {
			
			intent = new Intent();
			// Code 0 tells the launching activity the user pressed restartGame; the result must be
			// set before finish() for the caller to receive it.
			intent.putExtra("RESULT_INT", 0);
			// Set result and finish this Activity
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
		case R.id.restartcompleGame: {

			 intent = new Intent();
			 // Code 1 marks the new-game button, which is only visible after a finished game.
			 intent.putExtra("RESULT_INT", 1);
			// Restart New Game 
				setResult(Activity.RESULT_OK, intent);
				finish();
			
			break;
		}
		default:
			break;

		}

	}

	@Override
	public boolean onSearchRequested() {
		// Returning false stops the search key from opening search on this screen.
		return false;
	}

	/**
	 * Used by both the exit button and the back key, so the activity never closes without a
	 * confirmation.
	 */
	private void AddExitpopWindow() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle("  Badam Satti ");

		alertDialog.setMessage("Do you want to exit?");

		alertDialog.setIcon(R.drawable.icon32);

		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent();
				// Code 2 reports a confirmed exit to the launching activity.
				intent.putExtra("RESULT_INT", 2);
				// Set result and finish this Activity
				setResult(Activity.RESULT_OK, intent);

				finish();
			}
		});

	

// Setting Negative "NO" Button
alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int which) {
      
    	// NO only closes the dialog; the activity and its result stay untouched.
    	dialog.dismiss();
   
    }
});

// Showing Alert Message
alertDialog.show();
}

@Override
public void onBackPressed() {
// The default back behaviour is replaced, so the back key asks for confirmation instead of
// finishing right away.
AddExitpopWindow();
}

}
