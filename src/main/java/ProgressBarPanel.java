/*
 * Wraps a 0 to 100 progress bar that updateBar sets. JProgressBar's model clamps out-of-range
 * values to those bounds.
 */
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressBarPanel extends JPanel {

	JProgressBar pbar = new JProgressBar(0,100);

	ProgressBarPanel() {
		add(pbar);
	}

	public void updateBar(int newValue) {
    pbar.setValue(newValue);
  }

	public static void main(String[] args) {

		final ProgressBarFrame pbf = new ProgressBarFrame();


		JFrame f = new JFrame("Computing ....");
		f.setContentPane(pbf);
		f.setSize(400,100);
		f.setVisible(true);

		for (int i=0; i<=100; i++) {
			// Each update is queued with invokeLater, so the bar changes on the Swing event thread
			// in loop order, ending at 100.
			final int percent = i;


				SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							pbf.updateBar(percent);
						}
					}
				);

		}

	}
}
