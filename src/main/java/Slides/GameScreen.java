/*
 * Runs the main play screen. It loads or creates a GameState, draws the scale's map with a star at
 * the player's position, and lays out menu, thematic map, hint, OK, minigame and clue buttons
 * whose handlers are public methods bound by name through getMethod. Clicks go to the buttons
 * through the parent class first; any other click reaches the map only while mapIsActive is true.
 * A click on the region matching the current clue, if the player has enough miles, costs the
 * distance from the star and draws the next clue. After a scale's last clue, OK moves on to the
 * next scale or the end screen.
 */
package Slides;

import GenericSlides.Slide;
import GenericSlides.SlideWithMenuBar;

import Map.GenericMapGraphic;
import Map.MapGraphic;
import Map.MapWithRegions;
import Map.SVGMapWithRegions;

import Minigames.PointAndClick;

import Other.GameState;

import Server.SlideServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

public class GameScreen extends SlideWithMenuBar {
	/**
	 * Compared with the count of clues drawn so far after each correct, paid-for click. With three
	 * clues per scale, the constructor draws the first (count 1), and the next two correct clicks
	 * each draw one more (2, then 3). The third correct click then finds 3 and flags the scale
	 * change instead of drawing.
	 */
	private int CLUES_PER_SCALE = 3;
	
	/**
	 * Layout sizes for the widgets. Setup computes each one as a fraction of the window, so they
	 * are all zero until setup has run.
	 */
	private int PM_PADDING;
	private int PM_HEIGHT;
	private int PM_WIDTH;
	
	private int X_HEIGHT;
	private int X_WIDTH;
	
	private int HINT_HEIGHT;
	private int HINT_WIDTH;
	
	private int OK_HEIGHT;
	private int OK_WIDTH;
	
	private int MB_HEIGHT;
	private int MB_WIDTH;
	
	private int TM_PADDING_X;
	private int TM_PADDING_Y;
	private int TM_X;
	
	// 1 = thematic map list hidden, 2 = thematic map list shown
	private int tmState = 1;	
	
	// If no map is currently in full-screen size, then clicks should activate it.
	private boolean mapIsActive = true;
	
	/**
	 * Either read back from the save file or built fresh from the config. The constructor exits
	 * the program if it ends up null.
	 */
	private GameState state = null;
	private String savePath;
	private MapWithRegions currentMap;
	/**
	 * One graphic per thematic map path in the state; each graphic's name is also the label of a
	 * button.
	 */
	private ArrayList<MapGraphic> quiver;
	
	// Location of current position.
	int curX;
	int curY;
	/**
	 * Starting position of the star as fractions of the window. Setup converts them to pixels,
	 * e.g. 0.67 * 950 = 636 and 0.31 * 625 = 193, so every run of setup puts the star back there.
	 */
	float curXP;
	float curYP;
	PImage star;
	
	/**
	 * Whether setup shows the welcome box. Setup clears it, so only its first run shows the box.
	 */
	boolean firstTime;
	/**
	 * Set by the click that answers a scale's last clue and consumed by OK, which then advances
	 * the scale.
	 */
	boolean goToNextScale = false;
	
	/**
	 * savePath is used both for loading and for saving. unpack chooses between reading that file
	 * and starting from the config.
	 */
	public GameScreen(SlideServer server, String savePath, boolean unpack, boolean firstTime) {
		// Set from server
		super(server);
		this.savePath = savePath;

		// Start setting from game state
		if (unpack) { state = unpackState(); }
		else        {
			
			// /////////////////////////
			//    USER CAN CHANGE     //
			// ///////////////////////
			
			state = new GameState("../data/config_us.xml"); 
			// A fresh state has no current clue until one is drawn, and both the clue box and map
			// clicks read the current clue.
			state.getClue();
		}
		if (state == null) {
			System.err.println("GameScreen:ctor: could not get a GameState object");
			System.exit(1);
		}
		
		// whether to show the welcome message on setup
		this.firstTime = firstTime;
	}

