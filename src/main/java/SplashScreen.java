/*
 * Shows an undecorated window with a header image and caption, centred on the screen, for three
 * seconds, then hides it. All of this runs inside the constructor, so the thread that creates it
 * blocks for the whole display time.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class SplashScreen extends JWindow
{
	
   public SplashScreen()
   {
      // Setup main GUI panel
      // *************************************************************
      Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
		double screenHeight = screenSize.getHeight();
		double screenWidth = screenSize.getWidth();
		
      
      // Setup splash image
      // *************************************************************
     
      URL imgURL = this.getClass().getResource("mainhdr.jpg");
      JLabel label = new JLabel(new ImageIcon(imgURL));


      JPanel content = (JPanel)getContentPane();
 
		//Center the window on the screen.
		final int labelw = 665;
		final int labelh = 125;
		// The cast applies before the integer halving, so a 1024x768 screen gives (1024 - 665) / 2
		// = 179 and (768 - 125) / 2 = 321.
		final int labelx = (int)(screenWidth - labelw)  / 2;
		final int labely = (int)(screenHeight - labelh)/ 2;
		setBounds(labelx,labely,labelw,labelh);
      
     
		content.add(label, BorderLayout.CENTER);

      JLabel copyrt = new JLabel
         ("Sample Research Team -- v1.0", SwingConstants.RIGHT);
		
      copyrt.setFont(new Font("Sans-Serif", Font.BOLD, 12));
      content.add(copyrt, BorderLayout.SOUTH);
      content.setBackground(new Color(200,200,250));
		content.setBorder(BorderFactory.createLineBorder(new Color(200,200,250), 10));
      
      setVisible(true); 
      // Any exception during the wait is ignored, so an interrupt only ends the wait early and the
      // window is still hidden.
      try {Thread.sleep(3000);} catch (Exception e) {}      // 3 seconds

      setVisible(false);
   }
}
