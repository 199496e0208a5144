/*
 * Opens a 950 by 625 window and loads the main menu slide.
 */
package nortaRio;

import slides.mainMenu.MainMenuSlide;

public class NortaRioMain extends SlideServer {
	private static final long serialVersionUID = 1L;

	@Override
	public void setup() {
		size(950, 625, JAVA2D);
		loadSlide(new MainMenuSlide(this));
	}
}
