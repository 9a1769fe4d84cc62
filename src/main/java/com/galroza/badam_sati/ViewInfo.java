/*
 * Carries four ints for a view's position and size; all start at 0, and being Serializable lets a
 * list of them ride in an Intent extra, as the help tests read back.
 */
package com.galroza.badam_sati;

import java.io.Serializable;

/**
 * A view's bounds on screen, handed to the help screens in an Intent.
 */
public class ViewInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int x, y, width, height;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
