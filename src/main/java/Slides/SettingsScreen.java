package Slides;

import GenericSlides.Slide;
import GenericSlides.SlideWithButtons;

import Server.SlideServer;

import processing.core.PConstants;

/**
 * This slide shows a settings placeholder message and a button back to the previous slide.
 */
public class SettingsScreen extends SlideWithButtons{
  Slide previous;
  public SettingsScreen(SlideServer p, Slide prev) {
    super(p);
    previous = prev;
  }

  @Override
  public void setup(){
    server.background(255);
    // BOTTOM alignment places the message just above the vertical center.
    server.textAlign(PConstants.CENTER, PConstants.BOTTOM);
    server.text("Settings not yet implemented.",server.width / 2, server.height / 2);
    
    //BACK button
     addButton("Back", server.width / 2,
        server.height - 100, 100, 50, 255, 255, 255, 0,
        getMethod("BACK"), this);
     
    drawUnpressed(server, "Back");

  }
  
  /**
   * Found by name through getMethod("BACK"), so renaming this method breaks the Back button.
   */
  public void BACK(){
   server.loadSlide(previous); 
  }

}
