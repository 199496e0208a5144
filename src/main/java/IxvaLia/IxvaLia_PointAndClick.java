package IxvaLia;

import Map.SVGMapWithRegions;

import java.util.ArrayList;
import java.util.Random;

import processing.core.PConstants;
import processing.core.PFont;

import slides.Slide;

/**
 * The point and click minigame: asks "Where is X?" for ten different regions of the US map, and a
 * click on the map answers. Each right answer adds 200 to the server's score, the miles that
 * travel spends. A click after the tenth answer returns to the previous slide.
 */
public class IxvaLia_PointAndClick extends IxvaLia_Slide {
	private static final String MAP_PATH = "pointAndClickPrototype/Blank_US_Map.svg";
	private static final String FONT_PATH = "Monospaced.plain-20.vlw";
	private static final int NUM_QUESTIONS = 10;
	private static final int SCORE_INCREMENT = 200;

	Slide previous;
	SVGMapWithRegions map;
	String[] regions;
	ArrayList<String> asked = new ArrayList<String>();
	Random rand = new Random();
	String answerRegion;
	boolean questionAsked = false;
	int numAnswered = 0;
	String message = "Welcome to the Point And Click Minigame! Click anywhere to start";
	PFont theFont;

	public IxvaLia_PointAndClick(IxvaLia_SlideServer p, Slide previous) {
		this.p = p;
		this.previous = previous;
		// The region names file lies beside the map: "<map name> Region Names.txt".
		regions = p.loadStrings(MAP_PATH.substring(0, MAP_PATH.length() - 4) + " Region Names.txt");
		// Placed as IxvaLia_GameScreen places the map: its 950x625 centred in the window.
		map = new SVGMapWithRegions((p.width - 950) / 2, (p.height - 625) / 2, MAP_PATH, regions, p);
		theFont = p.loadFont(FONT_PATH);
	}

	@Override
	public void setup() {
		drawSlide();
	}

	@Override
	public void mouseClicked() {
		if (numAnswered >= NUM_QUESTIONS) {
			p.loadSlide(previous);
		} else if (questionAsked) {
			answerQuestion(p.mouseX, p.mouseY);
		} else {
			askQuestion();
		}
	}

	// Asks about a region that has not been asked yet.
	private void askQuestion() {
		do {
			answerRegion = regions[rand.nextInt(regions.length)];
		} while (asked.contains(answerRegion));
		asked.add(answerRegion);

		map.unhighlightRegion();
		questionAsked = true;
		message = "Where is " + answerRegion + "?";
		drawSlide();
	}

	// Scores the answer and highlights the region the question was about.
	private void answerQuestion(int x, int y) {
		questionAsked = false;
		numAnswered++;
		map.highlightRegion(answerRegion);
		if (answerRegion.equals(map.getRegion(x, y))) {
			p.addToScore(SCORE_INCREMENT);
			message = "You got it right!";
		} else {
			message = "That is incorrect. " + answerRegion + " is highlighted.";
		}
		if (numAnswered >= NUM_QUESTIONS) {
			message += " You answered all " + NUM_QUESTIONS + " questions!";
		}
		message += "\nClick anywhere to continue.";
		drawSlide();
	}

	private void drawSlide() {
		p.background(255);
		map.drawMap();
		drawMilesCounter();
		p.fill(0);
		p.textFont(theFont);
		p.textAlign(PConstants.LEFT, PConstants.BOTTOM);
		p.text(message, 5, p.height - 5);
	}
}
