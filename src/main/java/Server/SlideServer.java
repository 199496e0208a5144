package Server;

import GenericSlides.Slide;

import processing.core.PApplet;

/**
 * PApplet that acts as the intermediary for all the Slides and the state of the program.
 *
 */
public abstract class SlideServer extends PApplet {


	private static final long serialVersionUID = 1L;

	
	private Slide currentSlide;
	
	@Override
	public abstract void setup();
	
	/**
	 * Every frame and input event goes to currentSlide, so the subclass setup must call loadSlide
	 * before any of them arrive.
	 */
	@Override
	public void draw() {
		currentSlide.draw();
	}
	
	@Override
	public void mouseClicked() {
		currentSlide.mouseClicked();
	}
	
	@Override
	public void mouseDragged() {
		currentSlide.mouseDragged();
	}
	
	@Override
	public void mouseMoved() {
		currentSlide.mouseMoved();
	}
	
	@Override
	public void mousePressed() {
		currentSlide.mousePressed();
	}
	
	@Override
	public void mouseReleased() {
		currentSlide.mouseReleased();
	}
	
	@Override
	public void keyPressed() {
		currentSlide.keyPressed();
	}
	
	@Override
	public void keyReleased() {
		currentSlide.keyReleased();
	}
	
	@Override
	public void keyTyped() {
		currentSlide.keyTyped();
	}
	
	/**
	 * Load a specific slide to the server.
	 * 
	 * @param targetSlide the Slide to be loaded.
	 */
	public void loadSlide(Slide targetSlide) {
		// Assigned before setup, so a slide whose setup loads another slide leaves that one
		// current.
		this.currentSlide = targetSlide;
		this.currentSlide.setup();
	}
}
