import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Test helper: builds the real main window once, finds components, and drives the steps that
 * follow a file dialog the way the program does, so that no modal dialog is ever opened.
 */
class GuiDriver
{
	interface Step { void run() throws Exception; }

	static MainGUI gui() throws Exception {
		final MainGUI mg = MainGUI.getInstance();
		if (mg.menuBar == null)
			onEdt(new Step() { public void run() { mg.setupGUI(); } });
		return mg;
	}

	/** Empties the project: no experiment, no selection, empty panels. */
	static void reset() throws Exception {
		final MainGUI mg = gui();
		onEdt(new Step() { public void run() {
			MenuBar.ek = new ExperimentKeeper();
			mg.treePanel.removeAllChildren();
			mg.treePanel.refreshPane();
			TreePane.selectedNode = "";
			mg.left2Panel.removeAll();
			mg.left3Panel.removeAll();
			mg.right1Panel.removeAll();
			mg.right2Panel.removeAll();
		}});
	}

	static void onEdt(final Step step) throws Exception {
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			try { step.run(); } catch (Exception e) { failure[0] = e; }
		}});
		if (failure[0] != null)
			throw failure[0];
	}

	static String resource(String name) throws URISyntaxException {
		return new File(GuiDriver.class.getResource(name).toURI()).getPath();
	}

	/** All components of the given type under root, in layout order. */
	static <T> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	private static <T> void collect(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof JMenu)
			for (Component item : ((JMenu)c).getMenuComponents())
				collect(item, type, found);
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
				collect(child, type, found);
	}

	static <T> T first(Component root, Class<T> type) {
		List<T> found = all(root, type);
		if (found.isEmpty())
			throw new AssertionError("no " + type.getSimpleName() + " found");
		return found.get(0);
	}

	static AbstractButton button(Component root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	static void click(final Component root, final String text) throws Exception {
		onEdt(new Step() { public void run() { button(root, text).doClick(); } });
	}

	static void clickMenu(String text) throws Exception {
		final JMenuItem item = (JMenuItem)button(gui().menuBar, text);
		onEdt(new Step() { public void run() { item.doClick(); } });
	}

	static void type(final JTextField field, final String text) throws Exception {
		onEdt(new Step() { public void run() { field.setText(text); } });
	}

	/** The visible frame with this title that was opened last. */
	static Frame frame(String title) {
		Frame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && title.equals(f.getTitle()))
				found = f;
		if (found == null)
			throw new AssertionError("no window " + title);
		return found;
	}

	static Container content(Frame f) {
		return ((RootPaneContainer)f).getContentPane();
	}

	/** What MenuBar's Load Experiment does with the chosen file, up to the dose x time prompt. */
	static ArrayLabelPanel openLayout(String dataFile, final int doses, final int times) throws Exception {
		final String path = resource(dataFile);
		if (new FileChecker(path).isInvalid)
			throw new AssertionError("rejected " + path);
		DataHandler dh = new DataHandler();
		if (!dh.process_data(path))
			throw new AssertionError("not read " + path);
		final ArrayList arrayLabels = dh.getArrayLabelList();
		final BioRepAverager bra = new BioRepAverager(dh.getTotalRow(), dh.getData(),
			arrayLabels, dh.getRowLabelList(), dh.getGeneAccessionList());
		onEdt(new Step() { public void run() {
			ArrayMapCreatorPanel amcp = ArrayMapCreatorPanel.getInstance(path, arrayLabels, bra);
			List<JTextField> fields = all(amcp.getContentPane(), JTextField.class);
			fields.get(0).setText("" + doses);
			fields.get(1).setText("" + times);
			button(amcp.getContentPane(), "Submit").doClick();
		}});
		AbstractButton ok = button(content(frame("Select Array Label for " + path)), "OK");
		return (ArrayLabelPanel)ok.getActionListeners()[0];
	}

	/** Loads the data file with a layout file and presses OK under the given label. */
	static void loadExperiment(String dataFile, final String layoutFile, final String label) throws Exception {
		final ArrayLabelPanel alp = openLayout(dataFile, 2, 3);
		final String layout = resource(layoutFile);
		final Container c = content(frame("Select Array Label for " + resource(dataFile)));
		onEdt(new Step() { public void run() {
			alp.loadLayout(layout);
			first(c, JTextField.class).setText(label);
			button(c, "OK").doClick();
		}});
	}

	/** Project > Run Trend Analysis with window size q and threshold nt. */
	static void runAnalysis(String q, String nt) throws Exception {
		clickMenu("Run Trend Analysis");
		Container c = TrendParamPanel.getInstance().getContentPane();
		List<JTextField> fields = all(c, JTextField.class);
		type(fields.get(0), q);
		type(fields.get(1), nt);
		click(c, "Submit");
	}
}
