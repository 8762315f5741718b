import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Step ratios, their reduction to -1, 0 or 1 at a threshold, and the base-3 window IDs, along
 * rows and down columns.
 */
public class GeneTest
{
	// row 0: +50% then to zero; row 1: from zero up, then -140%; row 2: -50% then +49%
	private static Gene gene() {
		return new Gene("p", "acc", 3, 3, new double[][] {
			{ 2, 3, 0 },
			{ 0, 5, -2 },
			{ -2, -3, -1.53 } });
	}

	@Test
	public void rowStepsAreRelativeToTheAbsoluteStartAndInclusiveAtTheThreshold() {
		Gene g = gene();
		g.computeOprimeprime();
		g.computeOprime(0.5);

		int[][] steps = new int[3][2];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 2; j++)
				steps[i][j] = g.getOPrime(i, j);
		assertArrayEquals(new int[][] { { 1, -1 }, { 1, -1 }, { -1, 0 } }, steps);

		// q = 3: the first step is the high digit, and -1 counts as 2
		g.compute_qClusterID(3);
		assertArrayEquals(new int[][] { { 5 }, { 5 }, { 6 } }, g.getQClusterID());
	}

	@Test
	public void columnStepsFollowTheSameRules() {
		Gene g = gene();
		g.computeOprimeprime_Col();
		g.computeOprime_Col(0.5);

		assertEquals(-1, g.getOPrime_Col(1, 0));   // 0 to -2 keeps only the sign
		assertEquals(1, g.getOPrime_Col(0, 1));    // 3 to 5
		assertEquals(0, g.getOPrime_Col(1, 2));    // -2 to -1.53 is +23.5%

		g.compute_qClusterID_Col(3);
		assertArrayEquals(new int[][] { { 8, 5, 6 } }, g.getQClusterID_Col());
	}

	@Test
	public void aWindowLongerThanTheRowGivesNoIds() {
		Gene g = gene();
		g.computeOprimeprime();
		g.computeOprime(0.5);
		g.compute_qClusterID(4);
		assertEquals(null, g.getQClusterID());
	}
}
