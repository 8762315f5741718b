/*
 * Runs each progress program's main and reads the bar of the "Computing ...." window it opens,
 * then disposes that window so the next lookup finds the new one.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * ProgressBarFrame.main and ProgressBarPanel.main each show a "Computing ...." window whose bar
 * runs to 100.
 */
public class ProgressBarTest
{
	private static int barOfLastWindow() throws Exception {
		// The empty task waits until events queued before it, such as showing the window, have
		// run.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		Frame f = GuiDriver.frame("Computing ....");
		int value = GuiDriver.first(f, JProgressBar.class).getValue();
		f.dispose();
		return value;
	}

	@Test
	public void frameProgramRunsTheBarTo100() throws Exception {
		ProgressBarFrame.main(new String[0]);
		assertEquals(100, barOfLastWindow());
	}

	@Test
	public void panelProgramRunsTheBarTo100() throws Exception {
		ProgressBarPanel.main(new String[0]);
		assertEquals(100, barOfLastWindow());
	}
}
