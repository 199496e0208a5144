package IxvaLia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import processing.core.PApplet;
import processing.core.PConstants;

import slides.Slide;

/**
 * A rectangular click area that, when clicked, calls a public no-argument method on its slide by
 * reflection.
 */
public class Button {
	
	public int xCorner; //x coordinate of the upper-left corner
	public int yCorner; //y coordinate of the upper-left corner
	public int width; //the width
	public int height; //the height
	public Method action; //the method to execute when the button is pressed
	public Slide parent; //the slide this button will be displayed on
	public String text; //the text to display on the button
	public boolean active = true; //whether or not this button responds to clicks

	/**
	 * creates a new Button
	 * @param text the text to display on the button
	 * @param x the x coordinate of the upper-left corner
	 * @param y the y coordinate of the upper-left corner
	 * @param w the width
	 * @param h the height
	 * @param a the method to execute when the button is pressed
	 * @param p the slide this button will be displayed on
	 */
	public Button(String text,int x, int y, int w, int h, Method a, Slide p){
		this.text = text;
		xCorner = x;
		yCorner = y;
		width = w;
		height = h;
		action = a;
		parent = p;
	}

	/**
	 * checks to see if the given coordinates are within the bounds of this button
	 * @param x the x displacement
	 * @param y the y displacement
	 * @return whether this button contains the point defined by (x,y)
	 */
	public boolean contains(int x, int y){
		// Edges are exclusive, so a click exactly on the border misses. With corner (700,5) and
		// width 250, only x from 701 to 949 hits. An inactive button never contains any point.
		if (active && x > xCorner && x < xCorner + width &&
				y > yCorner && y < yCorner + height)
			return true;
		return false;
	}
	
	/**
	 * executes the action for the button
	 */
	public void executeAction(){
		try {
			// The method is called on parent with no arguments, so it must be a public no-argument
			// method of parent's class. Reflection errors are only printed, so a failing action
			// does nothing visible.
			action.invoke(parent);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * draws the button on the given Slide
	 * @param p the Slide server to use to draw the button
	 */
	public void draw(PApplet p){
		// find the center points
		int xCenter = xCorner + width/2;
		int yCenter = yCorner + height/2;

		// These modes stay set on p after this method returns, so later drawing with rect() or
		// text() uses them too.
		p.rectMode(PConstants.CENTER);
		p.textAlign(PConstants.CENTER, PConstants.CENTER);

		// draw the button
		p.fill(255);
		p.stroke(0);
		p.rect(xCenter, yCenter, width, height);
		p.fill(0);
		p.text(text, xCenter, yCenter);
	}
}
