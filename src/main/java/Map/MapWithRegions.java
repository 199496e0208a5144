package Map;

/**
 * A map made of named regions, which can tell the region at a point and highlight one.
 */
public interface MapWithRegions {

	/** the names of the regions on this map */
	public String[] getRegions();

	/** the name of the region at the given canvas coordinates, or null where there is none */
	public String getRegion(int canvasXPos, int canvasYPos);

	public void highlightRegion(String region);

	public void unhighlightRegion();

	public void drawMap();

	/** whether the other map lies within distanceThreshold of this one */
	public boolean matchesMap(MapWithRegions otherMap, int distanceThreshold);

	/** the x coord of the top-left corner of this map */
	public int getX();

	/** the y coord of the top-left corner of this map */
	public int getY();
}
