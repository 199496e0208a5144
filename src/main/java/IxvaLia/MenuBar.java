package IxvaLia;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Lays buttons out from left to right in one row, at the top or bottom of the server window.
 */
public class MenuBar {

	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	private static final int BUTTON_PADDING = 5;

	int x; //x-location of the top-left corner of the menubar
	int y; //y-location of the upper-left corner of the menubar
	
	IxvaLia_SlideServer p; //the slide server
	IxvaLia_Slide s; //the slide the menubar is drawn on
	int buttonHeight; //the height of the buttons on the menubar
	
	int location; //the location of the menu (TOP or BOTTOM)

	Vector<Button> buttons = new Vector<Button>(); //the buttons on the menu
	
	public MenuBar(IxvaLia_SlideServer p, IxvaLia_Slide s, int buttonHeight, int location){
		this.p = p;
		this.s = s;
		this.buttonHeight = buttonHeight;
		this.location = location;
	}
	
	/**
	 * Each new button starts BUTTON_PADDING past the previous button's right edge. Three 150-wide
	 * buttons start at x = 5, 160 and 315.
	 */
	public void addButton(String text, int width, Method action){
		//update the x and y locations (go from left to right)
		switch (location){
		case BOTTOM:
			x += BUTTON_PADDING; 
			// For BOTTOM, y is recomputed from the server height on every add.
			y = p.getHeight() - BUTTON_PADDING - buttonHeight;
			break;
		case TOP:
		default:
			x += BUTTON_PADDING; 
			y = BUTTON_PADDING;
			break;
		}
		
		Button temp = new Button(text,x,y,width,buttonHeight,action,s);
		buttons.add(temp);
		// The button is registered with the slide as well as kept here for drawButtons.
		s.addButton(temp);
		x += width;
	}

	public void drawButtons(){
		for (Button b : buttons){
			b.draw(p);
		}
	}
	
	
}
