/*
 * Drives a NortaRioMain sketch headlessly through the Sketches helpers, clicking fixed points and
 * checking which slide the sketch's currentSlide holds after each click. One test expects three
 * menu buttons to open the help page and a second click to return; the other plays the practice
 * minigame through.
 */
package nortaRio;

import static Tests.Sketches.*;
import static org.junit.Assert.*;

import org.junit.Test;

import IxvaLia.IxvaLia_PointAndClick;
import slides.mainMenu.HelpSlide;
import slides.mainMenu.MainMenuSlide;

/** The older menu: NortaRioMain with slides.mainMenu. */
public class OlderMenuTest {

	@Test
	public void newGameLoadGameAndHelpOpenTheHelpPage() {
		NortaRioMain sketch = start(new NortaRioMain());
		// Each y is clicked twice at x 475, so the menu must be back before the next button.
		for (int y : new int[] {217, 272, 382}) {
			assertTrue(slide(sketch) instanceof MainMenuSlide);
			click(sketch, 475, y);
			assertTrue(slide(sketch) instanceof HelpSlide);
			click(sketch, 475, y);
		}
		assertTrue(slide(sketch) instanceof MainMenuSlide);
	}

	@Test
	public void practicePlaysTheMinigameAndComesBack() {
		NortaRioMain sketch = start(new NortaRioMain());
		Object menu = slide(sketch);
		click(sketch, 475, 327);
		assertTrue(slide(sketch) instanceof IxvaLia_PointAndClick);
		// ten questions, each asked and answered by a click, then a click back
		for (int click = 0; click < 21; click++)
			click(sketch, 1, 1);
		// assertSame demands the original menu instance, not merely another MainMenuSlide.
		assertSame(menu, slide(sketch));
	}
}
