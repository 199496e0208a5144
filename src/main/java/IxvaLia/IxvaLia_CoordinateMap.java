/*
 * Shows a full-screen coordinate map behind a pulsing "click to return" caption, and returns to
 * the slide that opened it on any click. setup paints one frame at full white; draw then repaints
 * the image and caption each frame with a gray level from the counter i.
 */
package IxvaLia;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PImage;

import slides.EmptySlide;

public class IxvaLia_CoordinateMap extends EmptySlide {
	IxvaLia_SlideServer p;
	IxvaLia_Slide previousSlide;
	static final String MAP_PATH = "IxvaLia/uscoordmap.jpg";
	PImage map;
	float i = 0;

	public IxvaLia_CoordinateMap(IxvaLia_Slide previousSlide, IxvaLia_SlideServer p){
		this.p = p;
		this.previousSlide = previousSlide;

		// load the image
		map = p.loadImage(MAP_PATH);
	}
	
	@Override
	public void mouseClicked() {
		p.loadSlide(previousSlide);
	}

	@Override
	public void setup() {
		drawFrame(255);
	}
	
	@Override
	public void draw(){
		// i runs from 0 to 2*frameRate-1, and its distance from frameRate is mapped onto 100..255.
		// At 60 fps, i=0 gives 255 and i=60 gives 100, so the caption dims and brightens over
		// about two seconds.
		int gray = (int)PApplet.map(Math.abs(i-p.frameRate), 0, p.frameRate, 100, 255); 
		drawFrame(gray);
		i= (i+1)%((int)p.frameRate*2);
	}

	public void drawFrame(int gray){
		// draw the picture for the background
		p.image(map,0,0,p.width,p.height);
		drawText("Click anywhere to return to the Main Screen.", p.width-3, p.height-3, gray);
	}

	protected void drawText(String text, int x, int y, int gray){

		// draw the translucent gray background
		int c = p.color(0,0,0,150);
		p.fill(c);
		p.rectMode(PConstants.CORNER);
		// The translucent box starts 542 px left of the right edge and 25 px above the bottom, and
		// extends past the window, so it shades the bottom-right strip under the right-aligned
		// caption.
		p.rect(p.width-542, p.height-25, p.width, p.height);

		p.fill(gray);
		p.textFont(p.loadFont("Monospaced.plain-20.vlw"));
		p.textAlign(PConstants.RIGHT, PConstants.BOTTOM);
		p.text(text, x, y);
	}

}
