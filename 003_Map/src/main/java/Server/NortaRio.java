package Server;

import Slides.IntroSplashScreen;

public class NortaRio extends SlideServer {

    private static final long serialVersionUID = 1L;
    private static final boolean FULLSCREEN = true;

    public void setup() {
        // Fixed window size using the Java2D renderer.
        size(950, 625, "processing.core.PGraphicsJava2D");
        
        loadSlide(new IntroSplashScreen(this));

    }

}
