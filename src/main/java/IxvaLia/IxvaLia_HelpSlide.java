/*
 * Shows a static block of help text centred on a white screen, and replaces itself with a new main
 * menu on any click. setup paints everything once; draw and every input handler except
 * mouseClicked are deliberately empty.
 */
package IxvaLia;

import processing.core.PConstants;

import slides.Slide;

public class IxvaLia_HelpSlide implements Slide {

	/**
	 * These colours are computed in the constructor because color() needs the server instance.
	 */
	private final int BACKGROUND_COLOR;
	private final int TEXT_COLOR;
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";
	private static final String HELP_TEXT = "HELP TEXT GOES HERE \nCLICK ANYWHERE TO GO BACK \n\nLorem ipsum dolor sit amet, consectetur adipiscing elit. \nNullam non diam a ante bibendum ornare vel vitae nunc. \nVivamus vitae mi sed eros adipiscing bibendum. \nPhasellus sit amet lobortis nunc. \nAliquam in est ante, posuere viverra purus. \nProin egestas nulla eros, sit amet consectetur arcu. \nMauris tincidunt magna eu lectus vulputate fringilla. \nSed congue est vel eros ultricies non auctor magna dictum. \nDonec ac justo eros. \nDonec convallis blandit nisi, luctus cursus sem accumsan id. \nInteger malesuada malesuada eros. \nCras tincidunt, nibh sed adipiscing luctus, \ntortor nisl luctus diam, eget venenatis diam nunc eu diam. \nPraesent porttitor porta leo, id pretium ipsum tempor varius. \nPhasellus tristique nisi ac urna sollicitudin fringilla. \nLorem ipsum dolor sit amet, consectetur adipiscing elit.";
	private final IxvaLia_SlideServer p;
	
	public IxvaLia_HelpSlide(IxvaLia_SlideServer parent) {
		p = parent;
		BACKGROUND_COLOR = p.color(255);
		TEXT_COLOR = p.color(0);
	}

	@Override
	public void setup() {
		p.background(BACKGROUND_COLOR);
		drawHelpText();
	}

	@Override
	public void draw() {
		// no animations
	}

	@Override
	public void mouseClicked() {
		// A new main menu is built instead of returning to the previous one, so the menu rebuilds
		// its buttons in its own setup.
		p.loadSlide(new IxvaLia_MainMenuSlide(p));
	}
	
	@Override
	public void mouseDragged() {
		// no dragging
	}

	@Override
	public void mouseMoved() {
		// no motion handler
	}

	@Override
	public void mousePressed() {
		// no press handler
	}

	@Override
	public void mouseReleased() {
		// no release handler
	}

	@Override
	public void keyPressed() {
		// no key handler
	}

	@Override
	public void keyReleased() {
		// no key handler
	}

	@Override
	public void keyTyped() {
		// no typing handler
	}

	private void drawHelpText() {
		p.fill(TEXT_COLOR);
		p.textFont(p.loadFont(FONT_PATH));
		p.textAlign(PConstants.CENTER, PConstants.CENTER);
		// The text is centred at the window's midpoint, and its embedded newlines split it into
		// lines around that point.
		p.text(HELP_TEXT, p.width/2, p.height/2);
	}

}
