package Tests;

import java.lang.reflect.Field;

import processing.core.PApplet;
import processing.core.PGraphicsJava2D;

/**
 * Runs a sketch's own setup on a drawing surface without a window or animation thread, so tests
 * can click through its slides one event at a time.
 */
public final class Sketches {

	private Sketches() {
	}

	public static <T extends PApplet> T start(T sketch) {
		// The sketch's size() in setup resizes this surface.
		PGraphicsJava2D surface = new PGraphicsJava2D();
		surface.setParent(sketch);
		surface.setPrimary(false);
		surface.setSize(100, 100);
		surface.beginDraw();
		sketch.g = surface;
		sketch.width = 100;
		sketch.height = 100;
		sketch.setup();
		return sketch;
	}

	public static void click(PApplet sketch, int x, int y) {
		sketch.mouseX = x;
		sketch.mouseY = y;
		sketch.mouseClicked();
	}

	public static int[] screen(PApplet sketch) {
		sketch.loadPixels();
		return sketch.pixels.clone();
	}

	public static int pixel(PApplet sketch, int x, int y) {
		return screen(sketch)[x + y * sketch.width];
	}

	/** The slide the server shows now. */
	public static Object slide(PApplet server) {
		return field(server, "currentSlide");
	}

	/** A field of the object or of the nearest class above it that declares one of that name. */
	public static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
