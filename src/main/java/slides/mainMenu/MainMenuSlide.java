/*
 * Builds the start menu. setup paints the background and calls makeMenu, which draws a title and a
 * vertical stack of buttons, one per label. For each button it records a ClickHandler holding the
 * button's rectangle and a method looked up by reflection from the button index. mouseClicked
 * tests each recorded handler against the mouse position and invokes the matching method, which
 * asks the server to load another slide. Until makeMenu has run, every handler slot is null, so
 * clicks do nothing.
 */
package slides.mainMenu;

import IxvaLia.IxvaLia_PointAndClick;

import nortaRio.SlideServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import processing.core.PApplet;

import slides.Slide;

/**
 * 
 * GUI that allows navigation through key modules
 * 
 */

public class MainMenuSlide implements Slide {

	private final int BACKGROUND_COLOR;
	private static final int BUTTON_WIDTH = 200;
	private static final int BUTTON_HEIGHT = 50;
	private static final int BUTTON_PADDING = 5;
	private static final String[] BUTTON_TEXT = { "New Game", "Load Game",
			"Practice", "Help" };
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";

	SlideServer server;

	/**
	 * Indexed like BUTTON_TEXT; a slot stays null when its action method cannot be found.
	 */
	private ClickHandler[] clickHandlers = new ClickHandler[BUTTON_TEXT.length];

	public MainMenuSlide(SlideServer parent) {
		server = parent;
		BACKGROUND_COLOR = server.color(255);
	}

	@Override
	public void setup() {
		server.background(BACKGROUND_COLOR);

		makeMenu();
	}

	@Override
	public void draw() {

	}

	@Override
	public void mouseClicked() {
		for (ClickHandler ch : clickHandlers) {
			// Because contains uses strict comparisons, a click exactly on a button's border is
			// ignored.
			if (ch != null && ch.contains(server.mouseX, server.mouseY)) {
				ch.executeAction();
			}
		}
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
		int xCenter = server.width / 2;
		// yCenter is the first button's centre. For example, with four labels in a 600-pixel-high
		// window: 3.5*50 + 3*5 = 190, and (600-190)/2 = 205.
		int yCenter = (int) ((server.height - ((n - 0.5) * BUTTON_HEIGHT + (n
				- 1) * BUTTON_PADDING))/2);

		server.stroke(server.color(0));
		// With rectMode CENTER, rect takes centre coordinates, while ClickHandler wants the
		// top-left corner, hence the half-size subtraction at 227.
		server.rectMode(PApplet.CENTER);
		server.textFont(server.loadFont(FONT_PATH));
		server.textAlign(PApplet.CENTER, PApplet.CENTER);

		server.fill(server.color(0));
		server.text("GLOBE TROTTER", xCenter, yCenter - 50);

		for (int i = 0; i < BUTTON_TEXT.length; i++) {
			server.fill(server.color(255));
			server.rect(xCenter, yCenter, BUTTON_WIDTH, BUTTON_HEIGHT);
			server.fill(server.color(0));
			server.text(BUTTON_TEXT[i], xCenter, yCenter);
			try {

				// Each button is bound to the public method BUTTON_<i>_ACTION
				String action = "BUTTON_" + i + "_ACTION";
				// getMethod finds only public methods. If it fails, the exception is printed and
				// the button is still drawn but has no handler.
				Method method = getClass().getMethod(action);

				ClickHandler ch = new ClickHandler(xCenter - BUTTON_WIDTH / 2,
						yCenter - BUTTON_HEIGHT / 2, BUTTON_WIDTH,
						BUTTON_HEIGHT, method, this);

				clickHandlers[i] = ch;

			} catch (SecurityException e) {

				e.printStackTrace();
			} catch (NoSuchMethodException e) {

				e.printStackTrace();
			}

			// Moving down by height plus padding leaves a 5-pixel gap between buttons.
			yCenter += BUTTON_HEIGHT + BUTTON_PADDING;

		}

	}

	class ClickHandler {
		int xCorner;
		int yCorner;
		int width;
		int height;
		Method action;
		Slide parent;

		public ClickHandler(int xCorner, int yCorner, int width, int height,
				Method action, Slide parent) {
			this.xCorner = xCorner;
			this.yCorner = yCorner;
			this.width = width;
			this.height = height;
			this.action = action;
			this.parent = parent;

		}

		public boolean contains(int x, int y) {
			if (x > xCorner && x < (xCorner + width) && y > yCorner
					&& y < (yCorner + height)) {
				return true;
			}
			return false;
		}

		public void executeAction() {
			try {
				// Invoked with no arguments. An exception thrown inside the action arrives wrapped
				// in InvocationTargetException and is only printed.
				action.invoke(parent);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Each button calls the method whose number matches its label's position in BUTTON_TEXT.
	 */
	public void BUTTON_0_ACTION() {
		server.loadSlide(new HelpSlide(server));
	}

	public void BUTTON_1_ACTION() {
		server.loadSlide(new HelpSlide(server));
	}

	public void BUTTON_2_ACTION() {
		server.loadSlide(new IxvaLia_PointAndClick(server, this));
	}

	public void BUTTON_3_ACTION() {
		server.loadSlide(new HelpSlide(server));
	}

}
