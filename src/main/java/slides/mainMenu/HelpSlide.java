/*
 * Shows a static help screen. setup clears the window to the background colour and draws the help
 * text once, centred in the window. draw is empty, so that picture stays as painted, and any mouse
 * click replaces this slide with a new main menu slide. Colours come from the server at
 * construction, so the server must be able to produce colours before this slide is built.
 */
package slides.mainMenu;

import nortaRio.SlideServer;

import processing.core.PApplet;

import slides.Slide;

public class HelpSlide implements Slide {

	private final int BACKGROUND_COLOR;
	private final int TEXT_COLOR;
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";

	private static final String HELP_TEXT = "HELP TEXT GOES HERE \n"
			+ "CLICK ANYWHERE TO GO BACK \n"
			+ "\n"
			+ "Lorem ipsum dolor sit amet, consectetur adipiscing elit. \n"
			+ "Nullam non diam a ante bibendum ornare vel vitae nunc. \n"
			+ "Vivamus vitae mi sed eros adipiscing bibendum. \n"
			+ "Phasellus sit amet lobortis nunc. \n"
			+ "Aliquam in est ante, posuere viverra purus. \n"
			+ "Proin egestas nulla eros, sit amet consectetur arcu. \n"
			+ "Mauris tincidunt magna eu lectus vulputate fringilla. \n"
			+ "Sed congue est vel eros ultricies non auctor magna dictum. \n"
			+ "Donec ac justo eros. \n"
			+ "Donec convallis blandit nisi, luctus cursus sem accumsan id. \n"
			+ "Integer malesuada malesuada eros. \n"
			+ "Cras tincidunt, nibh sed adipiscing luctus, \n"
			+ "tortor nisl luctus diam, eget venenatis diam nunc eu diam. \n"
			+ "Praesent porttitor porta leo, id pretium ipsum tempor varius. \n"
			+ "Phasellus tristique nisi ac urna sollicitudin fringilla. \n"
			+ "Lorem ipsum dolor sit amet, consectetur adipiscing elit.";

	private final SlideServer server;

	public HelpSlide(SlideServer parent) {
		this.server = parent;
		// Both colours are grey levels, 255 for white and 0 for black.
		this.BACKGROUND_COLOR = server.color(255);
		this.TEXT_COLOR = server.color(0);
	}

	@Override
	public void setup() {
		server.background(BACKGROUND_COLOR);
		drawHelpText();

	}

	/**
	 * Nothing is redrawn per frame, so the help text painted in setup stays on screen.
	 */
	@Override
	public void draw() {

	}

	@Override
	public void mouseClicked() {
		// A fresh MainMenuSlide is built on each click, so the menu lays out its buttons again in
		// its own setup.
		server.loadSlide(new MainMenuSlide(server));
	}

	@Override
	public void mouseDragged() {

	}

	@Override
	public void mouseMoved() {

	}

	@Override
	public void mousePressed() {

	}

	@Override
	public void mouseReleased() {

	}

	@Override
	public void keyPressed() {

	}

	@Override
	public void keyReleased() {

	}

	@Override
	public void keyTyped() {

	}

	private void drawHelpText() {
		server.fill(TEXT_COLOR);
		server.textFont(server.loadFont(FONT_PATH));
		// Centring vertically as well as horizontally places the middle of the whole multi-line
		// block at the window centre.
		server.textAlign(PApplet.CENTER, PApplet.CENTER);
		server.text(HELP_TEXT, server.width / 2, server.height / 2);

	}

}
