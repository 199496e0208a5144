package Other;

import GenericSlides.Slide;

import java.lang.reflect.Method;

/**
 * A button placed by its centre, drawn with its fill colour and its label's colour.
 */
public class Button extends IxvaLia.Button {

	public int xCenter;
	public int yCenter;
	public int r;
	public int g;
	public int b;
	public int textColor;

	public Button(String text, int xCenter, int yCenter, int w, int h,
				  int r, int g, int b, int textColor, Method action, Slide parent) {
		super(text, xCenter - w / 2, yCenter - h / 2, w, h, action, parent);
		this.xCenter = xCenter;
		this.yCenter = yCenter;
		this.r = r;
		this.g = g;
		this.b = b;
		this.textColor = textColor;
	}
}
