package Minigames;

import GenericSlides.Slide;
import GenericSlides.SlideWithMenuBar;

import Map.MapWithRegions;

import Other.GameState;

import Server.SlideServer;

import Slides.MainHelpScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

import processing.core.PConstants;

/**
 * Shows user map with highlighted blank area, asks them a question of the form 'where is Alaska?" and asks them to click
 * on the region of the map that represents that region.
 * 
 *
 */
public class PointAndClick extends SlideWithMenuBar {

	private SlideServer server;
	private GameState state;
	private Slide prevScreen;
	private MapWithRegions map;
	private int score;
	private int scoreIncr;
	private int scoreBase = 5;
	private String[] regions;
	private ArrayList<String> visited;
	private Random rand = new Random();
	private int numQuestions = 10;
	private int numAnswered = 0;
	private boolean questionAsked;
	
	private String answerRegion;

	
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";
	private final int TEXT_COLOR;
	private final int BACKGROUND_COLOR;
	private final int TEXTBAR_HEIGHT = 25;	
	private final int TEXT_PADDING = 5;
	

	public PointAndClick(GameState state, MapWithRegions map,
			SlideServer server, Slide prev) {
		super(server);

		this.state = state;
		this.map = map;
		this.server = server;
		this.prevScreen = prev;
		this.score = 0;
		this.scoreIncr = 200;
		this.regions = map.getRegions();
		this.visited = new ArrayList<String>();
		
		// colors
		TEXT_COLOR = server.color(0);
		BACKGROUND_COLOR = server.color(255);

		this.questionAsked = false;
	}


	@Override
	public void setup() {
		// Background and text font
		server.background(BACKGROUND_COLOR);
		server.textFont(server.loadFont(FONT_PATH));
		
		//Map
	    map.drawMap();
	    
	    LinkedHashMap<String, Method> menuItemMap = new LinkedHashMap<String, Method>();

		// The menu refers to these handlers by name, so HELP and QUIT must keep those exact names.
		menuItemMap.put("Help", this.getMethod("HELP"));
		menuItemMap.put("Leave", this.getMethod("QUIT"));

		createMenuBar(server, this, menuItemMap);
        
	    //Score
	    menuBar.updateMilesCounter(server, this.score);
	    this.drawMenuBar(server);

	    // Welcome screen if no questions have been asked yet, question asked/waiting for answer if asked but not answered,
	    // Otherwise ask a new question. 
	    if (this.numAnswered == 0 && !this.questionAsked) {
	    	updateTextbar("Welcome to the Point And Click Minigame! Click anywhere to start");
	    	this.answerRegion = "";
	    } else if (this.questionAsked) {
	    	// A pending question is shown again rather than replaced, so leaving for Help does not
	    	// skip or change it.
	    	updateTextbar("Where is " + this.answerRegion + "?");
	    } else {
	    	this.askQuestion();
	    }
	}
	
	// Ask a new question
	private void askQuestion() {
		// Randomly select new region, ensure it's not been visited yet, and mark it as visited
		this.answerRegion = this.regions[rand.nextInt(regions.length)];
		while (visited.contains(this.answerRegion)) {
			this.answerRegion = this.regions[rand.nextInt(regions.length)];
		}
		visited.add(this.answerRegion);

		// Un-highlight region in order to ask question
		this.map.unhighlightRegion();
		server.smooth();
		this.map.drawMap();
		this.drawMenuBar(server);		
		updateTextbar("Where is " + this.answerRegion + "?");
		
		this.questionAsked = true;
	}
	
	// Ends the game, answers the pending question, or asks a new one, depending on the click
	@Override
	public void mouseClicked() {
		// Checked before anything else, so after the tenth answer the next click anywhere leaves
		// the game, Leave included, and the score is paid once.
		if (gameOver()) {
			endGame();
		}
		else if (!contains(server.mouseX, server.mouseY)){
			if (this.questionAsked) {
				questionAnswered(server.mouseX, server.mouseY);
			} else {
				askQuestion();
			}
		}
		else {
			super.mouseClicked();
		}
	}
	
	
	// Update miles and return to map
	private void endGame(){
		// Score is handed to the game state before switching slides.
		state.updateMiles(score);
		server.loadSlide(prevScreen);
	}
	
	
	// Updates score if correct, notifies screen if incorrect, and shows which region the question was about
	private void questionAnswered(int x, int y) {
		boolean correct;
		
		// If clicked on a region, check it against the true answer. If not clicked on a region, it's wrong
		if (this.map.getRegion(x, y) != null) {
			correct = this.map.getRegion(x, y).equals(this.answerRegion);			
		} else {
			correct = false;
		}

		// Highlight the correct answer
		this.map.highlightRegion(this.answerRegion);
		server.smooth();
		this.map.drawMap();
		this.drawMenuBar(server);
		
		// Cleared before counting, so the next game-area click asks a new question.
		this.questionAsked = false;
		String update = "";

		// Update score and notifications accordingly
		if (correct) {
			// Each correct answer adds 200, so 10 questions give at most 2000.
			this.score += this.scoreIncr;
			update += "You got it right!";
			menuBar.updateMilesCounter(server, this.score);
		} else {
			update += "That is incorrect. " + this.answerRegion + " is highlighted.";
		}

		// Counts answered questions only, so gameOver becomes true after the tenth answer.
		numAnswered ++;
		
		// Show game over message, if applicable, and prompt to continue.
		if (gameOver()) {
			update += " You answered all 10 questions!";
		}
		
		update += " Click anywhere to continue.";
		
		updateTextbar(update);

	}
	
	private void updateTextbar(String inputText) {
		server.textAlign(PConstants.LEFT);

		// Paints over the previous message before writing, so texts do not overlap.
		server.fill(BACKGROUND_COLOR);
		server.rect(0, server.height, server.width*100, 50);
		server.fill(TEXT_COLOR);
		server.text(inputText, TEXT_PADDING, server.height-TEXT_PADDING);
	}
	
	// Check if the game is over by if the user has answered all possible questions
	private boolean gameOver() {
		if (numAnswered >= numQuestions) {
			return true;
		}
		return false;
	}

	public void QUIT() {
		System.out.println("clicked leave");
		this.endGame();
	}

	public void HELP() {
		server.loadSlide(new MainHelpScreen(server, this));
	}
}
