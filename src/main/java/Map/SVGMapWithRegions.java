package Map;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PShape;

/**
 * SVGMapWithRegions class allows loading and drawing maps of regions in SVG
 * format, from which it handles interactions with said regions.
 */
public class SVGMapWithRegions implements MapWithRegions {

    private final int HIGHLIGHT_COLOR;
    private final String PGRAPHICS_RENDERER;
    PApplet p;

    /** the SVG copy of this map in PShape form */
    PShape thePShape;

    String[] regionNames;
    String highlightedRegion, onlyDisplayedRegion;

    /** each region filled with its index, used to find the region at a point */
    PGraphics regionBoundaryGraphic;

    String name;

    /** coords of the top-left corner of the map, and its size */
    int x, y, w, h;

    /** Create SVGMapWithRegions whose size is the same as the ShapeFile's intrinsic size */
    public SVGMapWithRegions(int x, int y, String pathToSVG, String[] regionNames, PApplet parentSlideServer) {
        // Zero width and height make the other constructor fall back to the SVG's own size.
        this(x, y, 0, 0, pathToSVG, regionNames, parentSlideServer);
    }

    /** Create a new SVGMapWithRegions, with the specified coords and size (in the following order) using
     * the PShape specified by pathToSVG, and containing regions with the provided regionNames. */
    public SVGMapWithRegions(int x, int y, int w, int h, String pathToSVG, String[] regionNames, PApplet parentSlideServer) {
        this.p = parentSlideServer;

        // load our PShape from the specified svg file
        this.thePShape = p.loadShape(pathToSVG);
        this.regionNames = regionNames;
        HIGHLIGHT_COLOR = p.color(255, 0, 0);
        PGRAPHICS_RENDERER = PApplet.JAVA2D;

        // coords of the map
        this.x = x;
        this.y = y;

        // Defaults to SVG size
        if (w <= 0)
            this.w = (int) thePShape.getWidth();
        else
            this.w = w;

        if (h <= 0)
            this.h = (int) thePShape.getHeight();
        else
            this.h = h;

        this.name = GenericMapGraphic.getMapName(pathToSVG);
        // Must run after w and h are set, because the lookup graphic is created at that size.
        initRegionBoundaryGraphic();
    }

    /*
     * Returns a PGraphics object, which draws the map with any
     * highlighting applied using the highlightRegion() method. Draws the map at the
     * width and height specified when the SVGMapWithRegions object was created;
     * defaults to SVG size if neither width nor height is specified.
     */
    public PGraphics getMap() {
        PGraphics getMapOutput = p.createGraphics(w, h, PGRAPHICS_RENDERER);
        // Without beginDraw the graphic has no settings, and the SVG's own colours draw nothing.
        getMapOutput.beginDraw();
        // Showing a single region takes precedence, and any highlight is ignored in that mode.
        if (onlyDisplayedRegion != null) {
            PShape r = thePShape.getChild(onlyDisplayedRegion);
            getMapOutput.shape(r, 0, 0, w, h);

        } else {

            // draw the SVG
            getMapOutput.shape(thePShape, 0, 0, w, h);

            if (highlightedRegion != null) {
                PShape r = thePShape.getChild(highlightedRegion);
                // Style is disabled only for this draw so the highlight fill applies, then
                // restored so later draws use the SVG colors.
                r.disableStyle();
                getMapOutput.fill(HIGHLIGHT_COLOR);
                getMapOutput.noStroke();
                getMapOutput.shape(r, 0, 0, w, h);
                r.enableStyle();
            }
        }
        getMapOutput.endDraw();
        // Loaded so callers can read the returned graphic's pixels directly.
        getMapOutput.loadPixels();
        return getMapOutput;

    }

    /** draws this map using its specified width and height at the specified x, y coords */
    public void drawMap() {
        p.image(getMap(), x, y);
    }

    /*
     * Returns a PGraphics object, which draws the map without any
     * highlighting applied using the highlightRegion() method i.e. without any
     * highlighted region taken into account.
     */
    public PGraphics getBlankMap() {
        PGraphics blankMap = p.createGraphics(w, h, PGRAPHICS_RENDERER);

        // disable styles temporarily
        for (String regionName : regionNames)
            thePShape.getChild(regionName).disableStyle();

        blankMap.shape(thePShape, 0, 0, w, h);

        blankMap.loadPixels();

        // re-enable styles
        for (String regionName : regionNames)
            thePShape.getChild(regionName).enableStyle();

        return blankMap;
    }

