/*
 * Caches the screen size when the frame is built, so setCenterLocation can center a window of the
 * given width and height.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class myFrame extends JFrame{
	protected double height;
	protected double width;
	public myFrame(String caption){
		super(caption);

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension dim = tk.getScreenSize();
		height = dim.getHeight();
		width = dim.getWidth();
	}
	
	public void setCenterLocation(int w, int h){
		setLocation( (int)(width - w)/2,(int)(height-h)/2);
	}
}
