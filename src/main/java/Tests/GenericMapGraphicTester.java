/*
 * Opens a 500 by 600 Processing window, builds a map graphic from a map image and the window's
 * bounds, then draws it.
 */
package Tests;

import Map.GenericMapGraphic;

import processing.core.PApplet;

public class GenericMapGraphicTester extends PApplet {
    
    GenericMapGraphic mapGraphic;

    @Override
    public void setup() {
        // This runs first so that width and height hold the window size when they are passed on
        // the next line.
        size(500, 600);
        mapGraphic = new GenericMapGraphic("../data/Maps/MapGraphics/uscoordmap.jpg", this, 0, 0, width, height);
        mapGraphic.drawMap();
    }
    
    
}
