import java.util.ArrayList;

/**
 * Prints clusters to standard output, labeling each member's window along its row (dir 0) or
 * down its column (dir 1).
 */
public class qClusterTextOutput extends qClusterOutput{
	qClusterTextOutput( ExperimentKeeper e, qCluster q){
		super(e,q);
	};
	
	public void printOutput(){
		ArrayList allqCluster = qc.getQClusterObject();
		
		for ( int i=0; i < allqCluster.size(); i++){
			qClusterObj qobj = (qClusterObj) allqCluster.get(i);
			ArrayList gi_ArrayList = qobj.getGeneInfo();
			System.out.println("qClusterID: "+ i);
			for(int k = 0; k < gi_ArrayList.size(); k++){
				GeneInfo gi = (GeneInfo) gi_ArrayList.get(k);
				Experiment e = ek.getExperimentAt(gi.experimentIdx);
				Gene g = (Gene) e.getGeneList().get(gi.geneIdx);
				String probeID = g.getProbeID();
						
				// The label header opens the cluster and repeats whenever the window (experiment,
				// start and direction) changes between consecutive entries.
				if ( k == 0 || gi.isSame((GeneInfo)gi_ArrayList.get(k-1)) == false){
					System.out.print("Experiment Label");
					ArrayList labels = gi.dir == qc.BY_ROW ? e.getColLabel() : e.getRowLabel();
					int start = gi.dir == qc.BY_ROW ? gi.start_pos_colIdx : gi.start_pos_rowIdx;
					for(int j= start; j < (qc.q + start); j++){
						String label = (String) labels.get(j);
						System.out.print("\t"+label);
					}
					System.out.println();
				}
						
				System.out.print(probeID);
				
				for(int j=0; j < qc.q; j++){
					System.out.print("\t"+ (gi.dir == qc.BY_ROW ? g.getIntensity(gi.start_pos_rowIdx, gi.start_pos_colIdx + j)
							: g.getIntensity(gi.start_pos_rowIdx + j, gi.start_pos_colIdx)) );
				}	
						
				System.out.println();
			}

			System.out.println();
		}	
	}
}
