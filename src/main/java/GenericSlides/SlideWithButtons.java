package GenericSlides;

import Other.Button;

import Server.SlideServer;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import processing.core.PConstants;

/**
 * A slide whose buttons run a public no-argument method of the slide when clicked.
 */
public class SlideWithButtons extends EmptySlide {

	// Kept by label: setup runs on every load and adds its buttons again, replacing the old ones.
	private LinkedHashMap<String, Button> buttons = new LinkedHashMap<String, Button>();

	// Whether a button took the last click; subclasses read and reset it.
	private boolean clickHandled = false;

	public SlideWithButtons(SlideServer server) {
		super(server);
	}

	public void addButton(String label, int xCenter, int yCenter, int width, int height,
						  int r, int g, int b, int textColor, Method action, Slide parent) {
		addButton(new Button(label, xCenter, yCenter, width, height, r, g, b, textColor, action, parent));
	}

	public void addButton(Button button) {
		buttons.put(button.text, button);
	}

	/**
	 * Returns the public no-argument method of this slide's class, or prints the trace and
	 * returns null when there is none.
	 */
	public Method getMethod(String methodName) {
		try {
			return getClass().getMethod(methodName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void drawUnpressed(SlideServer server, String label) {
		Button button = buttons.get(label);
		server.stroke(0);
		server.rectMode(PConstants.CENTER);
		server.fill(button.r, button.g, button.b);
		server.rect(button.xCenter, button.yCenter, button.width, button.height);
		server.fill(button.textColor);
		server.textAlign(PConstants.CENTER, PConstants.CENTER);
		server.text(label, button.xCenter, button.yCenter);
	}

	public void activateButton(String label) {
		buttons.get(label).active = true;
	}

	public void deactivateButton(String label) {
		buttons.get(label).active = false;
	}

	/**
	 * Runs the action of the first active button under the mouse. One action a click: the action
	 * may rebuild this slide's buttons, so nothing more is looked at after it.
	 */
	@Override
	public void mouseClicked() {
		for (Button button : buttons.values()) {
			if (button.contains(server.mouseX, server.mouseY)) {
				clickHandled = true;
				button.executeAction();
				return;
			}
		}
	}

	public boolean getClickHandled() {
		return clickHandled;
	}

	public void setClickHandled(boolean clickHandled) {
		this.clickHandled = clickHandled;
	}
}
