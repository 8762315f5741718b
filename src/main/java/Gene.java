/**
 * Holds one gene's matrix. Adjacent steps along rows and down columns become ratios, the ratios
 * are reduced to -1, 0 or 1, and windows of these are encoded in base 3.
 */
public class Gene
{
	private double[][] intensity, Oprimeprime, Oprimeprime_Col; ///Main data
	private int[][] Oprime, Oprime_Col;
	private int[][] qClusterID_Col, qClusterID;
	private String probeID, geneAccession;
	private int totalrow, totalcol;

	Gene (String probeID, String geneAccession, int totalrow, int totalcol, double[][] intensity) {
		this.probeID = probeID;
		this.totalrow = totalrow;
		this.totalcol = totalcol;
		// The matrix is kept by reference, not copied.
		this.intensity = intensity; //copy and transfer the reference; then, intensity should be readonly, no modification allowed
		this.geneAccession = geneAccession;

		// Each value compares a cell with its right neighbour, so there is one fewer column. Needs
		// totalcol >= 1, otherwise the array size is negative.
		Oprimeprime = new double[totalrow][totalcol-1]; //store the computed O prime prime value automatically (inside computeOprimeprime);
		Oprime = new int[totalrow][totalcol-1]; //store the computed O prime value automatically (inside computeOprime);
		// Each value compares a cell with the cell below, so there is one fewer row. Needs
		// totalrow >= 1.
		Oprimeprime_Col = new double[totalrow-1][totalcol]; //store the computed O prime prime (column) value automatically (inside computeOprimeprime_Col);
		Oprime_Col = new int[totalrow-1][totalcol]; //store the computed O prime (column) value automatically (inside computeOprime_Col);
	}

	//a gene with no accession whose zero matrix is filled by setIntensity
	Gene (String probeID, int totalrow, int totalcol) {
		this(probeID, null, totalrow, totalcol, new double[totalrow][totalcol]);
	}

	public void setIntensity(int row, int col, double value) {
		intensity[row][col] = value;
	}

	public String getGeneAccession() {
		return geneAccession;
	}


	/*
	* Computing the row qClusterID, this qClusterID is based on the Oprime values (computed by the computeOprime() method). 
	*/
	public void compute_qClusterID(int lengthOfCluster)
	{
		final int L = lengthOfCluster;

		// If the row is shorter than L, qClusterID is left as it was, which is null before the
		// first call.
		if(totalcol-L+1<=0) {
			return;
		}

		qClusterID = new int[totalrow][totalcol-L+1];

		int tempOPrime;

		for(int i=0;i<totalrow;i++) {
			for(int j=0;j<totalcol-L+1;j++) {
				qClusterID[i][j] = 0;
				for(int k=0;k<L-1;k++) {
					tempOPrime = Oprime[i][k+j];
					if(Oprime[i][k+j]==-1) { //just a hack for the qClusterID value, see the spec
						tempOPrime = 2;
					}
					qClusterID[i][j] += tempOPrime*Math.pow(3, L-2-k);
				}
			}
		}
		
	}

	/*
	* Computing the column qClusterID, this qClusterID is based on the Oprime_Col values (computed by the computeOprime_Col() method). 
	*/
	public void compute_qClusterID_Col(int lengthOfCluster)
	{
		final int L = lengthOfCluster;

		if(totalrow-L+1<=0) {
			return;
		}

		qClusterID_Col = new int[totalrow-L+1][totalcol];

		int tempOPrime;

		for(int j=0;j<totalcol;j++) {
			for(int i=0;i<totalrow-L+1;i++) {
				qClusterID_Col[i][j] = 0;
				for(int k=0;k<L-1;k++) {
					tempOPrime = Oprime_Col[k+i][j];
					if(Oprime_Col[k+i][j]==-1) { //just a hack for the qClusterID value, see the spec
						tempOPrime = 2;
					}
					qClusterID_Col[i][j] += tempOPrime*Math.pow(3, L-2-k);
				}
			}
		}
		
	}

	//prints the intensity and qClusterID matrices, used mainly for debugging
	public void print_qClusterID(int lengthOfCluster)
	{
		final int L = lengthOfCluster;

		//printing out intensity
		System.out.println("Printing intensity");
		for(int i=0; i<totalrow; i++) {
			for(int j=0; j<totalcol;j++) {
				System.out.print("\t" + intensity[i][j]);
			}
			System.out.println();
		}
		
		//printing out qClusterID
		System.out.println("Printing qClusterID");
		for(int i=0; i<totalrow; i++) {
			for(int j=0; j<totalcol-L+1; j++) {
				System.out.print("\t" + qClusterID[i][j]);
			}
			System.out.println();
		}

		System.out.println();

		//printing out qClusterID_Col
		for(int i=0; i<totalrow-L+1; i++) {
			for(int j=0; j<totalcol; j++) {
				System.out.print("\t" + qClusterID_Col[i][j]);
			}
			System.out.println();
		}


	}
	
