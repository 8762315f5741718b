/*
 * Holds one experiment's optional title with its row-label, column-label and gene lists, and
 * reports its size as the lengths of the two label lists.
 */
import java.util.ArrayList;

public class Experiment
{
	private ArrayList rowLabel, colLabel, geneList;
	private String title;

	/**
	 * Keeps the given list references as passed, so the row and column counts follow those lists.
	 */
	Experiment(String title, ArrayList rowLabel, ArrayList colLabel, ArrayList geneList) {
		this.rowLabel = rowLabel;
		this.colLabel = colLabel;
		this.geneList = geneList;
		this.title = title;
	}

	//an experiment with no title
	Experiment(ArrayList rowLabel, ArrayList colLabel, ArrayList geneList) {
		this(null, rowLabel, colLabel, geneList);
	}

        /**
         * Null for an experiment built with the three-argument constructor.
         */
        public String getTitle() {
                return title;
        }

	public int getTotalRow() {
		return rowLabel.size();
	}
	
	public int getTotalCol() {
		return colLabel.size();
	}

        ArrayList getRowLabel() {
                return rowLabel;
        }

        ArrayList getColLabel() {
                return colLabel;
        }

        ArrayList getGeneList() {
                return geneList;
        }

}
