package GenericSlides;

import Server.SlideServer;

/**
 * A slide on a Server.SlideServer that does nothing on any event.
 */
public class EmptySlide extends slides.EmptySlide implements Slide {

	protected SlideServer server;

	public EmptySlide(SlideServer server) {
		this.server = server;
	}
}
