package com.galroza.badam_sati;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MainGameScreen extends Activity implements ResetSetting{
	public static final int defaultStartingPlayer = 0;
	/**
	 * Cards per hand and slots per hand row or table column; four seats times 13 gives the 52
	 * cards that dealCards pops and the deal animation counts.
	 */
	public static final int YANIV_NUM_CARDS = 13;
	public static final int START_GAME = 1000;
	public static final int RESUME_GAME = 2000;

	/**
	 * Used together only in onCreate: the orientation request is made when the device's SDK level
	 * is at least this value.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	/**
	 * True for a STATES.start launch; onStart reads it once, clears it, and only then starts the
	 * deal and attaches the listeners.
	 */
	private boolean firstRun;
	public static final String GAMEDATA_PARAMNAME = "gameData";
	public static final String STATE = "state";
	/**
	 * Static, so it outlives one screen instance; onCreate sets it to 0 and setSmartStraegyInRound
	 * reloads it from GameData's round count before the strategy tables are applied.
	 */
	private static int round = 0;
	public enum STATES{start,resume,end};
	private static boolean isShowAllCards = false;

	
	private GameScoreCls gamescoreobj;
	/**
	 * The card that the running fly-to-table animation will paint; MovetoTable copies thrownCard
	 * here and opendropCardani reads it on animation end.
	 */
	private PlayingCard dropwalacard;
	/**
	 * Column that receives the card in flight; together with finalindex it picks the slot view
	 * painted in opendropCardani.
	 */
	private ThrownContainer finalthrowncon;
	private static final int ANIMATION_TIME_ROTATE = 100;
	private static final int ANIMATION_TIME_TRANSLATE = 100;
    
    /**
     * Seat order 0 = person, 1..3 = opponents; its turn value is used as the seat index in
     * opendropCardani and switchCards.
     */
    public Turn<Hand> turnclassObj;
	/**
	 * The most recently started grow/shrink set; each Show...Image call replaces it, and
	 * passInListener compares the ending animation with it.
	 */
	private AnimationSet growShrinkAnim;
	/**
	 * Index of the last card dealt in the animation chain, from 0 to 51; AnimationListenerCustom
	 * advances it.
	 */
	public int dealtCardIndex = 0;
	public int i = 0;
	public int[] imv = {R.id.p_1,R.id.o1c1,R.id.o2c1,R.id.o3c1};
	public int[] imv1 = {R.id.p_1,R.id.p_2,R.id.p_3,R.id.p_4,R.id.p_5,R.id.p_6,R.id.p_7,R.id.p_8,R.id.p_9,R.id.p_10,R.id.p_11,R.id.p_12,R.id.p_13};
	public int[] opo1 = {R.id.o2c1,R.id.o2c2,R.id.o2c3,R.id.o2c4,R.id.o2c5,R.id.o2c6,R.id.o2c7,R.id.o2c8,R.id.o2c9,R.id.o2c10,R.id.o2c11,R.id.o2c12,R.id.o2c13};
	/**
	 * Used by turn(): entries 1 and 3 are the first card views of the seats on the left and right
	 * sides.
	 */
	public int[] dammy = {R.id.p_1,R.id.o1c1,R.id.o2c1,R.id.o3c1};
	/*Player Cards in you Side*/
	private ImageView p1c1Img;	
	private ImageView p1c2Img;	
	private ImageView p1c3Img;	
	private ImageView p1c4Img;	
	private ImageView p1c5Img;	
	private ImageView p1c6Img;	
	private ImageView p1c7Img;	
	private ImageView p1c8Img;	
	private ImageView p1c9Img;	
	private ImageView p1c10Img;	
	private ImageView p1c11Img;	
	private ImageView p1c12Img;	
	private ImageView p1c13Img;
	
	/*Player 1 Cards*/
	private ImageView o1c1Img;	
	private ImageView o1c2Img;	
	private ImageView o1c3Img;	
	private ImageView o1c4Img;	
	private ImageView o1c5Img;	
	private ImageView o1c6Img;	
	private ImageView o1c7Img;	
	private ImageView o1c8Img;	
	private ImageView o1c9Img;	
	private ImageView o1c10Img;	
	private ImageView o1c11Img;	
	private ImageView o1c12Img;	
	private ImageView o1c13Img;
	private ImageView p1;
	private ImageView p2;

	private ImageView p3;
	private ImageView p4;
	
	/*Player 2 Cards*/
	private ImageView o2c1Img;	
	private ImageView o2c2Img;	
	private ImageView o2c3Img;	
	private ImageView o2c4Img;	
	private ImageView o2c5Img;	
	private ImageView o2c6Img;	
	private ImageView o2c7Img;	
	private ImageView o2c8Img;	
	private ImageView o2c9Img;	
	private ImageView o2c10Img;	
	private ImageView o2c11Img;	
	private ImageView o2c12Img;	
	private ImageView o2c13Img;
	
	/*Player 3 Cards*/
	private ImageView o3c1Img;	
	private ImageView o3c2Img;	
	private ImageView o3c3Img;	
	private ImageView o3c4Img;	
	private ImageView o3c5Img;	
	private ImageView o3c6Img;	
	private ImageView o3c7Img;	
	private ImageView o3c8Img;
	private ImageView o3c9Img;	
	private ImageView o3c10Img;	
	private ImageView o3c11Img;	
	private ImageView o3c12Img;	
	private ImageView o3c13Img;
	
	/*Drop Cards*/	
	private ImageView C1t1img;
	private ImageView C1t2img;
	private ImageView C1t3img;
	private ImageView C1t4img;
	private ImageView C1t5img;
	private ImageView C1t6img;
	private ImageView C1t7img;
	private ImageView C1t8img;
	private ImageView C1t9img;
	private ImageView C1t10img;
	private ImageView C1t11img;
	private ImageView C1t12img;
	private ImageView C1t13img;
	
	private ThrownContainer tCon1;
	
	/*Drop Cards*/	
	private ImageView C2t1img;
	private ImageView C2t2img;
	private ImageView C2t3img;
	private ImageView C2t4img;
	private ImageView C2t5img;
	private ImageView C2t6img;
	private ImageView C2t7img;
	private ImageView C2t8img;
	private ImageView C2t9img;
	private ImageView C2t10img;
	private ImageView C2t11img;
	private ImageView C2t12img;
	private ImageView C2t13img;
	private ThrownContainer tCon2;
	
	/*Drop Cards*/	
	private ImageView C3t1img;
	private ImageView C3t2img;
	private ImageView C3t3img;
	private ImageView C3t4img;
	private ImageView C3t5img;
	private ImageView C3t6img;
	private ImageView C3t7img;
	private ImageView C3t8img;
	private ImageView C3t9img;
	private ImageView C3t10img;
	private ImageView C3t11img;
	private ImageView C3t12img;
	private ImageView C3t13img;
	private ThrownContainer tCon3;
	
	/*Drop Cards*/	
	private ImageView C4t1img;
	private ImageView C4t2img;
	private ImageView C4t3img;
	private ImageView C4t4img;
	private ImageView C4t5img;
	private ImageView C4t6img;
	private ImageView C4t7img;
	private ImageView C4t8img;
	private ImageView C4t9img;
	private ImageView C4t10img;
	private ImageView C4t11img;
	private ImageView C4t12img;
	private ImageView C4t13img;
	private ThrownContainer tCon4;
	
	private ImageView blank1;
	private ImageView blank2;
	private ImageView blank3;
	private ImageView blank4;
	
	private ImageView deckImg;
	private ImageView backbtn;
	private ImageView MeAc;
	private ImageView opoAc1;
	private ImageView opoAc2;
	private ImageView opoAc3;
	private ImageView helpbtn;
	private HelpScreen helpscreen;
	private TextView   o1remaningcards;
	private TextView   o2remaningcards;
	private TextView   o3remaningcards;
	private TextView   playerremaningcards;
	
	private TextView   contertxt;	
	private TextView   o1Name;
	private TextView   o2Name;
	private TextView   o3Name;
	private TextView   p1Name;
	/************Game Compontents**************/
	private ImageView[] p1Cards;
	private ImageView[] o1Cards;
	private ImageView[] o2Cards;
	private ImageView[] o3Cards;
	private ImageView[] thrownCardscol1Imgs;
	private ImageView[] thrownCardscol2Imgs;
	private ImageView[] thrownCardscol3Imgs;
	private ImageView[] thrownCardscol4Imgs;
	
	/**
	 * Shows the message of an InvalidDropException from a computer turn; the title set in
	 * initGraphicComponents is replaced by that message.
	 */
	private Dialog errorDialog;

	/**
	 * Set in initGameComponents; deckClickHandler starts the deal animation only while it is true.
	 */
	private boolean firstDeal;
	private TextView currentpass;
	private TextView  playerPass;
	private TextView opponent1Pass;
	private TextView opponent2Pass;
	private TextView opponent3Pass;
	private ImageView passTurnBtn;
	/**
	 * Stays false until DicideWhoseFisrt has picked the first hand, so the pass button does
	 * nothing during the deal.
	 */
	private boolean passbuttonEnable = false;
	private int RoundCount = 3;
	/**
	 * Set when a hand reaches zero remaining cards; it blocks card taps, the pass button and the
	 * delayed next-turn task.
	 */
	private boolean completed = false;
	
	/**
	 * The card dropped most recently by any hand; MovetoTable paints from this field, so it must
	 * be set before each MovetoTable call.
	 */
	private PlayingCard thrownCard = null;
	/**
	 * True once the deal animation finished (and again when the first turn is given); card taps,
	 * the help button and the back button act only while it is set.
	 */
	private boolean NowGameStarted = false;
	
	/**
	 * Slot of the person's raised card, or -1 when no card is raised.
	 */
	private int selectedCardIndex = -1;
	/**
	 * Set in onCreate before init, so the views are bound on every creation.
	 */
	private boolean lunchapp = false;
	/**
	 * Latch meaning the person has already dropped or passed in the current turn; opendropCardani
	 * clears it when a seat from 1 to 3 finishes a drop, and passInListener clears it after a
	 * pass.
	 */
	private boolean dropme = false;
	private ArrayList<Hand> playersInOrder;
	private TextView wintxt;
	/**
	 * Twenty names shuffled by TakeRandomPlayer; the first three become opponents and the fourth's
	 * lowercase form names the person's avatar drawable.
	 */
	private String[] playername = {"Sara","Tina","June","Aina","Anna","Asia","Loes","Cloe","Luke","Asya","Mack","Yash","Uday","Yogi","Harry","Alex","Kris","Tony","Mike","Sam"};
    /**
     * Target slot 1..13 in the column of the card in flight; the view index is finalindex - 1.
     */
    private int finalindex = 0;
    private TextView Wrongturntxt;
    private TextView Wrongpass;
    
    /**
     * Latch so only one "not your turn" text animates at a time; turnInListener clears it.
     */
    private Boolean showWrongturn = false;
    /**
     * Latch for the "moves available" text; MovesInListener clears it.
     */
    private Boolean showpassbtnme = false;
    /**
     * Set while the person's drop is running so a second tap cannot drop again; see
     * dropCardsClickHandler.
     */
    private Boolean dropInProgress = false;
    private Boolean showscoreboard = false;
    /**
     * While true, switchCards skips computer drops; removehelpScreen clears it and resumes the
     * current hand.
     */
    private Boolean showhelpscreen = false;
    /**
     * Tracks whether the exit dialog is open; set after the dialog is shown and cleared by either
     * of its buttons.
     */
    private Boolean showExitpopup = false;
    protected MyDialog uhOhDialog1;
	private TextView txtx;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The landscape request is made only when the SDK level is at least
		// ANDROID_BUILD_GINGERBREAD.
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
			setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// round is static, so it is reset for each new screen before any strategy code reads it.
		round = 0;
		setContentView(R.layout.game_screen2);
		MainGameScreen.isShowAllCards = false;
		RelativeLayout p1Container = (RelativeLayout)findViewById(R.id.playerContainer);
		ViewTreeObserver observer = p1Container.getViewTreeObserver();
		// The deck image has no height until the first layout pass, so the container height is set
		// from inside this listener: for a deck 120 px high the container becomes 120 + 60 = 180
		// px.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes the resize happen once; later layouts would
				// otherwise keep calling it.
				p1Container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)p1Container.getLayoutParams();

				params.height = deckImg.getHeight()+(deckImg.getHeight()/2);

				p1Container.setLayoutParams(params);
			}
		});
		
		// The launching intent must carry STATE as a STATES value. start and the default branch
		// mean a new game; resume binds only the views and does not rebuild hands or deck.
		switch((STATES)this.getIntent().getExtras().get(STATE)){
			
		case start:
			firstRun = true;
			break;
			
		case resume:
			firstRun = false;
			break;
			
		default:
			firstRun = true;
		}
		// This is the default result if the screen closes without another setResult; the extra
		// carries 13.
		Bundle bundle = new Bundle();

		bundle.putInt("int", YANIV_NUM_CARDS);
		Intent resultIntent = new Intent();
		resultIntent.putExtras(bundle);
		// Until a later setResult replaces it, leaving the screen reports RESULT_CANCELED with
		// this bundle.
		setResult(RESULT_CANCELED,resultIntent);
		lunchapp = true;
		// With firstRun false (resume) only initGraphicComponents runs, leaving the hands and deck
		// already stored in GameData untouched.
		init(firstRun);
		// The returned bucket name is not used; the call matters for its side effect of enlarging
		// the pass texts on tvdpi screens.
		getDensity();
	}
		
	/********Here Panels elements value is set***********************/
	private void init(boolean isGameCreation ){
		if(lunchapp){
			initGraphicComponents();
		}
		if(isGameCreation){
			initGameComponents();
		}
		
	}
	private int measuredWidth = 0;
	private int measuredHeight = 0;

	@SuppressLint("NewApi")
	private void initGraphicComponents(){
		errorDialog = new Dialog(this);
		errorDialog.setTitle("Pls Click on Deck");
		// The singleton is initialised with this context before getDroidSerif is read on the next
		// lines.
		TypefaceSingleton.getInstance().init(this);
		Typeface tf;
		
    	tf = TypefaceSingleton.getInstance().getDroidSerif();
		uhOhDialog1 = new MyDialog(this);
		popingUpCard = (ImageView)findViewById(R.id.popingUpCard);
		/********Player1********/
		p1Name = (TextView)findViewById(R.id.playerName);
		p1Name.setTypeface(tf);
		playerremaningcards  = (TextView)findViewById(R.id.playerRemainingcards);
		p1c1Img = (ImageView)findViewById(R.id.p_1);
		p1c2Img = (ImageView)findViewById(R.id.p_2);
		p1c3Img = (ImageView)findViewById(R.id.p_3);
		p1c4Img = (ImageView)findViewById(R.id.p_4);
		p1c5Img = (ImageView)findViewById(R.id.p_5);
		p1c6Img = (ImageView)findViewById(R.id.p_6);
		p1c7Img = (ImageView)findViewById(R.id.p_7);
		p1c8Img = (ImageView)findViewById(R.id.p_8);
		p1c9Img = (ImageView)findViewById(R.id.p_9);
		p1c10Img = (ImageView)findViewById(R.id.p_10);
		p1c11Img = (ImageView)findViewById(R.id.p_11);
		p1c12Img = (ImageView)findViewById(R.id.p_12);
		p1c13Img = (ImageView)findViewById(R.id.p_13);
		// Hand slots start hidden; each becomes visible when its card's deal animation ends in
		// AnimationListenerCustom.
		p1c1Img.setVisibility(View.INVISIBLE);
		p1c2Img.setVisibility(View.INVISIBLE);
		p1c3Img.setVisibility(View.INVISIBLE);
		p1c4Img.setVisibility(View.INVISIBLE);
		p1c5Img.setVisibility(View.INVISIBLE);
		p1c6Img.setVisibility(View.INVISIBLE);
		p1c7Img.setVisibility(View.INVISIBLE);
		p1c8Img.setVisibility(View.INVISIBLE);
		p1c9Img.setVisibility(View.INVISIBLE);
		p1c10Img.setVisibility(View.INVISIBLE);
		p1c11Img.setVisibility(View.INVISIBLE);
		p1c12Img.setVisibility(View.INVISIBLE);
		p1c13Img.setVisibility(View.INVISIBLE);
		RelativeLayout p1Container = (RelativeLayout)findViewById(R.id.playerContainer);
		
		/** Setting the platers above player **/
		p1 = (ImageView)findViewById(R.id.PlayerAct);
		p2 = (ImageView)findViewById(R.id.Opponent1Act);
		p3 = (ImageView)findViewById(R.id.Opponent2Act);
		p4 = (ImageView)findViewById(R.id.Opponent3Act);
		/** not your turn**/
		Wrongturntxt = (TextView)findViewById(R.id.Wrongturn);
		Wrongpass = (TextView)findViewById(R.id.Movesavailabletxt);

		p1Cards =  	new 
		ImageView[]{p1c1Img,p1c2Img,p1c3Img,p1c4Img,p1c5Img,p1c6Img,p1c7Img,
				p1c8Img,p1c9Img,p1c10Img,p1c11Img,p1c12Img,p1c13Img};
		
		MeAc = (ImageView)findViewById(R.id.myanimation4);
		opoAc1 = (ImageView)findViewById(R.id.myanimation1);
	    opoAc2 = (ImageView)findViewById(R.id.myanimation2);
		opoAc3 = (ImageView)findViewById(R.id.myanimation3);
		
		/*********Player 2************************************/
		o1Name = (TextView)findViewById(R.id.o1Name);
		o1Name.setTypeface(tf);
		o1c1Img = (ImageView)findViewById(R.id.o1c1);
		o1c2Img = (ImageView)findViewById(R.id.o1c2);
		o1c3Img = (ImageView)findViewById(R.id.o1c3);
		o1c4Img = (ImageView)findViewById(R.id.o1c4);
		o1c5Img = (ImageView)findViewById(R.id.o1c5);
		o1c6Img = (ImageView)findViewById(R.id.o1c6);
		o1c7Img = (ImageView)findViewById(R.id.o1c7);
		o1c8Img = (ImageView)findViewById(R.id.o1c8);
		o1c9Img = (ImageView)findViewById(R.id.o1c9);
		o1c10Img = (ImageView)findViewById(R.id.o1c10);
		o1c11Img = (ImageView)findViewById(R.id.o1c11);
		o1c12Img = (ImageView)findViewById(R.id.o1c12);
		o1c13Img = (ImageView)findViewById(R.id.o1c13);
		o1remaningcards  = (TextView)findViewById(R.id.o1remaningcards);
		o1c1Img.setVisibility(View.INVISIBLE);
		o1c2Img.setVisibility(View.INVISIBLE);
		o1c3Img.setVisibility(View.INVISIBLE);
		o1c4Img.setVisibility(View.INVISIBLE);
		o1c5Img.setVisibility(View.INVISIBLE);
		o1c6Img.setVisibility(View.INVISIBLE);
		o1c7Img.setVisibility(View.INVISIBLE);
		o1c8Img.setVisibility(View.INVISIBLE);
		o1c9Img.setVisibility(View.INVISIBLE);
		o1c10Img.setVisibility(View.INVISIBLE);
		o1c11Img.setVisibility(View.INVISIBLE);
		o1c12Img.setVisibility(View.INVISIBLE);
		o1c13Img.setVisibility(View.INVISIBLE);
		/* opponent card views are kept in reverse order */
		o1Cards = new ImageView[]{o1c13Img,o1c12Img,o1c11Img,o1c10Img,o1c9Img,o1c8Img,o1c7Img,
				o1c6Img,o1c5Img,o1c4Img,o1c3Img,o1c2Img,o1c1Img};
		
		/*****player 3*************/
		o2Name = (TextView)findViewById(R.id.o2Name);
		o2Name.setTypeface(tf);
		o2c1Img = (ImageView)findViewById(R.id.o2c1);
		o2c2Img = (ImageView)findViewById(R.id.o2c2);
		o2c3Img = (ImageView)findViewById(R.id.o2c3);
		o2c4Img = (ImageView)findViewById(R.id.o2c4);
		o2c5Img = (ImageView)findViewById(R.id.o2c5);
		o2c6Img = (ImageView)findViewById(R.id.o2c6);
		o2c7Img = (ImageView)findViewById(R.id.o2c7);
		o2c8Img = (ImageView)findViewById(R.id.o2c8);
		o2c9Img = (ImageView)findViewById(R.id.o2c9);
		o2c10Img = (ImageView)findViewById(R.id.o2c10);
		o2c11Img = (ImageView)findViewById(R.id.o2c11);
		o2c12Img = (ImageView)findViewById(R.id.o2c12);
		o2c13Img = (ImageView)findViewById(R.id.o2c13);
		
		o2c1Img.setVisibility(View.INVISIBLE);
		o2c2Img.setVisibility(View.INVISIBLE);
		o2c3Img.setVisibility(View.INVISIBLE);
		o2c4Img.setVisibility(View.INVISIBLE);
		o2c5Img.setVisibility(View.INVISIBLE);
		o2c6Img.setVisibility(View.INVISIBLE);
		o2c7Img.setVisibility(View.INVISIBLE);
		o2c8Img.setVisibility(View.INVISIBLE);
		o2c9Img.setVisibility(View.INVISIBLE);
		o2c10Img.setVisibility(View.INVISIBLE);
		o2c11Img.setVisibility(View.INVISIBLE);
		o2c12Img.setVisibility(View.INVISIBLE);
		o2c13Img.setVisibility(View.INVISIBLE);
		
		o2remaningcards  = (TextView)findViewById(R.id.o2remaningcards);
		o2Cards = new ImageView[]{o2c13Img,o2c12Img,o2c11Img,o2c10Img,o2c9Img,o2c8Img,o2c7Img,
				o2c6Img,o2c5Img,o2c4Img,o2c3Img,o2c2Img,o2c1Img};
		
		/*********Player 4***********************************/
		o3Name = (TextView)findViewById(R.id.o3Name);
		o3Name.setTypeface(tf);
		o3c1Img = (ImageView)findViewById(R.id.o3c1);
		o3c2Img = (ImageView)findViewById(R.id.o3c2);
		o3c3Img = (ImageView)findViewById(R.id.o3c3);
		o3c4Img = (ImageView)findViewById(R.id.o3c4);
		o3c5Img = (ImageView)findViewById(R.id.o3c5);
		o3c6Img = (ImageView)findViewById(R.id.o3c6);
		o3c7Img = (ImageView)findViewById(R.id.o3c7);
		o3c8Img = (ImageView)findViewById(R.id.o3c8);
		o3c9Img = (ImageView)findViewById(R.id.o3c9);
		o3c10Img = (ImageView)findViewById(R.id.o3c10);
		o3c11Img = (ImageView)findViewById(R.id.o3c11);
		o3c12Img = (ImageView)findViewById(R.id.o3c12);
		o3c13Img = (ImageView)findViewById(R.id.o3c13);
		o3c1Img.setVisibility(View.INVISIBLE);
		o3c2Img.setVisibility(View.INVISIBLE);
		o3c3Img.setVisibility(View.INVISIBLE);
		o3c4Img.setVisibility(View.INVISIBLE);
		o3c5Img.setVisibility(View.INVISIBLE);
		o3c6Img.setVisibility(View.INVISIBLE);
		o3c7Img.setVisibility(View.INVISIBLE);
		o3c8Img.setVisibility(View.INVISIBLE);
		o3c9Img.setVisibility(View.INVISIBLE);
		o3c10Img.setVisibility(View.INVISIBLE);
		o3c11Img.setVisibility(View.INVISIBLE);
		o3c12Img.setVisibility(View.INVISIBLE);
		o3c13Img.setVisibility(View.INVISIBLE);
		o3remaningcards  = (TextView)findViewById(R.id.o3remaningcards);

		o3Cards = new ImageView[]{o3c13Img,o3c12Img,o3c11Img,o3c10Img,o3c9Img,o3c8Img,o3c7Img,
				o3c6Img,o3c5Img,o3c4Img,o3c3Img,o3c2Img,o3c1Img};
		
		
		
		/*column 1 of playing area **/
		C1t1img = (ImageView)findViewById(R.id.c1t1);
		C1t2img = (ImageView)findViewById(R.id.c1t2);
		C1t3img = (ImageView)findViewById(R.id.c1t3);
		C1t4img = (ImageView)findViewById(R.id.c1t4);
		C1t5img = (ImageView)findViewById(R.id.c1t5);
		C1t6img = (ImageView)findViewById(R.id.c1t6);
		C1t7img = (ImageView)findViewById(R.id.c1t7);
		C1t8img = (ImageView)findViewById(R.id.c1t8);
		C1t9img = (ImageView)findViewById(R.id.c1t9);
		C1t10img = (ImageView)findViewById(R.id.c1t10);
		C1t11img = (ImageView)findViewById(R.id.c1t11);
		C1t12img = (ImageView)findViewById(R.id.c1t12);
		C1t13img = (ImageView)findViewById(R.id.c1t13);
		C1t1img.setVisibility(View.INVISIBLE);
		C1t2img.setVisibility(View.INVISIBLE);
		C1t3img.setVisibility(View.INVISIBLE);
		C1t4img.setVisibility(View.INVISIBLE);
		C1t5img.setVisibility(View.INVISIBLE);
		C1t6img.setVisibility(View.INVISIBLE);
		C1t7img.setVisibility(View.INVISIBLE);
		C1t8img.setVisibility(View.INVISIBLE);
		C1t9img.setVisibility(View.INVISIBLE);
		C1t10img.setVisibility(View.INVISIBLE);
		C1t11img.setVisibility(View.INVISIBLE);
		C1t12img.setVisibility(View.INVISIBLE);
		C1t13img.setVisibility(View.INVISIBLE);
		// Columns keep forward order, so table slot n (1..13) is view index n - 1, as used by
		// MovetoTable and opendropCardani.
		thrownCardscol1Imgs = new ImageView[]{C1t1img,C1t2img,C1t3img,C1t4img,C1t5img,C1t6img,C1t7img,C1t8img,
				C1t9img,C1t10img,C1t11img,C1t12img,C1t13img};
		
		/*column 2 of playing area **/
		C2t1img = (ImageView)findViewById(R.id.c2t1);
		C2t2img = (ImageView)findViewById(R.id.c2t2);
		C2t3img = (ImageView)findViewById(R.id.c2t3);
		C2t4img = (ImageView)findViewById(R.id.c2t4);
		C2t5img = (ImageView)findViewById(R.id.c2t5);
		C2t6img = (ImageView)findViewById(R.id.c2t6);
		C2t7img = (ImageView)findViewById(R.id.c2t7);
		C2t8img = (ImageView)findViewById(R.id.c2t8);
		C2t9img = (ImageView)findViewById(R.id.c2t9);
		C2t10img = (ImageView)findViewById(R.id.c2t10);
		C2t11img = (ImageView)findViewById(R.id.c2t11);
		C2t12img = (ImageView)findViewById(R.id.c2t12);
		C2t13img = (ImageView)findViewById(R.id.c2t13);
		C2t1img.setVisibility(View.INVISIBLE);
		C2t2img.setVisibility(View.INVISIBLE);
		C2t3img.setVisibility(View.INVISIBLE);
		C2t4img.setVisibility(View.INVISIBLE);
		C2t5img.setVisibility(View.INVISIBLE);
		C2t6img.setVisibility(View.INVISIBLE);
		C2t7img.setVisibility(View.INVISIBLE);
		C2t8img.setVisibility(View.INVISIBLE);
		C2t9img.setVisibility(View.INVISIBLE);
		C2t10img.setVisibility(View.INVISIBLE);
		C2t11img.setVisibility(View.INVISIBLE);
		C2t12img.setVisibility(View.INVISIBLE);
		C2t13img.setVisibility(View.INVISIBLE);
		thrownCardscol2Imgs = new ImageView[]{C2t1img,C2t2img,C2t3img,C2t4img,C2t5img,C2t6img,C2t7img,C2t8img,
				C2t9img,C2t10img,C2t11img,C2t12img,C2t13img};
		
		/*column 3 of playing area **/
		C3t1img = (ImageView)findViewById(R.id.c3t1);
		C3t2img = (ImageView)findViewById(R.id.c3t2);
		C3t3img = (ImageView)findViewById(R.id.c3t3);
		C3t4img = (ImageView)findViewById(R.id.c3t4);
		C3t5img = (ImageView)findViewById(R.id.c3t5);
		C3t6img = (ImageView)findViewById(R.id.c3t6);
		C3t7img = (ImageView)findViewById(R.id.c3t7);
		C3t8img = (ImageView)findViewById(R.id.c3t8);
		C3t9img = (ImageView)findViewById(R.id.c3t9);
		C3t10img = (ImageView)findViewById(R.id.c3t10);
		C3t11img = (ImageView)findViewById(R.id.c3t11);
		C3t12img = (ImageView)findViewById(R.id.c3t12);
		C3t13img = (ImageView)findViewById(R.id.c3t13);
		C3t1img.setVisibility(View.INVISIBLE);
		C3t2img.setVisibility(View.INVISIBLE);
		C3t3img.setVisibility(View.INVISIBLE);
		C3t4img.setVisibility(View.INVISIBLE);
		C3t5img.setVisibility(View.INVISIBLE);
		C3t6img.setVisibility(View.INVISIBLE);
		C3t7img.setVisibility(View.INVISIBLE);
		C3t8img.setVisibility(View.INVISIBLE);
		C3t9img.setVisibility(View.INVISIBLE);
		C3t10img.setVisibility(View.INVISIBLE);
		C3t11img.setVisibility(View.INVISIBLE);
		C3t12img.setVisibility(View.INVISIBLE);
		C3t13img.setVisibility(View.INVISIBLE);
		thrownCardscol3Imgs = new ImageView[]{C3t1img,C3t2img,C3t3img,C3t4img,C3t5img,C3t6img,C3t7img,C3t8img,
				C3t9img,C3t10img,C3t11img,C3t12img,C3t13img};

		/*column 4 of playing area **/
		C4t1img = (ImageView)findViewById(R.id.c4t1);
		C4t2img = (ImageView)findViewById(R.id.c4t2);
		C4t3img = (ImageView)findViewById(R.id.c4t3);
		C4t4img = (ImageView)findViewById(R.id.c4t4);
		C4t5img = (ImageView)findViewById(R.id.c4t5);
		C4t6img = (ImageView)findViewById(R.id.c4t6);
		C4t7img = (ImageView)findViewById(R.id.c4t7);
		C4t8img = (ImageView)findViewById(R.id.c4t8);
		C4t9img = (ImageView)findViewById(R.id.c4t9);
		C4t10img = (ImageView)findViewById(R.id.c4t10);
		C4t11img = (ImageView)findViewById(R.id.c4t11);
		C4t12img = (ImageView)findViewById(R.id.c4t12);
		C4t13img = (ImageView)findViewById(R.id.c4t13);
		C4t1img.setVisibility(View.INVISIBLE);
		C4t2img.setVisibility(View.INVISIBLE);
		C4t3img.setVisibility(View.INVISIBLE);
		C4t4img.setVisibility(View.INVISIBLE);
		C4t5img.setVisibility(View.INVISIBLE);
		C4t6img.setVisibility(View.INVISIBLE);
		C4t7img.setVisibility(View.INVISIBLE);
		C4t8img.setVisibility(View.INVISIBLE);
		C4t9img.setVisibility(View.INVISIBLE);
		C4t10img.setVisibility(View.INVISIBLE);
		C4t11img.setVisibility(View.INVISIBLE);
		C4t12img.setVisibility(View.INVISIBLE);
		C4t13img.setVisibility(View.INVISIBLE);
		thrownCardscol4Imgs = new ImageView[]{C4t1img,C4t2img,C4t3img,C4t4img,C4t5img,C4t6img,C4t7img,C4t8img,
				C4t9img,C4t10img,C4t11img,C4t12img,C4t13img};
		
		deckImg = (ImageView)findViewById(R.id.deckCard);
		
		backbtn = (ImageView)findViewById(R.id.back);
		// clicklistener reacts only when the view is backbtn; the deal is started by the delayed
		// Starttask1.
		backbtn.setOnClickListener(clicklistener);
		deckImg.setOnClickListener(clicklistener);
		opponent2Pass = (TextView)findViewById(R.id.opponent2Pass);
		opponent3Pass = (TextView)findViewById(R.id.opponent3Pass);
		opponent1Pass = (TextView)findViewById(R.id.opponent1Pass);
		playerPass = (TextView)findViewById(R.id.playerPass);
		passTurnBtn = (ImageView)findViewById(R.id.passbtn);
		txtx = (TextView)findViewById(R.id.contxt1);
		blank1 = (ImageView)findViewById(R.id.bgfree1);
		blank2 = (ImageView)findViewById(R.id.bgfree2);
		blank3 = (ImageView)findViewById(R.id.bgfree3);
		blank4 = (ImageView)findViewById(R.id.bgfree4);
		blank1.setVisibility(View.INVISIBLE);
		blank2.setVisibility(View.INVISIBLE);
		blank3.setVisibility(View.INVISIBLE);
		blank4.setVisibility(View.INVISIBLE);
		// A new game draws fresh names and avatars; otherwise the names and drawable names stored
		// in GameData are reused.
		if(GameData.getInstance().getNewGameCreated()){
			TakeRandomPlayer();
		}else{
			loadOldPlayers();
		}
		
		p1.setVisibility(View.VISIBLE);
		p2.setVisibility(View.VISIBLE);
		p3.setVisibility(View.VISIBLE);
		p4.setVisibility(View.VISIBLE);
		
		o3remaningcards.setVisibility(View.INVISIBLE);
		o1remaningcards.setVisibility(View.INVISIBLE);
		o2remaningcards.setVisibility(View.INVISIBLE);
		playerremaningcards.setVisibility(View.INVISIBLE);
		
		helpbtn = (ImageView)findViewById(R.id.newhelp);
	    helpbtn.setOnClickListener(helpClicked);
		/** size the player container to the rest of the screen width **/
	  try{  
			Point size = new Point();
			
			WindowManager w = getWindowManager();

		    // Display.getSize exists from this level on; older devices read the same size through
		    // DisplayMetrics.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		    {
		        w.getDefaultDisplay().getSize(size); 
		        measuredWidth = size.x;
		        measuredHeight = size.y;
		        Log.e("screen", "Height 1:  "+measuredHeight+" and Measured Width 1  "+measuredWidth);
		    }
		    else
		    {
		         DisplayMetrics metrics = new DisplayMetrics();
		         getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         measuredHeight = metrics.heightPixels;
		         measuredWidth = metrics.widthPixels;
			     Log.e("screen", "Height: 2 "+measuredHeight+" and Measured Width 2 "+measuredWidth);
		    }
	     LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottomPlayerLayout); 
	     
	     // The bottom layout must declare a fixed pixel width: a 1280 px screen with a 300 px
	     // bottom layout gives the container 980 px. The negative MATCH_PARENT and WRAP_CONTENT
	     // constants would be subtracted as numbers.
	     int newWidth = measuredWidth - bottomLayout.getLayoutParams().width; 
	     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)p1Container.getLayoutParams();
		 params.width = newWidth;
		 p1Container.setLayoutParams(params);
	  }catch(Exception e){
		  e.printStackTrace();
	  }
	}

	        @SuppressLint("NewApi")
			private void setImageViewMargin() {
	        	try{  
	    			Point size = new Point();
	    			
	    			WindowManager w = getWindowManager();

	    		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
	    		    {
	    		        w.getDefaultDisplay().getSize(size); 
	    		        measuredWidth = size.x;
	    		        measuredHeight = size.y;
	    		        Log.e("screen", "Height 1:  "+measuredHeight+" and Measured Width 1  "+measuredWidth);
	    		    }
	    		    else
	    		    {
	    		         DisplayMetrics metrics = new DisplayMetrics();
	    		         getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    		         measuredHeight = metrics.heightPixels;
	    		         measuredWidth = metrics.widthPixels;
	    			     Log.e("screen", "Height: 2 "+measuredHeight+" and Measured Width 2 "+measuredWidth);
	    		    }
	        	}  catch(Exception e){
	        		  e.printStackTrace();
	        	  }
			}

			/**
			 * Maps densityDpi to a bucket name, and on tvdpi only also sets the four pass texts to
			 * 90 sp. Densities not listed here, or an exception, give null.
			 */
			private String getDensity() {
				String dpi = null;
				try{
				int density = getResources().getDisplayMetrics().densityDpi;
				Log.i("mini", "Density: " + getResources().getDisplayMetrics().density);
				Log.i("mini","Density Dpi: "+density);
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
			  	int dpi1 = dm.densityDpi;
			  	Log.e("screen", "DPI "+dpi1);
				switch (dpi1)
				{
				case DisplayMetrics.DENSITY_LOW:
				    dpi = "ldpi";
					break;
				case DisplayMetrics.DENSITY_MEDIUM:
				    dpi = "mdpi";
					break;
				case DisplayMetrics.DENSITY_TV:
				    dpi = "tvdpi";
				    opponent2Pass.setTextSize(90);
					opponent3Pass.setTextSize(90);
					opponent1Pass.setTextSize(90);
					playerPass.setTextSize(90);
					break;
				case DisplayMetrics.DENSITY_HIGH:
				    dpi = "hdpi";
					break;
				case DisplayMetrics.DENSITY_XHIGH:
				    dpi = "xhdpi";
					break;
				default:
					break;
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				return dpi;
			}

			/**
			 * Restores the names and avatars saved by TakeRandomPlayer. Each stored name is
			 * resolved to a drawable by name with getIdentifier, so a name without a matching
			 * drawable yields id 0 and getDrawable throws.
			 */
			private void loadOldPlayers() {
				p1Name.setText(GameData.getInstance().getPlayerName());
				o1Name.setText(GameData.getInstance().getO1Name());
				o2Name.setText(GameData.getInstance().getO2Name());
				o3Name.setText(GameData.getInstance().getO3Name());
				Resources res = getResources();
	            String playerpath = GameData.getInstance().getPlayerpath();
	            int resID = res.getIdentifier(playerpath , "drawable", getPackageName());
	            Drawable drawable1 = res.getDrawable(resID);
	            p1.setImageDrawable(drawable1);
	            String opt1path = GameData.getInstance().getOponentpath1();
	            int resID1 = res.getIdentifier(opt1path , "drawable", getPackageName());
	            Drawable drawable2 = res.getDrawable(resID1);
	            p2.setImageDrawable(drawable2);
	            String opt2path = GameData.getInstance().getOponentpath2();
	            int resID2 = res.getIdentifier(opt2path , "drawable", getPackageName());
	            Drawable drawable3 = res.getDrawable(resID2);
	            p3.setImageDrawable(drawable3);
	            String opt3path = GameData.getInstance().getOponentpath3();
	            int resID3 = res.getIdentifier(opt3path , "drawable", getPackageName());
	            Drawable drawable4 = res.getDrawable(resID3);
	            p4.setImageDrawable(drawable4);
	            
	            o1Name.setVisibility(View.VISIBLE);
	    		o2Name.setVisibility(View.VISIBLE);
	    		o3Name.setVisibility(View.VISIBLE);
	    		p1Name.setVisibility(View.VISIBLE);			
			}

			/**
			 * After a shuffle, entries 0..2 become the three opponents and entry 3 only supplies
			 * the person's avatar, while the person is shown as "You". Each avatar drawable is
			 * found under the lowercase form of the name, and all choices are stored in GameData
			 * so loadOldPlayers can rebuild them.
			 */
			private void TakeRandomPlayer() {
			ArrayList<String> imgList = new ArrayList<String>(Arrays.asList(playername));
			Collections.shuffle(imgList);
			o1Name.setText(imgList.get(0));
			String firstOpponentPath = imgList.get(0).toLowerCase();
			GameData.getInstance().setOponentpath1(firstOpponentPath);
			
			o2Name.setText(imgList.get(1));
			String secondOpponentPath = imgList.get(1).toLowerCase();
			GameData.getInstance().setOponentpath2(secondOpponentPath);
			
			o3Name.setText(imgList.get(2));
			String thirdOpponentPath = imgList.get(2).toLowerCase();
			GameData.getInstance().setOponentpath3(thirdOpponentPath);
			
			GameData.getInstance().setPlayerName("You");
			GameData.getInstance().setO1Name(imgList.get(0));
			GameData.getInstance().setO2Name(imgList.get(1));
			GameData.getInstance().setO3Name(imgList.get(2));
			p1Name.setText("You");
			o1Name.setVisibility(View.VISIBLE);
			o2Name.setVisibility(View.VISIBLE);
			o3Name.setVisibility(View.VISIBLE);
			p1Name.setVisibility(View.VISIBLE);
			String playerImagePath = imgList.get(3).toLowerCase();
			GameData.getInstance().setPlayerpath(playerImagePath);
            Resources res = getResources();
            String playerpath = GameData.getInstance().getPlayerpath();
            int resID = res.getIdentifier(playerpath , "drawable", getPackageName());
            Drawable drawable1 = res.getDrawable(resID);
            p1.setImageDrawable(drawable1);
            String opt1path = GameData.getInstance().getOponentpath1();
            int resID1 = res.getIdentifier(opt1path , "drawable", getPackageName());
            Drawable drawable2 = res.getDrawable(resID1);
            p2.setImageDrawable(drawable2);
            String opt2path = GameData.getInstance().getOponentpath2();
            int resID2 = res.getIdentifier(opt2path , "drawable", getPackageName());
            Drawable drawable3 = res.getDrawable(resID2);
            p3.setImageDrawable(drawable3);
            String opt3path = GameData.getInstance().getOponentpath3();
            int resID3 = res.getIdentifier(opt3path , "drawable", getPackageName());
            Drawable drawable4 = res.getDrawable(resID3);
            p4.setImageDrawable(drawable4);
		}

		private View.OnClickListener helpClicked = 
		new View.OnClickListener() {
			 
			  @Override
			  public void onClick(View v) {
				  
				  // Help opens only after the deal; before that the views measured below have no
				  // final positions.
				  if(NowGameStarted){
				  ArrayList<ViewInfo> viewArray = new ArrayList<ViewInfo>();
				  // The same array is reused for each view; every ViewInfo copies x and y before
				  // the next getLocationOnScreen call overwrites them.
				  int[] postion = new int[2];

				  o2c13Img.getLocationOnScreen(postion);
				  ViewInfo vInfo1 = new ViewInfo();
				  vInfo1.setX(postion[0]);
				  vInfo1.setY(postion[1]);
				  vInfo1.setHeight(o2c13Img.getHeight());
				  vInfo1.setWidth(o2c13Img.getWidth());
				  // Entries go in a fixed order 0..4 (top opponent's card, column 1 slot 6,
				  // person's indicator, right opponent's indicator, pass button), so HelpScreen
				  // can read them by index.
				  viewArray.add(0, vInfo1);
				  
				  C1t6img.getLocationOnScreen(postion);
				  ViewInfo vInfo2 = new ViewInfo();
				  vInfo2.setX(postion[0]);
				  vInfo2.setY(postion[1]);
				  vInfo2.setHeight(C1t6img.getHeight());
				  vInfo2.setWidth(C1t6img.getWidth());
				  viewArray.add(1, vInfo2);
				  
				  MeAc.getLocationOnScreen(postion);
				  ViewInfo vInfo3 = new ViewInfo();
				  vInfo3.setX(postion[0]);
				  vInfo3.setY(postion[1]);
				  vInfo3.setHeight(MeAc.getHeight());
				  vInfo3.setWidth(MeAc.getWidth());
				  viewArray.add(2, vInfo3);
				  
				  opoAc3.getLocationOnScreen(postion);
				  ViewInfo vInfo4 = new ViewInfo();
				  vInfo4.setX(postion[0]);
				  vInfo4.setY(postion[1]);
				  vInfo4.setHeight(opoAc3.getHeight());
				  vInfo4.setWidth(opoAc3.getWidth());
				  viewArray.add(3, vInfo4);
				  
				  passTurnBtn.getLocationOnScreen(postion);
				  ViewInfo vInfo5 = new ViewInfo();
				  vInfo5.setX(postion[0]);
				  vInfo5.setY(postion[1]);
				  vInfo5.setHeight(passTurnBtn.getHeight());
				  vInfo5.setWidth(passTurnBtn.getWidth());
				  viewArray.add(4, vInfo5);
				  
				  Intent intent = new Intent(MainGameScreen.this, HelpScreen.class);

				  intent.putExtra("VIEW_ARRAY", viewArray);
				  // Request code 1002 is not handled in onActivityResult; play resumes through
				  // removehelpScreen instead.
				  startActivityForResult(intent, 1002);

			  }
			 }};
			 /**
			  * Posted by AfterallStartgame 2.5 s after the deal finishes; the isFinishing check
			  * stops it from choosing a first hand on a screen that is closing.
			  */
			 private Runnable Starttask = new Runnable() {
				    @Override
				    public void run() {
				    	if(isFinishing()){
				    		return;
				    	}
				    	DicideWhoseFisrt();
				    }
				};
	private ImageView popingUpCard;
	private ImageView fakeCardView = null;
		 
				/**********Start dealing and attach the event handlers on the first run****************/
				@Override
				protected void onStart() {
					super.onStart();
					// onStart also runs when returning from Score or help, so the deal and the
					// listener registration are guarded by firstRun to happen once.
					if(firstRun){
						firstRun = false;
						AfterPopStartgame();
						/*attaching event handlers, etc.*/
						for(int cardIndex = 0; cardIndex<YANIV_NUM_CARDS;++cardIndex){
							
							// A separate final copy gives each listener its own slot index.
							final int finalCardIndex = cardIndex;
							ImageView card = p1Cards[cardIndex];
							card.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										p1CardsClickHandler((ImageView)v, finalCardIndex);
									}});
					
						}
						passTurnBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A pass is accepted only after the first hand is chosen, during
								// the game, on the person's turn (hand tagged "P1name"), and
								// before the round is over.
								if(passbuttonEnable){
									if(NowGameStarted){
										Hand currentHand = GameData.getInstance().getTurn().peek();
										if ((currentHand).getPrname()=="P1name" && !completed){	
											PassMtTurnClickHandler();											
										}						
									}						
								}
							}});
						// The Turn listener is registered once here and routes each new current
						// hand to turnEndedHandler.
						GameData.getInstance().getTurn().addOnTurnEndedListener(new Turn.OnTurnEndedListener<Hand>() {
							@Override
							public void onTurnEnded(Hand nextPlayer) {
								Log.v("MainCLass", "P1:" + GameData.getInstance().getTurn().peek());						
								turnEndedHandler(nextPlayer);						
							}
						});						
					}
				}
				
				/**
				 * The player's pass. If decidePass allows it and passMe is set, the pass text is shown,
				 * and its animation end (passInListener) advances the turn. Otherwise the "moves
				 * available" text is shown and the selection is cleared.
				 */
				protected void PassMtTurnClickHandler() {
					boolean passvalue=false;
					Hand currentHand = GameData.getInstance().getTurn().peek();
					
					Log.e("PassMtTurnClickHandler..", ""+passvalue);
					
					// On the person's turn canDrop is forced on, so decidePass is consulted below.
					if((currentHand).isAwaitingInput()){
						GameData.getInstance().getP1Hand().setCanDrop(true);
						Log.e("currentHand if me.."+GameData.getInstance().getTurn().getTurnval(), ""+passvalue);
						}
					if(GameData.getInstance().getP1Hand().getCanDrop())
					{
					 passvalue = GameData.getInstance().getP1Hand().decidePass();
					Log.e("passvalue if me..", ""+passvalue);
					}
					
					// dropme blocks a pass after the person has already dropped or passed this
					// turn; the pass itself sets it, and passInListener clears it when the pass
					// text ends.
					if(passvalue && !dropme ){
						if(GameData.getInstance().getP1Hand().passMe){
							Log.e("P******************..", "");
							dropme = true;
							GameData.getInstance().getP1Hand().setAskForPass(false);
							currentpass = currentHand.getmypassTxt();
							ShowPassImage(currentpass);
							GameData.getInstance().getP1Hand().setCanDrop(false);
							// A raised card is lowered so the hand does not stay selected after
							// the pass or refusal.
							if(selectedCardIndex != -1){
								GameData.getInstance().getP1Hand().changeSelectionStateOnCard(selectedCardIndex);
								selectedCardIndex = -1;
							}
							resetPlayerCards();
						}
					}else{
						if(!dropme)
						{
							Log.e("else ke if me.."+GameData.getInstance().getTurn().getTurnval(), ""+passvalue);
							ShowMoveAvaiImage(Wrongpass);
							if(selectedCardIndex != -1){
								GameData.getInstance().getP1Hand().changeSelectionStateOnCard(selectedCardIndex);
								selectedCardIndex = -1;
							}
							resetPlayerCards();
						}
						Log.e("else ke bahar if me.."+GameData.getInstance().getTurn().getTurnval(), ""+passvalue);
					}
				}
				/*********player1 click handler********************************/
				private void p1CardsClickHandler(ImageView v, int cardIndex){
					
					if(NowGameStarted&& !completed){
						// Any popup or raised card from an earlier tap is removed first, so only
						// one card is raised at a time.
						popingUpCard.clearAnimation();
						popingUpCard.setVisibility(View.GONE);
						if(fakeCardView!=null){
							fakeCardView.clearAnimation();
							fakeCardView.invalidate();
						}
						if(selectedCardIndex!=cardIndex){	/* first click on card */
						GameData.getInstance().getP1Hand().changeSelectionStateOnCard(cardIndex);
						if(selectedCardIndex == -1){
							selectedCardIndex = cardIndex;
						}else{
							/*need to reset all card except for which click is called*/
							resetallotherthanClicked(cardIndex);
							selectedCardIndex = cardIndex;
						}
						/*Pop up Image Creation Logic*/
						int[] selectedCardLocation = new int[2];
						v.getLocationOnScreen(selectedCardLocation);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)popingUpCard.getLayoutParams();
						params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						// The popup sits half a card above the tapped card: a card at y = 600 with
						// height 120 puts the popup's top margin at 540.
						params.setMargins(selectedCardLocation[0], selectedCardLocation[1]-v.getHeight()/2, 0, 0);
						popingUpCard.setLayoutParams(params);
						
						
						popingUpCard.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
									// The popup's listener is replaced on every first tap, and
									// this check makes it drop only while its own slot is still
									// the selected one.
									if(selectedCardIndex == cardIndex){
									
									if(fakeCardView!=null){
										fakeCardView.clearAnimation();
										fakeCardView.invalidate();
										
									}
									
									popingUpCard.setVisibility(View.GONE);
								/*dropcard*/
							
								GameData.getInstance().getP1Hand().DoublechangeSelectionStateOnCard(cardIndex);
								dropCardsClickHandler(cardIndex);
								selectedCardIndex = -1;
								redrawHand(GameData.getInstance().getP1Hand());
							}
								}
							});
						// Remembered so that a later tap, or the drop animation start in
						// opendropCardani, can clear the raised state.
						fakeCardView = v;
						TranslateAnimation transAnim = new TranslateAnimation(0f, 0f, 0f, -v.getHeight()/2);
						transAnim.setDuration(400);
				        v.startAnimation(transAnim);
				        // Fill-after keeps the card drawn at its raised position after the 400 ms
				        // move until clearAnimation is called.
				        transAnim.setFillAfter(true);
				        transAnim.setAnimationListener(new AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {}
							@Override
			                public void onAnimationEnd(Animation animation) {
				        		popingUpCard.setVisibility(View.VISIBLE);		
			                }
							@Override
							public void onAnimationRepeat(Animation animation) {}
				        });
						}else {
							/*double click on card to drop card*/
								GameData.getInstance().getP1Hand().DoublechangeSelectionStateOnCard(cardIndex);
								dropCardsClickHandler(cardIndex);
								selectedCardIndex = -1;
								redrawHand(GameData.getInstance().getP1Hand());
						}
				}
				}
				
				/**
				 * Clears the selection and double selection on every card except the one at index
				 * clickedIndex. Empty slots are skipped.
				 */
				private void resetallotherthanClicked(int clickedIndex) {
					for(int k=0;k<GameData.getInstance().getP1Hand().getCards().length;k++){
						PlayingCard pla = GameData.getInstance().getP1Hand().getCards()[k];
						if(k!=clickedIndex && pla!=null){
						if(pla.isSelected() || !pla.isSelected()){
							pla.setSelected(false);
						}	
						if(pla.getDoubleSelected() || !pla.getDoubleSelected()){
							pla.setDoubleSelected(false);
						}
					
					}
					}
					
				}
				
				/**
				 * Runs from Starttask1; while firstDeal is set it starts the chained deal
				 * animation at card 0.
				 */
				private void	deckClickHandler(){
					if(firstDeal){ 
						StratDistributingCardS(0);
					}
		}
				private OnClickListener clicklistener = new OnClickListener() {
				public void onClick(View v) {
	              if (v==backbtn)
	              {
	            	  // The exit dialog is offered only while the game runs and the scoreboard is
	            	  // not marked shown.
	            	  if (NowGameStarted && !showscoreboard && !showExitpopup )
	            	  {
	            		  AddExitpopWindow();
	            	  }
	            	  else if(NowGameStarted && !showscoreboard && showExitpopup)
	            	  {
	            		  showExitpopup = true;
	            		  AddExitpopWindow();
	            	  }
	              
				}
				}};
				 
			/**
			 * YES goes to restartGameSetting, which clears scores and the round count and finishes
			 * with RESULT_CANCELED; NO only clears the flag. The blur flag is applied to this
			 * screen's window, not to the dialog.
			 */
			protected void AddExitpopWindow() {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainGameScreen.this);
				// Setting Dialog Title
				alertDialog.setTitle("  Badam Satti  ");

				// Setting Dialog Message
				alertDialog.setMessage("Do you to want exit?");
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, 
						  WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
				// Setting Icon to Dialog
				alertDialog.setIcon(R.drawable.icon32);
				alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showExitpopup = false;
					    restartGameSetting();
						
					}
				});
				alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						showExitpopup = false;
						dialog.cancel();
					}
				});
				// Showing Alert Message
				alertDialog.show();
				showExitpopup = true;
				
			}
              
				/*********Init game******************************/
				private void initGameComponents(){
					firstDeal = true;
					ArrayList<PlayingCard> CardsOnDeck1 = new ArrayList<PlayingCard>();
					GameData.getInstance().setdeckArray(CardsOnDeck1);
					playersInOrder = new ArrayList<Hand>();
					PlayerHand p1Hand = new PlayerHand(p1Cards,p1Name,MeAc,playerremaningcards,playerPass,"P1name");
					playersInOrder.add(p1Hand);
					OpponentHand o1Hand = new OpponentHand(new BasicYanivStrategy(),o1Cards,o1Name,opoAc1,o1remaningcards,opponent1Pass,"o1Name");
					playersInOrder.add(o1Hand);
					o1Hand.setSmart(false);
					OpponentHand o2Hand = new OpponentHand(new BasicYanivStrategy(),o2Cards,o2Name,opoAc2,o2remaningcards,opponent2Pass,"o2Name");
					playersInOrder.add(o2Hand);	
					o2Hand.setSmart(true);
					OpponentHand o3Hand = new OpponentHand(new BasicYanivStrategy(),o3Cards,o3Name,opoAc3,o3remaningcards,opponent3Pass,"o3Name");
					playersInOrder.add(o3Hand);
					o3Hand.setSmart(true);
					tCon1 = new ThrownContainer(thrownCardscol1Imgs);
					tCon2 = new ThrownContainer(thrownCardscol2Imgs);
					tCon3 = new ThrownContainer(thrownCardscol3Imgs);
					tCon4 = new ThrownContainer(thrownCardscol4Imgs);
					// The Turn starts at seat 0; DicideWhoseFisrt later moves it to the seat
					// holding card ID 7.
					turnclassObj = new Turn<Hand>(playersInOrder,0);
					GameData.getInstance().init(p1Hand,o1Hand,o2Hand,o3Hand,new ThrownCards(),new SingleDeck(),turnclassObj,playersInOrder,tCon1,tCon2,tCon3,tCon4);
					GameData.getInstance().setGameInProgress(true);
					
					// Cards reach the hands in memory here, while their views appear later through
					// the deal animation.
					dealCards();
				}
			
	/**
	 * Rotates each view in imvar from 0 to 90 degrees about its centre over 1 s, each one 50 ms
	 * after the previous (index 12 starts at 600 ms), and keeps the end pose. For the two side
	 * seats the first card view listed in dammy is hidden first.
	 */
	public void turn(int val,ImageView[] imvar){
			if (imvar==o1Cards)
			{
				ImageView imgh = (ImageView)findViewById(dammy[1]);
				imgh.setVisibility(View.INVISIBLE);
			}
					if (imvar==o3Cards)
				{
				ImageView imgh = (ImageView)findViewById(dammy[3]);
				imgh.setVisibility(View.INVISIBLE);
				}
		for(int j=0;j<imvar.length;j++){
			{
			float currentRotation = 0;
			RotateAnimation anim = new RotateAnimation(currentRotation, 90, 
		            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		        currentRotation += 30;
		       currentRotation = currentRotation % 360;
		        anim.setInterpolator(new LinearInterpolator());
		        anim.setDuration(1000);
		        anim.setStartOffset(j*50);
		        anim.setFillEnabled(true);
		        anim.setFillAfter(true);
		        imvar[j].startAnimation(anim);
		       
			}
			
		}
		}
		/**
		 * Round-robin deal of 13 rounds over four seats pops 52 cards, the same order the
		 * animation in StratDistributingCardS follows; the deck must hold at least 52 cards.
		 */
		protected void dealCards() {
			for(int i=0; i<YANIV_NUM_CARDS;i++){
				for(Hand p:playersInOrder){
					p.addCard(GameData.getInstance().getDeck().popTopCard());
				}
			}
			NowFinallyDistributedALLCards();
		}
		   
		/**
		 * Sorts the array returned by each hand's getCards with AgeComparator and redraws that
		 * hand.
		 */
		private void SortALLHandCards(ArrayList<Hand> playersInOrder) {
			for(Hand p:playersInOrder){
				PlayingCard[] arr = p.getCards();
				Arrays.sort(arr, new AgeComparator());
				redrawHand(p);
			

			}
			
		}
		/**
		 * Besides redrawing, registers the four columns with GameData in order 1..4; the drop code
		 * picks among them by card ID range.
		 */
		private void NowFinallyDistributedALLCards() {
			for(int i=0; i<YANIV_NUM_CARDS;i++){
				for(Hand p:playersInOrder){
					redrawHand(p);
				}
				}
			GameData.getInstance().setFisrtCon(tCon1);
			GameData.getInstance().setSecondCon(tCon2);
			GameData.getInstance().setThirdCon(tCon3);
			GameData.getInstance().setFourthCon(tCon4);
			
		}
		/**
		 * Clears the round's flags and deck list before the screen finishes, so the next screen
		 * starts from a fresh state.
		 */
		private void AgiansetinitialCondition() {
			GameData.getInstance().setFisrtAction(false);
			ArrayList<PlayingCard> CardsOnDeck1 = new ArrayList<PlayingCard>();
			GameData.getInstance().setdeckArray(CardsOnDeck1);
			NowGameStarted = false;
			completed = false;
			showscoreboard = false;
			showhelpscreen = false;
		}
	/**
	 * Scans seats in order and stops at the first hand holding the card with My_ID 7, using the
	 * seat index count as the turn value: if the top seat holds it, count is 2 and the Turn moves
	 * to seat 2. That hand's canDrop is set and its turn animation started, and a computer hand
	 * drops at once through doYaniv and switchCards.
	 */
	private void DicideWhoseFisrt() {
		Boolean outerflag = false;
		setSmartStraegyInRound();
		int count = 0;
		for(Hand p:playersInOrder){
			for(int i=0;i<YANIV_NUM_CARDS;i++){
				PlayingCard card = p.getCardByLocation(i);
			if(card!=null && card.My_ID== 7){
				
				// The person's hand is recognised here by a name equal to "Player"; opponents are
				// matched by seat index.
				if(p.name.equalsIgnoreCase("Player")){
					GameData.getInstance().getP1Hand().setCanDrop(true);
				}else{
					if (count==1)
					{
						GameData.getInstance().getO1Hand().setCanDrop(true);
					}
					if (count==2)
					{
						GameData.getInstance().getO2Hand().setCanDrop(true);
					}
					if (count==3)
					{
						GameData.getInstance().getO3Hand().setCanDrop(true);
					}
				}
			
				outerflag = true;
				turnclassObj.setTurnval(count);
				Hand currentHand = turnclassObj.peek();
				GameData.getInstance().setTurn(turnclassObj);
				currentHand.startTurnAnimation();
				currentHand.setFirstme(true);
				GameData.getInstance().setFisrtAction(true);
				NowGameStarted = true;
				if(!currentHand.isAwaitingInput()){
				try {
					p.doYaniv();
					switchCards(p);
					} catch (InvalidDropException e) {
						errorDialog.setTitle(e.getMessage());
						errorDialog.show();
				}
				}
				break;
						}
					}
		// count is incremented after the inner loop, so when the break happens it still holds the
		// seat index of the hand with card 7.
		count++;
		if(outerflag){
			break;
		}
			}
		// These counts are written after any first computer drop above, so every hand gets its
		// array length minus one, 12 for 13-slot arrays.
		try {
			playersInOrder.get(0).setRemainingElementCount(playersInOrder.get(0).getCards().length-1);
			playersInOrder.get(1).setRemainingElementCount(playersInOrder.get(1).getCards().length-1);
			playersInOrder.get(2).setRemainingElementCount(playersInOrder.get(2).getCards().length-1);
			playersInOrder.get(3).setRemainingElementCount(playersInOrder.get(3).getCards().length-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setSmartStraegy();
		// Only now may the pass button act.
		passbuttonEnable = true;
	}
		
	/* redraws a single hand */
	private void redrawonehand(Hand p) {
		ImageView[] cardView = p.getCardsViews();
		for(int i = 0; i<YANIV_NUM_CARDS; i++){
			PlayingCard card = p.getCardByLocation(i);
			if(card != null){
				cardView[i].setVisibility(View.VISIBLE);
				int resId = 0;
				if(p.shouldCardsBeShown()){
					resId = card.getImageResourceId(p);
					cardView[i].setImageResource(resId);
				}else{
					if(p.getPrname()=="o1Name")
						resId = R.drawable.left_card;
					if(p.getPrname()=="o2Name")
						resId = R.drawable.back_card;
					if(p.getPrname()=="o3Name")
						resId = R.drawable.left_card;
					cardView[i].setImageResource(resId);
				}
			}else{
				cardView[i].setVisibility(View.INVISIBLE);
			}			
		}		
	}
	/**
	 * Face-up hands get their image; for opponents shown face up, each call multiplies the margin
	 * by 3 again, so a bottom margin of 10 becomes 30 and then 90 on a second redraw. Empty slots
	 * are hidden, but occupied slots are not made visible here.
	 */
	private void redrawHand(Hand p) {
		ImageView[] cardView = p.getCardsViews();
		for(int i = 0; i<YANIV_NUM_CARDS; i++){
			PlayingCard card = p.getCardByLocation(i);
			if(card != null){
				int resId = 0;
				if(p.shouldCardsBeShown()){
					resId = card.getImageResourceId(p);
					if((p.getPrname().equalsIgnoreCase("o3Name")) || (p.getPrname().equalsIgnoreCase("o1Name"))){
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cardView[i].getLayoutParams();
					params.bottomMargin *=3;
					cardView[i].setLayoutParams(params);
				}else if((p.getPrname().equalsIgnoreCase("o2Name"))){
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cardView[i].getLayoutParams();
					params.rightMargin *=3;
					cardView[i].setLayoutParams(params);
				}
					cardView[i].setImageResource(resId);
				}else{
					if(p.getPrname()=="o1Name")
						resId = R.drawable.left_card;
					if(p.getPrname()=="o2Name")
						resId = R.drawable.back_card;
					if(p.getPrname()=="o3Name")
						resId = R.drawable.left_card;
					cardView[i].setImageResource(resId);
				}
			}else{
				cardView[i].setVisibility(View.INVISIBLE);
			}			
		}		
	}
	
	
	/**
	 * Card i goes to seat i % 4, slot i / 4: card 9 goes to seat 1, slot 2. The moving deck image
	 * rotates -180 degrees for seats 0 and 2 and 90 degrees for seats 1 and 3 while it travels the
	 * screen distance between the deck and the target view in 100 ms.
	 */
	private void StratDistributingCardS(int i) {
		int iplus = i % 4;
		int intDiv = i /4;
		ImageView toCard = playersInOrder.get(iplus).getCardAtIndex(intDiv);
		ImageView deckCard = (ImageView)findViewById(R.id.deckCard);
		int[] deckCardPosition = new int[2];
		int[] toCardPosition = new int[2];
		toCard.getLocationOnScreen(toCardPosition);
		deckCard.getLocationOnScreen(deckCardPosition);
		int xDistance = toCardPosition[0] - deckCardPosition[0];
		int yDistance = toCardPosition[1] - deckCardPosition[1];
		
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, (iplus%2) == 0 ? -180f : 90f,
				 Animation.RELATIVE_TO_SELF,0.5f,
				 Animation.RELATIVE_TO_SELF, 0.5f);

		TranslateAnimation tranAnim = new TranslateAnimation(0f, xDistance, 0f, yDistance);
		rotateAnim.setDuration(ANIMATION_TIME_ROTATE);
		tranAnim.setDuration(ANIMATION_TIME_TRANSLATE);
		animationSet.addAnimation(rotateAnim);
		animationSet.addAnimation(tranAnim);
		
		deckCard.startAnimation(animationSet);
		
		AnimationListenerCustom listenerCustom = new AnimationListenerCustom();
		listenerCustom.setImageView(toCard);
		// The listener reveals the target slot and starts the next card, which chains the 52
		// animations one after another.
		animationSet.setAnimationListener(listenerCustom);
	}
	
	private Runnable NextPlayertask = new Runnable() {
	    @Override
	    public void run() {
	    	// After an exit the screen is finished; its turn must not move on.
	    	if(isFinishing()){
	    		return;
	    	}
	    	// Posted by updatePlayerMoves, 2.8 s after a drop by the person or by seat 1 or 2.
	    	GameData.getInstance().getTurn().next();
	    }
	};
	
	/**
	 * Chains the deal animation. dealtCardIndex is the index of the last card dealt. After index 51 (the
	 * 52nd card), the hands are sorted and shown, the deck is hidden, and the first turn is
	 * scheduled.
	 */
	class AnimationListenerCustom implements AnimationListener{

		private ImageView view = null;
		
		private void setImageView(ImageView iv){
			view = iv;
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			// The slot view is revealed only once the flying deck image has reached it.
			if(view != null){
				view.setVisibility(View.VISIBLE);
			}
			// Values 0..50 start the next card; the end of card 51 closes the deal.
			if(dealtCardIndex<51){
			dealtCardIndex=dealtCardIndex+1;
			StratDistributingCardS(dealtCardIndex);
			}
			else{
			  SortALLHandCards(playersInOrder);
			  NowGameStarted = true;	
			  // After the last card the deck and its base image are hidden; deckCardBase is later
			  // reused as the flying copy in MovetoTable.
			  findViewById(R.id.deckCardBase).setVisibility(View.INVISIBLE);
			  findViewById(R.id.deckCard).setVisibility(View.INVISIBLE);
			  shinkbaseCardandGrow();
		}				
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
	}
		
		/**
		 * The arguments are ignored; it only sorts and redraws every hand.
		 */
		public void StreachCardToproperPos(int i, ImageView[] arr, RelativeLayout layout_ ){
			 SortALLHandCards(playersInOrder);
		}
		/**
		 * Fans the person's 13 card views: indices 0..5 turn to -66, -55, -44, -33, -22 and -11
		 * degrees, index 6 (mid) is not rotated, and indices 7..12 turn to 6, 17, 28, 39, 50 and
		 * 61 degrees. Each starts 20 ms times its index later and keeps its end pose.
		 */
		public void flipTOD_Sahpe() {
			float ang = 6f,ang1 = -66.0f;
			int mid = imv1.length/2;
			for(int j=0;j<mid;j++) {
				ImageView imgh = (ImageView)findViewById(imv1[j]);
				RotateAnimation r = new RotateAnimation(0.0f, ang1,
						 Animation.RELATIVE_TO_SELF,0.5f,
						 Animation.RELATIVE_TO_SELF, 0.5f);
				r.setStartOffset(j*20);
				r.setDuration(400);
				r.setFillAfter(true);
				imgh.startAnimation(r);
				ang1+=11.0f;
			}
			for(int m = mid+1;m<imv1.length;m++) {
				ImageView imgh = (ImageView)findViewById(imv1[m]);
				RotateAnimation r = new RotateAnimation(0.0f, ang,
						 Animation.RELATIVE_TO_SELF,0.5f,
						 Animation.RELATIVE_TO_SELF, 0.5f);
				r.setStartOffset(m*20);
				r.setDuration(400);
				r.setFillAfter(true);
				imgh.startAnimation(r);
				ang+=11.0f;
			}
		}
		/**
		 * Posted by showScoreBoard 2.5 s after a round ends; it stops every turn animation before
		 * opening the Score screen, and does nothing on a finishing screen.
		 */
		private Runnable ShowScoreChart = new Runnable() {
		    @Override
		    public void run() {
		    	if(isFinishing()){
		    		return;
		    	}
		    	for(Hand p:playersInOrder){
					p.stopTurnAnimation();
				}
		    	ShowScoreBoardofPlayers();
		    }
		};

		/**
		 * Ends the deal: shows the four placeholder images, hides every turn indicator, shows only
		 * the opponents' card counts and schedules the choice of the first hand.
		 */
		public void shinkbaseCardandGrow() {
					blank1.setVisibility(View.VISIBLE);
					blank2.setVisibility(View.VISIBLE);
					blank3.setVisibility(View.VISIBLE);
					blank4.setVisibility(View.VISIBLE);					
					MeAc.setVisibility(View.INVISIBLE);
					opoAc1.setVisibility(View.INVISIBLE);
					opoAc2.setVisibility(View.INVISIBLE);
					opoAc3.setVisibility(View.INVISIBLE);
					o3remaningcards.setVisibility(View.VISIBLE);
					o1remaningcards.setVisibility(View.VISIBLE);
					o2remaningcards.setVisibility(View.VISIBLE);
					playerremaningcards.setVisibility(View.INVISIBLE);
					 AfterallStartgame();
		}
  
		/**
		 * Posted by AfterPopStartgame 800 ms after onStart of a new game.
		 */
		private Runnable Starttask1 = new Runnable() {
		    @Override
		    public void run() {
		    	deckClickHandler();
		    }
		};
		
		/**
		 * A hand awaiting input (the person) gets a strategy toggle and then waits for taps; a
		 * computer hand decides with doYaniv and drops through switchCards at once.
		 */
		private void turnEndedHandler(Hand nextPlayer){
				if(nextPlayer.isAwaitingInput()) {
						setSmartStraegy();
			}else{
				
				try {
					nextPlayer.doYaniv();
					switchCards(nextPlayer);
				} catch (InvalidDropException e) {
					errorDialog.setTitle(e.getMessage());
					errorDialog.show();
				}
			}
		}
	
		/* toggles one opponent's strategy, depending on the round */
		private void setSmartStraegy() {
				if(round == 0)
				{
					if(playersInOrder.get(3).isSmart())
					{
						playersInOrder.get(3).setSmart(false);
					}
					else
						playersInOrder.get(3).setSmart(true);
				} 
				else if(round == 1){
					if(playersInOrder.get(1).isSmart())
					{
						playersInOrder.get(1).setSmart(false);
					}
					else
						playersInOrder.get(1).setSmart(true);
				}
				else if(round == 2){
					if(playersInOrder.get(2).isSmart())
					{
						playersInOrder.get(2).setSmart(false);
					}
					else
						playersInOrder.get(2).setSmart(true);
				}
				else if(round ==3){
					if(playersInOrder.get(1).isSmart())
					{
						playersInOrder.get(1).setSmart(false);
					}
					else
						playersInOrder.get(1).setSmart(true);
				}
				else if (round == 4){
					if(playersInOrder.get(3).isSmart())
					{
						playersInOrder.get(3).setSmart(false);
					}
					else
						playersInOrder.get(3).setSmart(true);
				}
				else if (round == 5){
					if(playersInOrder.get(2).isSmart())
					{
						playersInOrder.get(2).setSmart(false);
					}
					else
						playersInOrder.get(2).setSmart(true);
				}
			
		}
		
		/* sets the opponents' strategies at the start of a round */
		private void setSmartStraegyInRound() {
			Log.i("mini", "set smart straegy:"+round);
			round = GameData.getInstance().getRoundcount();
			if(round==0){
				playersInOrder.get(1).setSmart(false);
				playersInOrder.get(2).setSmart(true);
				playersInOrder.get(3).setSmart(true);
			}else if (round == 1){
				playersInOrder.get(1).setSmart(false);
				playersInOrder.get(2).setSmart(false);
				playersInOrder.get(3).setSmart(true);
			}else if (round == 2){
				playersInOrder.get(1).setSmart(true);
				playersInOrder.get(2).setSmart(true);
				playersInOrder.get(3).setSmart(false);
			}else if (round == 3){
				playersInOrder.get(1).setSmart(false);
				playersInOrder.get(2).setSmart(false);
				playersInOrder.get(3).setSmart(true);
			}else if (round == 4){
				playersInOrder.get(1).setSmart(false);
				playersInOrder.get(2).setSmart(true);
				playersInOrder.get(3).setSmart(false);
			}else if (round == 5){
				playersInOrder.get(1).setSmart(false);
				playersInOrder.get(2).setSmart(true);
				playersInOrder.get(3).setSmart(true);
			}
		}
			/**
			 * Computer drop: nothing happens while help is shown. A card with ID 1..13 goes to
			 * column 1, 14..26 to column 2, 27..39 to column 3 and 40..52 to column 4, so ID 30
			 * lands in column 3, slot 4.
			 */
			private void switchCards(Hand nextPlayer) throws InvalidDropException {
				if (!showhelpscreen)
				{
					setPickMaxCardStatus(nextPlayer);
					// thrownCard is set before MovetoTable, which paints from that field.
					thrownCard  = nextPlayer.dropChosenCard();
					
					if (!nextPlayer.passMe )								
					{	
						if(thrownCard !=null){
							
							if( thrownCard.My_ID<=13)
							{
								MovetoTable(thrownCard,nextPlayer,GameData.getInstance().getFisrtCon(),1);
								GameData.getInstance().getFisrtCon().pushin(thrownCard);
							}
							else if( thrownCard.My_ID >13 && thrownCard.My_ID <=26)
							{
								MovetoTable(thrownCard,nextPlayer,GameData.getInstance().getSecondCon(),2);
								GameData.getInstance().getSecondCon().pushin(thrownCard);
							}
							else if( thrownCard.My_ID >26 && thrownCard.My_ID <=39)
							{
								MovetoTable(thrownCard,nextPlayer,GameData.getInstance().getThirdCon(),3);
								GameData.getInstance().getThirdCon().pushin(thrownCard);
							}
							else if( thrownCard.My_ID >39 && thrownCard.My_ID <=52)
							{
								MovetoTable(thrownCard,nextPlayer,GameData.getInstance().getFourthCon(),4);
								GameData.getInstance().getFourthCon().pushin(thrownCard);
							}

							redrawonehand(nextPlayer);			
							nextPlayer.setAskForPass(false);
							
						
							// A hand with no cards left ends the round: its name is the winner,
							// the round is scored, all hands are shown face up, and turn
							// animations stop.
							if(nextPlayer.remaningElemments==0)
							{

								GameData.getInstance().setRoundwinner(nextPlayer.name);
								completed = true;
								CalculateAllPlayerPoints();
								ShowAllPlayerCards();
								stopALLPlayers();

							}
							// Seats 1 and 2 hand the turn on after 2.8 s here; seat 3 hands it on
							// immediately in opendropCardani when its card lands.
							if ((GameData.getInstance().getTurn().getTurnval())>0 && (GameData.getInstance().getTurn().getTurnval())<3 )
							{
								showActiveorNot();
								updatePlayerMoves();
								
							}
						}		
						}
						else{
							// A computer pass shows that hand's pass text; passInListener advances
							// the turn when it ends.
							nextPlayer.setAskForPass(false);
							currentpass = nextPlayer.getmypassTxt();
							ShowPassImage(currentpass);
						}
					
					if (thrownCard!=null){
					thrownCard.setSelected(false);	
					}
					
		}
		}

		/**
		 * Sets every hand to face up, which also triggers the opponents' enlarged margins in
		 * redrawHand.
		 */
		private void ShowAllPlayerCards() {
			for(Hand p:playersInOrder){
				p.setShouldCardsBeShown(true);
				redrawHand(p);
			}
		}
		/**
		 * The grow and shrink scales run in parallel inside one set over 1 s, pivoting at 60 % of
		 * the view's size. showWrongturn keeps a second call from restarting it before
		 * turnInListener clears it.
		 */
		private void ShowNotYourTurnImage(TextView txt) {
			if(!showWrongturn){
				showWrongturn = true;
				txt.setVisibility(View.VISIBLE);
				growShrinkAnim = new AnimationSet(true);
				ScaleAnimation grow = new ScaleAnimation(0.6f,1.2f,0.6f,1.2f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
				grow.setDuration(1000);
				grow.setRepeatCount(0);
				growShrinkAnim.addAnimation(grow);
				ScaleAnimation shrink = new ScaleAnimation(1.2f,0.6f,1.2f,0.6f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
				shrink.setDuration(1000);
				shrink.setRepeatCount(0);
				growShrinkAnim.addAnimation(shrink);
				txt.startAnimation(growShrinkAnim);
				growShrinkAnim.setAnimationListener(turnInListener);
			} 
		}
		/**
		 * Unlike the other texts there is no latch: each call restarts the animation and replaces
		 * growShrinkAnim. A repeat count of 1 plays each scale twice, about 2 s, before
		 * passInListener advances the turn.
		 */
		private void ShowPassImage(TextView txt) {
			txt.setVisibility(View.VISIBLE);
			growShrinkAnim = new AnimationSet(true);
			ScaleAnimation grow = new ScaleAnimation(0.6f,1.2f,0.6f,1.2f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
			grow.setDuration(1000);
			grow.setRepeatCount(1);
			growShrinkAnim.addAnimation(grow);
			ScaleAnimation shrink = new ScaleAnimation(1.2f,0.6f,1.2f,0.6f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
			shrink.setDuration(1000);
			shrink.setRepeatCount(1);
			growShrinkAnim.addAnimation(shrink);
			txt.startAnimation(growShrinkAnim);
			growShrinkAnim.setAnimationListener(passInListener);
		}
		
		/**
		 * Guarded by showpassbtnme, which MovesInListener clears when the roughly 2 s animation
		 * ends.
		 */
		private void ShowMoveAvaiImage(TextView txt) {
			if(!showpassbtnme){
			showpassbtnme = true;
			txt.setVisibility(View.VISIBLE);
			growShrinkAnim = new AnimationSet(true);
			ScaleAnimation grow = new ScaleAnimation(0.6f,1.2f,0.6f,1.2f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
			grow.setDuration(1000);
			grow.setRepeatCount(1);
			growShrinkAnim.addAnimation(grow);
			ScaleAnimation shrink = new ScaleAnimation(1.2f,0.6f,1.2f,0.6f,Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
			shrink.setDuration(1000);
			shrink.setRepeatCount(1);
			growShrinkAnim.addAnimation(shrink);
			txt.startAnimation(growShrinkAnim);
			growShrinkAnim.setAnimationListener(MovesInListener);
			}
		}
		/**
		 * Scores are countCards results in seat order 0..3. The round count goes up by one (from 2
		 * to 3, say) and labels a new GameScoreCls appended to GameData's shared list before the
		 * scoreboard is scheduled.
		 */
		private void CalculateAllPlayerPoints() {						
			o3remaningcards.setVisibility(View.INVISIBLE);
			o1remaningcards.setVisibility(View.INVISIBLE);
			o2remaningcards.setVisibility(View.INVISIBLE);
			playerremaningcards.setVisibility(View.INVISIBLE);
			
			int[] arr = new int[4];
			int count = 0;
			for(Hand p:playersInOrder){
				arr[count] =p.countCards();
				count++;
			}
			RoundCount = GameData.getInstance().getRoundcount()+1;
			GameData.getInstance().setRoundcount(RoundCount);
			gamescoreobj = new GameScoreCls();
			gamescoreobj.setP1score(arr[0]);
			gamescoreobj.setO1score(arr[1]);
			gamescoreobj.setO2score(arr[2]);
			gamescoreobj.setO3score(arr[3]);
			gamescoreobj.setThisroundid(RoundCount);
			GameData.getInstance().PlayerScroeslist.add(gamescoreobj);	
			showScoreBoard();
												
		}
		/**
		 * pickMaxCard stays false while every seat has more than 3 cards and turns true as soon as
		 * any seat has 3 or fewer. If this hand itself has 3 or fewer, both flags go false only
		 * when it strictly holds the most cards of all four. For example, with person 5, o1 3, o2
		 * 2 and o3 4, hand o1 gets pickMaxCard true and picMaxAccToCount true, since 3 is not
		 * above 4.
		 */
		private void setPickMaxCardStatus(Hand hand){
			int p1RemainingCount = playersInOrder.get(0).getRemainingElementCount();
			int o1RemainingCount = playersInOrder.get(1).getRemainingElementCount();
			int o2RemainingCount = playersInOrder.get(2).getRemainingElementCount();
			int o3RemainingCount = playersInOrder.get(3).getRemainingElementCount();
			
			Log.i("hand", "Remaining Cards--------------");
			Log.i("hand", "Player 1:"+p1RemainingCount);
			Log.i("hand", "o1:"+o1RemainingCount);
			Log.i("hand", "o2:"+o2RemainingCount);
			Log.i("hand", "o3:"+o3RemainingCount);

			
			
			if(p1RemainingCount>3 && o1RemainingCount >3 && o2RemainingCount > 3 && o3RemainingCount>3 ){
				hand.setPickMaxCard(false);
			}else{
				hand.setPickMaxCard(true);
			}
			
			if(hand.getRemainingElementCount()<=3){
				if(hand.getPrname().equalsIgnoreCase("o1Name")){
					if(o1RemainingCount > o2RemainingCount && o1RemainingCount > o3RemainingCount && o1RemainingCount > p1RemainingCount ){
						hand.setPicMaxAccToCount(false);
						hand.setPickMaxCard(false);
					}else{
						hand.setPicMaxAccToCount(true);
					}
				}else if(hand.getPrname().equalsIgnoreCase("o2Name")){
					if(o2RemainingCount > o1RemainingCount && o2RemainingCount > o3RemainingCount && o2RemainingCount > p1RemainingCount ){
						hand.setPicMaxAccToCount(false);
						hand.setPickMaxCard(false);
					}else{
						hand.setPicMaxAccToCount(true);
					}				
				}else if(hand.getPrname().equalsIgnoreCase("o3Name")){
					if(o3RemainingCount > o1RemainingCount && o3RemainingCount > o2RemainingCount && o3RemainingCount > p1RemainingCount ){
						hand.setPicMaxAccToCount(false);
						hand.setPickMaxCard(false);
					}else{
						hand.setPicMaxAccToCount(true);
					}				
				}
			}else{
				hand.setPicMaxAccToCount(false);
			}
		}
		public static void retartGame() {
		}
		public void stopALLPlayers() {
			for (Hand p:playersInOrder)
			{
			p.stopTurnAnimation();	
			}
		}
		/**
		 * Starts the turn indicator on the hand returned by befornext and stops it on the other
		 * three.
		 */
		public void showActiveorNot() {
			Hand CurrentPlayer = GameData.getInstance().getTurn().befornext();
			for (Hand p:playersInOrder)
			{
				if(p==CurrentPlayer){
					p.startTurnAnimation();	
				}
				else
				{
					p.stopTurnAnimation();
				}
			}
			}

		/**
		 * The player's drop. dropInProgress works as a latch against a second drop while one is
		 * running. It is set here and cleared by resetPlayerCards, passInListener, or
		 * opendropCardani.
		 */
		private void dropCardsClickHandler(int cardIndex){
			Hand currentHand = GameData.getInstance().getTurn().peek();
			Log.e("dropCardsClickHandler..", ""+currentHand.getPrname());
			// On the person's turn, the tapped slot's card is stored as the player's thrown card
			// in GameData before dropChosenCard is asked.
			if((currentHand).isAwaitingInput()){
				GameData.getInstance().getP1Hand().setCanDrop(true);
				GameData.getInstance().setPlayerThrownCard(currentHand.getCards()[cardIndex]);
				Log.e("dropCardsClick ke if me.", ""+currentHand.getPrname());
				
			}
		
			// A drop starts only on the person's turn, with canDrop on, no earlier drop or pass
			// this turn, and no drop still running; anything else falls to the "not your turn"
			// branch below.
			if (GameData.getInstance().getP1Hand().getCanDrop()&& !dropme && currentHand.isAwaitingInput() && !dropInProgress){
					try{
					dropInProgress = true;
					Log.e("dropCardsClick ke try me.", ""+currentHand.getPrname());
					thrownCard  = null;
					Wrongturntxt.setVisibility(View.INVISIBLE);
							if(showpassbtnme){
									Wrongpass.setVisibility(View.INVISIBLE);
							}
									
									thrownCard = GameData.getInstance().getP1Hand().dropChosenCard();	
									Log.e("thrownCard  if ke pahle.", ""+thrownCard.My_ID);
									// If dropChosenCard leaves passMe set, nothing is played. Instead the
									// pass button is shown so the player can pass.
									if (!GameData.getInstance().getP1Hand().passMe )								
									{	
										dropme = true;
										showpassbtnme = false;
										Log.e("dropCardsClick ke try if.", ""+GameData.getInstance().getP1Hand().getPrname());
										Log.e("thrownCard%%%%", ""+thrownCard.My_ID);
										Log.e("dropCardsClick ke try if.", ""+"");
										// Same column split as switchCards, with the lowest ID of
										// each range (1, 14, 27, 40) handled by the later
										// branches: ID 14 goes to column 2, slot 1.
										if(  thrownCard.My_ID>1 && thrownCard.My_ID<=13)
										{
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getFisrtCon(),1);
											GameData.getInstance().getFisrtCon().pushin(thrownCard);
											Log.e("thrownCard%%%%", ""+thrownCard.My_ID);
										}
										else if(thrownCard.My_ID>14 && thrownCard.My_ID <=26)
										{
											Log.e("getSecondCon%%%%", ""+thrownCard.My_ID);
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getSecondCon(),2);
											GameData.getInstance().getSecondCon().pushin(thrownCard);
										}
										else if(thrownCard.My_ID >27 && thrownCard.My_ID <=39)
										{
											Log.e("getThirdCon%%%%", ""+thrownCard.My_ID);
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getThirdCon(),3);
											GameData.getInstance().getThirdCon().pushin(thrownCard);
										}
										else if( thrownCard.My_ID >40 && thrownCard.My_ID <=52)
										{
											Log.e("getFourthCon%%%%", ""+thrownCard.My_ID);
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getFourthCon(),4);
											GameData.getInstance().getFourthCon().pushin(thrownCard);
										}
										else if(thrownCard.My_ID==1)
										{
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getFisrtCon(),1);
											GameData.getInstance().getFisrtCon().pushin(thrownCard);
										}
										else if( thrownCard.My_ID==14)
										{
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getSecondCon(),2);
											GameData.getInstance().getSecondCon().pushin(thrownCard);
										}
										else if( thrownCard.My_ID==27)
										{
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getThirdCon(),3);
											GameData.getInstance().getThirdCon().pushin(thrownCard);
										}
										else if( thrownCard.My_ID==40)
										{
											MovetoTable(thrownCard,currentHand,GameData.getInstance().getFourthCon(),4);
											GameData.getInstance().getFourthCon().pushin(thrownCard);
										}

										// canDrop is cleared so no second card can be dropped this
										// turn.
										GameData.getInstance().getP1Hand().setCanDrop(false);
										if(currentHand.remaningElemments==0)
										{
											GameData.getInstance().setRoundwinner(currentHand.name);
											CalculateAllPlayerPoints();
											ShowAllPlayerCards();
											stopALLPlayers();
											completed = true;
											dropInProgress = false;
										}
										// After the drop the turn passes on after 2.8 s, unless
										// the round just completed.
										showActiveorNot();
										updatePlayerMoves();
									}
									else{
										// dropChosenCard left passMe set, so no card is played and
										// the pass button is offered instead.
										passTurnBtn.setVisibility(View.VISIBLE);


									}

									}

									catch(InvalidDropException e){
										Log.e("InvalidDropException ke catch.", ""+currentHand.getPrname());
										// Both the tapped slot and the previously selected slot
										// are toggled before everything is cleared and redrawn.
										GameData.getInstance().getP1Hand().changeSelectionStateOnCard(cardIndex);
										GameData.getInstance().getP1Hand().changeSelectionStateOnCard(selectedCardIndex);
										resetPlayerCards();
										
										if(currentHand.getPrname()=="P1name")
										{
											Log.e("InvalidDropException ke catch. P1name", ""+currentHand.getPrname());
										}
										else
										{
											ShowNotYourTurnImage(Wrongturntxt);
											Log.e("InvalidDropException ke catch. other", ""+currentHand.getPrname());
										}
									}
				}else{
					Log.e("Wrongturntxt ke catch. other", ""+currentHand.getPrname());
					ShowNotYourTurnImage(Wrongturntxt);
					GameData.getInstance().getP1Hand().changeSelectionStateOnCard(cardIndex);
					GameData.getInstance().getP1Hand().changeSelectionStateOnCard(selectedCardIndex);
					resetPlayerCards();
					Log.e("else ke bahar if me.."+GameData.getInstance().getTurn().getTurnval(), "");
		}
		}

		 
		
		/**
		 * Moves a dropped card to its slot in a table column, using deckCardBase as the flying
		 * copy. The slot is My_ID % 13, with 0 mapped to 13. For example, ID 27 goes to slot 1, ID
		 * 20 to slot 7 and ID 26 to slot 13. The card painted at the end comes from thrownCard,
		 * not from the cards argument, so every caller must set thrownCard to the same card
		 * first.
		 */
		private void MovetoTable(PlayingCard cards,Hand currentHand,ThrownContainer tcon,int coloumnnum)
		{
			dropwalacard = thrownCard;
			finalthrowncon = tcon;
			int idd = cards.My_ID;
			int index = (idd % 13) ;
			if(index==0){
				index = 13;
			}
			finalindex  = index;
			int[] fromPosition = new int[2];
			int[] toPosition=  new int[2];
			/*get the start postion of the cards*/
			if(currentHand.dropcardview != null){
			currentHand.dropcardview.getLocationOnScreen(fromPosition);
			}
			/*place the base card on the dropped card's location*/
			ImageView deckBase = (ImageView)findViewById(R.id.deckCardBase);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)deckBase.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// The person's card was raised by half its height, so the copy starts there;
			// finalYchange adds that half back. From y 600 with height 120 to a slot at y 300, the
			// copy starts at margin 540 and moves by -300 + 60 = -240, ending at 300.
			if(currentHand.getPlayerName().equals("You")){
				params.setMargins(fromPosition[0], fromPosition[1]-deckBase.getHeight()/2, 0, 0);
			}else{
				params.setMargins(fromPosition[0], fromPosition[1], 0, 0);
			}
			deckBase.setLayoutParams(params);
			/*SET IMAGE ON TOP OF TAK EBASE CARD*/
			deckBase.setImageResource(cards.getImageResourceId());
			ImageView[] conImages = finalthrowncon.getCardsViews();
			
			ImageView targetview = conImages[(finalindex-1)];
			targetview.getLocationInWindow(toPosition);
			/*animation to be done from hear till card to be moved*/
			int finalXchange = toPosition[0] - fromPosition[0];
			int finalYchange = toPosition[1] - fromPosition[1];
			AnimationSet animationSet = new AnimationSet(true);
			// For the two side seats, an instant 90 degree turn and a 300 ms -90 degree turn
			// combine in the set, so the card ends upright.
			if(!currentHand.getPlayerName().equalsIgnoreCase("You") && !currentHand.getPrname().equalsIgnoreCase("o2Name")){
				RotateAnimation r1 = new RotateAnimation(0.0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				r1.setDuration(0);
				animationSet.addAnimation(r1);
				RotateAnimation r = new RotateAnimation(0.0f, -90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				r.setStartOffset(2);
				r.setDuration(300);
				animationSet.addAnimation(r);
			}
			if(currentHand.getPlayerName().equals("You")){
				finalYchange = finalYchange + deckBase.getHeight()/2;
			}
			Animation moveAnimation =new TranslateAnimation(0f, finalXchange, 0f, finalYchange);
		    moveAnimation.setStartOffset(1);
			moveAnimation.setDuration(300);
			animationSet.addAnimation(moveAnimation);
			// The end of this animation is handled by opendropCardani, which paints the real slot.
			findViewById(R.id.deckCardBase).startAnimation(animationSet);
			animationSet.setAnimationListener(opendropCardani);
	}
	
		/**
		 * Clears every selection in the player's hand, releases the dropInProgress latch, and
		 * redraws.
		 */
		private void resetPlayerCards(){
			Hand currentHand = GameData.getInstance().getP1Hand();
			for(int i = 0; i<currentHand.cards.length; i++){
			PlayingCard cardfli;
			if(currentHand.cards[i]!=null){
					cardfli = currentHand.cards[i];
					if(cardfli.isSelected() || !cardfli.isSelected()){
						cardfli.setSelected(false);
					}	
					if(cardfli.getDoubleSelected() || !cardfli.getDoubleSelected()){
						cardfli.setDoubleSelected(false);
					}
				
				}
		}
		dropInProgress = false;
		redrawHand(GameData.getInstance().getP1Hand());
	}
		/**
		 * Start: shows the flying copy and clears any raised card and popup. End: hides the copy,
		 * paints the slot, then does turn bookkeeping by seat. Seats 1..3 clear dropme, seat 3
		 * also clears dropInProgress, and seat 0 with the moves text showing hides it and clears
		 * dropInProgress. For seat 3 in a running round the turn advances at once.
		 */
		Animation.AnimationListener opendropCardani = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				findViewById(R.id.deckCardBase).setVisibility(View.VISIBLE);
				if(fakeCardView!=null){
					fakeCardView.clearAnimation();
					fakeCardView.invalidate();
					popingUpCard.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				findViewById(R.id.deckCardBase).setVisibility(View.INVISIBLE);
				if(finalthrowncon!=null  && dropwalacard !=null){
                    ImageView[] imagesarr = finalthrowncon.getCardsViews();
                    ImageView Imag = imagesarr[finalindex-1];
                    Imag.setImageResource(dropwalacard.getImageResourceId());
                    Imag.setVisibility(View.VISIBLE);
					
					// The turn value still names the seat that dropped, since seats 1 and 2
					// advance only 2.8 s later and seat 3 below.
					if(turnclassObj.getTurnval()!=0){
						dropme = false;
					}
					if(turnclassObj.getTurnval()==3){
						dropInProgress = false;
					}
					/* hide the moves-available text for the player */
					if(turnclassObj.getTurnval()==0){
						if(showpassbtnme)
						{
							showpassbtnme = true;
							Wrongpass.setVisibility(View.INVISIBLE);
							dropInProgress = false;
						} 
					}
					
					if(!completed){
						if((GameData.getInstance().getTurn().getTurnval())==3)
						{
							showActiveorNot();
							GameData.getInstance().getTurn().next();
						}
					}
					if(GameData.getInstance().getFisrtAction()){
						GameData.getInstance().setFisrtAction(false);
					}
				}
			}
		};
		/**
		 * When the "not your turn" text ends, the hand is cleared and the latch released so the
		 * text can show again.
		 */
		Animation.AnimationListener turnInListener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				resetPlayerCards();
				showWrongturn = false;
				Wrongturntxt.setVisibility(View.INVISIBLE);
			}
		};
		/**
		 * When a pass text ends, all four pass texts are hidden, the drop latches are released and
		 * the turn moves on. currentpass is hidden separately only when the ending animation is
		 * still the latest one started.
		 */
		Animation.AnimationListener passInListener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				opponent1Pass.setVisibility(View.INVISIBLE);
				opponent2Pass.setVisibility(View.INVISIBLE);
				opponent3Pass.setVisibility(View.INVISIBLE);
				playerPass.setVisibility(View.INVISIBLE);
				if(animation== growShrinkAnim){
					currentpass.setVisibility(View.INVISIBLE);
				}
				showActiveorNot();
				dropInProgress = false;
				dropme = false;
				GameData.getInstance().getTurn().next();
			}
		};
		
		Animation.AnimationListener MovesInListener = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				showpassbtnme = false;
				Wrongpass.setVisibility(View.INVISIBLE);				
			}
		};
		
		/**
		 * Resumes play after help closes: finds the seat index of the current hand (o3 gives 3; a
		 * hand not in the list gives 4 and sets nothing), re-sets canDrop and the turn value, and
		 * lets a computer hand make the drop that switchCards skipped while help was shown.
		 */
		private void refreshCurrentPlayer() {
			Hand currentHand = GameData.getInstance().getTurn().peek();
			int count = 0;
			for(Hand p:playersInOrder){
				if(currentHand == p){
					break;
				}
				count++;
			}
			if(currentHand.name.equalsIgnoreCase("Player")){
				GameData.getInstance().getP1Hand().setCanDrop(true);
			}else{
				if (count==1)
				{
					GameData.getInstance().getO1Hand().setCanDrop(true);
				}
				if (count==2)
				{
					GameData.getInstance().getO2Hand().setCanDrop(true);
				}
				if (count==3)
				{
					GameData.getInstance().getO3Hand().setCanDrop(true);
				}
			}
			turnclassObj.setTurnval(count);
			GameData.getInstance().setTurn(turnclassObj);
			if(!currentHand.isAwaitingInput()){
				try {
					currentHand.doYaniv();
					switchCards(currentHand);
				} catch (InvalidDropException e) {
					errorDialog.setTitle(e.getMessage());
					errorDialog.show();
				}
			}
		}
		
		/**
		 * A 2.8 s pause between turns. Nothing is scheduled once the round is completed, and the
		 * task does nothing once the screen is finished.
		 */
		private void updatePlayerMoves() {
			if(!completed){
			// The Handler is bound to the looper of the calling thread, so the task runs later on
			// that same thread.
			Handler gameStartHandler = new Handler();
		    gameStartHandler.postDelayed(NextPlayertask, 2800);
			}   
		}
		private void showScoreBoard() {		
			Handler gameStartHandler = new Handler();
		    gameStartHandler.postDelayed(ShowScoreChart, 2500);
		}
		/**
		 * At round count 5 the txtx text is stopped and hidden before the Score screen opens with
		 * request code 1001.
		 */
		private void ShowScoreBoardofPlayers() {
			if(GameData.getInstance().getRoundcount() == 5)
			{
				txtx.clearAnimation();
				txtx.setVisibility(View.INVISIBLE);
			}
			
						Intent intent = new Intent(this, Score.class);
						startActivityForResult(intent, 1001);
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			// See which child activity is calling us back.
			if (requestCode == 1001) {
				if (resultCode == RESULT_OK) {
					int resultInt = data.getIntExtra("RESULT_INT", 3);
					if (resultInt == 0) {
						restartGameing();
					} else if (resultInt == 1) {
						StartNEWGameofSame();
					} else if (resultInt == 2) {
						restartGameSetting();
					} else if (resultInt == 3) {
						finish();
					}
				}
			}
	}
		@Override
		public void restartGameing(){
			GameData.getInstance().setNewGameCreated(false);
			AgiansetinitialCondition();
			setResult(RESULT_OK);
			finish();
		}
		@Override
		public void StartNEWGameofSame(){
			GameData.getInstance().setRoundcount(0);
			AgiansetinitialCondition();
			ArrayList<GameScoreCls> scores = GameData.getInstance().getPlayerScroeslist();
			for(int ii = scores.size()-1;ii>=0;ii--){
				scores.remove(ii);
			}
			GameData.getInstance().setPlayerScroeslist(scores);
			setResult(RESULT_OK);
			finish();
		}
		/**
		 * Empties the score list and resets the round count to 0, and returns RESULT_CANCELED.
		 */
		@Override
		public void restartGameSetting(){
			GameData.getInstance().setRoundcount(0);
			AgiansetinitialCondition();
			ArrayList<GameScoreCls> scores = GameData.getInstance().getPlayerScroeslist();
			for(int ii = scores.size()-1;ii>=0;ii--){
				scores.remove(ii);
			}
			GameData.getInstance().setPlayerScroeslist(scores);
			setResult(RESULT_CANCELED);
			finish();
		}
		@Override
		public void AfterPopStartgame() {		
			Handler gameStartHandler = new Handler();
		    gameStartHandler.postDelayed(Starttask1, 800);
		}
		/**
		 * Waits 2.5 s after the deal before Starttask picks the first hand.
		 */
		public void AfterallStartgame() {		
			Handler gameStartHandler = new Handler();
		    gameStartHandler.postDelayed(Starttask, 2500);
		}
		@Override
		public void onBackPressed() {
            if (NowGameStarted && !showscoreboard && !showExitpopup)
      	  {
      		  AddExitpopWindow();
      	  }
      	  else if(NowGameStarted && !showscoreboard && showExitpopup)
      	  {
      		  showExitpopup = false;
      		  AddExitpopWindow();
      	  }
      	
		}
		@Override
		public boolean onSearchRequested() {
			return false;
		}
		
		@Override
		public void removehelpScreen() {
			showhelpscreen = false;
			refreshCurrentPlayer();
		}
	
}
