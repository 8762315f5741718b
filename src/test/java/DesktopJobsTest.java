/*
 * Drives the single main window through GuiDriver, one test per job. Each test starts from an
 * emptied project, loads expression.txt with layout.txt through the same panels the menu opens,
 * and mostly runs trend analysis at window size 2 and threshold 0.1. Results are read back from
 * the result table, the trend lists, the chart dataset, saved files and the static keeper
 * MenuBar.ek. The window, MenuBar.ek and the controller singleton outlive a test, so setUp resets
 * them first, and any step that changes Swing state goes through GuiDriver.onEdt.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JList;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test per job of the desktop program, through the real main window under a display.
 * expression.txt with layout.txt gives a 2 x 3 experiment whose genes average to
 * g1 [1,2,4 / 2,2,1], g2 [4,2,1 / 1,3,9], g3 all 1 and g4 [2,3,3 / 5,5,5].
 */
public class DesktopJobsTest
{
	/**
	 * Gives each test fresh files that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MainGUI mg;

	@Before
	public void setUp() throws Exception {
		// gui() builds the window only on its first call; reset then drops the experiments, tree
		// nodes and panel contents earlier tests left behind.
		mg = GuiDriver.gui();
		GuiDriver.reset();
	}

	/**
	 * The index-th Gene of the experiment-th experiment in the static keeper.
	 */
	private Gene gene(int experiment, int index) {
		return (Gene)MenuBar.ek.getExperimentAt(experiment).getGeneList().get(index);
	}

	/**
	 * The result table is the first ResultSetTable found in left2Panel, searched in layout order.
	 */
	private ResultSetTable table() {
		return GuiDriver.first(mg.left2Panel, ResultSetTable.class);
	}

	private XYSeriesCollection chart() {
		// The trend chart is the first ChartPanel in right1Panel; its plot's dataset holds one
		// series per trend.
		ChartPanel cp = GuiDriver.first(mg.right1Panel, ChartPanel.class);
		return (XYSeriesCollection)cp.getChart().getXYPlot().getDataset();
	}

