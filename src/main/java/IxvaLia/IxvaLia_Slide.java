package IxvaLia;

import java.lang.reflect.Method;
import java.util.Vector;

import slides.EmptySlide;
import slides.Slide;

/** IxvaLia_Slide - This class extends EmptySlide. It is
 * the superclass to the IxvaLia slides and
 * thus contains code that is leveraged by more than one slide.
 * 
 */
public abstract class IxvaLia_Slide extends EmptySlide {
	protected IxvaLia_SlideServer p;
	protected Vector<Button> clickHandlers = new Vector<Button>();

	/**
	 * checkClickHandlers checks to see if a button has been clicked, and if
	 * it has, it executes the corresponding behavior.
	 */
	public boolean checkClickHandlers() {
		// The first button containing the mouse wins, so add order decides overlaps, and at most
		// one action runs per click. Null entries are skipped.
		for (Button ch : clickHandlers)
			if (ch != null && ch.contains(p.mouseX, p.mouseY)) {
				ch.executeAction();
				return true;
			}
		return false;
	}

	/**
	 * addButton
	 * creates a button with the given parameters.
	 */
	public void addButton(int x, int y, int w, int h, Method m, Slide parent) {
		// Buttons made this way have an empty label. Their text is drawn separately by the caller.
		Button ch = new Button("", x, y, w, h, m, parent);
		clickHandlers.add(ch);
	}
	
	public void addButton(Button b) {
		clickHandlers.add(b);
	}

	/**
	 * drawMilesCounter draws the miles counter in the top-right corner of the
	 * screen.
	 */
	public void drawMilesCounter() {
		p.rectMode(p.CORNER);
		p.fill(255);
		p.stroke(255);
		// Clears the top-right strip, 25 pixels tall, starting 150 pixels from the right edge,
		// before the new value is written.
		p.rect(p.width-150, 0, p.width, 25);
		p.textAlign(p.RIGHT, p.TOP);
		p.fill(0);
		// Right-aligned text ending 5 pixels from the screen edge.
		p.text("Miles: " + p.getScore(), p.width-5, 10);
	}
}
