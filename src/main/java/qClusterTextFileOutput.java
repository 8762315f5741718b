/*
 * Writes the clusters to a text file, with each cluster's block ending in a blank line. A
 * non-empty cluster gets its ID and inhibition partner, then groups of members. Each group starts
 * with a header giving the bicluster score, the experiment title with the fixed row or column
 * label, and the q labels along the window. Below the header comes one line per gene with its
 * probe ID, accession and q intensities. A new header starts whenever a member differs from the
 * previous one by isSame.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class qClusterTextFileOutput extends qClusterOutput{
	/**
	 * Compared against GeneInfo.dir: 0 means the window runs along a row across q columns, and any
	 * other value is treated as a window down a column across q rows.
	 */
	int BY_ROW=0;
	int BY_COL=1;
	
	qClusterTextFileOutput( ExperimentKeeper e, qCluster q){
		super(e,q);
	};
	
	/**
	 * Writes each cluster to the file named by output. A failed write shows an error message.
	 */
	public void printOutput(String output){
		// try-with-resources closes the writer on both success and failure.
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(output))) {
			
			ArrayList allqCluster = qc.getQClusterObject();
	
			for ( int i=0; i < allqCluster.size(); i++){
				String sbuff = "";
				qClusterObj qobj = (qClusterObj) allqCluster.get(i);
				ArrayList gi_ArrayList = qobj.getGeneInfo();
	
				if ( gi_ArrayList.size() > 0 ){
					sbuff = "qClusterID: "+ i;	
					bw.write(sbuff);
					bw.newLine();
					sbuff = "Inhibition Pattern: qClusterID-" + qobj.getInhibitionID();
					bw.write(sbuff);
					bw.newLine();
				}
				// The first member always gets a header; later members are compared with their
				// predecessor in the loop below.
				if ( gi_ArrayList.size() > 0){
					GeneInfo gi = (GeneInfo) gi_ArrayList.get(0);
					
					Experiment e = ek.getExperimentAt(gi.experimentIdx);
					
					Gene g = (Gene) e.getGeneList().get(gi.geneIdx);
					String probeID = g.getProbeID();

					sbuff = "Bicluster Score: " + gi.getBiClusterScore();
					bw.write(sbuff);
					bw.newLine();
						
					ArrayList colLabel = e.getColLabel();
					ArrayList rowLabel = e.getRowLabel();

					if ( gi.dir == BY_ROW ){
						// The header names the fixed axis: the row label at start_pos_rowIdx for a
						// row window, the column label at start_pos_colIdx otherwise.
						sbuff = e.getTitle() + "-" +rowLabel.get(gi.start_pos_rowIdx);
					} else {
						sbuff = e.getTitle() + "-" +colLabel.get(gi.start_pos_colIdx);
					}
					bw.write(sbuff);
					bw.newLine();
					
					sbuff = "Row ID\tGene Accession";
					bw.write(sbuff);
					
					if (gi.dir == BY_ROW ){
						// Labels start at the window start and span q entries, so start 3 with q 4
						// prints labels 3 to 6; the label list must reach that far or get throws.
						for(int j= gi.start_pos_colIdx; j < (qc.q + gi.start_pos_colIdx); j++){
							sbuff = (String) colLabel.get(j);
							bw.write("\t"+sbuff);
						}
					} else {
						for(int j= gi.start_pos_rowIdx; j < (qc.q + gi.start_pos_rowIdx); j++){
							sbuff = (String) rowLabel.get(j);
							bw.write("\t"+sbuff);
						}
					}
					bw.newLine();

					sbuff = probeID;
					bw.write(sbuff);
					
					String geneAccession = g.getGeneAccession();
					sbuff =  "\t" + geneAccession;
					bw.write(sbuff);

					if ( gi.dir == BY_ROW ){
						for(int j=0; j< qc.q; j++){
							sbuff ="\t"; 
							// Intensities are read in the same order the labels were printed, so
							// each value sits under its label.
							sbuff += g.getIntensity(gi.start_pos_rowIdx, (gi.start_pos_colIdx+j) );
							bw.write(sbuff);
						}	
					} else {
						for(int j=0; j< qc.q; j++){
							sbuff ="\t"; 
							sbuff += g.getIntensity( (gi.start_pos_rowIdx+j), gi.start_pos_colIdx);
							bw.write(sbuff);
						}	
					}
					bw.newLine();
				}
				

				// Starts at 1 because the first member was already written above.
				for(int k = 1; k < gi_ArrayList.size(); k++){
					GeneInfo gi = (GeneInfo) gi_ArrayList.get(k);
					Experiment e = ek.getExperimentAt(gi.experimentIdx);
					Gene g = (Gene) e.getGeneList().get(gi.geneIdx);
					String probeID = g.getProbeID();
						
					if ( gi.isSame( (GeneInfo)gi_ArrayList.get(k-1) )== false ){
						sbuff = "Bicluster Score: " + gi.getBiClusterScore();				
						bw.write(sbuff);
						bw.newLine();
						
						ArrayList colLabel = e.getColLabel();
						ArrayList rowLabel = e.getRowLabel();

						if ( gi.dir == BY_ROW ){
							sbuff = e.getTitle() + "-" +rowLabel.get(gi.start_pos_rowIdx);
						} else {
							sbuff = e.getTitle() + "-" +colLabel.get(gi.start_pos_colIdx);
						}
						bw.write(sbuff);
						bw.newLine();
						
						sbuff = "Row ID\tGene Accession";
						bw.write(sbuff);
					
						if (gi.dir == BY_ROW ){
							for(int j= gi.start_pos_colIdx; j < (qc.q + gi.start_pos_colIdx); j++){
								sbuff = (String) colLabel.get(j);
								bw.write("\t"+sbuff);
							}
						} else {
							for(int j= gi.start_pos_rowIdx; j < (qc.q + gi.start_pos_rowIdx); j++){
								sbuff = (String) rowLabel.get(j);
								bw.write("\t"+sbuff);
							}
						}
						bw.newLine();
					}
						
					sbuff = probeID;
					bw.write(probeID);
					
					String geneAccession = g.getGeneAccession();
					sbuff = "\t" + geneAccession;
					bw.write(sbuff);
					
					if ( gi.dir == BY_ROW ){
						for(int j=0; j < qc.q; j++){
							sbuff ="\t"; 
							sbuff += g.getIntensity(gi.start_pos_rowIdx, (gi.start_pos_colIdx + j) );
							bw.write(sbuff);
						}	
					} else {
						for(int j=0; j < qc.q; j++){
							sbuff ="\t"; 
							sbuff += g.getIntensity((gi.start_pos_rowIdx+j), gi.start_pos_colIdx );
							bw.write(sbuff);
						}	
					}
					bw.newLine();
				}
				bw.newLine();
			}
		} catch (Exception e){
			// Any failure, including an out-of-range label lookup, shows this same message, and
			// the file may be left partly written.
			JOptionPane.showMessageDialog(null, "Unable to write " + output + ".", "Error", JOptionPane.ERROR_MESSAGE);
		}
			
	}	
}
