/*
 * Drives the IxvaLia sketch through its slides with the Tests.Sketches helpers, clicking at fixed
 * screen points and checking the slide shown, the score, pixels and fields after each step. The
 * helpers chain: startSketch, then mainMenu past the splash screen, then newGame from the menu, so
 * each test starts from a fresh sketch at the screen it needs. Fields such as answerRegion and map
 * are read directly, which works because the test sits in the IxvaLia package.
 */
package IxvaLia;

import static Tests.Sketches.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** The IxvaLia program clicked through from its splash screen, one test per job. */
public class IxvaLiaGameTest {

	/**
	 * Set by the overridden exit(), so a test can see that Quit ran without the JVM stopping.
	 */
	private boolean exited;

	/** The real sketch, with exit() recorded instead of ending the JVM. */
	private IxvaLia_NortaRioMain startSketch() {
		return start(new IxvaLia_NortaRioMain() {
			public void exit() {
				exited = true;
			}
		});
	}

	/**
	 * The click at (550, 550) is the one splashScreenClickOpensMainMenu checks, so this returns
	 * with the main menu showing.
	 */
	private IxvaLia_NortaRioMain mainMenu() {
		IxvaLia_NortaRioMain sketch = startSketch();
		click(sketch, 550, 550);
		return sketch;
	}

	private IxvaLia_GameScreen newGame(IxvaLia_SlideServer sketch) {
		click(sketch, 550, 200);
		return (IxvaLia_GameScreen) slide(sketch);
	}

	/** Answers the ten questions of the minigame shown now right, then clicks back. */
	private void playAllRight(IxvaLia_SlideServer sketch) {
		// In each pass the click at (1, 1) asks a question, since any click with no question open
		// does, and the second click lands in the asked region. The last click, after the tenth
		// answer, loads the slide the minigame came from. Ten right answers add 10 × 200 = 2000 to
		// the score.
		IxvaLia_PointAndClick game = (IxvaLia_PointAndClick) slide(sketch);
		for (int question = 0; question < 10; question++) {
			click(sketch, 1, 1);
			int[] point = pointOfAskedRegion(game);
			click(sketch, point[0], point[1]);
		}
		click(sketch, 1, 1);
	}

	private int[] pointOfAskedRegion(IxvaLia_PointAndClick game) {
		// Scans a 3-pixel grid over 1100 by 700 for the first point of the asked region. The
		// assertion error means no grid point fell inside it.
		for (int y = 0; y < 700; y += 3)
			for (int x = 0; x < 1100; x += 3)
				if (game.answerRegion.equals(game.map.getRegion(x, y)))
					return new int[] {x, y};
		throw new AssertionError("no point of " + game.answerRegion);
	}

	/** A click at (x, y) shows the purchase notice, and a click on it goes back. */
	private void assertNoticeThenBack(IxvaLia_SlideServer sketch, int x, int y) {
		// assertSame, not instanceof: going back must bring the very same slide instance, not a
		// new one.
		Object before = slide(sketch);
		click(sketch, x, y);
		assertTrue(slide(sketch) instanceof IxvaLia_BuyGame);
		click(sketch, x, y);
		assertSame(before, slide(sketch));
	}

