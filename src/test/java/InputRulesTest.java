/*
 * Checks the loading steps without the window: FileChecker's rejection of empty and ragged files,
 * DataHandler's reading of expression.txt, BioRepAverager's averaging of replicate columns by
 * label, and reuse of a cleared ExperimentKeeper.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What Load Experiment checks and reads before the layout window opens, and the replicate averages
 * made when it closes.
 */
public class InputRulesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the text to a fresh temporary file in the platform charset and returns its path.
	 */
	private String file(String text) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), text.getBytes());
		return f.getPath();
	}

	@Test
	public void fileCheckerRejectsEmptyAndRaggedFiles() throws Exception {
		assertTrue(new FileChecker(file("")).isInvalid);
		// The header names two samples but the row has one value, so the file is ragged.
		assertTrue(new FileChecker(file("Gene\tAcc\tS1\tS2\ng1\tNM_1\t1\n")).isInvalid);
		assertFalse(new FileChecker(GuiDriver.resource("expression.txt")).isInvalid);
	}

	@Test
	public void dataHandlerReadsLabelsAccessionsAndValues() throws Exception {
		DataHandler dh = new DataHandler();
		assertTrue(dh.process_data(GuiDriver.resource("expression.txt")));

		assertEquals(Arrays.asList("S1", "S2", "S3", "S4", "S5", "S6", "S7"), dh.getArrayLabelList());
		assertEquals(Arrays.asList("g1", "g2", "g3", "g4"), dh.getRowLabelList());
		assertEquals("NM_2", dh.getGeneAccessionList().get(1));
		assertEquals(4, dh.getTotalRow());
		// getData(row, column): gene g2, sample S6.
		assertEquals(9.0, dh.getData(1, 5), 0);
	}

	@Test
	public void dataHandlerFailsOnAMissingFile() throws Exception {
		// A missing file makes process_data return false instead of throwing.
		assertFalse(new DataHandler().process_data(new File(tmp.getRoot(), "none.txt").getPath()));
	}

	@Test
	public void replicatesAreAveragedByLabel() {
		ArrayList labels = new ArrayList(Arrays.asList("A", "B", "C"));
		// Columns follow the labels A, B and C; the groups below average A with C and take B
		// alone.
		BioRepAverager bra = new BioRepAverager(2, new double[][] { { 1, 5, 9 }, { 2, 4, 3 } },
			labels, new ArrayList(), new ArrayList());
		ArrayList reps = new ArrayList();
		reps.add(new ArrayList(Arrays.asList("A", "C")));
		reps.add(new ArrayList(Arrays.asList("B")));
		bra.setBioRep(reps);
		bra.compute_ave();

		// getData_Ave is indexed [row][group]: row 0 gives (1+9)/2 = 5 and 5, row 1 gives (2+3)/2
		// = 2.5 and 4.
		assertArrayEquals(new double[] { 5, 5 }, bra.getData_Ave()[0], 1e-9);
		assertArrayEquals(new double[] { 2.5, 4 }, bra.getData_Ave()[1], 1e-9);
	}

	@Test
	public void aClearedKeeperTakesNewExperiments() {
		ExperimentKeeper ek = new ExperimentKeeper();
		ek.addExperiment(new Experiment("E", new ArrayList(), new ArrayList(), new ArrayList()));
		// After clearing, the count is zero and the keeper still accepts an experiment.
		ek.clearAllExperiment();
		assertEquals(0, ek.getTotalExperiment());
		ek.addExperiment(new Experiment("E", new ArrayList(), new ArrayList(), new ArrayList()));
		assertEquals(1, ek.getTotalExperiment());
	}
}
