/*
 * Checks the point and click minigame inside the PointAndClickUSA sketch: that the sketch starts
 * in it, that it asks ten different regions, scores only right answers and highlights each asked
 * region.
 */
package IxvaLia;

import static Tests.Sketches.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import pointAndClickPrototype.PointAndClickUSA;

public class IxvaLiaPointAndClickTest {

	@Test
	public void pointAndClickUSAStartsInTheMinigame() {
		assertTrue(slide(start(new PointAndClickUSA())) instanceof IxvaLia_PointAndClick);
	}

	/** A grid point whose region, and that of its neighbours 3 px away, is (or is not) the asked one. */
	private int[] point(IxvaLia_PointAndClick game, boolean asked) {
		// Starts at 3 so the neighbours x - 3 and y - 3 stay on screen. All four neighbours must
		// share the region, so the click lands well inside it, away from any border.
		for (int y = 3; y < game.p.height; y += 3)
			for (int x = 3; x < game.p.width; x += 3) {
				String region = game.map.getRegion(x, y);
				if (region != null && region.equals(game.answerRegion) == asked
						&& region.equals(game.map.getRegion(x - 3, y))
						&& region.equals(game.map.getRegion(x + 3, y))
						&& region.equals(game.map.getRegion(x, y - 3))
						&& region.equals(game.map.getRegion(x, y + 3)))
					return new int[] {x, y};
			}
		throw new AssertionError("no point for " + game.answerRegion);
	}

	@Test
	public void tenDifferentQuestionsScoredAndHighlightedThenBack() {
		PointAndClickUSA sketch = start(new PointAndClickUSA());
		IxvaLia_PointAndClick game = (IxvaLia_PointAndClick) slide(sketch);
		Set<String> asked = new HashSet<String>();
		for (int question = 0; question < 10; question++) {
			click(sketch, 1, 1);
			asked.add(game.answerRegion);
			// Even questions are answered right, so five of the ten add 200 each. After either
			// kind of answer, the asked region's inner point must be red.
			boolean right = question % 2 == 0;
			int[] inside = point(game, true);
			int[] answer = right ? inside : point(game, false);
			int score = sketch.getScore();
			click(sketch, answer[0], answer[1]);
			assertEquals(right ? score + 200 : score, sketch.getScore());
			assertEquals(0xFFFF0000, pixel(sketch, inside[0], inside[1]));
		}
		// Ten distinct names show that askQuestion never repeats a region.
		assertEquals(10, asked.size());
		click(sketch, 1, 1);
		assertSame(game.previous, slide(sketch));
	}
}
