package slides;

/**
 * Slide
 * 
 * This is the interface for all of the possible inputs that will be handled in
 * the slides. Slides can extend EmptySlide and implement only what needs to be
 * implemented. Avoids duplication of interfaces that will go unused.
 *
 */
public interface Slide {
	/**
	 * Called by loadSlide each time the slide becomes current, so it can run more than once on the
	 * same instance.
	 */
	public void setup(); // runs once; sets up the methods and variables

	/**
	 * Called once per frame by the server while this slide is current.
	 */
	public void draw(); // runs indefinitely; contains the code that draws to the UI

	public void mouseClicked(); // reacts to a mouse click
	public void mouseDragged(); // reacts to mouse drag
	public void mouseMoved(); // reacts to mouse move
	public void mousePressed(); // react to mouse press
	public void mouseReleased(); // react to mouse release

	public void keyPressed(); // react to key press
	public void keyReleased(); // react to key release
	public void keyTyped(); // react to type on the keyboard
}