    /*
     * Returns the name of the region at the given x, y canvas coordinates.
     * Returns null if no map data exists at those coordinates.
     */
    public String getRegion(int canvasXPos, int canvasYPos) {
        // get coords local to this map
        int xPos = canvasXPos - x;
        int yPos = canvasYPos - y;
        // coords outside the map have no region
        if (xPos < 0 || yPos < 0 || xPos >= w || yPos >= h)
            return null;
        // Pixels are stored row by row, so local point (10, 2) on a 950-wide map is pixel 10 + 950
        // * 2 = 1910.
        int colorValue = regionBoundaryGraphic.pixels[xPos + w * yPos];
        // Makes sure the alpha of the pixel isn't 0, which is usually the
        // default color value for Processing windows
        if (p.alpha(colorValue) != 0) {
            // The blue channel of the color data holds the index of the
            // region in the region array
            return regionNames[(int) p.blue(colorValue)];
        } else {
            return null;
        }
    }

    /*
     * Gets the name of the regions contained in the map.
     */
    public String[] getRegions() {
        // The field itself is returned, so changing its entries changes which name getRegion
        // reports for each index.
        return regionNames;
    }

    /*
     * Highlights a region in the provided PShape. The map will be drawn with the
     * affected region highlighted in red.
     */
    public void highlightRegion(String region) {
        highlightedRegion = region;
    }

    /*
     * Clears a region highlighted in the provided PShape. The map will be drawn
     * without any highlighted region.
     */
    public void unhighlightRegion() {
        highlightedRegion = null;
    }

    @Override
    public boolean matchesMap(MapWithRegions otherMap, int distanceThreshold) {
        // Compare the distance between the two maps' positions to a threshold distance
        int distanceBetweenMaps = (int) PApplet.dist(x, y, otherMap.getX(), otherMap.getY());
        // The comparison is strict and the distance is truncated first, so 4.9 counts as 4 and a
        // threshold of 0 never matches.
        if (distanceBetweenMaps < distanceThreshold)
            return true;
        else
            return false;
    }

    public void displayOnly(String region) {
        onlyDisplayedRegion = region;
    }

    public void displayAll() {
        onlyDisplayedRegion = null;
    }

    /** gets the x coord of the top-left corner of this map */
    public int getX() {
        return x;
    }

    /** gets the y coord of the top-left corner of this map */
    public int getY() {
        return y;
    }

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private final void initRegionBoundaryGraphic() {

        regionBoundaryGraphic = p.createGraphics(w, h, PGRAPHICS_RENDERER);
        regionBoundaryGraphic.loadPixels();

        // Initialize the pixel array to the color to ignore
        int ignoredColor = regionBoundaryGraphic.color(0, 0, 0, 0);
        for (int i = 0; i < regionBoundaryGraphic.pixels.length; i++)
            regionBoundaryGraphic.pixels[i] = ignoredColor;
        // Push the cleared pixels back before drawing regions, so unpainted areas keep alpha 0.
        regionBoundaryGraphic.updatePixels();

        // Paint each region in a color whose blue value is its index in regionNames
        for (int i = 0; i < regionNames.length; i++) {
            // disable styling for the current area
            PShape currentRegion = thePShape.getChild(regionNames[i]);
            // Without disabling the SVG's own style, its fill would override the index color
            // painted below.
            currentRegion.disableStyle();

            // fill with the gray value i, so the blue value equals this region's
            // index in our regionNames field
            regionBoundaryGraphic.fill(p.color(i));
            regionBoundaryGraphic.noStroke();

            // draw the region with no styling
            regionBoundaryGraphic.shape(currentRegion, 0, 0, w, h);
            // Restore the SVG style so getMap and getBlankMap still draw the map's own colors.
            currentRegion.enableStyle();
        }
        // Refresh the pixel array after drawing; getRegion reads only this array and never
        // redraws.
        regionBoundaryGraphic.loadPixels();
    }
}
