/*
 * Callbacks for restarting, starting a new game and removing the help screen.
 */
package com.galroza.badam_sati;

public interface ResetSetting 
{
	public void restartGameing();
	public void StartNEWGameofSame();
	public void AfterPopStartgame();
	public void removehelpScreen(); 
	public void restartGameSetting();	
}
