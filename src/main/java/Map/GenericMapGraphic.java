package Map;

import java.io.File;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * A map graphic from a picture file, drawn at x, y scaled to its width and height.
 */
public class GenericMapGraphic implements MapGraphic {

	private PApplet p;
	private PImage image;
	private String name;
	private int x, y, w, h;

	public GenericMapGraphic(String path, PApplet p, int x, int y, int w, int h) {
		this.p = p;
		this.image = p.loadImage(path);
		this.name = getMapName(path);
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public String getName() {
		return name;
	}

	public void drawMap() {
		p.image(image, x, y, w, h);
	}

	/** The file's name without its folder and extension: "../data/Maps/us.jpg" gives "us". */
	public static String getMapName(String path) {
		String fileName = new File(path).getName();
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}
}
