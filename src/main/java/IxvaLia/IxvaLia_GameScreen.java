/*
 * Runs the main map screen: the player clicks a gray map region to pick a destination, earns miles
 * in a minigame, and travels if the score exceeds the straight-line pixel distance. Clicks go from
 * mouseClicked either to registered buttons, whose actions mostly load other slides, or to
 * updateDestination. Drawing is immediate: drawSlide repaints everything, and later steps
 * overwrite the bottom band with messages. The flags drawHint, drawBottomMenu and hasWon carry
 * state between clicks, and the two bottom buttons' active flags follow whichever panel was drawn
 * last.
 */
package IxvaLia;

import java.lang.reflect.Method;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PShape;

public class IxvaLia_GameScreen extends IxvaLia_Slide {
	MenuBar topMenu;
	PShape map;
	
	//hint dialogue
	boolean drawHint = true;
	boolean drawBottomMenu = false;
	PImage cecilShel;
	
	//change map button
	Button changeMapButton = new Button("Thematic Maps",700, 5, 250, 25, getMethod("CHANGE_MAP_ACTION"), this);
	
	//location star
	int currentLocationX = 723; int currentLocationY = 238; //dynamic
	/**
	 * The pair (0,0) means no destination has been picked yet, and drawDestination skips the line
	 * in that case.
	 */
	int destinationX = 0, destinationY = 0; //dynamic
	PImage star;
	
	//PlayMinigameButton
	Button playMinigameButton = new Button("Play Minigame!",625, 670, 200, 25, getMethod("PLAY_MINIGAME_ACTION"), this);
	Button travelButton = new Button("Travel!",850, 670, 200, 25, getMethod("TRAVEL_ACTION"), this);
	
	//has won?
	boolean hasWon = false;
	
	//font
	PFont theFont;
	
	//data
	String HINT_1_TEXT = "A GPS tracking of Agent Z's cell phone shows that she is at 35N/110W. \n"
						+"Where is she at? Use the thematic maps to locate this location \n"
						+"and travel there. However, you will need to accumulate enough \n"
						+"frequent flier miles first! Click on the map to continue.";
	
	
	
	//initialize the buttons
	public void initButtons(){
		// Buttons are registered with the slide's click handling here. The two bottom buttons
		// start inactive, because they are only drawn once a destination is chosen.
		addButton(changeMapButton);
		addButton(playMinigameButton);
		addButton(travelButton);
		playMinigameButton.active = false;
		travelButton.active = false;
	}
	
	public IxvaLia_GameScreen(IxvaLia_SlideServer p){
		//setup
		this.p = p;
		// The score is the player's frequent flier miles, spent by changeLocation.
		p.setScore(0); //set score to 0
		
		//make the map
		map = p.loadShape("pointAndClickPrototype/Blank_US_Map.svg");
		
		//load the image
		cecilShel = p.loadImage("IxvaLia/cecilshel.jpg");
		
		//load the star
		star = p.loadImage("IxvaLia/star.png");
		
		theFont = p.loadFont("Monospaced.plain-20.vlw");
		
		//make the menubar
		initMenu();
		
		//make the buttons
		initButtons();
	}
	
	@Override
	public void setup(){
		drawSlide();
	}
	
	@Override
	public void mouseClicked(){
		// After the win, a click anywhere, buttons included, shows the notice and nothing else.
		if (hasWon) p.loadSlide(new IxvaLia_BuyGame(new IxvaLia_MainMenuSlide(p),p));
		else if (!checkClickHandlers() && getColor(p.mouseX,p.mouseY) == 0xffd3d3d3){
			updateDestination();
		}
	}
	
