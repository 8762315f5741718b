/*
 * Singleton that runs clustering over every experiment's genes in three phases, called in order
 * after initParam. phase1 computes per-gene values using nT, phase2 assigns cluster IDs for window
 * size q and gathers them into the shared qCluster, and phase3 sorts, scores and computes
 * inhibition on those clusters.
 */
import java.util.ArrayList;

public class qClusterController {

	int q;
	double nT;
	double bT;
	ExperimentKeeper ek;
	qCluster qc;

	private qClusterController(){}
		
	public void initParam(ExperimentKeeper ek, int q, double nT){
		this.nT = nT;
		this.ek = ek;
		this.q = q;
		// qc is rebuilt on every call, so clusters from an earlier run are dropped.
		this.qc = new qCluster(q, ek);
	}
	
	private static qClusterController instance = null;
	
	public static qClusterController getInstance() {
		if(instance == null) {
			instance = new qClusterController();
		}
	  return instance;
	}

	public void setBT(double bT) {
		this.bT = bT;
	}


 	/**
 	 * There are two separate passes, so every gene in every experiment gets its double-primed
 	 * values before any gene gets its nT-based primed values.
 	 */
 	public void phase1(){
		for(int e=0; e < ek.getTotalExperiment(); e++){
			ArrayList al = ek.getExperimentAt(e).getGeneList();
			for(int g=0; g < al.size(); g++){
				Gene gene = (Gene) al.get(g);
				gene.computeOprimeprime();
				gene.computeOprimeprime_Col();
			}
		}
		
		for ( int e=0; e < ek.getTotalExperiment(); e++){
			ArrayList al = ek.getExperimentAt(e).getGeneList();
			for ( int g=0; g < al.size(); g++){
				Gene gene = (Gene) al.get(g);
				gene.computeOprime(nT);
				gene.computeOprime_Col(nT);
			}
		}
	}


	 public void phase2(){
		for(int e=0; e < ek.getTotalExperiment(); e++){
			ArrayList al = ek.getExperimentAt(e).getGeneList();
			for(int g=0; g < al.size(); g++){
				Gene gene = (Gene) al.get(g);
				gene.compute_qClusterID(q);
				gene.compute_qClusterID_Col(q);
			}
		}
		
		qc.gather_qCluster();
	 }

	public void phase3(){
		qc.sort_GeneInfo();
		qc.computeBiClusterScore();
		qc.compute_Inhibition();
	}

}
