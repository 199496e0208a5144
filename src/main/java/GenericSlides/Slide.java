package GenericSlides;

/**
 * The slide interface of slides.Slide under the package of the Globe Trotter screens.
 */
public interface Slide extends slides.Slide {
}
