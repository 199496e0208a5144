/*
 * Main menu slide: stacks six buttons vertically centered on the screen, each wired by its index
 * to a BUTTON_i_ACTION handler. The handlers open a new or saved game, a practice minigame,
 * settings or help, or exit.
 */
package Slides;

import GenericSlides.SlideWithButtons;

import Server.SlideServer;

import java.io.File;
import java.lang.reflect.Method;

public class MainMenu extends SlideWithButtons {
	private static final int BUTTON_WIDTH = 200;
	private static final int BUTTON_HEIGHT = 50;
	private static final int BUTTON_PADDING = 5;
	private static final String []BUTTON_TEXT = {"New Game", "Load Game", "Practice",
												 "Settings", "Help", "Quit"};

	public MainMenu(SlideServer server) {
		super(server);
	}

	@Override
	public void setup() {
		server.background(255);
		makeMenu();
	}

	private void makeMenu() {
		int n = BUTTON_TEXT.length;
		int xCenter = server.width / 2;
		// Centers the stack. For six 50-pixel buttons with 5-pixel gaps on a 625-pixel window,
		// (625 - (5.5 * 50 + 5 * 5)) / 2 truncates to 162 for the first center, and the others
		// follow at 217, 272 and so on up to 437.
		int yCenter = (int) ((server.height - ((n - 0.5) * BUTTON_HEIGHT + (n - 1) * BUTTON_PADDING)) / 2.0);
		for (int i = 0; i < BUTTON_TEXT.length; i++) {
			try {
				// The handler name is built from the index, so a label added to BUTTON_TEXT needs
				// a matching public BUTTON_n_ACTION method. A failed lookup is printed and the
				// loop goes on.
				Method m = getMethod("BUTTON_" + i + "_ACTION");
				addButton(BUTTON_TEXT[i], xCenter, yCenter, BUTTON_WIDTH, BUTTON_HEIGHT,
						  100, 150, 250, 0, m, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			drawUnpressed(server, BUTTON_TEXT[i]);
			yCenter += (BUTTON_HEIGHT + BUTTON_PADDING);
		}
	}

	public void BUTTON_0_ACTION() {
		server.loadSlide(new GameScreen(server, "../data/Users/Player", false, true));
	}

	public void BUTTON_1_ACTION() {
		String savePath = "../data/Users/Player";
		File saveFile = new File(savePath);
		// Resumes from the save file when one exists; otherwise it starts a fresh game without the
		// welcome message.
		if ( saveFile.exists() ) {
				server.loadSlide(new GameScreen(server, savePath, true, false));
		}
		else {
			server.loadSlide(new GameScreen(server, savePath, false, false));
			
		}
	}

	public void BUTTON_2_ACTION() {
		// Practice plays on the game's own map with a state of its own, so no game's miles change.
		GameScreen practice = new GameScreen(server, null, false, false);
		practice.setup();
		practice.playMinigame(this);
	}

	public void BUTTON_3_ACTION() {
		server.loadSlide(new SettingsScreen(server, this));
	}

	public void BUTTON_4_ACTION() {
		server.loadSlide(new MainHelpScreen(server, this));

	}

	public void BUTTON_5_ACTION() {
		server.exit();
	}
}
