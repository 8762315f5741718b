/*
 * Holds one cluster's GeneInfo entries and the ID of its inhibition partner. setGeneInfo replaces
 * the list by reference.
 */
import java.util.ArrayList;

public class qClusterObj {

	private ArrayList geneInfo;
	private int inhibitionID;
		
	qClusterObj(){
		this.geneInfo = new ArrayList();
	};
	
	public void setInhibitionID(int id){
		this.inhibitionID = id;
	}
	
	public int getInhibitionID(){ 
		return inhibitionID; 
	}
	
	public void addGeneInfo(GeneInfo g){  
		geneInfo.add(g);
	}

	public void setGeneInfo(ArrayList al){  
		geneInfo = al;
	}

	public ArrayList getGeneInfo(){
		return geneInfo;
	}

}
