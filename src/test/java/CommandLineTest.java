import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * qClusterMain FILE q nT bT. In grouped.txt only group 2 (rows D1..D4, columns E1..E3) rises:
 * rows D3 and D4 at their last step and column E3 from D2 down.
 */
public class CommandLineTest
{
	private static List<String> run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			qClusterMain.main(args);
		} finally {
			System.setOut(out);
		}
		return Arrays.asList(buffer.toString().split("\\R"));
	}

	private static List<String> cluster(List<String> lines, int id) {
		int from = lines.indexOf("qClusterID: " + id) + 1;
		return lines.subList(from, from + lines.subList(from, lines.size()).indexOf(""));
	}

	@Test
	public void printsEveryMemberWithItsOwnWindow() throws Exception {
		List<String> lines = run(GuiDriver.resource("grouped.txt"), "3", "1", "0");

		// rows D3 of both probes and D4 of P1, then column E3 from D1 down, each window under its labels
		assertEquals(Arrays.asList("Experiment Label\tE1\tE2\tE3", "P1\t1.6\t1.7\t4.0", "P2\t2.0\t2.1\t5.0",
			"Experiment Label\tE1\tE2\tE3", "P1\t1.8\t1.9\t9.0",
			"Experiment Label\tD1\tD2\tD3", "P1\t1.2\t1.5\t4.0", "P2\t1.2\t1.5\t5.0"), cluster(lines, 1));
		// one-member clusters, each column-wise from D2 down
		assertEquals(Arrays.asList("Experiment Label\tD2\tD3\tD4", "P2\t1.5\t5.0\t1.95"), cluster(lines, 3));
		assertEquals(Arrays.asList("Experiment Label\tD2\tD3\tD4", "P1\t1.5\t4.0\t9.0"), cluster(lines, 4));
	}

	@Test
	public void missingArgumentPrintsTheExceptionText() {
		assertEquals(Arrays.asList("java.lang.ArrayIndexOutOfBoundsException: Index 1 out of bounds for length 1"),
			run("grouped.txt"));
	}
}
