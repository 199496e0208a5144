/*
 * Draws a vertical column of six labelled buttons under a title, and wires button i to the public
 * method BUTTON_i_ACTION by reflection. makeMenu both paints the buttons and registers their click
 * areas, so setup must run before clicks can be dispatched. mouseClicked hands every click to
 * checkClickHandlers, and each action loads another slide or exits.
 */
package IxvaLia;

import java.lang.reflect.Method;

import processing.core.PConstants;

public class IxvaLia_MainMenuSlide extends IxvaLia_Slide {
	private final int BACKGROUND_COLOR;
	private static final int BUTTON_WIDTH = 200;
	private static final int BUTTON_HEIGHT = 50;
	private static final int BUTTON_PADDING = 5;
	/**
	 * Array index i selects the method BUTTON_i_ACTION by name, so reordering or adding entries
	 * also needs matching method names.
	 */
	private static final String[] BUTTON_TEXT = {
		"New Game",		// 0
		"Load Game",	// 1
		"Practice",		// 2
		"Settings",		// 3
		"Help",			// 4
		"Quit"			// 5
	};
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";

	public IxvaLia_MainMenuSlide(IxvaLia_SlideServer parent) {
		p = parent;
		BACKGROUND_COLOR = p.color(255);
	}

	@Override
	public void setup() {
		p.background(BACKGROUND_COLOR);
		makeMenu();
	}

	@Override
	public void draw() {
		// no animations
	}

	@Override
	public void mouseClicked() {
		checkClickHandlers();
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
		// no keyboard input
	}

	@Override
	public void keyReleased() {
		// no keyboard input
	}

	@Override
	public void keyTyped() {
		// no keyboard input
	}

	public void makeMenu() {
		int n = BUTTON_TEXT.length;
		int xCenter = p.width/2;
		// This centres the stack. With n=6 the span is 5.5*50 + 5*5 = 300, so at a height of 700
		// the first centre is (700-300)/2 = 200, and the next centres fall at 255, 310, 365, 420
		// and 475.
		int yCenter = (int) ((p.height -
				(((n - 0.5)*BUTTON_HEIGHT)+((n-1)*BUTTON_PADDING)))/2.0);

		p.stroke(p.color(0));
		p.rectMode(PConstants.CENTER);
		p.textFont(p.loadFont(FONT_PATH));
		p.textAlign(PConstants.CENTER, PConstants.CENTER);
		p.fill(p.color(0));
		p.text("GLOBE TROTTER", xCenter, yCenter-50);

		for (int i = 0; i < BUTTON_TEXT.length; i++) {
			p.fill(p.color(255));
			p.rect(xCenter, yCenter, BUTTON_WIDTH, BUTTON_HEIGHT);
			p.fill(p.color(0));
			p.text(BUTTON_TEXT[i], xCenter, yCenter);

			try {
				Method m = getMethod("BUTTON_" + i + "_ACTION");
				// The button's centre is converted to the upper-left corner that the click area
				// expects.
				addButton(xCenter - BUTTON_WIDTH/2, yCenter - BUTTON_HEIGHT/2,
						BUTTON_WIDTH, BUTTON_HEIGHT, m, this);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each row moves down by one button height plus padding, 55 px.
			yCenter += BUTTON_HEIGHT + BUTTON_PADDING;
		}
	}

	public Method getMethod(String methodName) {
		try {
			return getClass().getMethod(methodName);
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * A new GameScreen resets the score to 0 in its constructor, so each new game starts with no
	 * miles.
	 */
	public void BUTTON_0_ACTION() {
		p.loadSlide(new IxvaLia_GameScreen(p));
	}

	public void BUTTON_1_ACTION() {
	    p.loadSlide(new IxvaLia_BuyGame(this,p));
	}

	public void BUTTON_2_ACTION() {
		p.loadSlide(new IxvaLia_PracticeMenu(this, p));
	}

	public void BUTTON_3_ACTION() {
		p.loadSlide(new IxvaLia_BuyGame(this, p));
	}

	public void BUTTON_4_ACTION() {
		p.loadSlide(new IxvaLia_HelpSlide(p));
	}

	public void BUTTON_5_ACTION() {
		p.exit();
	}

}