	/**
	 * Keys come back in dataset order, so comparisons check order as well as names.
	 */
	private List<String> seriesNames() {
		XYSeriesCollection data = chart();
		String[] names = new String[data.getSeriesCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = (String)data.getSeriesKey(i);
		return Arrays.asList(names);
	}

	private Map<String, List> seriesByName() {
		// Insertion order keeps the series order, and each key maps to its data items, so two
		// snapshots are equal only when names, order and points all match.
		Map<String, List> byName = new LinkedHashMap<String, List>();
		for (Object s : chart().getSeries())
			byName.put((String)((XYSeries)s).getKey(), ((XYSeries)s).getItems());
		return byName;
	}

	/**
	 * Two windows along each dose row (T1,T2 and T2,T3), then one down each time column (D1,D2),
	 * for seven trends at q 2.
	 */
	private static final List<String> ALL_TRENDS = Arrays.asList("Exp1: D1-T1,T2", "Exp1: D1-T2,T3",
		"Exp1: D2-T1,T2", "Exp1: D2-T2,T3", "Exp1: T1-D1,D2", "Exp1: T2-D1,D2", "Exp1: T3-D1,D2");

	@Test
	public void loadExperimentAveragesTheChosenReplicatesIntoTheTree() throws Exception {
		ArrayLabelPanel alp = GuiDriver.openLayout("expression.txt", 2, 3);

		// The row button opens the rename window, reached through its getInstance; the typed "Low"
		// replaces "Row 1" on Submit.
		GuiDriver.click((Component)alp.getJTrendRowIDButton().get(0), "Row 1");
		Container rename = TrendIDSelectorPanel.getInstance(null, null).getContentPane();
		GuiDriver.type(GuiDriver.first(rename, JTextField.class), "Low");
		GuiDriver.click(rename, "Submit");

		// One entry per array button, six for 2 doses by 3 times: the first array averages S1 and
		// S7, and every other array takes a single sample.
		String[][] samples = { {"S1", "S7"}, {"S2"}, {"S3"}, {"S4"}, {"S5"}, {"S6"} };
		for (int i = 0; i < samples.length; i++) {
			GuiDriver.click((Component)alp.getJArrayIDButton().get(i), "" + (i + 1));
			Container picker = ArrayRepSelectorPanel.getInstance(null, null, null, null).getContentPane();
			for (String s : samples[i])
				GuiDriver.click(picker, s);
			GuiDriver.click(picker, "Submit");
		}
		// The frame title carries the data file's full path, so the lookup uses the resolved
		// resource path.
		Container frame = GuiDriver.content(GuiDriver.frame("Select Array Label for " + GuiDriver.resource("expression.txt")));
		GuiDriver.type(GuiDriver.first(frame, JTextField.class), "Mine");
		GuiDriver.click(frame, "OK");

		assertEquals(1, MenuBar.ek.getTotalExperiment());
		Experiment e = MenuBar.ek.getExperimentAt(0);
		assertEquals("Mine", e.getTitle());
		// Only the renamed row changes; untouched rows and columns keep their default "Row n" and
		// "Col n" labels.
		assertEquals(Arrays.asList("Low", "Row 2"), e.getRowLabel());
		assertEquals(Arrays.asList("Col 1", "Col 2", "Col 3"), e.getColLabel());
		// The stored intensities are the averages: g1 starts at 1 and g2 ends its second row at 9.
		assertEquals(1.0, gene(0, 0).getIntensity(0, 0), 1e-9);
		assertEquals(9.0, gene(0, 1).getIntensity(1, 2), 1e-9);
		assertEquals("NM_4", gene(0, 3).getGeneAccession());
		// The tree now holds one experiment node.
		assertEquals(1, mg.treePanel.totalChildren());
	}

	@Test
	public void arrayLayoutSavesAndLoadsBack() throws Exception {
		final ArrayLabelPanel alp = GuiDriver.openLayout("expression.txt", 2, 3);
		final String layout = GuiDriver.resource("layout.txt");
		final File blank = tmp.newFile("blank.txt");
		// no array has samples yet
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { alp.saveLayout(blank.getPath()); } });
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { alp.loadLayout(layout); } });

		// After layout.txt is loaded, the second column reads T2 and the first array holds S1 and
		// S7.
		assertEquals("T2", ((TrendIDButton)alp.getJTrendColIDButton().get(1)).getText());
		assertEquals(Arrays.asList("S1", "S7"), ((ArrayIDButton)alp.getJArrayIDButton().get(0)).getRepList());

		final File saved = tmp.newFile("saved.txt");
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { alp.saveLayout(saved.getPath()); } });
		// Platform line separators are turned into "\n" before comparing, so the saved layout
		// matches layout.txt byte for byte on any system.
		assertEquals(new String(Files.readAllBytes(Paths.get(layout))),
			new String(Files.readAllBytes(saved.toPath())).replace(System.lineSeparator(), "\n"));

		// Loading the blank layout puts back the default column label and leaves the sixth array
		// with no replicate list.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { alp.loadLayout(blank.getPath()); } });
		assertEquals("Col 2", ((TrendIDButton)alp.getJTrendColIDButton().get(1)).getText());
		assertNull(((ArrayIDButton)alp.getJArrayIDButton().get(5)).getRepList());
	}

	@Test
	public void trendAnalysisFillsTableHistogramListsAndChart() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		ResultSetTable t = table();
		// Three clusters, with their IDs in column 1 as text ("(-1)" in parentheses) and their
		// bicluster counts in column 2.
		assertEquals(3, t.getRowCount());
		assertEquals(Arrays.asList("0", "1", "(-1)"), Arrays.asList(t.getValueAt(0, 1), t.getValueAt(1, 1), t.getValueAt(2, 1)));
		assertEquals(Arrays.asList(7, 7, 5), Arrays.asList(t.getValueAt(0, 2), t.getValueAt(1, 2), t.getValueAt(2, 2)));
		assertEquals(7, GuiDriver.first(mg.right2Panel, JList.class).getModel().getSize());
		assertEquals(ALL_TRENDS, seriesNames());
		assertEquals("q-Cluster ID: 0", GuiDriver.first(mg.right1Panel, ChartPanel.class).getChart().getTitle().getText());
		// first and button throw an AssertionError when nothing matches, so these two calls check
		// that the histogram chart and the Filter button exist.
		GuiDriver.first(mg.left3Panel, ChartPanel.class);
		GuiDriver.button(mg.left3Panel, "Filter");
	}

	@Test
	public void pickingAClusterShowsItsTrends() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		// Table changes must run on the event thread; selecting row 2 redraws the chart and list,
		// which then show five trends titled with ID 2.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { table().setRowSelectionInterval(2, 2); } });

		List<String> down = Arrays.asList("Exp1: D1-T1,T2", "Exp1: D1-T2,T3", "Exp1: D2-T2,T3",
			"Exp1: T1-D1,D2", "Exp1: T3-D1,D2");
		assertEquals(down, seriesNames());
		assertEquals(5, GuiDriver.first(mg.right2Panel, JList.class).getModel().getSize());
		assertEquals("q-Cluster ID: 2", GuiDriver.first(mg.right1Panel, ChartPanel.class).getChart().getTitle().getText());
	}

	@Test
	public void filterHidesBiclustersAboveTheMaximumScore() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		GuiDriver.type(GuiDriver.first(mg.left3Panel, JTextField.class), "0.1");
		GuiDriver.click(mg.left3Panel, "Filter");

		// in cluster 1 the groups down T1 (score 0.11) and down T3 (score 1) go
		assertEquals(5, table().getValueAt(1, 3));
		// Column 3 counts what remains (5) while column 2 still counts all seven, so the filter
		// hides biclusters without reducing the total.
		assertEquals(7, table().getValueAt(1, 2));
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { table().setRowSelectionInterval(1, 1); } });
		assertEquals(Arrays.asList("Exp1: D1-T1,T2", "Exp1: D1-T2,T3", "Exp1: D2-T1,T2", "Exp1: D2-T2,T3",
			"Exp1: T2-D1,D2"), seriesNames());
	}

	@Test
	public void restoredTrendsKeepTheirOwnNames() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");
		// Snapshot of every series before a trend is moved.
		Map<String, List> before = seriesByName();

		final List<JList> lists = GuiDriver.all(mg.right2Panel, JList.class);
		// Index 1 of the first list is "Exp1: D1-T2,T3", which "Remove >>" moves out of the chart.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { lists.get(0).setSelectedIndex(1); } });
		GuiDriver.click(mg.right2Panel, "Remove >>");
		assertFalse(seriesNames().contains("Exp1: D1-T2,T3"));

		final List<JList> after = GuiDriver.all(mg.right2Panel, JList.class);
		// The lists are looked up again after the click; the removed trend is index 0 of the
		// second list.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { after.get(1).setSelectedIndex(0); } });
		GuiDriver.click(mg.right2Panel, "<< Insert");

		// The restored series must carry its own name and points, and the order must return to
		// ALL_TRENDS.
		assertEquals(before, seriesByName());
		assertEquals(ALL_TRENDS, seriesNames());
	}

	@Test
	public void geneSetWindowSavesRowIdsAndAccessions() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		GuiDriver.click(mg.right2Panel, "Group I UNION");
		// The button opens a window titled "Group I Union"; its table is saved straight to a file.
		GeneSetTable union = GuiDriver.first(GuiDriver.content(GuiDriver.frame("Group I Union")), GeneSetTable.class);
		File out = tmp.newFile("union.txt");
		union.save(out.getPath());

		// A header, then one row per gene in the table's order, each line ending in a tab.
		assertEquals(Arrays.asList("Row ID\tGene Accession\t", "g3\tNM_3\t", "g4\tNM_4\t", "g1\tNM_1\t"),
			Files.readAllLines(out.toPath()));
	}

	@Test
	public void exportWritesEveryClusterWithItsWindows() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		File out = tmp.newFile("trends.txt");
		// The export is run directly with the keeper and the controller's qc, without going
		// through the menu.
		new qClusterTextFileOutput(MenuBar.ek, qClusterController.getInstance().qc).printOutput(out.getPath());

		List<String> lines = Files.readAllLines(out.toPath());
		int at = lines.indexOf("qClusterID: 1");
		// Cluster 1's block: its ID, the cluster holding its inhibition pattern, its score, then
		// for each window an experiment-and-row heading, the window's column labels and one line
		// per member gene.
		assertEquals(Arrays.asList("qClusterID: 1", "Inhibition Pattern: qClusterID-2", "Bicluster Score: 0.0",
			"Exp1-D1", "Row ID\tGene Accession\tT1\tT2", "g1\tNM_1\t1.0\t2.0", "g4\tNM_4\t2.0\t3.0"),
			lines.subList(at, at + 7));
		// Column windows are headed by dose labels instead of time labels.
		assertTrue(lines.contains("Row ID\tGene Accession\tD1\tD2"));
	}

	@Test
	public void currentChartIsSavedAsJpg() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.runAnalysis("2", "0.1");

		final File base = new File(tmp.getRoot(), "chart");
		// saveCurChart appends ".jpg" to the given base path and writes a 650 by 400 image.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { TrendDisplayPanel.saveCurChart(base.getPath()); } });

		BufferedImage image = ImageIO.read(new File(base.getPath() + ".jpg"));
		assertEquals(650, image.getWidth());
		assertEquals(400, image.getHeight());
	}

	@Test
	public void removeExperimentRerunsOverTheRestThenEmptiesThePanels() throws Exception {
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp1");
		GuiDriver.loadExperiment("expression.txt", "layout.txt", "Exp2");
		GuiDriver.runAnalysis("2", "0.1");
		// With two copies of the data, cluster 1 counts 14, seven from each experiment.
		assertEquals(14, table().getValueAt(1, 2));

		// Tree row 1 is the first experiment node, Exp1, as the remaining title below shows.
		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { mg.treePanel.getTree().setSelectionRow(1); } });
		GuiDriver.clickMenu("Remove Experiment");
		assertEquals(1, MenuBar.ek.getTotalExperiment());
		assertEquals("Exp2", MenuBar.ek.getExperimentAt(0).getTitle());
		// Removal reruns the analysis over Exp2 alone, so the count drops to 7 and the chart names
		// Exp2's trends.
		assertEquals(7, table().getValueAt(1, 2));
		assertTrue(seriesNames().contains("Exp2: D1-T1,T2"));

		GuiDriver.onEdt(new GuiDriver.Step() { public void run() { mg.treePanel.getTree().setSelectionRow(1); } });
		GuiDriver.clickMenu("Remove Experiment");
		// Removing the last experiment empties the tree and all four result panels.
		assertEquals(0, mg.treePanel.totalChildren());
		assertEquals(0, mg.left2Panel.getComponentCount() + mg.left3Panel.getComponentCount()
			+ mg.right1Panel.getComponentCount() + mg.right2Panel.getComponentCount());
	}

	@Test
	public void exitEndsTheProgram() throws Exception {
		final int[] status = { -1 };
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything else, while checkExit records the status and throws,
		// so the exit never ends the test JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int code) { status[0] = code; throw new SecurityException("exit"); }
		});
		try {
			GuiDriver.clickMenu("Exit");
			// Reaching this line means Exit returned without asking to exit.
			fail("Exit returned");
		} catch (SecurityException expected) {
		} finally {
			// The previous security manager is always restored, whether or not the exit was
			// intercepted.
			System.setSecurityManager(before);
		}
		assertEquals(0, status[0]);
	}
}
