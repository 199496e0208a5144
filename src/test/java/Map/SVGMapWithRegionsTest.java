/*
 * Exercises SVGMapWithRegions on the US map placed at (10, 20): lookups by canvas point, highlight
 * and display state in the map's own graphic, the blank map, and matching by distance.
 */
package Map;

import static Tests.Sketches.start;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PGraphics;

/**
 * The US map placed at (10, 20): Arizona holds (243, 341) and Michigan (636, 193) of the map.
 */
public class SVGMapWithRegionsTest {
	private static final String SVG = "pointAndClickPrototype/Blank_US_Map.svg";
	private static final int LAND = 0xFFD3D3D3;

	private PApplet sketch;
	private SVGMapWithRegions map;

	@Before
	public void loadTheMap() {
		sketch = start(new PApplet());
		map = new SVGMapWithRegions(10, 20, SVG,
				sketch.loadStrings("pointAndClickPrototype/Blank_US_Map Region Names.txt"), sketch);
	}

	private static int pixel(PGraphics graphic, int x, int y) {
		return graphic.pixels[x + y * graphic.width];
	}

	@Test
	public void regionAtAPoint() {
		// getRegion takes canvas coordinates, so Arizona's map point (243, 341) is asked as (253,
		// 361), with the map offset added.
		assertEquals("AZ", map.getRegion(253, 361));
		assertEquals("MI", map.getRegion(646, 213));
		assertNull("outside the map", map.getRegion(5, 5));
		assertNull("past its right edge", map.getRegion(10 + 950, 361));
		assertNull("on no region", map.getRegion(10 + 940, 20 + 600));
	}

	@Test
	public void highlightedRegionIsDrawnRedUntilUnhighlighted() {
		map.highlightRegion("AZ");
		// getMap() is read in map coordinates, without the (10, 20) offset.
		assertEquals(0xFFFF0000, pixel(map.getMap(), 243, 341));
		assertEquals(LAND, pixel(map.getMap(), 636, 193));
		map.unhighlightRegion();
		assertEquals(LAND, pixel(map.getMap(), 243, 341));
	}

	@Test
	public void displayOnlyDrawsThatRegionAlone() {
		map.highlightRegion("MI");
		map.displayOnly("AZ");
		assertEquals(LAND, pixel(map.getMap(), 243, 341));
		// A hidden region is left fully transparent (0). displayAll brings Michigan back still
		// red, so displayOnly does not clear the highlight.
		assertEquals(0, pixel(map.getMap(), 636, 193));
		map.displayAll();
		assertEquals(0xFFFF0000, pixel(map.getMap(), 636, 193));
	}

	@Test
	public void blankMapDrawsEveryRegionAlikeWithoutHighlight() {
		map.highlightRegion("AZ");
		PGraphics blank = map.getBlankMap();
		// The top byte is alpha. The blank map ignores the highlight, so Arizona and Michigan get
		// the same colour.
		assertEquals("opaque", 0xFF, pixel(blank, 243, 341) >>> 24);
		assertEquals(pixel(blank, 636, 193), pixel(blank, 243, 341));
		assertEquals("on no region", 0, pixel(blank, 940, 600));

		PGraphics half = new SVGMapWithRegions(0, 0, 475, 312, SVG, map.getRegions(), sketch).getBlankMap();
		// At 475 by 312 the map is about half size, so Arizona's (243, 341) becomes about (121,
		// 170).
		assertEquals("Arizona at half size", 0xFF, pixel(half, 121, 170) >>> 24);
		assertEquals("on no region at half size", 0, pixel(half, 470, 300));
	}

	@Test
	public void matchesAMapCloserThanTheThreshold() {
		// Offsets of (3, 4) from (10, 20) put the maps 5 apart. A threshold of 6 matches and 5
		// does not, so the distance must be below the threshold.
		MapWithRegions fiveAway = new SVGMapWithRegions(13, 24, SVG, new String[0], sketch);
		assertTrue(map.matchesMap(fiveAway, 6));
		assertFalse(map.matchesMap(fiveAway, 5));
	}
}
