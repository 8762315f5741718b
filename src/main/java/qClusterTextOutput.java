import java.util.ArrayList;

/**
 * Prints clusters to standard output, always labeling columns from start_pos_colIdx.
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
			// A cluster with a single entry prints only its ID line.
			if ( gi_ArrayList.size() > 1){
				GeneInfo gi = (GeneInfo) gi_ArrayList.get(0);
				Experiment e = ek.getExperimentAt(gi.experimentIdx);
				Gene g = (Gene) e.getGeneList().get(gi.geneIdx);
				String probeID = g.getProbeID();
				System.out.print("Experiment Label");
				ArrayList colLabel = e.getColLabel();
				for(int j= gi.start_pos_colIdx; j < (qc.q + gi.start_pos_colIdx); j++){
					String label = (String) colLabel.get(j);
					System.out.print("\t"+label);
				}
				System.out.println();
				System.out.print(probeID);
				// Reads columns 0 to q-1 of the start row, not from start_pos_colIdx.
				for(int j=0; j < qc.q; j++){
					System.out.print("\t"+ g.getIntensity(gi.start_pos_rowIdx, j) );
				}	
						
				System.out.println();
			}

			for(int k = 1; k < gi_ArrayList.size(); k++){
				GeneInfo gi = (GeneInfo) gi_ArrayList.get(k);
				Experiment e = ek.getExperimentAt(gi.experimentIdx);
				Gene g = (Gene) e.getGeneList().get(gi.geneIdx);
				String probeID = g.getProbeID();
						
				// The label header repeats only when the experiment changes between consecutive
				// entries.
				if ( ((GeneInfo)gi_ArrayList.get(k-1)).experimentIdx != gi.experimentIdx){
					System.out.print("Experiment Label");
					ArrayList colLabel = e.getColLabel();
					for(int j= gi.start_pos_colIdx; j < (qc.q + gi.start_pos_colIdx); j++){
						String label = (String) colLabel.get(j);
						System.out.print("\t"+label);
					}
					System.out.println();
				}
						
				System.out.print(probeID);
				
				for(int j=0; j < qc.q; j++){
					System.out.print("\t"+ g.getIntensity(gi.start_pos_rowIdx, j) );
				}	
						
				System.out.println();
			}

			System.out.println();
		}	
	}
}
