/*
 * Shows a white pause panel with three buttons that return to the stored previous slide, mark the
 * game as saved, or open the main menu. Each button's action is looked up by name through
 * reflection and registered as a click handler, so clicks reach it through checkClickHandlers.
 * After a save, draw shows a "GAME SAVED" box for about one second of frames, then redraws the
 * menu with the quit label shortened.
 */
package IxvaLia;

import java.lang.reflect.Method;

import processing.core.PFont;

//SaveQuitMenu implementation
public class IxvaLia_SaveQuitMenu extends IxvaLia_Slide {
	static final int MENU_WIDTH = 300;
	static final int MENU_HEIGHT = 200;

	IxvaLia_Slide previousSlide;
	int[] previousPixels;
	Button ContinueButton;
	Button SaveGameButton;
	Button QuitButton;

	int i;

	boolean savedGame = false;
	boolean showSavedDialogue = false;

	PFont theFont;

	public IxvaLia_SaveQuitMenu(IxvaLia_Slide previousSlide, IxvaLia_SlideServer p) {
		this.p = p;
		this.previousSlide = previousSlide;
		theFont = p.loadFont("Monospaced.plain-20.vlw");

		// Buttons start 62 pixels above the screen centre and are spaced 50 pixels apart;
		// getMethod returns null when no public no-argument method has that name.
		ContinueButton = new Button("Continue", p.width/2-125, p.height/2-62, 250, 25, getMethod("continueGame"), this);
		SaveGameButton = new Button("Save Game", p.width/2-125, p.height/2-62+50, 250, 25, getMethod("saveGame"), this);
		QuitButton = new Button("Quit Without Saving", p.width/2-125, p.height/2-62+100, 250, 25, getMethod("exitGame"), this);
		addButton(ContinueButton);
		addButton(SaveGameButton);
		addButton(QuitButton);

		drawMenu();
	}
	

	@Override
	public void draw() {
		if(showSavedDialogue) {
			drawTextbox("GAME SAVED", (p.width-300)/2, ((p.height-200)/2), (p.width+300)/2, (p.height+200)/2);
		}
		
		// i counts frames modulo the integer frame rate, and saveGame resets it to 0, so at 30 fps
		// the box stays up until i reaches 29.
		if(savedGame && i == ((int)p.frameRate-1)) {
			showSavedDialogue = false;
			QuitButton.text = "Quit";
			drawMenu();
		}
		
		i = (i + 1)%((int)p.frameRate);
	}

	@Override
	public void mouseClicked() {
		checkClickHandlers();
	}

	public void drawMenu() {
		p.fill(255);
		p.stroke(255);
		p.rectMode(p.CORNERS);
		p.rect((p.width-300)/2, ((p.height-200)/2), (p.width+300)/2, (p.height+200)/2);
		
		ContinueButton.draw(p);
		SaveGameButton.draw(p);
		QuitButton.draw(p);
	}

	public void continueGame() {
		p.loadSlide(previousSlide);
	}

	public void saveGame() {
		savedGame = true;
		showSavedDialogue = true;
		i = 0;
	}

	public void exitGame() {
		p.loadSlide(new IxvaLia_MainMenuSlide(p));
	}

	protected Method getMethod(String methodName) {
		try {
			return getClass().getMethod(methodName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	protected void drawTextbox(String text, int x1, int y1, int x2, int y2) {
		p.fill(255);
		p.stroke(255);
		p.rectMode(p.CORNERS);
		p.rect(x1, y1, x2, y2);
		
		p.fill(0);
		p.textFont(theFont);
		p.textAlign(p.CENTER, p.CENTER);
		p.text(text, x1 + (x2-x1)/2, y1 + (y2-y1)/2);
	}
}
