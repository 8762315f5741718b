/**
 * Pairs a probe ID with a gene accession; sameProbe checks a given ID against the stored probe ID
 * with String.equals.
 */
public class Probe_Gene_Obj {
	private String probeID;
	private String geneAccession;
	
	Probe_Gene_Obj (String probeID, String geneAccession)
	{
		this.probeID = probeID;
		this.geneAccession = geneAccession;
	}
	
	public String getProbeID()
	{
		return probeID;
	}
	
	public String getGeneAccession()
	{
		return geneAccession;
	}
	
	public boolean sameProbe(String x)
	{
		if (x.equals(probeID))
			return true;
		return false;
	}
}
