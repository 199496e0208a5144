package Map;

/**
 * A map that can be shown, such as a thematic map.
 */
public interface MapGraphic {

	public String getName();

	public void drawMap();
}
