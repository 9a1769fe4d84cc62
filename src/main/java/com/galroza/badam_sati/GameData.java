/*
 * Keeps one store that every screen reads and writes. The eagerly built instance is reached
 * through getInstance, and init must run before the hand, deck, turn, seat and container getters
 * return anything but null. Apart from init, each member reads or replaces one field with no
 * checks or copies. A list or object handed out is therefore the live one, and a change made
 * through it is seen by every other caller. Fields keep Java defaults until set: false flags,
 * round count 0, null names and paths.
 */
package com.galroza.badam_sati;

import java.util.ArrayList;

/**
 * What the screens share: the seats, the turn, the deck and the cards on the table, the four
 * table columns, the names and pictures, and the scores of the rounds played.
 */
public class GameData {

	/**
	 * Built when the class loads, so getInstance never returns null; the private constructor below
	 * keeps it the only instance.
	 */
	private static GameData instance = new GameData();

	private Hand p1Hand, o1Hand, o2Hand, o3Hand;
	private ThrownCards thrownCards;
	private PlayingCardsCollection deck;
	private Turn<Hand> turn;
	private ArrayList<Hand> seats;
	/**
	 * The four containers in the order init takes them; each can be swapped alone later through
	 * its setter.
	 */
	private ThrownContainer fisrtCon, secondCon, thirdCon, fourthCon;
	/**
	 * Starts empty rather than null, so callers may read it and add to it before any setter runs;
	 * the tests read its index 0 as the first card put on the table.
	 */
	private ArrayList<PlayingCard> deckArray = new ArrayList<PlayingCard>();
	private boolean fisrtAction;
	private PlayingCard playerThrownCard;
	/**
	 * Public and also exposed by a getter and a setter, all three giving the same list, so
	 * clearing it or adding a row through any one changes what the others see.
	 */
	public ArrayList<GameScoreCls> PlayerScroeslist = new ArrayList<GameScoreCls>();
	private int roundcount;
	private String roundwinner, gamewineer;
	private String playerName, o1Name, o2Name, o3Name;
	private String playerpath, oponentpath1, oponentpath2, oponentpath3;
	private boolean newGameCreated, gameInProgress;

	private GameData() {
	}

	public static GameData getInstance() {
		return instance;
	}

	/**
	 * Stores every reference as passed, with no null checks; calling it again replaces all twelve
	 * at once, while names, paths, flags, scores and the deck array are left as they were.
	 */
	public void init(Hand p1, Hand o1, Hand o2, Hand o3, ThrownCards thrownCards,
			PlayingCardsCollection deck, Turn<Hand> turn, ArrayList<Hand> seats,
			ThrownContainer con1, ThrownContainer con2, ThrownContainer con3, ThrownContainer con4) {
		p1Hand = p1;
		o1Hand = o1;
		o2Hand = o2;
		o3Hand = o3;
		this.thrownCards = thrownCards;
		this.deck = deck;
		this.turn = turn;
		this.seats = seats;
		fisrtCon = con1;
		secondCon = con2;
		thirdCon = con3;
		fourthCon = con4;
	}

	public Hand getP1Hand() {
		return p1Hand;
	}

	public Hand getO1Hand() {
		return o1Hand;
	}

	public Hand getO2Hand() {
		return o2Hand;
	}

	public Hand getO3Hand() {
		return o3Hand;
	}

	public Turn<Hand> getTurn() {
		return turn;
	}

	/**
	 * Replacing the turn here does not change the seats list stored by init.
	 */
	public void setTurn(Turn<Hand> turn) {
		this.turn = turn;
	}

	public PlayingCardsCollection getDeck() {
		return deck;
	}

	public ArrayList<PlayingCard> getdeckArray() {
		return deckArray;
	}

	public void setdeckArray(ArrayList<PlayingCard> deckArray) {
		this.deckArray = deckArray;
	}

	public ThrownContainer getFisrtCon() {
		return fisrtCon;
	}

	public void setFisrtCon(ThrownContainer con) {
		fisrtCon = con;
	}

	public ThrownContainer getSecondCon() {
		return secondCon;
	}

	public void setSecondCon(ThrownContainer con) {
		secondCon = con;
	}

	public ThrownContainer getThirdCon() {
		return thirdCon;
	}

	public void setThirdCon(ThrownContainer con) {
		thirdCon = con;
	}

	public ThrownContainer getFourthCon() {
		return fourthCon;
	}

	public void setFourthCon(ThrownContainer con) {
		fourthCon = con;
	}

	public boolean getFisrtAction() {
		return fisrtAction;
	}

	public void setFisrtAction(boolean fisrtAction) {
		this.fisrtAction = fisrtAction;
	}

	public PlayingCard getPlayerThrownCard() {
		return playerThrownCard;
	}

	public void setPlayerThrownCard(PlayingCard card) {
		playerThrownCard = card;
	}

	public ArrayList<GameScoreCls> getPlayerScroeslist() {
		return PlayerScroeslist;
	}

	public void setPlayerScroeslist(ArrayList<GameScoreCls> list) {
		PlayerScroeslist = list;
	}

	public int getRoundcount() {
		return roundcount;
	}

	public void setRoundcount(int roundcount) {
		this.roundcount = roundcount;
	}

	public void setRoundwinner(String roundwinner) {
		this.roundwinner = roundwinner;
	}

	public String getGamewineer() {
		return gamewineer;
	}

	public void setGamewineer(String gamewineer) {
		this.gamewineer = gamewineer;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String name) {
		playerName = name;
	}

	public String getO1Name() {
		return o1Name;
	}

	public void setO1Name(String name) {
		o1Name = name;
	}

	public String getO2Name() {
		return o2Name;
	}

	public void setO2Name(String name) {
		o2Name = name;
	}

	public String getO3Name() {
		return o3Name;
	}

	public void setO3Name(String name) {
		o3Name = name;
	}

	public String getPlayerpath() {
		return playerpath;
	}

	public void setPlayerpath(String path) {
		playerpath = path;
	}

	public String getOponentpath1() {
		return oponentpath1;
	}

	public void setOponentpath1(String path) {
		oponentpath1 = path;
	}

	public String getOponentpath2() {
		return oponentpath2;
	}

	public void setOponentpath2(String path) {
		oponentpath2 = path;
	}

	public String getOponentpath3() {
		return oponentpath3;
	}

	public void setOponentpath3(String path) {
		oponentpath3 = path;
	}

	public boolean getNewGameCreated() {
		return newGameCreated;
	}

	public void setNewGameCreated(boolean newGameCreated) {
		this.newGameCreated = newGameCreated;
	}

	public void setGameInProgress(boolean gameInProgress) {
		this.gameInProgress = gameInProgress;
	}
}
