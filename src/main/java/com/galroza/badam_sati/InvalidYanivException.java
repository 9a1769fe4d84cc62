package com.galroza.badam_sati;

/**
 * Checked exception that carries only a message. It has no cause constructor.
 */
public class InvalidYanivException extends Exception {

	private static final long serialVersionUID = -2690350835355321831L;

	//Exception class extends the java.lang.Exception class
	
	public InvalidYanivException(String message){
		// Call constructor of parent Exception 
		super(message); 
	}
}
