/**
 * Base for output writers, holding the experiment store and cluster results.
 */
public class qClusterOutput {

	protected ExperimentKeeper ek;
	protected qCluster qc;
	
	qClusterOutput( ExperimentKeeper e, qCluster q){
		this.qc = q;
		this.ek = e;
	}
}
