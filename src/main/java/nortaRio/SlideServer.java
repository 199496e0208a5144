package nortaRio;

import IxvaLia.IxvaLia_SlideServer;

import pointAndClickPrototype.PointAndClickUSA;

import processing.core.PApplet;

import slides.Slide;

/**
 * SlideServer - This class extends PApplet and acts as a manager for slides. It
 * can call the draw() and setup() methods of any type of slide. It also forwards
 * events from the key/mouse to the current slide.
 * 
 * New classes that extend PApplet can feed their main() function into this
 * class and when it is run, it will display the correct slides.
 */
public abstract class SlideServer extends IxvaLia_SlideServer {
	private static final long serialVersionUID = 1L;
	@SuppressWarnings("unused")
	private static final boolean FULLSCREEN = true; // global FULLSCREEN variable for ease of adjustments

	// Each SlideServer will have a currentSlide running that is the slide
	// currently taking up the screen. A slide can set the currentSlide to
	// another slide when it performs some action that switches to a new
	// environment.
	private Slide currentSlide;

	/**
	 * Change the class name passed here to the SlideServer that you want run.
	 */
	public static void main(String[] args) {
		// Runs the PointAndClickUSA sketch in present mode, not NortaRioMain.
		PApplet.main(new String[] { "--present", PointAndClickUSA.class.getName() });
	}

	@Override
	public void draw() {
		// Each frame is delegated entirely. Nothing is drawn here, so a slide with an empty draw
		// keeps what its setup drew.
		currentSlide.draw();
	}

	@Override
	public void mouseClicked() {
		// Events go only to the current slide. Earlier slides stop receiving input once replaced.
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
		// setup is called on every load, including when a slide instance is loaded again.
		currentSlide = targetSlide;
		currentSlide.setup();
	}
}
