package Server;

import GenericSlides.Slide;

import processing.core.PApplet;

/**
 * Every Processing callback goes to the current slide. loadSlide must run in setup, before any
 * draw or event.
 */
public abstract class SlideServer extends PApplet {
	private static final long serialVersionUID = 1L;
	
	private Slide currentSlide;
	
	public abstract void setup();
	
	public void draw() {
		currentSlide.draw();
	}
	
	public void mouseClicked() {
		currentSlide.mouseClicked();
	}
	
	public void mouseDragged() {
		currentSlide.mouseDragged();
	}
	
	public void mouseMoved() {
		currentSlide.mouseMoved();
	}
	
	public void mousePressed() {
		currentSlide.mousePressed();
	}
	
	public void mouseReleased() {
		currentSlide.mouseReleased();
	}
	
	public void keyPressed() {
		currentSlide.keyPressed();
	}
	
	public void keyReleased() {
		currentSlide.keyReleased();
	}
	
	public void keyTyped() {
		currentSlide.keyTyped();
	}
	
	/**
	 * A slide's setup runs on every load, including when an earlier slide is shown again.
	 */
	public void loadSlide(Slide targetSlide) {
		currentSlide = targetSlide;
		currentSlide.setup();
	}
}
