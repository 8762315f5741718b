/*
 * Reads a tab-separated expression file, splits each gene line into three experiments by a
 * per-column group code, and runs the clustering pipeline on them. The arguments are the file
 * path, q, nT and bT. The file holds one skipped line, six header lines whose first field is
 * skipped, then one line per gene that starts with its probe ID. Each value is stored in its
 * group's Gene at its row and column index, and each group's unique labels become that
 * Experiment's axes. Any exception is printed and ends the run.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class qClusterMain {

	/**
	 * Scans linearly using equals, so an empty list gives true.
	 */
	public static boolean isUnique(ArrayList al, String token){
		boolean isUnique = true;
		for(int i=0; i < al.size(); i++){
			if ( ((String)al.get(i)).equals(token) ){
				isUnique = false;
				break;
			}
		}
		return isUnique;
	}

  public static void main(String[] args) {
  	try{
	  	int i=0;
	  	int q=Integer.parseInt(args[1]);
	  	int nT=Integer.parseInt(args[2]);
	  	// All three parameters are parsed as integers, so a value such as 0.5 throws
	  	// NumberFormatException and ends the run through the catch below.
	  	int bT=Integer.parseInt(args[3]);
	  	ArrayList geneTitle = new ArrayList();
			ArrayList geneRowLabel = new ArrayList();
			ArrayList geneColLabel = new ArrayList();
			BufferedReader br = new BufferedReader(new FileReader(args[0]));
			String line = "";
		
			//0-> Read in the first line: Empty
			line = br.readLine();

			//1-> Read in 2nd Line: Gene Title
			line = br.readLine();
			StringTokenizer stk = new StringTokenizer(line, "\t");
			// The first field of each header line is a caption and is discarded before the loop.
			String token = stk.nextToken();
			while (stk.hasMoreTokens()) {
			   token = stk.nextToken();
			   if (isUnique(geneTitle, token) == true)
			   	 geneTitle.add(token);
			}
	
			//2-> Read in 3rd line: geneRowLabel
			line = br.readLine();
			stk = new StringTokenizer(line, "\t");
			token = stk.nextToken();
			while (stk.hasMoreTokens()) {
			   token = stk.nextToken();
			   geneRowLabel.add(token);
			}
	
			//3-> Read in 4th line: geneColLabel
			line = br.readLine();
			stk = new StringTokenizer(line, "\t");
			token = stk.nextToken();
			while (stk.hasMoreTokens()) {
			   token = stk.nextToken();
			   geneColLabel.add(token);
			}			
		
			//4-> Read in 5th line: group
			int[] group = new int[ geneRowLabel.size()];
			int[] rowIdx= new int[ geneRowLabel.size()];
			int[] colIdx= new int[ geneRowLabel.size()];
			i=0;
			line = br.readLine();
			stk = new StringTokenizer(line, "\t");
			token = stk.nextToken();
			while (stk.hasMoreTokens()) {
			   token = stk.nextToken();
			   group[i] = Integer.parseInt(token);
			   i++;
			}
		
			//5-> Read in 6th line: rowIdx
			i=0;
			line = br.readLine();
			stk = new StringTokenizer(line, "\t");
			token = stk.nextToken();
			while (stk.hasMoreTokens()){
				token = stk.nextToken();
				rowIdx[i] = Integer.parseInt(token);
				i++;
			}
			
			//6-> Read in 7th line: colIdx
			i=0;
	
			line = br.readLine();
			stk = new StringTokenizer(line, "\t");
			token = stk.nextToken();
			while (stk.hasMoreTokens()){
				i++;
				token = stk.nextToken();
				colIdx[i-1] = Integer.parseInt(token);
			}
		
			//7-> Read in the rest
			ArrayList genesBuffer = new ArrayList();
			while ( (line = br.readLine()) != null)
				genesBuffer.add(line);

		
			br.close();
		
	
			System.out.println("creating Genes....");
			ArrayList al0_genes = new ArrayList();
			ArrayList al1_genes = new ArrayList();
			ArrayList al2_genes = new ArrayList();

			
			for(i =0; i < genesBuffer.size(); i++){
				line = (String) genesBuffer.get(i);
				stk = new StringTokenizer(line, "\t");
				String probeID = stk.nextToken();
		
				// Each input line yields exactly three Genes, one per group, so all three
				// experiments hold the same number of genes in the same order.
				Gene g0 = new Gene(probeID,2,3);
				Gene g1 = new Gene(probeID,1,4);
				Gene g2 = new Gene(probeID,4,3);
			
				int idx = 0;
				while(stk.hasMoreTokens()){
					token = stk.nextToken();
					double val = 0;
					// A literal NaN cell is stored as 0 rather than Double.NaN.
					if ( token.equals("NaN") == false)
						val = Double.parseDouble(token);
					
					// A column whose group is not 0, 1 or 2 is skipped but still advances idx.
					if ( group[idx] ==0 ) //g0	
					 g0.setIntensity(rowIdx[idx], colIdx[idx], val);
			    else if (group[idx] == 1) //g1
    				g1.setIntensity(rowIdx[idx], colIdx[idx], val);
		    	else if (group[idx] == 2) //g2
    				g2.setIntensity(rowIdx[idx], colIdx[idx], val);
	    		idx++;
			    
				}
				al0_genes.add(g0);
				al1_genes.add(g1);
				al2_genes.add(g2);
	
			}
		
			ArrayList e0_row = new ArrayList();
			ArrayList e1_row = new ArrayList();
			ArrayList e2_row = new ArrayList();
			// Row labels are collected per group without duplicates, in first-seen order; for
			// example, labels A, A, B in group 0 give e0_row [A, B].
			for ( i = 0; i < geneRowLabel.size(); i++){
				line = (String) geneRowLabel.get(i);

				if ( group[i] == 0 ){
					if (isUnique(e0_row, line) == true) e0_row.add(geneRowLabel.get(i));
				}
				else if (group[i] == 1) {
					if (isUnique(e1_row, line) == true) e1_row.add(geneRowLabel.get(i));
				}
				else if (group[i] == 2) {
					if (isUnique(e2_row, line) == true) e2_row.add(geneRowLabel.get(i));
				}
			}


			ArrayList e0_col = new ArrayList();
			ArrayList e1_col = new ArrayList();
			ArrayList e2_col = new ArrayList();
			// Column labels are indexed by the same group array, so the column-label line is
			// assumed to line up with the group line.
			for ( i = 0; i < geneColLabel.size(); i++){
				line = (String) geneColLabel.get(i);

				if ( group[i] == 0 ){
					if (isUnique(e0_col, line) == true)
					e0_col.add(geneColLabel.get(i));
				}
				else if (group[i] == 1) {
					if (isUnique(e1_col, line) == true) 
					e1_col.add(geneColLabel.get(i));
				}
				else if (group[i] == 2) {
					if (isUnique(e2_col, line) == true) e2_col.add(geneColLabel.get(i));
				}
			}

			ArrayList experimentList = new ArrayList();
			Experiment e_0 = new Experiment(e0_row, e0_col, al0_genes);
			Experiment e_1 = new Experiment(e1_row, e1_col, al1_genes);
			Experiment e_2 = new Experiment(e2_row, e2_col, al2_genes);

			experimentList.add(e_0);
			experimentList.add(e_1);
			experimentList.add(e_2);
						
			ExperimentKeeper ek = new ExperimentKeeper(experimentList);
			// initParam must run before the phases, because phase1 reads the ExperimentKeeper and
			// phase2 uses the qCluster it creates.
			qClusterController controller = qClusterController.getInstance();
			controller.initParam(ek, q, nT);
			controller.setBT(bT);
			System.out.println("Creating qClusterController Phase 1 ...");
			controller.phase1();
			System.out.println("Creating qClusterController Phase 2 ...");
			controller.phase2();
			System.out.println("Creating qClusterController Phase 3 ...");
			controller.phase3();		
			
			System.out.println("Writing Text Output");
			qClusterTextOutput qcto = new qClusterTextOutput(ek, controller.qc);
			qcto.printOutput();
  	} catch(Exception e){
			   System.out.println(e.toString());
  		}
	}

}
