package GenericSlides;

import Other.MenuBar;

import Server.SlideServer;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * A slide with a menu bar of buttons and a miles counter along its top.
 */
public class SlideWithMenuBar extends SlideWithButtons {

	protected MenuBar menuBar;

	public SlideWithMenuBar(SlideServer server) {
		super(server);
	}

	public void createMenuBar(SlideServer server, SlideWithButtons parent,
							  LinkedHashMap<String, Method> menuItemMap) {
		menuBar = new MenuBar(server, parent, menuItemMap);
	}

	public void drawMenuBar(SlideServer server) {
		for (String label : menuBar.getMenuButtonNames()) {
			drawUnpressed(server, label);
		}
		menuBar.drawMilesCounter(server);
	}

	public void updateMilesCounter(int miles) {
		menuBar.updateMilesCounter(server, miles);
	}

	/**
	 * Whether the point lies on the menu bar, the strip along the top.
	 */
	public boolean contains(int x, int y) {
		return y < menuBar.getHeight();
	}
}
