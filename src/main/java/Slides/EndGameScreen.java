/*
 * Final slide after the last scale: a white screen with a congratulations message whose bottom
 * edge sits at the window's center.
 */
package Slides;

import GenericSlides.EmptySlide;

import Server.SlideServer;

import processing.core.PApplet;

public class EndGameScreen extends EmptySlide {

	public EndGameScreen(SlideServer server) {
		super(server);
	}

	public void setup() {
		server.background(255);
		server.textAlign(PApplet.CENTER, PApplet.BOTTOM);
		server.text("Congratulations, you captured Agent Z!\n\n" +
					"Look forward to our next release,\n" +
					"which will have multiple scales and more minigames.",
					server.width/2, server.height/2);
	}

}
