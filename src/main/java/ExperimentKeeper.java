/*
 * Keeps experiments in an ordered list addressed by index; removing one shifts every later index
 * down by one.
 */
import java.util.ArrayList;

public class ExperimentKeeper
{
	private ArrayList experiment = new ArrayList();

	ExperimentKeeper() {}

	ExperimentKeeper(ArrayList experiment) {
		this.experiment = experiment;
	}

	public void addExperiment(Experiment e) {
		experiment.add(e);
	}

	public void removeExperiment(int idx) {
		experiment.remove(idx);
	}

	/**
	 * Swaps in a new list, so a list handed to the constructor keeps its contents.
	 */
	public void clearAllExperiment() {
		experiment = new ArrayList();
	}

	public Experiment getExperimentAt(int idx) {
		return (Experiment)experiment.get(idx);
	}

	public int getTotalExperiment() { return experiment.size(); }
}