	public void setup() {

		// Get values for main map graphic and buttons
		PM_PADDING = server.height / 30;
		PM_HEIGHT = server.height / 20;
		PM_WIDTH = server.width / 4;
		
		X_HEIGHT = server.height / 30;
		X_WIDTH = server.width / 30;
		
		HINT_HEIGHT = server.height / 20;
		HINT_WIDTH = server.width / 10;
		
		OK_HEIGHT = server.height / 30;
		OK_WIDTH = server.width / 30;
		
		MB_HEIGHT = server.height / 4;
		MB_WIDTH = (int) (server.width * 0.9);
		
		TM_PADDING_Y = server.height / 20;
		TM_PADDING_X = server.width / 12;
		TM_X = server.width - server.width / 4;
		
    	// Loaded on every call to setup; drawCurrentLocation draws it.
    	star = server.loadImage("../data/images/star.png");
    	curXP = 0.67f;
    	curYP = 0.31f;
		curX = (int) (server.width * curXP);
        curY = (int) (server.height * curYP);
		
		// ///////////////////////////
		//     USER CAN CHANGE      //
		// ////////////////////////
		
		// Set up maps
		String map = "../" + state.getMap();
		
		// Region names come from a text file beside the map; see getRegionNames.
		String []regionNames = getRegionNames(map);

		currentMap = new SVGMapWithRegions(0, 0, server.width, 
                server.height, map, regionNames, server);
		
		// Insertion order is kept, so the menu bar shows Save, Settings, Help and Quit from left
		// to right.
		LinkedHashMap<String, Method> menuItemMap = 
						new LinkedHashMap<String, Method>();
		menuItemMap.put("Save", getMethod("SAVE"));
		menuItemMap.put("Settings", getMethod("SETTINGS"));
		menuItemMap.put("Help", getMethod("HELP"));
		menuItemMap.put("Quit", getMethod("QUIT"));
		
		createMenuBar(server, this, menuItemMap);
		menuBar.updateMilesCounter(server, state.getMiles());
		
		// Store all the thematic maps.
		quiver = new ArrayList<MapGraphic>();
		List<String> qMaps = state.getQuiver();
		for (String qMap : qMaps) {
			// Thematic maps fill the window minus the padding on each side. The X button sits at
			// the top-right corner of this area.
			quiver.add(new GenericMapGraphic("../" + qMap,
											 server,
											 TM_PADDING_X,
											 TM_PADDING_Y,
											 server.width - 2 * TM_PADDING_X,
											 server.height - 2 * TM_PADDING_Y));
		}
		
		// Set up buttons
		addButton("Thematic Maps", TM_X, menuBar.getHeight() / 2, 
				 PM_WIDTH, menuBar.getHeight(), 255, 255, 255, 0, 
				 getMethod("MAP_SELECT"), this);
		
		// These buttons start inactive and appear only when the Thematic Maps button toggles the
		// list open.
		for (MapGraphic qMap : quiver) {
			addButton(qMap.getName(), TM_X, (menuBar.getHeight() / 2 + PM_HEIGHT * 1),
				 	  PM_WIDTH, PM_HEIGHT, 255, 255, 255, 0, 
					  getMethod("DISPLAY_TM_1"), this);
			deactivateButton(qMap.getName());
		}

		addButton("X", server.width - (TM_PADDING_X + X_WIDTH / 2), TM_PADDING_Y + X_HEIGHT / 2,
				  X_WIDTH, X_HEIGHT, 255, 0, 0, 0, 
				  getMethod("QUIT_TM"), this);
		deactivateButton("X");
		
		// Hint and OK stay inactive until a message box needs them, and displayMessage is what
		// turns them on.
		addButton("Hint", server.width / 2, server.height - HINT_HEIGHT / 2,
				  HINT_WIDTH, HINT_HEIGHT, 255, 255, 255, 0,
				  getMethod("HINT"), this);
		deactivateButton("Hint"); 
		
		addButton("OK", server.width / 2, server.height - MB_HEIGHT + (OK_HEIGHT / 2 + PM_PADDING),
				  OK_WIDTH, OK_HEIGHT, 0, 255, 0, 0,
				  getMethod("OK"), this);
		deactivateButton("OK");
				
		addButton("Play Minigame!", server.width / 2, (menuBar.getHeight() + PM_PADDING),
 				 PM_WIDTH, PM_HEIGHT, 100, 250, 100, 0, 
				 getMethod("PLAY_MINIGAME"), this);
		
		addButton("Current Clue", server.width - PM_WIDTH / 2, server.height - PM_HEIGHT / 2,
					PM_WIDTH, PM_HEIGHT, 255, 255, 255, 0, 
					getMethod("DISP_CURRENT_CLUE"), this);
		
		// Draw the initial screen.
		setup_draw();
		
		// Show the welcome message on the first setup only.
		if (firstTime) {
			// The welcome box covers the bottom of the screen, so map clicks and the clue button
			// stay off until OK clears it.
			deactivateButton("Current Clue");
			mapIsActive = false;
			displayMessage("welcome");
			
			firstTime = false;
		}
	}

	/**
	 * Repaints the base screen from scratch. This also wipes any message box or full-screen
	 * thematic map drawn over it.
	 */
	private void setup_draw() {
		server.background(255);
		currentMap.drawMap();
		drawMenuBar(server);
		drawUnpressed(server, "Thematic Maps");
		drawUnpressed(server, "Play Minigame!");
		drawUnpressed(server, "Current Clue");		
		drawCurrentLocation();
	}

