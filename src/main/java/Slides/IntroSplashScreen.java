/*
 * Opening slide: draws the splash image stretched over the whole window with a prompt near the
 * bottom, and goes to the main menu on any click.
 */
package Slides;

import GenericSlides.EmptySlide;

import Server.SlideServer;

import processing.core.PApplet;
import processing.core.PGraphics;

public class IntroSplashScreen extends EmptySlide {

	public IntroSplashScreen(SlideServer server) {
		super(server);
	}

	public void setup() {
		server.background(255);
		// The image is drawn into an offscreen buffer the size of the window, then copied to the
		// screen at the origin.
		PGraphics output = server.createGraphics(server.width, server.height, PApplet.JAVA2D);
		output.image(server.loadImage("../images/Splash Screen.png"), 
					 0, 0, server.width, server.height);
		output.loadPixels();
		server.image(output, 0, 0);
		drawText();
	}
	
	public void mouseClicked() {
		server.loadSlide(new MainMenu(server));
	}

	private void drawText() {
		server.fill(0);
		server.textFont(server.loadFont("Monospaced.plain-20.vlw"));
		server.textAlign(PApplet.CENTER, PApplet.BOTTOM);
		server.text("Click to Continue", server.width / 2, server.height - 25);
	}
}
