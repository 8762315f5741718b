/*
 * Records where a pattern starts: an experiment index, a start row and column, and a direction,
 * plus a score and a visibility flag that starts on. One isSame overload compares two records
 * directly. The other parses a text of the form "title: label-label,..." and looks it up in the
 * experiments of an ExperimentKeeper before comparing.
 */
import java.util.ArrayList;
import java.util.StringTokenizer;

class GeneInfo
{
	int experimentIdx, geneIdx, start_pos_rowIdx, start_pos_colIdx, dir; //dir=0 means rows, dir=1 means columns
	private double biClusterScore;
	private boolean isVisible;

	GeneInfo(int experimentIdx, int geneIdx, int start_pos_rowIdx, int start_pos_colIdx, int dir)
	{
		this.experimentIdx = experimentIdx;
		this.geneIdx = geneIdx;
		this.start_pos_colIdx = start_pos_colIdx;
		this.start_pos_rowIdx = start_pos_rowIdx;
		this.dir = dir;
		this.isVisible = true;
	}

	//constructor without a gene index
	GeneInfo(int experimentIdx, int start_pos_rowIdx, int start_pos_colIdx, int dir)
	{
		// geneIdx keeps the int default of 0, so print shows "Gene #0" for such records.
		this.experimentIdx = experimentIdx;
		this.start_pos_colIdx = start_pos_colIdx;
		this.start_pos_rowIdx = start_pos_rowIdx;
		this.dir = dir;
		this.isVisible = true;
	}

	/**
	 * Compares experiment, start row, start column and direction; gene index, score and visibility
	 * play no part.
	 */
	public boolean isSame(GeneInfo gInfo) {
		if( experimentIdx == gInfo.experimentIdx 
				&& start_pos_rowIdx == gInfo.start_pos_rowIdx
					&& start_pos_colIdx == gInfo.start_pos_colIdx
						&& dir == gInfo.dir) {
			return true;
		}
		
		return false;
	}

	public boolean isSame(String inStr, ExperimentKeeper experimentKeeper)
	{

		//first token: experiment title
		StringTokenizer st = new StringTokenizer(inStr, ":");
		// Text before the first ':' is the title; text without a second ':'-separated part makes
		// the next nextToken throw.
		String experiment_string = st.nextToken().trim();

		//second token: position string of the form "label-label,..."
		String pos_string = st.nextToken().trim();

		//decomposing the POS string
		int experimentIdx_b=-1, start_pos_rowIdx_b=-1, start_pos_colIdx_b=-1;

		int flag=0, flag2=0;
		
		// flag stops the search at the first experiment whose title matches.
		for(int i=0; i<experimentKeeper.getTotalExperiment() && flag==0; i++) {

			Experiment e = experimentKeeper.getExperimentAt(i);
			if(e.getTitle().equals(experiment_string)==true) {

				experimentIdx_b = i;

				StringTokenizer st_pos = new StringTokenizer(pos_string, "-"); 
				// For "Exp1: r3-c2,c4" the first label is "r3" and the second part is "c2,c4";
				// only "c2", the text before the first ',', is matched later.
				String rowLabel_string = st_pos.nextToken().trim();
				String colLabel_string_temp = st_pos.nextToken().trim();

				ArrayList colLabel = e.getColLabel();
				ArrayList rowLabel = e.getRowLabel();
				
				for(int j=0;j<rowLabel.size() && flag2==0;j++) {
					if(((String)rowLabel.get(j)).equals(rowLabel_string)) {
						flag2 = 1; 
						start_pos_rowIdx_b = j;	
						// This scan has no early exit, so a repeated column label leaves the last
						// matching index.
						for(int k=0;k<colLabel.size(); k++) {
							if(((String)colLabel.get(k)).equals(new StringTokenizer(colLabel_string_temp, ",").nextToken().trim())) {
									start_pos_colIdx_b=k;
							}
						}
					}
				}
	
				// When the first label is not a row label, the roles swap: it is looked up among
				// the column labels and the second label among the row labels.
				if(flag2==0) { //if cannot find row label; then find column label
					int flag3=0;
					for(int j=0;j<colLabel.size() && flag3==0;j++) {
						if(((String)colLabel.get(j)).equals(rowLabel_string)) {
							flag3 = 1; 
							start_pos_colIdx_b = j;	
							for(int k=0;k<rowLabel.size(); k++) {
								if(((String)rowLabel.get(k)).equals(new StringTokenizer(colLabel_string_temp, ",").nextToken().trim())) {
										start_pos_rowIdx_b=k;
								}
							}
						}
					}
				}
				flag=1;
			}
		}

		// Direction is 1 whenever no row label matched, including when no title matched and all
		// three indices stay -1.
		int dir_b = 0;
		if(flag2 == 0)
			dir_b = 1;

		if( experimentIdx 		== experimentIdx_b	&&
			start_pos_rowIdx  	== start_pos_rowIdx_b &&
			start_pos_colIdx 	== start_pos_colIdx_b &&
			dir					== dir_b) 
		{
			 return true;
		}
		return false;
	}
	

	public boolean isVisible()
	{
		return isVisible;
	}

	public void setStealthMode()
	{
		this.isVisible = false;
	}

	public void setVisibleMode()
	{
		this.isVisible = true;
	}

	public void setBiClusterScore(double score)
	{
		this.biClusterScore = score;
	}

	public double getBiClusterScore()
	{
		return this.biClusterScore;
	}


	public void print() {
		System.out.println("Experiment #" + this.experimentIdx + " Gene #" + this.geneIdx + " @[" + this.start_pos_rowIdx + "," + this.start_pos_colIdx + "] dir = " + this.dir );
	}

}
