/*
 * Plays Globe Trotter end to end on a NortaRio whose exit() is recorded. It clicks fixed points of
 * the 950x625 window and reads slides, pixels and private fields through the Tests.Sketches
 * helpers. Each test starts at the main menu with no save file; the player's own save is held in
 * memory and written back afterwards.
 */
package Slides;

import static Tests.Sketches.*;
import static org.junit.Assert.*;

import Map.MapWithRegions;

import Minigames.PointAndClick;

import Other.GameState;

import Server.NortaRio;

import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

/**
 * Globe Trotter's jobs, clicked through the real slides of a real Server.NortaRio (950x625).
 */
public class GlobeTrotterTest {
	private static final File SAVE = new File("../data/Users/Player");

	private NortaRio app;
	private boolean exited;
	private byte[] playerSave;

	@Before
	public void startAtTheMainMenu() throws Exception {
		// A player's own save is put back after each test.
		playerSave = SAVE.exists() ? Files.readAllBytes(SAVE.toPath()) : null;
		// Deleted before the sketch starts, so Load Game finds no save unless a test writes one.
		SAVE.delete();
		app = start(new NortaRio() {
			@Override
			public void exit() {
				exited = true;
			}
		});
		// Any click on the splash screen opens the main menu.
		click(app, 400, 300);
	}

	@After
	public void restoreTheSave() throws Exception {
		SAVE.delete();
		if (playerSave != null) Files.write(SAVE.toPath(), playerSave);
	}

	private GameScreen newGame() {
		// (475, 162) is New Game, and ok() then dismisses the welcome, so the game screen is ready
		// for clicks.
		click(app, 475, 162);
		GameScreen game = (GameScreen) slide(app);
		ok();
		return game;
	}

	private void ok() {
		click(app, 475, 499);
	}

	private static GameState state(GameScreen game) {
		return (GameState) field(game, "state");
	}

	private static MapWithRegions map(Object slide) {
		return (MapWithRegions) field(slide, slide instanceof GameScreen ? "currentMap" : "map");
	}

	/** A point of the region: the middle one of those found row by row. */
	private static Point pointIn(MapWithRegions map, String region) {
		List<Point> points = new ArrayList<Point>();
		// Points are collected on a 3-pixel grid and the middle one is taken, not the first, so
		// the click is not at the region's top edge. If no grid point lies in the region, get on
		// the empty list throws IndexOutOfBoundsException.
		for (int y = 0; y < 625; y += 3)
			for (int x = 0; x < 950; x += 3)
				if (region.equals(map.getRegion(x, y))) points.add(new Point(x, y));
		return points.get(points.size() / 2);
	}

	/** Answers all ten questions right; the next click leaves. */
	private void answerAllRight(PointAndClick minigame) {
		for (int i = 0; i < 10; i++) {
			// A click in the middle asks the next question, and answerRegion is then read from the
			// minigame.
			click(app, 475, 300);
			Point right = pointIn(map(minigame), (String) field(minigame, "answerRegion"));
			click(app, right.x, right.y);
		}
	}

	@Test
	public void splashScreenClickOpensTheMainMenu() {
		NortaRio fresh = start(new NortaRio());
		assertTrue(slide(fresh) instanceof IntroSplashScreen);
		click(fresh, 10, 10);
		assertTrue(slide(fresh) instanceof MainMenu);
	}

	@Test
	public void newGameWelcomesThenCurrentClueAndHintShowTheClueAndOkClearsIt() {
		click(app, 475, 162);
		int[] welcome = screen(app);
		// (831, 610) is Current Clue and (475, 610) is Hint. While the welcome is up, Current Clue
		// leaves the screen unchanged.
		click(app, 831, 610);
		assertArrayEquals("Current Clue waits for OK", welcome, screen(app));
		ok();
		int[] cleared = screen(app);
		click(app, 475, 610);
		// Hint does nothing before a clue is shown. After Current Clue it changes the screen, and
		// OK brings back the cleared screen exactly.
		assertArrayEquals("Hint before a clue does nothing", cleared, screen(app));
		click(app, 831, 610);
		int[] clue = screen(app);
		assertFalse(Arrays.equals(cleared, clue));
		click(app, 475, 610);
		assertFalse(Arrays.equals(clue, screen(app)));
		ok();
		assertArrayEquals(cleared, screen(app));
	}

