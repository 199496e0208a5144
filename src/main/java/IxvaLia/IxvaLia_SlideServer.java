package IxvaLia;

import pointAndClickPrototype.PointAndClickUSA;

import processing.core.PApplet;

import slides.Slide;

/** SlideServer
 * This class extends PApplet and acts as a manager for slides. It 
 * can call the draw() and setup() methods of any type of slide.
 * It also forwards events from the key/mouse to the current slide.
 * 
 * New classes that extend PApplet can feed their main() function into
 * this class and when it is run, it will display the correct slides.
 */
public abstract class IxvaLia_SlideServer extends PApplet {
	private static final long serialVersionUID = 1L;
	@SuppressWarnings("unused")
	private static final boolean FULLSCREEN = true; // global FULLSCREEN variable for ease of adjustments

	// Each SlideServer will have a currentSlide running that is the slide
	// currently taking up the screen. A slide can set the currentSlide to
	// another slide when it performs some action that switches to a new
	// environment.
	private Slide currentSlide;
	/**
	 * One score is shared by every slide on this server.
	 */
	private int score;
	
	public int getScore() {
		return score;
	}
	
	public void setScore(int newScore) {
		this.score = newScore;
	}
	
	public void addToScore(int scoreToAdd) {
		this.score += scoreToAdd;
	}

	/**
	 * Change the class name passed here to the SlideServer that you want run.
	 */
	public static void main(String[] args) {
		// Launches PointAndClickUSA in Processing's full-screen present mode.
		PApplet.main(new String[] { "--present", PointAndClickUSA.class.getName() });
	}

	@Override
	public void draw() {
		// loadSlide must run before the first frame or event, or currentSlide is null here.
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

	public void loadSlide(Slide targetSlide) {
		// The slide is made current before setup runs. If setup itself calls loadSlide, the nested
		// slide ends up current.
		currentSlide = targetSlide;
		currentSlide.setup();
	}
}
