package slides;

/**
 * EmptySlide
 * 
 * A slide that does nothing on any event. Slides extend it and implement only
 * the events they react to.
 */
public class EmptySlide implements Slide {

	@Override
	public void setup() {
	}

	@Override
	public void draw() {
	}

	@Override
	public void mouseClicked() {
	}

	@Override
	public void mouseDragged() {
	}

	@Override
	public void mouseMoved() {
	}

	@Override
	public void mousePressed() {
	}

	@Override
	public void mouseReleased() {
	}

	@Override
	public void keyPressed() {
	}

	@Override
	public void keyReleased() {
	}

	@Override
	public void keyTyped() {
	}
}