    private void drawCurrentLocation() {
    	// The star is scaled into a 20 by 20 offscreen buffer before being placed at the current
    	// pixel position.
    	PGraphics output = server.createGraphics(20, 20, PApplet.JAVA2D);
    	output.image(star, 0, 0, 20, 20);
    	output.loadPixels();
		server.image(output, curX, curY);
    }

	// ///////////////////////////
	//     USER CAN CHANGE      //
	// ////////////////////////
	private String []getRegionNames(String path) {
		// Drops the last four characters, such as a .svg extension, and appends a suffix. For
		// example, a map at ../maps/US.svg reads ../maps/US Region Names.txt.
		return server.loadStrings(path.substring(0, path.length() - 4) + " Region Names.txt");
	}
	
	// Will only be called if the clue is correct.
	// ///////////////////////////
	//     USER CAN CHANGE      //
	// ////////////////////////
	private int getDistToClick() {
		// Converts the straight-line pixel distance from the star to the mouse into miles, with
		// the window width scaled to 3000. On a 950-pixel-wide window, a 95-pixel move costs 95 /
		// 950 * 3000 = 300 miles, truncated toward zero.
		float distInPixels = SlideServer.dist(curX, curY, server.mouseX, server.mouseY);
		
		// We know that the width of the screen represents 3000 miles.
		return (int) (distInPixels / server.width * 3000.0f);		
	}

	/**
	 * Any failure to open or read the file, or a cast mismatch, is printed and yields null. Both
	 * streams close on the way out.
	 */
	private GameState unpackState() {
		try (FileInputStream save_file = new FileInputStream(savePath);
			 ObjectInputStream ois = new ObjectInputStream(save_file)) {
			return (GameState) ois.readObject();
		} catch (Exception e) { 
			System.out.println("GameScreen:unpackState: could not unpack saved file");
			System.out.println(e.getLocalizedMessage());
			return null;
		}	
	}

	/**
	 * Serializes the whole GameState, including its parsed config, to savePath. A failure is
	 * printed and play continues.
	 */
	public void SAVE() {
		try {
			FileOutputStream save_file = new FileOutputStream(savePath);
			ObjectOutputStream oos = new ObjectOutputStream(save_file);
			oos.writeObject(state);
			oos.close();
		} catch (Exception e) {
			System.err.println("GameScreen:SAVE: could not save file");
			System.err.println(e.getLocalizedMessage());
			
		}
	}
	
	public void SETTINGS() {
		// The settings and help slides get this screen so they can return to the game in progress.
		server.loadSlide(new SettingsScreen(server, this));
	}
	
	public void HELP() {
		server.loadSlide(new MainHelpScreen(server, this));	
	}
	
	public void QUIT() {
		server.loadSlide(new MainMenu(server));	
	}
	
	public void PLAY_MINIGAME() {
		playMinigame(this);
	}
	
	// Point and Click on this game's map and state; it returns to previous when it ends.
	void playMinigame(Slide previous) {
		// The minigame gets the live state and current map, so it works on this game's data, and
		// it reloads previous when it ends.
		server.loadSlide(new PointAndClick(state, currentMap, server, previous));
	}
	
	/**
	 * Toggles the thematic map list. Opening draws and enables each map button; closing disables
	 * them and repaints the base screen over the list.
	 */
	public void MAP_SELECT() {
		if (tmState == 1) {
			for (MapGraphic qMap : quiver) {
				drawUnpressed(server, qMap.getName());
				activateButton(qMap.getName());
			}
			tmState = 2;
		}
		else { 
			for (MapGraphic qMap : quiver) {
				deactivateButton(qMap.getName());
			}
			setup_draw();
			tmState = 1;
		}
	}
	
	// Clear everything and draw ONLY this map as one big widget.
	public void DISPLAY_TM_1() {
		// Shows the first thematic map over the base screen and blocks map clicks until the X
		// button calls QUIT_TM.
		deactivateButton(quiver.get(0).getName());
		mapIsActive = false;
		setup_draw();
		quiver.get(0).drawMap();
		
		drawUnpressed(server, "X");
		this.activateButton("X");
	}
	
	/**
	 * Reached from the Current Clue button. The clue box then offers Hint, and OK later restores
	 * the map and this button.
	 */
	public void DISP_CURRENT_CLUE() {
		// Need to deactivate the button, deactivate the map, and update the display.
		deactivateButton("Current Clue");
		mapIsActive = false;
		displayMessage("give clue");
	}
	
	public void QUIT_TM() {
		deactivateButton("X");
		setup_draw();
		mapIsActive = true;
	}
	
	/**
	 * Redraws the box with the clue and its hint; displayMessage re-enables OK at the end.
	 */
	public void HINT() {
		displayMessage("give clue + hint");
	}

