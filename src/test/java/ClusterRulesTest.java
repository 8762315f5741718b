/*
 * Builds a four-gene experiment of two doses by three times and runs the shared controller's three
 * phases at window size 2 and threshold 0.1 before each test. The tests then check the resulting
 * cluster object against hand-worked numbers: mean squared residue scores, their scaling by the
 * highest score, the histogram bins, the score filter, and hiding and showing trends by name. The
 * union, intersection and difference helpers used by the gene-set windows are checked on small
 * lists. analyse refreshes the qc field, and one test calls it again under a comma-decimal locale.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * Bicluster scores, their normalisation, histogram and filter, the trend names that hide and show
 * windows, and the set operations behind the gene-set windows.
 */
public class ClusterRulesTest
{
	/**
	 * The analysed cluster object every test reads; each call to analyse replaces it.
	 */
	private qCluster qc;

	// the averaged genes of expression.txt with layout.txt, run at q 2 and threshold 0.1
	@Before
	public void analyse() {
		// Indexed as data[gene][dose row][time column], two rows of three, matching the Gene(...,
		// 2, 3, ...) sizes below.
		double[][][] data = {
			{ { 1, 2, 4 }, { 2, 2, 1 } },
			{ { 4, 2, 1 }, { 1, 3, 9 } },
			{ { 1, 1, 1 }, { 1, 1, 1 } },
			{ { 2, 3, 3 }, { 5, 5, 5 } } };
		ArrayList genes = new ArrayList();
		for (int i = 0; i < data.length; i++)
			genes.add(new Gene("g" + (i + 1), "NM_" + (i + 1), 2, 3, data[i]));
		ExperimentKeeper ek = new ExperimentKeeper();
		ek.addExperiment(new Experiment("Exp1", new ArrayList(Arrays.asList("D1", "D2")),
			new ArrayList(Arrays.asList("T1", "T2", "T3")), genes));

		// The controller is a singleton, so initParam hands it this keeper, q 2 and threshold 0.1
		// before phase1, phase2 and phase3 run in that order; qc is taken only after phase3.
		qClusterController qcc = qClusterController.getInstance();
		qcc.initParam(ek, 2, 0.1);
		qcc.phase1();
		qcc.phase2();
		qcc.phase3();
		qc = qcc.qc;
	}

	/**
	 * The index-th GeneInfo of the cluster-th qClusterObj, so its score can be read directly.
	 */
	private GeneInfo entry(int cluster, int index) {
		return (GeneInfo)((qClusterObj)qc.getQClusterObject().get(cluster)).getGeneInfo().get(index);
	}

	@Test
	public void biClusterScoreIsTheMeanSquaredResidue() {
		assertEquals(0, BiClusterMetric.getBiClusterScore(new double[][] { { 1, 2 }, { 3, 4 } }, 2, 2), 0);
		// Residue is value minus row mean minus column mean plus overall mean: for {1,0},{0,1}
		// every residue is plus or minus 0.5, so the mean square is 0.25; an additive matrix such
		// as {1,2},{3,4} leaves all residues at zero.
		assertEquals(0.25, BiClusterMetric.getBiClusterScore(new double[][] { { 1, 0 }, { 0, 1 } }, 2, 2), 1e-12);
		// Row means 2 and 7, column means 5 and 4, overall mean 4.5, so each residue is plus or
		// minus 1.5 and the mean square is 2.25.
		assertEquals(2.25, BiClusterMetric.getBiClusterScore(new double[][] { { 1, 3 }, { 9, 5 } }, 2, 2), 1e-12);
	}