	//DRAW SLIDE
	public void drawSlide(){
		// Order matters: each step paints over the earlier ones, so the star is drawn after the
		// line and covers the line's start.
		p.background(255);
		drawMap();
		
		//TOP MENU
		drawTopMenu();
			
		//MILES COUNTER
		drawMilesCounter();
		
		//HINT DIALOGUE
		if (drawHint) drawHint();
				
		//CHANGE MAP BUTTON
		drawChangeMapButton();
		
		//DRAW DESTINATION LINE
		//DRAW CURRENT LOCATION STAR
		drawDestination();
		drawCurrentLocation();
		
		//PLAY MINIGAME BOTTOM MENU
		if (drawBottomMenu) drawBottomMenu();
	}
	
	/**
	 * Passing this as the previous slide lets the notice return to this same game, with its score
	 * and position intact.
	 */
	public void HELP_BUTTON_ACTION(){
		p.loadSlide(new IxvaLia_BuyGame(this,p));
	}
	public void SAVE_AND_QUIT_BUTTON_ACTION(){
	    p.loadSlide(new IxvaLia_SaveQuitMenu(this,p));
	}
	public void SETTINGS_BUTTON_ACTION(){
		p.loadSlide(new IxvaLia_BuyGame(this,p));
	}
	public void CHANGE_MAP_ACTION(){
		p.loadSlide(new IxvaLia_CoordinateMap(this,p));
	}
	public void PLAY_MINIGAME_ACTION(){
		p.loadSlide(new IxvaLia_PointAndClick(p,this));
	}
	public void TRAVEL_ACTION(){
		changeLocation();
	}
	
	protected void drawMap(){
		// Centres a 950x625 area. In a 1100x700 window the map's corner lands at (75,37).
		p.shape(map,(p.width-950)/2,(p.height-625)/2);
	}
	
	protected void initMenu(){
		topMenu = new MenuBar(p,this,25,MenuBar.TOP);
		
		topMenu.addButton("Save/Quit", 150, getMethod("SAVE_AND_QUIT_BUTTON_ACTION"));
		topMenu.addButton("Settings", 150, getMethod("SETTINGS_BUTTON_ACTION"));
		topMenu.addButton("Help", 150, getMethod("HELP_BUTTON_ACTION"));
	}
	
	protected void drawTopMenu(){
		topMenu.drawButtons();
	}
	
	protected void drawHint(){
		p.stroke(0);
		p.fill(255);
		// The hint box covers from y=600 to the bottom. The portrait starts at y=450, so it
		// overlaps the map above the box.
		p.rect(0,600,p.width-1,p.height-600-1);
		p.image(cecilShel,20,450);
		drawText(HINT_1_TEXT, 275, 610, PConstants.LEFT, PConstants.TOP);
		
		//disable buttons
		playMinigameButton.active = false;
		// Hidden buttons are deactivated so that clicks on their old area do nothing while the
		// hint shows.
		travelButton.active = false;
	}
	
	protected void drawChangeMapButton(){
		changeMapButton.draw(p);
	}
	
	protected void drawCurrentLocation(){
		int w = 20; int h = 19;
		// This centres the 20x19 star on the location, offsetting it by 10 and 9 px after integer
		// division.
		p.image(star,currentLocationX-w/2,currentLocationY-h/2,w,h);
	}
	
	protected void drawDestination(){
		if (destinationX == 0 && destinationY == 0){
			return;
		}
		
		p.stroke(0);
		p.fill(0);
		p.line(currentLocationX,currentLocationY,destinationX,destinationY);
	}
	
	protected void drawBottomMenu(){
		//clear the existing stuff by drawing a nice white rectangle
		p.fill(255);
		p.stroke(255);
		p.rectMode(PConstants.CORNER);
		// The white rectangle erases whatever was in the band from y=650 down before the new
		// message is drawn.
		p.rect(0,650,p.width,p.height);
		
		//draw 
		int milesNeeded = (int)PApplet.dist(currentLocationX,currentLocationY,destinationX,destinationY);
		String text = "You need " + milesNeeded + " frequent flier miles to travel there.";
		if (p.getScore() < milesNeeded){
			text += "\nPlay minigames to earn more miles!";
		}
		drawText(text, 5, p.height-5, PConstants.LEFT,PConstants.BOTTOM);
		
		//enable buttons buttons
		playMinigameButton.active = true;
		travelButton.active = true;
		
		//draw buttons
		playMinigameButton.draw(p);
		travelButton.draw(p);
	}
	
