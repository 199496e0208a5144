package IxvaLia;

import processing.core.PApplet;
import processing.core.PImage;

import slides.EmptySlide;

//splash screen
public class IxvaLia_SplashScreen extends EmptySlide {

	IxvaLia_SlideServer p;
	
	public IxvaLia_SplashScreen(IxvaLia_SlideServer p) {
		this.p = p;
	}
	
	// Loads the splash screen image
	@Override
	public void setup() {
		p.background(255);
		PImage image = p.loadImage("IxvaLia/splashscreen.jpg");
		// Centres the image. When the image is larger than the window, the offsets go negative and
		// it is cropped on both sides.
		int x = (p.width - image.width) / 2;
		int y = (p.height - image.height) / 2;
		p.image(image, x, y);
		drawText();
	}

	// Changes to the main menu slide
	@Override
	public void mouseClicked() {
		// A click anywhere advances, building a fresh main menu each time.
		p.loadSlide(new IxvaLia_MainMenuSlide(p));
	}
	
	// Draws the text onto the screen
	private void drawText() {
		p.fill(0);
		p.textFont(p.loadFont("Monospaced.plain-20.vlw"));
		p.textAlign(PApplet.CENTER, PApplet.BOTTOM);
		// BOTTOM alignment keeps the text inside the window at its lower edge.
		p.text("Click anywhere to continue!", p.width / 2, p.height);
	}

}
