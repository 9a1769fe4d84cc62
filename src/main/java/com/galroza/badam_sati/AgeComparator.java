package com.galroza.badam_sati;

import java.util.Comparator;

/**
 * Orders cards ascending by getId; equal values compare as 0.
 */
class AgeComparator implements Comparator<PlayingCard> {

	@Override
	public int compare(PlayingCard ob1, PlayingCard ob2) {
		int ob1Age = ob1.getId();
		int ob2Age = ob2.getId();

		if (ob1Age > ob2Age) {
			return 1;
		} else if (ob1Age < ob2Age) {
			return -1;
		} else {
			return 0;
		}
	}
}
