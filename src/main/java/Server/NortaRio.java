/*
 * Entry point: starts the Processing sketch in present mode, fixes a 950 by 625 Java2D window in
 * setup, and opens on the intro splash screen.
 */
package Server;

import Slides.IntroSplashScreen;

import processing.core.PApplet;

public class NortaRio extends SlideServer {
	private static final long serialVersionUID = 1L;
	private static final boolean FULLSCREEN = true;
	
	public void setup () {
        size (950, 625, JAVA2D);
        
        loadSlide(new IntroSplashScreen(this));
	}
	
	public static void main(String[] args) {
	    PApplet.main(new String[] { "--present", NortaRio.class.getName() });
	}
}
