package IxvaLia;

import java.lang.reflect.Method;

import slides.Slide;

/* IxvaLia_PracticeMenu
 * 
 * This class will set up the practice menu and allow the user to navigate to 
 * different games from the practice menu.
 */
public class IxvaLia_PracticeMenu extends IxvaLia_Slide {
	/**
	 * Instance field rather than static because the colour can only be computed once the server p
	 * is known.
	 */
	private final int BACKGROUND_COLOR;
	private static final int BUTTON_WIDTH = 300; // width in pixels
	private static final int BUTTON_HEIGHT = 50; // height in pixels
	private static final int BUTTON_PADDING = 5; // vertical space in between buttons
	private static final String[] BUTTON_TEXT = // text to display in the button
		{ "Point and Click", "Drag and Drop", "Map Key", "Map Creation", "Thematic Map", "Return to Main Menu" };
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";

	Slide previous;

	// sets the previous slide reference to the parameter and saves the reference to the IxvaLia_SlideServer that spawned it.
	public IxvaLia_PracticeMenu(Slide previous, IxvaLia_SlideServer parent) {
		this.previous = previous;
		p = parent;
		// Must follow the assignment of p, since the colour comes from the server.
		BACKGROUND_COLOR = p.color(255);
		// Entering the practice menu always starts the shared score from zero.
		p.setScore(0); // reset the score
	}

	@Override
	public void setup() {
		p.background(BACKGROUND_COLOR); // set the background
		makeMenu(); // constructs the menu for the user to navigate
	}

	@Override
	public void draw() {
	}

	@Override
	public void mouseClicked() {
		checkClickHandlers(); // triggers the corresponding action, if any.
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

	public void makeMenu() {
		int n = BUTTON_TEXT.length;

		int xCenter = p.width / 2;
		// Centre of the first button, chosen so the title and the column of buttons sit roughly
		// mid-screen. For example, with 6 buttons on a 625-pixel-tall window: (625 - 5.5*50 - 5*5)
		// / 2 = 162.
		int yCenter = (int) ((p.height - (n - .5) * BUTTON_HEIGHT - (n - 1) * BUTTON_PADDING) / 2);

		p.stroke(p.color(0)); // stroke of the button is a black outline
		p.rectMode(p.CENTER); // rectangle drawing mode is CENTER
		// The font is loaded from file on every menu build.
		p.textFont(p.loadFont(FONT_PATH)); // load the font
		p.textAlign(p.CENTER, p.CENTER); // set the align method for the text of the buttons

		p.fill(p.color(0)); // draws "GLOBE TROTTER" on the top
		// The title sits one button height above the first button's centre.
		p.text("GLOBE TROTTER", xCenter, yCenter - BUTTON_HEIGHT); // draws "GLOBE TROTTER" on the top

		for (int i = 0; i < BUTTON_TEXT.length; i++) { // draw the buttons and set the actions of each button
			p.fill(p.color(255)); // set the background color to white so we can display the text
			p.rect(xCenter, yCenter, BUTTON_WIDTH, BUTTON_HEIGHT); // draws the button

			p.fill(p.color(0)); // set the fill again to black so that we can draw the text in black
			p.text(BUTTON_TEXT[i], xCenter, yCenter); // draws the text for the button

			try {
				// Each label at index i is wired to the public no-argument method BUTTON_i_ACTION,
				// so BUTTON_TEXT order must match those method names. When no such method exists,
				// getMethod prints a stack trace and returns null, and the button is still added.
				Method m = getMethod("BUTTON_" + i + "_ACTION"); // get the corresponding action
				// Buttons are drawn in CENTER mode, but addButton takes the top-left corner, so
				// half the size is subtracted.
				addButton(xCenter - BUTTON_WIDTH / 2, yCenter - BUTTON_HEIGHT / 2,
						BUTTON_WIDTH, BUTTON_HEIGHT, m, this); // add the button to the click handlers
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Step of 55 pixels between button centres.
			yCenter += BUTTON_HEIGHT + BUTTON_PADDING; // increase the y coordinate for the next button
		}
	}

	// Gets the public no-argument method with the given name
	public Method getMethod(String methodName) {
		// getClass gives the runtime class, so public methods of subclasses are found as well.
		try {
			return getClass().getMethod(methodName); // look up the method "methodName" with no parameters
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Change the slide to IxvaLia_PointAndClick
	public void BUTTON_0_ACTION() {
		p.loadSlide(new IxvaLia_PointAndClick(p, this));
	}

	// Change the slide to IxvaLia_BuyGame
	public void BUTTON_1_ACTION() {
		p.loadSlide(new IxvaLia_BuyGame(this, p));
	}

	// Change the slide to IxvaLia_BuyGame
	public void BUTTON_2_ACTION() {
		p.loadSlide(new IxvaLia_BuyGame(this, p));
	}

	// Change the slide to IxvaLia_BuyGame
	public void BUTTON_3_ACTION() {
		p.loadSlide(new IxvaLia_BuyGame(this, p));
	}

	// Change the slide to IxvaLia_BuyGame
	public void BUTTON_4_ACTION() {
		p.loadSlide(new IxvaLia_BuyGame(this, p));
	}

	// Change the slide to IxvaLia_MainMenuSlide
	public void BUTTON_5_ACTION() {
		p.loadSlide(new IxvaLia_MainMenuSlide(p));
	}
}
