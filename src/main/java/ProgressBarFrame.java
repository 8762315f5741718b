/*
 * Shows a progress bar ranged 0 to 100 whose value updateBar sets. main demonstrates it in a small
 * frame by queueing values 0 through 100.
 */
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressBarFrame extends JPanel {

	JProgressBar pbar = new JProgressBar(0,100);

	ProgressBarFrame() {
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
			// The value is copied into a final local because the anonymous Runnable can only
			// capture final variables.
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
