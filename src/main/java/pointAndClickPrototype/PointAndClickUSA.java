package pointAndClickPrototype;

import IxvaLia.IxvaLia_PointAndClick;

import nortaRio.SlideServer;

import slides.mainMenu.MainMenuSlide;

/**
 * Runs the point and click minigame on the US map in its own window; when it ends, the main menu
 * follows.
 */
public class PointAndClickUSA extends SlideServer {
	private static final long serialVersionUID = 1L;

	@Override
	public void setup() {
		size(950, 625, JAVA2D);
		loadSlide(new IxvaLia_PointAndClick(this, new MainMenuSlide(this)));
	}
}