	/**
	 * Closes any message box and restores the map and the clue button. When the last answer
	 * finished a scale, it advances to the next scale and reruns setup to load that scale's map,
	 * or shows the end screen if no scales remain.
	 */
	public void OK() {
		deactivateButton("OK");
		deactivateButton("Hint");
		setup_draw();
		mapIsActive = true;
		activateButton("Current Clue");
		if(goToNextScale) {
			goToNextScale = false;
			if(!state.nextScale()) {
				server.loadSlide(new EndGameScreen(server));
			}
			else setup();
		}
		
	}

	// Draws a message box of the given type at the bottom of the screen.
	public void displayMessage(String type) {
		server.stroke(0);
		server.rectMode(PApplet.CENTER);
		server.textAlign(PApplet.CENTER, PApplet.CENTER);
		server.fill(255, 255, 255);
		server.rect(server.width / 2, server.height - MB_HEIGHT / 2, MB_WIDTH, MB_HEIGHT);
		server.fill(0);
		if (type.equals("welcome")) {
			// ///////////////////////////
			//     USER CAN CHANGE      //
			// ////////////////////////
			server.text("Welcome to Globe Trotter!\nClick on the Current Clue button to get started.",
					server.width / 2, server.height - MB_HEIGHT / 2);
		}
		else if (type.equals("give clue")) {
			server.text(state.getCurrentClue().getClueText(),
					server.width / 2, server.height - MB_HEIGHT / 2, MB_WIDTH, MB_HEIGHT);
			drawUnpressed(server, "Hint");
			activateButton("Hint");
		}
		else if (type.equals("give clue + hint")) {
			server.text(state.getCurrentClue().getClueText() + "\nHint: "
							+ state.getCurrentClue().getHintText(),
						server.width / 2, server.height - MB_HEIGHT / 2, MB_WIDTH, MB_HEIGHT);
		}
		else if (type.equals("correct")) {
			// The distance in the text is measured before the star moves to the click just below.
			server.text("That's correct! You travel " + getDistToClick() + " miles.\n"
				+ "Click Current Clue to get your next objective.",
				server.width / 2, 
				server.height - MB_HEIGHT / 2);
			curX = server.mouseX;
			curY = server.mouseY;
		}
		else if (type.equals("incorrect")) {
			// ///////////////////////////
			//     USER CAN CHANGE      //
			// ////////////////////////
			server.text("Sorry, Agent Z is not there.",
					server.width / 2, server.height - MB_HEIGHT / 2);
		}
		else if (type.equals("not enough miles")) {
			// Shown when the clicked region is right but the state's miles fall short; the current
			// clue is left unchanged.
			server.text("That's correct!\nHowever, you need " + getDistToClick() + " miles to travel there.\n"
					+ "Play some minigames to accumulate more miles.",
					server.width / 2, server.height - MB_HEIGHT / 2);
		}
		else {
			setup_draw();
			return;
		}
		drawUnpressed(server, "OK");
		activateButton("OK");	
	}
	
	/**
	 * Button clicks are handled by the parent class first. If a button took the click, the flag is
	 * reset and the map ignores it.
	 */
	public void mouseClicked() {
		super.mouseClicked();
		if (this.getClickHandled()) {
			this.setClickHandled(false);
			return;
		}
		
		// only register clicks on the main map if not on any other widget
		if (!mapIsActive) { return; }
		
		// A click outside every region does nothing, while a click on any other region gives the
		// incorrect message.
		if (currentMap.getRegion(server.mouseX, server.mouseY) != null) {
			if (currentMap.getRegion(server.mouseX, server.mouseY)
						  .equals(state.getCurrentClue().getClueId())) {
				// Need to deactivate the button, deactivate the map, and update the display.
				deactivateButton("Current Clue");
				mapIsActive = false;
				
				// Miles start at zero in a new state, so a trip can only be paid for with miles
				// earned in minigames, unless the distance truncates to zero.
				if (state.getMiles() >= getDistToClick()) {
					
					if(state.getNumCluesAnswered() == CLUES_PER_SCALE) {
						goToNextScale = true;
					}
					else {
						// Draws the next clue and records its region as the current location. When
						// the pool is empty, the current clue becomes null and the location stays
						// as it was.
						state.getClue();
						if(state.getCurrentClue() != null) 
							state.setCurrentLocation(
								state.getCurrentClue().getClueId()
								);
					}
					
					// displayMessage("correct") moves the current position, so measure first
					int distToClick = getDistToClick();
					displayMessage("correct");

					// The deduction never leaves miles negative, since the check above required at
					// least this many.
					state.updateMiles(-distToClick);
					updateMilesCounter(state.getMiles());
					
					// this information doesn't really matter if
					// the user decides to move somewhere else
					curX = server.mouseX;
					curY = server.mouseY;
				}
				else { 
					displayMessage("not enough miles"); 
				}
			}
			else {
				displayMessage("incorrect");
			}
		}
	}
}