	@Test
	public void thematicMapButtonShowsTheMapAndXClosesIt() {
		newGame();
		int[] game = screen(app);
		// The first click opens a menu at the top and the second picks the thematic map. The X at
		// (856, 41) closes it, and the screen then matches the game as it was before.
		click(app, 712, 15);
		click(app, 712, 46);
		assertEquals("the blank map picture", 0xFFFFFFFF, pixel(app, 475, 300));
		click(app, 856, 41);
		assertArrayEquals(game, screen(app));
	}

	@Test
	public void clickOnTheCluesRegionTravelsOnlyWithEnoughMiles() {
		GameScreen game = newGame();
		GameState state = state(game);
		String clue = state.getCurrentClue().getClueId();
		Point there = pointIn(map(game), clue);
		// The cost scales the distance from the start at (636, 193) by 3000 miles per 950 pixels,
		// so a point 95 pixels away costs 300.
		int cost = (int) (PApplet.dist(636, 193, there.x, there.y) / 950f * 3000f);

		click(app, there.x, there.y);
		ok();
		// The wrong region is KS, or NE when the clue is KS. Without miles, neither click moves
		// the player or draws a new clue.
		Point elsewhere = pointIn(map(game), clue.equals("KS") ? "NE" : "KS");
		click(app, elsewhere.x, elsewhere.y);
		ok();
		assertEquals(636, game.curX);
		assertEquals(1, state.getNumCluesAnswered());

		// Exactly the cost is enough: the trip spends it all, leaving 0, moves curX and draws the
		// next clue.
		state.updateMiles(cost);
		click(app, there.x, there.y);
		assertEquals(0, state.getMiles());
		assertEquals(there.x, game.curX);
		assertEquals(2, state.getNumCluesAnswered());
		assertNotEquals(clue, state.getCurrentClue().getClueId());
	}

	@Test
	public void minigameScoreComesBackAsMiles() {
		GameScreen game = newGame();
		click(app, 475, 50);
		// (475, 50) opens the minigame. After ten right answers, Leave at (160, 15) returns to the
		// same game with 10 × 200 = 2000 miles, added only once.
		answerAllRight((PointAndClick) slide(app));
		click(app, 160, 15);
		assertSame(game, slide(app));
		assertEquals("Leave after the tenth answer pays once", 2000, state(game).getMiles());
	}

	@Test
	public void minigameHelpKeepsTheQuestionAndLeavePaysTheScoreSoFar() {
		GameScreen game = newGame();
		click(app, 475, 50);
		PointAndClick minigame = (PointAndClick) slide(app);
		click(app, 475, 300);
		Object asked = field(minigame, "answerRegion");
		// Help from the minigame returns to the same minigame with the same question still asked.
		// One right answer followed by Leave pays 200.
		click(app, 55, 15);
		assertTrue(slide(app) instanceof MainHelpScreen);
		click(app, 475, 525);
		assertSame(minigame, slide(app));
		assertEquals(asked, field(minigame, "answerRegion"));

		Point right = pointIn(map(minigame), (String) asked);
		click(app, right.x, right.y);
		click(app, 160, 15);
		assertSame(game, slide(app));
		assertEquals(200, state(game).getMiles());
	}

	@Test
	public void saveThenLoadGameResumesTheGame() {
		GameScreen game = newGame();
		state(game).updateMiles(123);
		// (55, 15) saves the game, (370, 15) quits to the main menu and (475, 217) is Load Game.
		// Loading builds a new GameScreen that holds the saved miles and clue.
		click(app, 55, 15);
		click(app, 370, 15);
		click(app, 475, 217);
		GameScreen loaded = (GameScreen) slide(app);
		assertNotSame(game, loaded);
		assertEquals(123, state(loaded).getMiles());
		assertEquals(state(game).getCurrentClue().getClueId(), state(loaded).getCurrentClue().getClueId());
	}

	@Test
	public void loadGameWithoutASaveStartsANewGameWithoutTheWelcome() {
		// With no save file, Load Game still opens a GameScreen, but without the welcome, so
		// Current Clue changes the screen at once.
		click(app, 475, 217);
		assertTrue(slide(app) instanceof GameScreen);
		int[] game = screen(app);
		click(app, 831, 610);
		assertFalse("Current Clue answers at once", Arrays.equals(game, screen(app)));
	}

