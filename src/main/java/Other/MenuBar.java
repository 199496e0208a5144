/*
 * Builds a row of menu buttons across the top of a slide and a miles counter at the bar's right
 * edge. The constructor turns each entry of the ordered label-to-handler map into a Button,
 * registers it with the parent slide, and keeps it by label. The counter remembers the last miles
 * value it was given and repaints it on request.
 */
package Other;

import GenericSlides.SlideWithButtons;

import Server.SlideServer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import processing.core.PApplet;

public class MenuBar {
	private static final int MENU_BAR_HEIGHT = 30;
	private static final int MENU_ITEM_HEIGHT = 25;
	private static final int MENU_ITEM_WIDTH = 100;
	private static final int MENU_ITEM_PADDING = 5;
	
	private static final int MILES_COUNTER_HEIGHT = 25;
	private static final int MILES_COUNTER_WIDTH = 100;
	
	private int miles = 0;
	/**
	 * Keyed by label. Because this is a HashMap, getMenuButtonNames gives no fixed order, even
	 * though the buttons are placed in the order of the map passed in.
	 */
	private HashMap<String, Button> menuItems = new HashMap<String, Button>();
	
	public MenuBar(SlideServer server, 
					SlideWithButtons parent, 
					LinkedHashMap<String, Method> menuItemMap) {
		// Buttons run left to right in the map's iteration order, each step being the width plus
		// the padding. For four items the centers fall at 55, 160, 265 and 370.
		int xCenter = MENU_ITEM_PADDING + MENU_ITEM_WIDTH / 2;
		for (String itemText : menuItemMap.keySet()) {
			menuItems.put(itemText, 
						new Button(itemText, xCenter, 
								MENU_BAR_HEIGHT/2, 
								MENU_ITEM_WIDTH, MENU_ITEM_HEIGHT, 
								255, 255, 255, 0,
								menuItemMap.get(itemText), parent));
			parent.addButton(menuItems.get(itemText));
			xCenter += MENU_ITEM_WIDTH + MENU_ITEM_PADDING;
		}
	}
	
	public int getHeight() {
		return MENU_BAR_HEIGHT;
	}
	
	public Set<String> getMenuButtonNames() {
		return menuItems.keySet();
	}
	
	public void updateMilesCounter(SlideServer server, int miles) {
		this.miles = miles;
		drawMilesCounter(server);
	}
	
	/**
	 * Paints a white box over the old number before writing the new one, centered 55 pixels in
	 * from the right edge. For example, the center is x = 895 on a 950-pixel-wide window.
	 */
	public void drawMilesCounter(SlideServer server) {
		server.stroke(0);
		server.rectMode(PApplet.CENTER);
		server.textAlign(PApplet.CENTER, PApplet.CENTER);
		server.fill(255, 255, 255);
		server.rect(server.width - MENU_ITEM_PADDING - MILES_COUNTER_WIDTH/2,
				MENU_BAR_HEIGHT/2,
				MILES_COUNTER_WIDTH, MILES_COUNTER_HEIGHT);
		server.fill(0);
		server.text(Integer.toString(miles), 
				server.width - MENU_ITEM_PADDING - MILES_COUNTER_WIDTH/2,
				MENU_BAR_HEIGHT/2);
	}
}
