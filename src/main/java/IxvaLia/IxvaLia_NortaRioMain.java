/*
 * Starts the app in present mode at 60 fps in a 1100x700 window, and shows the splash screen as
 * the first slide.
 */
package IxvaLia;

import processing.core.PApplet;

public class IxvaLia_NortaRioMain extends IxvaLia_SlideServer {

	/**
	 * default serial id
	 */
	private static final long serialVersionUID = 1L;

	@Override
	public void setup(){
		//frame rate
		frameRate(60);

		// The slides lay themselves out with fixed pixel positions that assume this 1100x700 size.
		size(1100, 700, JAVA2D);

		loadSlide(new IxvaLia_SplashScreen(this));
	}

	public static void main(String args[]){ 	
		PApplet.main(new String[] { "--present", IxvaLia_NortaRioMain.class.getName() });
	}
}