	/**
	 * True when any pixel in the rectangle is not opaque white. Pixels are indexed as x + y *
	 * 1100, so this assumes a screen 1100 pixels wide.
	 */
	private boolean inked(int[] screen, int left, int top, int right, int bottom) {
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++)
				if (screen[x + y * 1100] != 0xFFFFFFFF)
					return true;
		return false;
	}

	@Test
	public void splashScreenClickOpensMainMenu() {
		IxvaLia_NortaRioMain sketch = startSketch();
		assertTrue(slide(sketch) instanceof IxvaLia_SplashScreen);
		click(sketch, 550, 550);
		assertTrue(slide(sketch) instanceof IxvaLia_MainMenuSlide);
	}

	@Test
	public void newGameClickOnLandSetsDestinationAndBottomMenu() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		click(sketch, 1050, 100); // white, off the land
		// This click sets neither the destination nor the bottom menu, so destinationX keeps its
		// default 0.
		assertFalse(game.drawBottomMenu);
		assertEquals(0, game.destinationX);
		// The land colour is checked first, so the next click is known to hit land.
		assertEquals(0xFFD3D3D3, pixel(sketch, 350, 250));
		click(sketch, 350, 250);
		assertEquals(350, game.destinationX);
		assertEquals(250, game.destinationY);
		assertTrue(game.playMinigameButton.active && game.travelButton.active);
		// below the map, left of the buttons: the miles needed text
		assertTrue(inked(screen(sketch), 0, 665, 600, 700));
	}

	@Test
	public void minigameMilesShowInScoreAndPayTravel() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		click(sketch, 350, 250); // 373 miles from the star at (723,238)
		click(sketch, 725, 682); // Play Minigame!
		playAllRight(sketch);
		assertSame(game, slide(sketch));
		// Ten right answers give 2000. Travelling then costs the 373 miles, leaving 1627, and the
		// current location becomes the clicked destination.
		assertEquals(2000, sketch.getScore());
		click(sketch, 950, 682); // Travel!
		assertEquals(2000 - 373, sketch.getScore());
		assertEquals(350, game.currentLocationX);
		assertEquals(250, game.currentLocationY);
	}

	@Test
	public void travelNeedsMilesAndAgentZsSpotWins() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		click(sketch, 318, 378); // Agent Z's spot, 428 miles away
		int[] before = screen(sketch);
		click(sketch, 950, 682); // no miles: says so, the star stays
		// The screen changes to show the notice, while currentLocationX stays at the star's 723.
		assertFalse(Arrays.equals(before, screen(sketch)));
		assertEquals(723, game.currentLocationX);
		sketch.setScore(1000);
		click(sketch, 950, 682);
		assertEquals(318, game.currentLocationX);
		// With 1000 miles the 428-mile trip leaves 572, and reaching Agent Z's spot sets hasWon.
		assertEquals(1000 - 428, sketch.getScore());
		assertTrue(game.hasWon);
		click(sketch, 825, 17); // even on a button
		assertTrue(slide(sketch) instanceof IxvaLia_BuyGame);
		// After a win, the purchase notice comes up whatever a click hits, and a click off the
		// land on it then leads to the main menu.
		click(sketch, 1050, 100);
		assertTrue(slide(sketch) instanceof IxvaLia_MainMenuSlide);
	}

	@Test
	public void thematicMapsGoesBackToTheSameGame() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		// (825, 17) opens the coordinate map, where (350, 250) is not the land colour. A click
		// there returns to the same game screen with its map drawn again.
		click(sketch, 825, 17);
		assertTrue(slide(sketch) instanceof IxvaLia_CoordinateMap);
		assertNotEquals(0xFFD3D3D3, pixel(sketch, 350, 250));
		click(sketch, 350, 250);
		assertSame(game, slide(sketch));
		assertEquals(0xFFD3D3D3, pixel(sketch, 350, 250));
	}

	@Test
	public void saveQuitMenuContinuesSavesAndQuits() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		click(sketch, 80, 17);
		click(sketch, 550, 300); // Continue
		assertSame(game, slide(sketch));
		click(sketch, 80, 17);
		IxvaLia_SaveQuitMenu menu = (IxvaLia_SaveQuitMenu) slide(sketch);
		click(sketch, 550, 350); // Save Game
		assertTrue(menu.savedGame);
		// Saving changes the Quit button's label for a while. It reads "Quit" again after
		// frameRate calls to draw, which at that rate is about one second of frames.
		assertNotEquals("Quit", menu.QuitButton.text);
		for (int frame = 0; frame < sketch.frameRate; frame++)
			sketch.draw();
		assertEquals("Quit", menu.QuitButton.text);
		click(sketch, 550, 400);
		assertTrue(slide(sketch) instanceof IxvaLia_MainMenuSlide);
	}

	@Test
	public void lockedFeaturesShowThePurchaseNoticeAndGoBack() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		// There are two locked items on the main menu and two on the game's top bar. Each must
		// show IxvaLia_BuyGame and then go back to where it was opened.
		assertNoticeThenBack(sketch, 550, 255); // Load Game
		assertNoticeThenBack(sketch, 550, 365); // Settings
		newGame(sketch);
		assertNoticeThenBack(sketch, 235, 17); // Settings
		assertNoticeThenBack(sketch, 390, 17); // Help
	}

	@Test
	public void helpPageGoesBackAndQuitExits() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		click(sketch, 550, 420);
		assertTrue(slide(sketch) instanceof IxvaLia_HelpSlide);
		// The help slide's back control is at the same point that opened it.
		click(sketch, 550, 420);
		assertTrue(slide(sketch) instanceof IxvaLia_MainMenuSlide);
		click(sketch, 550, 475);
		assertTrue(exited);
	}

	@Test
	public void practiceMenuPlaysTheMinigameAndLocksTheOtherGames() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		click(sketch, 550, 310);
		IxvaLia_PracticeMenu practice = (IxvaLia_PracticeMenu) slide(sketch);
		click(sketch, 550, 200); // Point and Click
		playAllRight(sketch);
		assertSame(practice, slide(sketch));
		// y takes 255, 310, 365 and 420, the four locked games below Point and Click.
		for (int y = 255; y <= 420; y += 55)
			assertNoticeThenBack(sketch, 550, y);
		click(sketch, 550, 475); // Return to Main Menu
		assertTrue(slide(sketch) instanceof IxvaLia_MainMenuSlide);
	}

	@Test
	public void travelNeedsMoreMilesThanTheDistance() {
		IxvaLia_NortaRioMain sketch = mainMenu();
		IxvaLia_GameScreen game = newGame(sketch);
		click(sketch, 350, 250); // 373 miles away
		// Exactly 373 miles is not enough for a 373-mile trip, but 374 is and leaves 1. So travel
		// needs strictly more miles than the distance.
		sketch.setScore(373);
		click(sketch, 950, 682);
		assertEquals(723, game.currentLocationX);
		sketch.setScore(374);
		click(sketch, 950, 682);
		assertEquals(350, game.currentLocationX);
		assertEquals(1, sketch.getScore());
	}
}