	protected void updateDestination(){
		// Choosing a destination dismisses the hint for good and switches to the bottom menu on
		// the next full redraw.
		destinationX = p.mouseX; destinationY = p.mouseY;
		
		//DRAW SLIDE AND BOTTOM MENU
		drawHint = false;
		drawBottomMenu = true;
		drawSlide();
	}
	
	protected int getColor(int x, int y){
		//get the pix value
		p.loadPixels();
		// The pixels array is row-major, so (x,y) maps to x+y*width. loadPixels refreshes it from
		// what is currently drawn, so the colour reflects the latest frame.
		return p.pixels[x+y*p.width];
	}
	
	protected void changeLocation(){
		int milesNeeded = (int)PApplet.dist(currentLocationX,currentLocationY,destinationX,destinationY);
		// The comparison is strict: with a score of 428 and 428 needed, the else branch runs.
		// Because its inner check uses <, the "play minigames" line is then omitted.
		if (p.getScore() > milesNeeded){
			p.setScore(p.getScore()-milesNeeded);
			currentLocationX = destinationX;
			currentLocationY = destinationY;
			
			//updateStoryLine
			updateStoryLine();
		}else{
			//notify that there's not enough miles
			p.fill(255);
			p.stroke(255);
			p.rectMode(PConstants.CORNER);
			p.rect(0,650,p.width,p.height);
			
			//draw 
			String text = "You don't have " + milesNeeded + " frequent flier miles!";
			if (p.getScore() < milesNeeded){
				text += "\nPlay minigames to earn more miles!";
			}
			drawText(text, 5, p.height-5, PConstants.LEFT,PConstants.BOTTOM);
			
			//enable buttons buttons
			playMinigameButton.active = true;
			travelButton.active = true;
			
			//draw buttons
			playMinigameButton.draw(p);
			travelButton.draw(p);
		}
	}
	
	protected void updateStoryLine(){
		//if agent z is here, you win! else, you lose.
		if (PApplet.dist(318,378,currentLocationX,currentLocationY) < 20){
			hasWon = true;
		}
		
		//clean up
		drawBottomMenu = false;
		// The slide is redrawn without the bottom menu, then the band is cleared again for the
		// storyline message.
		drawSlide();
		
		//DRAW STORYLINE UPDATE
		p.fill(255);
		p.stroke(255);
		p.rectMode(PConstants.CORNER);
		p.rect(0,650,p.width,p.height);
		
		//draw depending on if player has won
		if (hasWon){
			String text = "Word has gotten around that Agent Z was just here, but fled to another COUNTRY. "
					   + "\nClick to play the next level!";
			drawText(text, 5, p.height-5, PConstants.LEFT,PConstants.BOTTOM,p.color(255,0,0,0));
		}else{
			String text = "Agent Z isn't here - try again!";
			drawText(text, 5, p.height-5, PConstants.LEFT,PConstants.BOTTOM,p.color(255,0,0,0));
			// Setting the flag brings the bottom menu back the next time drawSlide runs, for
			// example through setup after returning from another slide.
			drawBottomMenu = true;
		}
	}
	
	protected Method getMethod(String methodName){
		try {
			// This finds only public no-argument methods, including inherited ones, by exact name.
			// It returns null and prints the stack trace when no such method exists.
			return getClass().getMethod(methodName);
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	protected void drawText(String text, int x, int y, int alignH, int alignV){
		drawText(text,x,y,alignH,alignV,0);
	}
	
	/**
	 * The font and alignment are reset on every call because the shared applet keeps whatever the
	 * last slide or call set.
	 */
	protected void drawText(String text, int x, int y, int alignH, int alignV, int color){
		p.fill(0);
		p.textFont(theFont);
		p.textAlign(alignH,alignV);
		p.text(text,x,y);
	}

}
