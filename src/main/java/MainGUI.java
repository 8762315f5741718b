/*
 * Runs the application's one main window. main shows the splash screen, which blocks for its
 * display time, then calls setupGUI. setupGUI builds the menu bar and project tree, fits the frame
 * to the screen, and calls setSplitPanes. setSplitPanes lays out the public panels that other
 * classes empty and refill. treePanel must exist before setSplitPanes, because it is placed inside
 * the left split.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public final class MainGUI extends JFrame {

	//default frame size
	public static int WIDTH=1024;
	/**
	 * These are mutable statics that setupGUI shrinks when the screen is too small.
	 */
	public static int HEIGHT=768;

	private static MainGUI instance=null;

	public JPanel right1Panel, left1Panel, right2Panel, left2Panel,left3Panel;
	
	public MenuBar menuBar;
	public TreePane treePanel;
	public static File _cwd=null; //current working directory
	
	/**
	 * Private, so getInstance is the only way to obtain the frame.
	 */
	private MainGUI(){	
	}
	

	public void setCurrentDirectory() {
		// A relative "." path resolves against the JVM working directory; the menu's file choosers
		// open there.
		_cwd = new File(".");
	}

	public static MainGUI getInstance() {
		if (instance == null)
			instance = new MainGUI();
		return instance;
	}


	public void setSplitPanes() {

		invalidate();
		
		//right-side panes
		right1Panel = new JPanel(new BorderLayout());

		right2Panel = new JPanel(new BorderLayout());
		// The right column stacks right1Panel above right2Panel, with the divider 450 pixels down.
		JSplitPane rsp =
			new JSplitPane(JSplitPane.VERTICAL_SPLIT, right1Panel, right2Panel);
		rsp.setDividerSize(4);
		rsp.setDividerLocation(450);
		rsp.setContinuousLayout(true);

		//left-side panes
		left2Panel = new JPanel(new BorderLayout());
		
		
		left3Panel = new JPanel(new BorderLayout());	
		
		JSplitPane lsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, left2Panel, left3Panel);
		lsp.setDividerSize(4);
		lsp.setDividerLocation(230);
		lsp.setContinuousLayout(true);
		
		// The left column puts the tree in its top 120 pixels, with left2Panel and left3Panel
		// split below it.
		JSplitPane lsp2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, treePanel, lsp);
		lsp2.setDividerSize(4);
		lsp2.setDividerLocation(120);
		lsp2.setContinuousLayout(true);
		
		// The left column starts 300 pixels wide; the right column takes the rest.
		JSplitPane csp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, lsp2, rsp);
		csp.setDividerSize(4);
		csp.setDividerLocation(300);
		csp.setContinuousLayout(true);

		
		//Add the split panes to the frame
		getContentPane().add(csp, BorderLayout.CENTER);	
		validate();
		repaint();		
	}

	public void setupGUI() {


		setCurrentDirectory();

		try {
			//Create Components
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			setTitle("PAGE");
			menuBar = new MenuBar(getInstance());
			treePanel = new TreePane("", getInstance());		

			//Setup sizes
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

			// The test uses >=, so an exact fit also shrinks the frame: a 1024x768 screen gives a
			// 974x618 frame.
			if (WIDTH >= dim.width || HEIGHT >= dim.height) {
				WIDTH = (int)dim.getWidth() - 50;
				HEIGHT = (int)dim.getHeight() -150;
			}
			
			setSize(WIDTH, HEIGHT);
			// Integer halves centre the frame; for example, 974 on 1024 gives an x of 512 - 487 =
			// 25.
			setLocation(dim.width/2 - WIDTH/2, dim.height/2 - HEIGHT/2);
			setJMenuBar(menuBar);
			getContentPane().setLayout(new BorderLayout());

			//Add several viewing panel
			setSplitPanes();

			//setVisible(true) makes MainGUI visible on the screen
			setVisible(true);
			validate();
			repaint();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static void main(String args[])
	{		
		try {
			// The SplashScreen constructor sleeps before returning, so the main window appears
			// only after the splash hides.
			new SplashScreen();
			getInstance().setupGUI();
			
		}	catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

}
