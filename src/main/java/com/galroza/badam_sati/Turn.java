/*
 * Keeps an index into the seat list given at construction; next advances it modulo the list size,
 * then tells every listener, in the order added, which seat now plays.
 */
package com.galroza.badam_sati;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats in playing order and whose turn it is; next() moves round the table and tells each
 * listener which seat plays now.
 */
public class Turn<T> {

	public interface OnTurnEndedListener<T> {
		void onTurnEnded(T nextPlayer);
	}

	private List<T> seats;
	private int turnval;
	private List<OnTurnEndedListener<T>> listeners = new ArrayList<OnTurnEndedListener<T>>();

	public Turn(List<T> seats, int first) {
		this.seats = seats;
		this.turnval = first;
	}

	public T peek() {
		return seats.get(turnval);
	}

	/** The seat after the current one; the turn does not move. */
	public T befornext() {
		return seats.get((turnval + 1) % seats.size());
	}

	public T next() {
		// Example: with four seats, turnval 3 becomes 0; setTurnval does no range check, so a bad
		// value makes peek throw.
		turnval = (turnval + 1) % seats.size();
		T seat = peek();
		for (OnTurnEndedListener<T> listener : listeners) {
			listener.onTurnEnded(seat);
		}
		return seat;
	}

	public int getTurnval() {
		return turnval;
	}

	public void setTurnval(int turnval) {
		this.turnval = turnval;
	}

	public void addOnTurnEndedListener(OnTurnEndedListener<T> listener) {
		listeners.add(listener);
	}
}