	/*
	* This method used to compute the Oprimeprime values based on its definition (see the spec) and stored it
	* into this.Oprimeprime matrix.
	*/
	public void computeOprimeprime()
	{
		for(int i=0;i<totalrow;i++) {
			for(int j=0;j<totalcol-1; j++) {
				// A relative change from zero has no value, so only the sign of the next cell is
				// recorded. If the next cell is NaN, no branch assigns.
				if(intensity[i][j] == 0) {
					if(intensity[i][j+1] == 0)
						Oprimeprime[i][j] = 0; //0,0
					else
					if(intensity[i][j+1] < 0)
						Oprimeprime[i][j] = -1; //0,-
					else
					if(intensity[i][j+1] > 0)
						Oprimeprime[i][j] = 1; //0,+
				}
				else {
					// Dividing by the absolute value makes the sign follow the direction. For
					// example, 2 to 3 gives 0.5 and -2 to -3 gives -0.5.
					Oprimeprime[i][j] = (intensity[i][j+1]-intensity[i][j])/ Math.abs(intensity[i][j]);
				}
			}
		}
	}

	/*
	* This method used to compute the (column) Oprimeprime values based on its definition (see the spec) and stored it
	* into this.Oprimeprime_Col matrix.
	*/
	public void computeOprimeprime_Col()
	{
		for(int j=0;j<totalcol;j++) {
			for(int i=0;i<totalrow-1; i++) {
				if(intensity[i][j] == 0) {
					if(intensity[i+1][j] == 0)
						Oprimeprime_Col[i][j] = 0; //0,0
					else
					if(intensity[i+1][j] < 0)
						Oprimeprime_Col[i][j] = -1; //0,-
					else
					if(intensity[i+1][j] > 0)
						Oprimeprime_Col[i][j] = 1; //0,+
				}
				else {
					Oprimeprime_Col[i][j] = (intensity[i+1][j]-intensity[i][j])/ Math.abs(intensity[i][j]);
				}
			}
		}
	}

	/*
	* This method computes the Oprime values (this.Oprime; for rows) from the Oprimeprime matrix:
	* 1 where the value is at least 'pi', -1 where it is at most -'pi', otherwise 0.
	*
	* @param pi Threshold for the Oprimeprime values
	*
	*/
	public void computeOprime(double pi)
	{
		// Both bounds are inclusive. With pi 0.5, 0.5 gives 1, -0.5 gives -1 and 0.49 gives 0.
		// With pi 0 or less, every value >= pi gives 1.
		final double threshold = pi;

		for(int i=0;i<totalrow;i++) {
			for(int j=0; j<totalcol-1; j++) {
				if(Oprimeprime[i][j]>=threshold)
					Oprime[i][j] = 1;
				else
				if(Oprimeprime[i][j]<=-1*threshold)
					Oprime[i][j] = -1;
				else
					Oprime[i][j] = 0;
			}
		}

	}
	
	/*
	* This method computes the Oprime (column) values (this.Oprime_Col) from the Oprimeprime_Col matrix:
	* 1 where the value is at least 'pi', -1 where it is at most -'pi', otherwise 0.
	*
	* @param pi Threshold for the Oprimeprime_Col values
	*
	*/
	public void computeOprime_Col(double pi)
	{
		final double threshold = pi;

		// Must run after computeOprimeprime_Col.
		for(int i=0;i<totalrow-1;i++) {
			for(int j=0; j<totalcol; j++) {
				if(Oprimeprime_Col[i][j]>=threshold)
					Oprime_Col[i][j] = 1;
				else
				if(Oprimeprime_Col[i][j]<=-1*threshold)
					Oprime_Col[i][j] = -1;
				else
					Oprime_Col[i][j] = 0;
			}
		}

	}

/*--getters------------------------------------------------------------------------*/

	public double getIntensity(int row, int col) {
		return intensity[row][col];
	}

	public int getOPrime(int row, int col) {
		return Oprime[row][col];
	}
	
	public int getOPrime_Col(int row, int col) {
		return Oprime_Col[row][col];
	}

	public String getProbeID() {
		return probeID;
	}

	/*
	* This method returns the reference of row qClusterID which is a 2D matrix
	*
	* @return reference of qClusterID
	*/
	public int[][] getQClusterID() {
		return qClusterID;
	}

	/*
	* This method returns the reference of column qClusterID which is a 2D matrix
	*
	* @return reference of qClusterID_Col
	*/
	public int[][] getQClusterID_Col() {
		return qClusterID_Col;
	}

	public int getTotalRow() {
		return this.totalrow;
	}

	public int getTotalCol() {
		return this.totalcol;
	}
}
