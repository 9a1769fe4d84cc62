/*
 * Holds one eagerly created instance that keeps a Context from init; init must run before
 * getDroidSerif.
 */
package com.galroza.badam_sati;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceSingleton {

	private static TypefaceSingleton instance = new TypefaceSingleton();
	private Context mcc;

	// Private constructor prevents instantiation from other classes
	private TypefaceSingleton() {

	}

	public static TypefaceSingleton getInstance() {
		return instance;
	}
	public void init(Context con) {
		
		 mcc =con;
		
	}
	public Typeface getDroidSerif(){
		 // Builds a new Typeface from assets on every call instead of caching one.
		 return    Typeface.createFromAsset(mcc.getAssets(), "fonts/brlnsr.ttf");
		
		
	}

	

}
