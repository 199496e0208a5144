/*
 * Help slide that writes the game instructions centered on a white screen. It offers a Back button
 * that returns to whichever slide opened it.
 */
package Slides;

import GenericSlides.Slide;
import GenericSlides.SlideWithButtons;

import Server.SlideServer;

import processing.core.PApplet;

public class MainHelpScreen extends SlideWithButtons {

	/**
	 * The slide to reload on Back, such as the main menu or a game in progress, as given by the
	 * caller.
	 */
	Slide previous;

	public MainHelpScreen(SlideServer server, Slide p) {
		super(server);
		previous = p;
	}

	@Override
	public void setup() {
		server.background(255);
		server.textAlign(PApplet.CENTER, PApplet.BOTTOM);
		// ///////////////////////////
		//     USER CAN CHANGE      //
		// ////////////////////////
		server.text("Your mission is to track down the notorious\n theif Agent Z as she flees from justice.\n\n" +
					"Click on the Current Clue button to see\n your current clue as to her whereabouts.\n\n" +
					"Click on the Thematic Maps button to see\n a list of maps you can use to help solve the clues.\n\n" +
					"Click the Play Minigame button to gain miles\n necessary to travel from one location to another.",
				    server.width / 2, server.height / 2);
		addButton("Back", server.width / 2, server.height - 100, 100, 50, 255, 255, 255, 0,
				  getMethod("BACK"), this);
		drawUnpressed(server, "Back");
	}
	
	public void BACK() {
		server.loadSlide(previous);
	}
}