	@Test
	public void scoresAreNormalisedByTheHighestAndBinnedToTwoDecimals() {
		// rising column groups: T1 (g1, g4) scores 0.25, T2 (g2, g4) 0.0625, T3 (g2, g4) 2.25
		assertEquals(0.25 / 2.25, entry(1, 5).getBiClusterScore(), 1e-12);
		// Every score is divided by the largest, 2.25: 0.25 becomes 0.111 and 0.0625 becomes
		// 0.0278.
		assertEquals(0.0625 / 2.25, entry(1, 8).getBiClusterScore(), 1e-12);
		assertEquals(1.0, entry(1, 10).getBiClusterScore(), 1e-12);

		qc.generateDataForHist();
		// x holds the scores rounded to two decimals (0.111 to 0.11, 0.0278 to 0.03) and y the
		// number of biclusters in each bin, sixteen of them at zero.
		assertArrayEquals(new double[] { 0.0, 0.11, 0.03, 1.0 }, qc.x, 0);
		assertArrayEquals(new int[] { 16, 1, 1, 1 }, qc.y);
	}

	@Test
	public void scoresAreBinnedUnderACommaLocaleToo() {
		// A German default locale writes decimals with a comma; the finally block puts back the
		// old default so later tests are unaffected.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			analyse();
		} finally {
			Locale.setDefault(before);
		}
		qc.generateDataForHist();
		assertArrayEquals(new double[] { 0.0, 0.11, 0.03, 1.0 }, qc.x, 0);
	}

	@Test
	public void filterHidesAboveTheMaximumAndClearsHandMarks() {
		// Lists cluster 1's trends first, as the panel does before a mark can be made.
		qc.generateTrendforSelectionPanel(1);
		qc.markStealthTrend(new String[] { "Exp1: D1-T1,T2" });
		assertEquals(Arrays.asList("Exp1: D1-T1,T2"), qc.generateTrendforDeselectionPanel(1));

		// With a maximum of 0.1, the T1 group (0.111) and the T3 group (1.0) are hidden, and the
		// hand-hidden trend returns to the visible list.
		qc.filterBiCluster(0.1);

		assertEquals(Arrays.asList("Exp1: D1-T1,T2", "Exp1: D1-T2,T3", "Exp1: D2-T1,T2", "Exp1: D2-T2,T3",
			"Exp1: T2-D1,D2"), qc.generateTrendforSelectionPanel(1));
		assertEquals(0, qc.generateTrendforDeselectionPanel(1).size());
		// Five of cluster 1's seven biclusters remain; the total still counts the hidden ones.
		assertEquals(5, qc.totalBicluster_Remained(1));
		assertEquals(7, qc.totalBicluster(1));
	}

	@Test
	public void trendNamesHideAndShowRowAndColumnWindows() {
		qc.generateTrendforSelectionPanel(1);
		qc.markStealthTrend(new String[] { "Exp1: T2-D1,D2", "Exp1: D2-T1,T2" });
		assertEquals(Arrays.asList("Exp1: D2-T1,T2", "Exp1: T2-D1,D2"), qc.generateTrendforDeselectionPanel(1));

		qc.markVisibleTrend(new String[] { "Exp1: T2-D1,D2" });
		assertEquals(Arrays.asList("Exp1: D2-T1,T2"), qc.generateTrendforDeselectionPanel(1));
		// the hidden group's genes leave the difference only when no visible trend holds them
		ArrayList visible = new ArrayList(qc.generateTrendforSelectionPanel(1));
		// Each entry of the difference is a [row ID, accession] pair.
		assertEquals(Arrays.asList(Arrays.asList("g1", "NM_1"), Arrays.asList("g4", "NM_4")),
			qc.generateDifferenceGeneList(1, new Vector(visible),
				new Vector(Arrays.asList("Exp1: D2-T1,T2"))));
	}

	@Test
	public void setOperationsOfTheGeneSets() {
		// The union treats " a" as "a" and lists each value once.
		assertEquals(Arrays.asList("a", "b"), Utility.getUnion(new ArrayList(Arrays.asList("a", " a", "b"))));
		// With a count of 2, only values that occur twice survive the intersection.
		assertEquals(Arrays.asList("x"), Utility.getIntersection(new ArrayList(Arrays.asList("x", "y", "x")), 2));
		// The difference drops the values of the second list and lists "b" once.
		assertEquals(Arrays.asList("b"), Utility.getDifference(new ArrayList(Arrays.asList("a", "b", "b")),
			new ArrayList(Arrays.asList("a"))));
	}
}