	@Test
	public void settingsAndHelpGoBackToWhereTheyCameFrom() {
		Object menu = slide(app);
		// Settings is at (475, 327) and Help at (475, 382) on the main menu, and at (160, 15) and
		// (265, 15) in a game. Back at (475, 525) returns to the same slide each was opened from.
		click(app, 475, 327);
		assertTrue(slide(app) instanceof SettingsScreen);
		click(app, 475, 525);
		assertSame(menu, slide(app));
		click(app, 475, 382);
		assertTrue(slide(app) instanceof MainHelpScreen);
		click(app, 475, 525);
		assertSame(menu, slide(app));

		GameScreen game = newGame();
		click(app, 160, 15);
		assertTrue(slide(app) instanceof SettingsScreen);
		click(app, 475, 525);
		assertSame(game, slide(app));
		click(app, 265, 15);
		assertTrue(slide(app) instanceof MainHelpScreen);
		click(app, 475, 525);
		assertSame(game, slide(app));
	}

	@Test
	public void thirdClueFoundAndOkShowsTheEndScreen() {
		GameScreen game = newGame();
		GameState state = state(game);
		// These are enough miles for any trip, so each of the three clue regions is reached, and
		// OK after the third shows the end screen.
		state.updateMiles(100000);
		for (int clue = 0; clue < 3; clue++) {
			Point there = pointIn(map(game), state.getCurrentClue().getClueId());
			click(app, there.x, there.y);
			ok();
		}
		assertTrue(slide(app) instanceof EndGameScreen);
	}

	@Test
	public void aWrongRegionAfterTheNextScaleKeepsThatScale() throws Exception {
		String config = new String(Files.readAllBytes(new File("../data/config_us.xml").toPath()), "UTF-8");
		// The text up to the end of the first Scale element's closing line, followed by the text
		// from that element's opening tab onward, holds the same scale twice. The scales count is
		// then raised from 1 to 2.
		int from = config.indexOf("\t<Scale"), to = config.indexOf("</Scale>") + "</Scale>\n".length();
		File twoScales = File.createTempFile("config", ".xml");
		twoScales.deleteOnExit();
		Files.write(twoScales.toPath(), (config.substring(0, to) + config.substring(from))
				.replace("scales=\"1\"", "scales=\"2\"").getBytes("UTF-8"));
		GameState saved = new GameState(twoScales.getPath());
		// All three clues of the first scale are drawn before saving, so after loading, finding
		// the current clue moves the game to scale 2.
		for (int clue = 0; clue < 3; clue++) saved.getClue();
		saved.updateMiles(100000);
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SAVE));
		out.writeObject(saved);
		out.close();

		click(app, 475, 217);
		GameScreen game = (GameScreen) slide(app);
		Point there = pointIn(map(game), saved.getCurrentClue().getClueId());
		click(app, there.x, there.y);
		ok();
		assertEquals(2, state(game).getScale());
		// A wrong region at scale 2 keeps the game running at that scale.
		Point elsewhere = pointIn(map(game), "KS");
		click(app, elsewhere.x, elsewhere.y);
		ok();
		assertSame("still playing", game, slide(app));
		assertEquals(2, state(game).getScale());
	}

	@Test
	public void practicePlaysPointAndClickAndReturnsToTheMainMenu() {
		Object menu = slide(app);
		click(app, 475, 272);
		assertTrue(slide(app) instanceof PointAndClick);
		// Leave before any answer goes back to the main menu, and after ten answers the next click
		// does too.
		click(app, 160, 15);
		assertSame("Leave", menu, slide(app));

		click(app, 475, 272);
		answerAllRight((PointAndClick) slide(app));
		click(app, 475, 300);
		assertSame(menu, slide(app));
	}

	@Test
	public void quitGoesFromTheGameToTheMainMenuAndEndsTheProgramFromThere() {
		newGame();
		// Quit in a game only returns to the main menu. exit() runs from the main menu's quit at
		// (475, 437).
		click(app, 370, 15);
		assertTrue(slide(app) instanceof MainMenu);
		assertFalse(exited);
		click(app, 475, 437);
		assertTrue(exited);
	}
}
