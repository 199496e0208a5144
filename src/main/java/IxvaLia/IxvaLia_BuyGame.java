/*
 * Shows a fixed notice centred on a white screen, and on any click hands control back to the slide
 * it was given. All drawing happens once in setup, so the text stays until the next slide repaints
 * the screen.
 */
package IxvaLia;

import processing.core.PConstants;

import slides.EmptySlide;
import slides.Slide;

public class IxvaLia_BuyGame extends EmptySlide {
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";
	private static final String BUYGAME_TEXT = "ALERT!!!\n\nYOUR COPY OF NORTARIO IS NOT GENUINE,\nPLEASE PURCHASE A GENUINE VERSION OF NORTARIO\nTO USE THIS FEATURE\n\n(click anywhere to continue)";

    Slide previous;
	IxvaLia_SlideServer p;

	public IxvaLia_BuyGame(Slide previous, IxvaLia_SlideServer server) {
		this.previous = previous;
		this.p = server;
	}

	@Override
	public void setup(){
		p.background(255);
		p.stroke(p.color(0));
		p.rectMode(PConstants.CENTER);
		p.textFont(p.loadFont(FONT_PATH));
		p.textAlign(PConstants.CENTER, PConstants.CENTER);
		p.fill(p.color(0));
		p.text(BUYGAME_TEXT, p.width/2, p.height/2);
	}
	
	@Override
	public void mouseClicked() {
	    // This reloads the exact instance passed in, not a fresh one, so the calling slide keeps
	    // its state (for example the game screen's score and location).
	    p.loadSlide(previous);
	}
}
