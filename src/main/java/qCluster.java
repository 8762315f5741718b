import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class qCluster	{

	/**
	* Direction of a trend: along a column.
	*/
	int BY_COL = 1;

	/**
	* Direction of a trend: along a row.
	*/
	int BY_ROW = 0;

	/**
	* One qClusterObj per q-Tendency cluster (3^(q-1) of them).
	*/
	ArrayList qClusterObject;

	/**
	* Access to the information of every experiment.
	*/
	ExperimentKeeper ek;

	/**
	* Length of subsequence.
	*/
	int q;

	/**
	* This array is used to store a bicluster's score for every q node-set.
	*/
	ArrayList biClusterScoreArray ;

	/**
	* Variables used to store informations when displaying color-histogram.
	*/
	double x[];
	/**
	 * Filled by generateDataForHist: x holds the distinct scores and y their counts.
	 */
	int y[];

	/**
	* Visible trend names of the current q-Tendency cluster and the column names of the table.
	*/
	Vector v;
	Vector header;

	/**
	 * Distinct entries found by the most recent trend panel generation.
	 */
	ArrayList geneInfoTarget;

	/**
	* Variable used to store the index of current q-Tendency cluster ID.
	*/
	int cur_qClusterID;

	/**
	* Biclusters whose score is greater than this value are hidden.
	* Set by filterBiCluster(double).
	*/
	double maxScore = 1.1;

	/**
	* Constructor of the object of this class.
	* @param q length of subsequence
	* @param ek access the information of every experiment
	*/
	qCluster( int q, ExperimentKeeper ek ) {
		this.q = q;
		this.ek = ek;
		this.qClusterObject = new ArrayList();
		this.biClusterScoreArray = new ArrayList();

		// One cluster per pattern of q-1 steps, each step being -1, 0 or 1; q = 3 gives 3^2 = 9
		// clusters.
		for ( int i = 0; i < (int)(Math.pow(3,q-1)); i++) {
			qClusterObj o = new qClusterObj();
			this.qClusterObject.add(i, o);
		}//end "for" loop
	}


	/**
	* <br>Mark stealth trend
	* <br>Hides the trends named by the given specifications ("title: label-label,...")
	* within the current q-Tendency cluster.
	*/
	public void markStealthTrend( String[] specifications ) {
		for (int i = 0; i<specifications.length; i++) {
			String spec = specifications[i];
			StringTokenizer st = new StringTokenizer(spec, ":");
			String title = (st.nextToken()).trim();

			String rest = st.nextToken();
			st = new StringTokenizer(rest, "-");
			// The part after ':' is split at '-'. The first label is a row label for a row-wise
			// trend or a column label for a column-wise one. The label before the first ',' gives
			// the start position along the trend.
			String rowOrcol_Label = (st.nextToken()).trim();

			String col_Label = new StringTokenizer((st.nextToken()), ",").nextToken().trim();

			for (int k=0; k<ek.getTotalExperiment(); k++) {
                Experiment experiment = ek.getExperimentAt(k);
                if (experiment.getTitle().equals(title)) {
					int experimentIdx = k;
					ArrayList rowLabel = experiment.getRowLabel();
					ArrayList colLabel = experiment.getColLabel();
					int start_pos_rowIdx = 0, start_pos_colIdx = 0, dir = 0;
					boolean found = false;

					for (int tmp = 0; tmp<rowLabel.size(); tmp++) {
						if ( (((String)rowLabel.get(tmp)).equals(rowOrcol_Label)) ) {
							dir = BY_ROW;
							start_pos_rowIdx = tmp;
							found = true;
							break;
						}
					}//end "for" loop

					// not a row label, so the trend runs along a column
					if (!found) {
						dir = BY_COL;
					}

					// Runs only when no row label matched. If the label matches neither, both
					// start indices stay 0 with dir BY_COL.
					for (int tmp = 0; tmp<colLabel.size() && !found; tmp++) {
						if ( (((String)colLabel.get(tmp)).equals(rowOrcol_Label)) ) {
							start_pos_colIdx = tmp;
							found = true;
							break;
						}
					}//end "for" loop

					if (dir == BY_ROW) {
						for (int tmp = 0; tmp<colLabel.size(); tmp++) {
							if ( (((String)colLabel.get(tmp)).equals(col_Label)) ) {
								start_pos_colIdx = tmp;
								break;
							}
						}//end "for" loop
					}
					else {
						for (int tmp = 0; tmp<rowLabel.size(); tmp++) {
							if ( (((String)rowLabel.get(tmp)).equals(col_Label)) ) {
								start_pos_rowIdx = tmp;
								break;
							}
						}//end "for" loop
					}


					GeneInfo geneInfo = new GeneInfo(experimentIdx, start_pos_rowIdx, start_pos_colIdx, dir);
					// Acts on cur_qClusterID, set by generateTrendforSelectionPanel.
					qClusterObj qcluObj = (qClusterObj)qClusterObject.get(cur_qClusterID);
					ArrayList listObj = qcluObj.getGeneInfo();

					for (int tmp=0; tmp<listObj.size(); tmp++) {
						GeneInfo myObj = (GeneInfo)listObj.get(tmp);
						// Every entry equal to geneInfo by isSame is marked, not only the first.
						if ( myObj.isSame(geneInfo) ) {
							myObj.setStealthMode();
							listObj.set( tmp, myObj );
						}
					}//end "for" loop

					qcluObj.setGeneInfo(listObj);
					qClusterObject.set( cur_qClusterID, qcluObj );
					// Only the first experiment with the given title is used.
					break;
				}
			}//end "for" loop
		}//end 1st "for" loop
	}

	/**
	* <br>Mark visible trend
	* <br>Shows the trends named by the given specifications ("title: label-label,...")
	* within the current q-Tendency cluster.
	*/
	public void markVisibleTrend( String[] specifications ) {
		for (int i = 0; i<specifications.length; i++) {
			String spec = specifications[i];
			StringTokenizer st = new StringTokenizer(spec, ":");
			String title = st.nextToken();

			String rest = st.nextToken();
			st = new StringTokenizer(rest, "-");
			String rowOrcol_Label = (st.nextToken()).trim();
			String col_Label = new StringTokenizer((st.nextToken()), ",").nextToken();
			for (int k=0; k<ek.getTotalExperiment(); k++) {
                Experiment experiment = ek.getExperimentAt(k);
                if (experiment.getTitle().equals(title)) {
					int experimentIdx = k;
					ArrayList rowLabel = experiment.getRowLabel();
					ArrayList colLabel = experiment.getColLabel();
					int start_pos_rowIdx = 0, start_pos_colIdx = 0, dir = 0;
					boolean found = false;

					for (int tmp = 0; tmp<rowLabel.size(); tmp++) {
						if ( (((String)rowLabel.get(tmp)).equals(rowOrcol_Label)) ) {
							dir = BY_ROW;
							start_pos_rowIdx = tmp;
							found = true;
							break;
						}
					}//end "for" loop

					// not a row label, so the trend runs along a column
					if (!found) {
						dir = BY_COL;
					}

					for (int tmp = 0; tmp<colLabel.size() && !found; tmp++) {
						if ( (((String)colLabel.get(tmp)).equals(rowOrcol_Label)) ) {
							start_pos_colIdx = tmp;
							found = true;
							break;
						}
					}//end "for" loop

					if (dir == BY_ROW) {
						for (int tmp = 0; tmp<colLabel.size(); tmp++) {
							if ( (((String)colLabel.get(tmp)).equals(col_Label)) ) {
								start_pos_colIdx = tmp;
								break;
							}
						}//end "for" loop
					}
					else {
						for (int tmp = 0; tmp<rowLabel.size(); tmp++) {
							if ( (((String)rowLabel.get(tmp)).equals(col_Label)) ) {
								start_pos_rowIdx = tmp;
								break;
							}
						}//end "for" loop
					}

					GeneInfo geneInfo = new GeneInfo(experimentIdx, start_pos_rowIdx, start_pos_colIdx, dir);
					qClusterObj qcluObj = (qClusterObj)qClusterObject.get(cur_qClusterID);
					ArrayList listObj = qcluObj.getGeneInfo();

					for (int tmp=0; tmp<listObj.size(); tmp++) {
						GeneInfo myObj = (GeneInfo)listObj.get(tmp);
						if ( myObj.isSame(geneInfo) ) {
							myObj.setVisibleMode();
							listObj.set( tmp, myObj );
						}
					}//end "for" loop

					qcluObj.setGeneInfo(listObj);

					qClusterObject.set( cur_qClusterID, qcluObj );
					break;
				}
			}//end "for" loop
		}//end 1st "for" loop
	}

	/**
	* @return the id of the first q-Tendency cluster.
	*/
	public int findFirstqClusterID() {
		int first_qClusterID = 0;
		boolean status = false;
		// Also returns 0 when every cluster is empty.
		for (int i=0; (i<qClusterObject.size()) && !status; i++) {
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();
			if (geneInfo.size() > 0) {
				first_qClusterID = i;
				status = true;
			}
		}//end "for" loop

		return first_qClusterID;
	}

	public Vector generateDifferenceGeneList( int qClusterID, Vector visibleList, Vector stealthList ) {
		Vector v = new Vector();
		ArrayList clusterList = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		ArrayList elementSet = new ArrayList();
		ArrayList elementSet2 = new ArrayList();

		for (int i=0; i<visibleList.size(); i++)
		{
			String clusteredGene = (String)visibleList.get(i);

			for (int tmp = 0; tmp < clusterList.size(); tmp++)
			{
				GeneInfo obj = (GeneInfo)clusterList.get(tmp);
				boolean isSame = obj.isSame(clusteredGene, ek);

				if (isSame)
				{
					// this is our group
					int experimentIdx = obj.experimentIdx;
					int geneIdx = obj.geneIdx;
					Experiment ep = ek.getExperimentAt( experimentIdx );
					ArrayList geneList = ep.getGeneList();
					Gene foundGene = (Gene)geneList.get(geneIdx);

					String gene_accession = foundGene.getGeneAccession();
					String probe_id = foundGene.getProbeID();

					Probe_Gene_Obj e_obj = new Probe_Gene_Obj(probe_id,gene_accession);
					elementSet.add( probe_id );
					elementSet2.add( e_obj );
				}
			}// end 2nd "for" loop
		}// end 1st "for" loop


		// filter by stealth mode

		ArrayList elementSet3 = new ArrayList();
		for (int i=0; i<stealthList.size(); i++)
		{
			String clusteredGene = (String)stealthList.get(i);

			for (int tmp = 0; tmp < clusterList.size(); tmp++)
			{
				GeneInfo obj = (GeneInfo)clusterList.get(tmp);
				boolean isSame = obj.isSame(clusteredGene, ek);

				if (isSame)
				{
					// this is our group
					int experimentIdx = obj.experimentIdx;
					int geneIdx = obj.geneIdx;
					Experiment ep = ek.getExperimentAt( experimentIdx );
					ArrayList geneList = ep.getGeneList();
					Gene foundGene = (Gene)geneList.get(geneIdx);

					String probe_id = foundGene.getProbeID();

					elementSet3.add( probe_id );
				}
			}// end 2nd "for" loop
		}// end 1st "for" loop

		// do not pay attention to this tendency list
		elementSet = Utility.getDifference( elementSet, elementSet3 );


		// The difference is taken on probe IDs; each remaining probe takes the gene accession of
		// its first visible occurrence.
		for (int i = 0; i<elementSet.size(); i++)
		{
			String value = (String)elementSet.get(i);
			int pos = -1;
			boolean status = false;

			for (int k = 0; k < elementSet2.size() && !status; k++)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(k);
				boolean isSame = obj.sameProbe(value);
				if (isSame)
				{
					pos = k;
					status = true;
				}
			}//end "for" loop

			if (pos != -1)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(pos);

				Vector tmp = new Vector();
				tmp.add( obj.getProbeID() );
				tmp.add( obj.getGeneAccession()  );
				v.add( tmp );
			}
		}//end "for" loop

		return v;
	}


	public Vector generateIntersectionGeneList( int qClusterID ) {
		Vector v = new Vector();
		// Reads this.v, whose size is passed to Utility.getIntersection as the number of visible
		// trends, so generateTrendforSelectionPanel must have run for this cluster first.
		ArrayList clusterList = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		ArrayList elementSet = new ArrayList();
		ArrayList elementSet2 = new ArrayList();

		for (int i=0; i<clusterList.size(); i++)
		{
			GeneInfo obj = (GeneInfo)clusterList.get(i);
			int experimentIdx = obj.experimentIdx;
			int geneIdx = obj.geneIdx;
			if ( obj.isVisible() )
			{
				Experiment ep = ek.getExperimentAt( experimentIdx );
				ArrayList geneList = ep.getGeneList();
				Gene foundGene = (Gene)geneList.get(geneIdx);

				String gene_accession = foundGene.getGeneAccession();
				String probe_id = foundGene.getProbeID();
				Probe_Gene_Obj e_obj = new Probe_Gene_Obj(probe_id,gene_accession);
				elementSet.add( probe_id );
				elementSet2.add( e_obj );
			}
		}//end "for" loop

		// the number of visible trends of the current cluster
		ArrayList res = Utility.getIntersection( elementSet, this.v.size() );
		for (int i = 0; i<res.size(); i++)
		{
			String value = (String)res.get(i);
			int pos = -1;
			boolean status = false;

			for (int k = 0; k < elementSet2.size() && !status; k++)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(k);
				boolean isSame = obj.sameProbe(value);
				if (isSame)
				{
					pos = k;
					status = true;
				}
			}//end "for" loop

			if (pos != -1)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(pos);

				Vector tmp = new Vector();
				tmp.add( obj.getProbeID() );
				tmp.add( obj.getGeneAccession()  );
				v.add( tmp );
			}
		}//end "for" loop

		return v;
	}

	public Vector generateUnionGeneList( int qClusterID ) {
		Vector v = new Vector();
		ArrayList clusterList = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		ArrayList elementSet = new ArrayList();
		ArrayList elementSet2 = new ArrayList();

		for (int i=0; i<clusterList.size(); i++)
		{
			GeneInfo obj = (GeneInfo)clusterList.get(i);
			int experimentIdx = obj.experimentIdx;
			int geneIdx = obj.geneIdx;
			if ( obj.isVisible() )
			{
				Experiment ep = ek.getExperimentAt( experimentIdx );
				ArrayList geneList = ep.getGeneList();
				Gene foundGene = (Gene)geneList.get(geneIdx);

				String gene_accession = foundGene.getGeneAccession();
				String probe_id = foundGene.getProbeID();
				Probe_Gene_Obj e_obj = new Probe_Gene_Obj(probe_id,gene_accession);
				elementSet.add( probe_id );
				elementSet2.add( e_obj );
			}
		}


		ArrayList res = Utility.getUnion( elementSet );
		for (int i = 0; i<res.size(); i++)
		{
			String value = (String)res.get(i);
			int pos = -1;
			boolean status = false;

			for (int k = 0; k < elementSet2.size() && !status; k++)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(k);
				boolean isSame = obj.sameProbe(value);
				if (isSame)
				{
					pos = k;
					status = true;
				}
			}//end "for" loop

			if (pos != -1)
			{
				Probe_Gene_Obj obj = (Probe_Gene_Obj)elementSet2.get(pos);

				Vector tmp = new Vector();
				tmp.add( obj.getProbeID() );
				tmp.add( obj.getGeneAccession()  );
				v.add( tmp );
			}
		}//end "for" loop

		return v;
	}

	ArrayList tooltipList;/*One list of tooltip strings per displayed trend*/

	/**
	* Builds the data of the trend display panel for a q-Tendency cluster.
	* <br> Consecutive identical entries of the cluster form a group; for every visible group
	* the intensities along the whole row (or column) are averaged over the group's genes.
	* Each trend is shifted so that its start position lies at x = 0.
	*/
	public XYDataset generateDataForTrendDisplayPanel( int qClusterID ) {
		XYDataset xyDataset = null;
		ArrayList geneInfo = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		// tooltip
		tooltipList = new ArrayList();

		int start_idx = 0;
		// An empty cluster returns null rather than an empty dataset.
		if (geneInfo.size() > 0) {
			ArrayList geneInfoList = new ArrayList();	// sub list
			ArrayList geneInfo_listOfList = new ArrayList();
			// Stops one short because it peeks at start_idx+1; the last entry is added after the
			// loop and closes the final group.
			while ( start_idx < geneInfo.size() - 1 ) {
				GeneInfo currentObj = (GeneInfo)geneInfo.get(start_idx);

				// the next entry belongs to the same group
				if ( currentObj.isSame( (GeneInfo)geneInfo.get(start_idx+1) ) ) {
					geneInfoList.add( currentObj ) ;
					start_idx++;
				}
				else {
					// end of the current group
					geneInfoList.add( currentObj ) ;
					// The visibility of a group's last entry decides whether the whole group is
					// shown.
					if (currentObj.isVisible()) {
						geneInfo_listOfList.add(geneInfoList);
					}
					geneInfoList = new ArrayList();
					start_idx++;
				}
			}//end "while" loop

			GeneInfo currentObj = (GeneInfo)geneInfo.get(geneInfo.size()-1);
			geneInfoList.add(currentObj) ;
			if (currentObj.isVisible()) {
				geneInfo_listOfList.add(geneInfoList);
			}

			// averaged intensities of every visible group
			ArrayList yValues = new ArrayList();
			double[] dataForTrendDisplayPanel = null;
			int[] start_pos = new int[geneInfo_listOfList.size()];

			for (int i=0; i < geneInfo_listOfList.size() ; i++) {
				// at index i
				geneInfoList = (ArrayList)geneInfo_listOfList.get(i);
				// construct tooltipString
				GeneInfo o = (GeneInfo)geneInfoList.get(0);
				int experimentIdx 	= o.experimentIdx;
				Experiment ep 		= ek.getExperimentAt( experimentIdx );
				String title 		= ep.getTitle();
				ArrayList tooltipStrings = new ArrayList();
				ArrayList ColLabel_List = ep.getColLabel();
				ArrayList RowLabel_List = ep.getRowLabel();
				// The first entry's direction is used for every member of the group.
				int dir = o.dir;
				int total_columnListSize = 0;

				if (o.dir == BY_ROW) {
					// horizontal
					total_columnListSize = ep.getColLabel().size();
					for (int k=0; k<total_columnListSize; k++) {
						String gene_accession = new StringBuffer( title ).append(": ").append( RowLabel_List.get(o.start_pos_rowIdx) ).append("-").append( ColLabel_List.get(k) ).append(" ").toString();
						tooltipStrings.add(gene_accession);
					}
					// x offset of the trend
					start_pos[i] = o.start_pos_colIdx;
				}
				else {
					// vertical
					total_columnListSize = ep.getRowLabel().size();
					for (int k=0; k<total_columnListSize; k++) {
						String gene_accession = new StringBuffer( title ).append(": ").append( ColLabel_List.get(o.start_pos_colIdx) ).append("-").append( RowLabel_List.get(k) ).append(" ").toString();
						tooltipStrings.add(gene_accession);
					}
					// x offset of the trend
					start_pos[i] = o.start_pos_rowIdx;
				}
				// one tooltip string per point of the trend
				tooltipList.add(tooltipStrings);

				// intensity data of each gene occurrence
				dataForTrendDisplayPanel = new double[total_columnListSize];
				// initialized with 0
				for (int k=0; k<dataForTrendDisplayPanel.length; k++){
					dataForTrendDisplayPanel[k] = 0;
				}
				// sum the intensities over the group
				for (int k=0; k<geneInfoList.size(); k++) {
					GeneInfo occ		= (GeneInfo)geneInfoList.get(k);
					int occ_experimentIdx = occ.experimentIdx;
					Experiment tmp_ep 	= ek.getExperimentAt( occ_experimentIdx );
					int occ_start_pos_rowIdx 	= occ.start_pos_rowIdx;
					int occ_start_pos_colIdx 	= occ.start_pos_colIdx;

					ArrayList tmp_list = tmp_ep.getGeneList();
					Gene foundGene = (Gene)tmp_list.get(occ.geneIdx);
					if ( dir == BY_ROW ) {
						// The whole row is averaged, not only the q-long window, so the trend
						// covers every column.
						for (int p=0; p<dataForTrendDisplayPanel.length ; p++) {
							dataForTrendDisplayPanel[p] += foundGene.getIntensity( occ_start_pos_rowIdx , p );
						}//end 1st "for" loop
					}
					else {
						for (int p=0; p<dataForTrendDisplayPanel.length ; p++) {
							dataForTrendDisplayPanel[p] += foundGene.getIntensity( p , occ_start_pos_colIdx );
						}//end 1st "for" loop
					}
				}//end 2nd "for" loop

				// average
				for (int k=0; k<dataForTrendDisplayPanel.length ; k++) {
					// A group always has at least one entry, so this never divides by zero.
					dataForTrendDisplayPanel[k] /= geneInfoList.size();
				}//end "for" loop

				yValues.add(dataForTrendDisplayPanel);
			}//end 1st "for" loop

			TrendSeriesGenerator trendSeriesGenerator = new TrendSeriesGenerator();
			xyDataset = trendSeriesGenerator.createSeriesCollection();

		    // yValues and start_pos hold one entry per visible group, in order of first
		    // appearance. v holds one name per visible distinct entry, from
		    // generateTrendforSelectionPanel, in the same order. Index i pairs them, so v must
		    // have been built for this same cluster after the last visibility change.
		    for (int i=0; i<v.size(); i++) {
				// sub trend
				XYSeries subTrend = trendSeriesGenerator.createNewSeries( (String)v.get(i) );
				dataForTrendDisplayPanel = (double[])yValues.get(i);
				int shifted_index = start_pos[i];
				for (int p=0; p<dataForTrendDisplayPanel.length; p++) {
					// Example: start column 3 in a row of 8 gives x = -3..4, so the matched
					// windows of all trends begin at x = 0.
					trendSeriesGenerator.addPoint(subTrend, (p - shifted_index), dataForTrendDisplayPanel[p]);
				}// end DATA "for" loop
		    	trendSeriesGenerator.addSeries2Collection( (XYSeriesCollection)xyDataset, subTrend );
		    }// end SERIES "for" loop
		}//end "if" loop

		return xyDataset;
	}

	/**
	* Names of the hidden trends of a q-Tendency cluster whose score does not exceed maxScore
	* (to deselection panel)
	*/
	public Vector generateTrendforDeselectionPanel( int qClusterID ) {
		ArrayList geneInfo = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		geneInfoTarget = new ArrayList();
		Vector v = new Vector();

		// find distinct elements
		for (int i=0; i<geneInfo.size(); i++)
		{
			GeneInfo obj = (GeneInfo)geneInfo.get(i);
			boolean status = false;
			for (int k=0; k<geneInfoTarget.size() && !status ; k++)
			{
				GeneInfo tmp = (GeneInfo)geneInfoTarget.get(k);
				boolean isSame = obj.isSame( tmp );
				if (isSame)
				{
					status = true;
				}
			}//end "for" loop

			if (status == false)
				geneInfoTarget.add( obj );
		}//end "for" loop


		for (int i=0; i<geneInfoTarget.size(); i++)
		{
			GeneInfo currentObj = (GeneInfo)geneInfoTarget.get(i);
			// Entries over maxScore were hidden by filterBiCluster and are left out, so only
			// trends hidden by hand can be restored from this panel.
			if ( !currentObj.isVisible() && currentObj.getBiClusterScore() <= maxScore ) {
				int experimentIdx = currentObj.experimentIdx;
				int start_pos_rowIdx = currentObj.start_pos_rowIdx;
				int start_pos_colIdx = currentObj.start_pos_colIdx;
				Experiment ep = ek.getExperimentAt( experimentIdx );
				String title = ep.getTitle();

				ArrayList listOf_ColumnLabel = ep.getColLabel();
				ArrayList listOf_RowLabel = ep.getRowLabel();
				if (currentObj.dir == BY_ROW) {
					String trendName = new StringBuffer( title ).append(": ").append( listOf_RowLabel.get(start_pos_rowIdx) ).toString();
					trendName = new StringBuffer( trendName ).append("-").append( listOf_ColumnLabel.get(start_pos_colIdx) ).toString();
					// q labels in all, the start label plus q-1 following ones. With q = 3,
					// columns A..E and start column 1 the name is "title: row-B,C,D".
					for (int k=1; k < q; k++) {
						trendName = new StringBuffer( trendName ).append(",").append( listOf_ColumnLabel.get(start_pos_colIdx+k) ).toString();
					}
					// trend name = "title: label-label,label,..."
					v.add( trendName  );
				}
				else {
					String trendName = new StringBuffer( title ).append(": ").append( listOf_ColumnLabel.get(start_pos_colIdx) ).toString();
					trendName = new StringBuffer( trendName ).append("-").append( listOf_RowLabel.get(start_pos_rowIdx) ).toString();
					for (int k=1; k < q; k++) {
						trendName = new StringBuffer( trendName ).append(",").append( listOf_RowLabel.get(start_pos_rowIdx+k) ).toString();
					}
					// trend name = "title: label-label,label,..."
					v.add( trendName  );
				}
			}
		}//end "for" loop

		return v;
	}

	public Vector generateTrendforSelectionPanel( int qClusterID ) {
		// Records the cluster that markStealthTrend and markVisibleTrend change, and replaces v,
		// which generateIntersectionGeneList and generateDataForTrendDisplayPanel read. Call this
		// first for the same cluster.
		cur_qClusterID = qClusterID;
		ArrayList geneInfo = ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		geneInfoTarget = new ArrayList();
		v = new Vector();

		// find distinct elements
		for (int i=0; i<geneInfo.size(); i++)
		{
			GeneInfo obj = (GeneInfo)geneInfo.get(i);
			boolean status = false;
			for (int k=0; k<geneInfoTarget.size() && !status ; k++)
			{
				GeneInfo tmp = (GeneInfo)geneInfoTarget.get(k);
				boolean isSame = obj.isSame( tmp );
				if (isSame)
				{
					status = true;
				}
			}//end "for" loop

			if (status == false)
				geneInfoTarget.add( obj );
		}//end "for" loop


		for (int i=0; i<geneInfoTarget.size(); i++)
		{
			GeneInfo currentObj = (GeneInfo)geneInfoTarget.get(i);
			if ( currentObj.isVisible() ) {
				int experimentIdx = currentObj.experimentIdx;
				int start_pos_rowIdx = currentObj.start_pos_rowIdx;
				int start_pos_colIdx = currentObj.start_pos_colIdx;
				Experiment ep = ek.getExperimentAt( experimentIdx );
				String title = ep.getTitle();

				ArrayList listOf_ColumnLabel = ep.getColLabel();
				ArrayList listOf_RowLabel = ep.getRowLabel();
				if (currentObj.dir == BY_ROW) {
					// Same name format as the deselection panel; markStealthTrend and
					// markVisibleTrend parse it back.
					String trendName = new StringBuffer( title ).append(": ").append( listOf_RowLabel.get(start_pos_rowIdx) ).toString();
					trendName = new StringBuffer( trendName ).append("-").append( listOf_ColumnLabel.get(start_pos_colIdx) ).toString();
					for (int k=1; k < q; k++) {
						trendName = new StringBuffer( trendName ).append(",").append( listOf_ColumnLabel.get(start_pos_colIdx+k) ).toString();
					}
					// trend name = "title: label-label,label,..."
					v.add( trendName  );
				}
				else {
					String trendName = new StringBuffer( title ).append(": ").append( listOf_ColumnLabel.get(start_pos_colIdx) ).toString();
					trendName = new StringBuffer( trendName ).append("-").append( listOf_RowLabel.get(start_pos_rowIdx) ).toString();
					for (int k=1; k < q; k++) {
						trendName = new StringBuffer( trendName ).append(",").append( listOf_RowLabel.get(start_pos_rowIdx+k) ).toString();
					}
					// trend name = "title: label-label,label,..."
					v.add( trendName  );
				}
			}
		}//end "for" loop

		return v;
	}

	public void generateDataForHist()
	{
		ArrayList array_tmp = new ArrayList();
		// With an empty score list, x and y keep their previous values.
		if (biClusterScoreArray.size()>0)
		{
			array_tmp.add( biClusterScoreArray.get(0) );

			// Starts at 0 although element 0 is already seeded; it matches itself and is not added
			// twice.
			for (int i=0; i<biClusterScoreArray.size(); i++)
			{
				Double currentScore = (Double)biClusterScoreArray.get(i);
				boolean status = false;
				for (int k=0; k < array_tmp.size() && !status ; k++)
				{
					Double tmp = (Double)array_tmp.get(k);
					// Double.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, unlike
					// ==.
					int cmp = currentScore.compareTo(tmp);
					if ( (cmp) == 0 )
					{
						status = true;
					}
				}//end "for" loop

				if (status == false)
					array_tmp.add( currentScore );
			}//end "for" loop


			// x holds the distinct scores in first-seen order, and y[k] counts the groups whose
			// score equals x[k].
			x = new double[array_tmp.size()];
			for (int i = 0; i<x.length; i++)
			{
				Double d = (Double)array_tmp.get(i);
				double value = d.doubleValue();
				x[i] = value;
			}//end "for" loop

			y = new int[array_tmp.size()];
			for (int i = 0; i<y.length; i++)
			{
				y[i] = 0;
			}//end "for" loop

			for (int i=0; i<biClusterScoreArray.size(); i++)
			{
				Double currentScore = (Double)biClusterScoreArray.get(i);
				boolean status = false;
				for (int k=0; k < array_tmp.size() && !status ; k++)
				{
					Double tmp = (Double)array_tmp.get(k);
					int cmp = currentScore.compareTo(tmp);
					if ( (cmp) == 0 )
					{
						y[k] = y[k] + 1;
						status = true;
					}
				}//end "for" loop
			}//end "for" loop
		}
	}

	public Vector generateSourceForTable()
	{
		header = new Vector();
		header.add("q-Cluster ID");
		header.add("Pattern");
		header.add("Total Biclusters");
		header.add("Remained");

		Vector data = new Vector();
		for (int i=0; i<qClusterObject.size(); i++) {
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();
			// Empty clusters produce no row, so table row positions and cluster IDs can differ;
			// column 0 carries the ID.
			if ( geneInfo.size() > 0 ) {
				GeneInfo o = (GeneInfo)geneInfo.get(0);
				int experimentIdx = o.experimentIdx;
				int geneIdx = o.geneIdx;
				int dir = o.dir;
				int start_pos_rowIdx = o.start_pos_rowIdx;
				int start_pos_colIdx = o.start_pos_colIdx;
				Experiment ep = ek.getExperimentAt(experimentIdx);
				ArrayList geneList = ep.getGeneList();
				Gene gene = (Gene)geneList.get(geneIdx);

				// With q = 1 the array is empty and the pattern is the empty string.
				int otp[] = new int[q-1];
				// compute subsequence
				if (dir == BY_ROW)	{
					for (int k = 0; k<q-1; k++)
						otp[k] = gene.getOPrime(start_pos_rowIdx, start_pos_colIdx+k);
				}
				else {
					for (int k = 0; k<q-1; k++)
						otp[k] = gene.getOPrime_Col(start_pos_rowIdx+k, start_pos_colIdx);
				}

				String str_pattern = "";
				for (int k = 0; k<q-1; k++) {
					// -1 is written as "(-1)", so q = 4 with steps -1, 0, 1 gives "(-1)01". Any
					// other value adds nothing.
					if (otp[k] == -1) {
						str_pattern = str_pattern + "(-1)";
					}
					else if (otp[k] == 0) {
						str_pattern = str_pattern + "0";
					}
					else if (otp[k] == 1) {
						str_pattern = str_pattern + "1";
					}
				}//end "for" loop

				Vector v = new Vector();
				v.add( new Integer( i ) );
				v.add( str_pattern );
				v.add( new Integer( totalBicluster(i) ) );
				v.add( new Integer( totalBicluster_Remained(i) ) );

				data.add( v );
			}
		}//end "for" loop

		return data;
	}

	/**
	 * Counts entries that isSame matches to no earlier entry; the check is quadratic in cluster
	 * size.
	 */
	public int totalBicluster( int qClusterID ) {
		ArrayList geneInfo 	= ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		ArrayList arr = new ArrayList();

		for (int i = 0; i<geneInfo.size(); i++) {
			GeneInfo obj = (GeneInfo)geneInfo.get(i);

			boolean status = false;
			for (int k=0; k < arr.size() && !status ; k++)
			{
				GeneInfo tmp_obj = (GeneInfo)arr.get(k);
				if ( obj.isSame(tmp_obj) )
					status = true;
			}

			if (status == false)
			{
				arr.add( obj );
			}
		}//end "for" loop

		return arr.size();
	}

	/**
	 * Same count, limited to visible entries.
	 */
	public int totalBicluster_Remained( int qClusterID ) {
		ArrayList geneInfo 	= ((qClusterObj)qClusterObject.get(qClusterID)).getGeneInfo();
		ArrayList arr = new ArrayList();

		for (int i = 0; i<geneInfo.size(); i++) {
			GeneInfo obj = (GeneInfo)geneInfo.get(i);
			if ( obj.isVisible() ) {
				boolean status = false;
				for (int k=0; k < arr.size() && !status ; k++)	{
					GeneInfo tmp_obj = (GeneInfo)arr.get(k);
					if ( obj.isSame(tmp_obj) )
						status = true;
				}//end 2nd "for" loop

				if (status == false)	{
					arr.add( obj );
				}
			}
		}//end 1st "for" loop

		return arr.size();
	}


	public ArrayList getQClusterObject() {
		return qClusterObject;
	}


	public void gather_qCluster()
	{
		for (int i=0; i<ek.getTotalExperiment(); i++)
		{
			Experiment exp = ek.getExperimentAt( i );
			ArrayList gene_list = exp.getGeneList();
			int total_row = exp.getTotalRow();
			int total_col = exp.getTotalCol();

			for (int k = 0; k<gene_list.size(); k++)
			{
				Gene gene = (Gene)gene_list.get(k);
				int[][] matrix = gene.getQClusterID();

				for (int row=0; row<total_row; row++)
				{
					// Only windows that fit inside the row: with total_col = 5 and q = 3 they
					// start at columns 0, 1 and 2, so start column + q - 1 stays in range. Trend
					// names and scoring rely on this. Entries are appended, so running this twice
					// lists every window twice.
					for (int col=0; col<total_col-q+1; col++)
					{
						// The stored ID must lie in 0..3^(q-1)-1, the range of qClusterObject, or
						// get throws.
						int qClusterID = matrix[row][col];
						qClusterObj obj = (qClusterObj)qClusterObject.get(qClusterID);

						GeneInfo item = new 	GeneInfo(i, k, row, col, BY_ROW);

						obj.addGeneInfo( item );

						qClusterObject.set(qClusterID, obj);
					}
				}//end "for" loop


				matrix = gene.getQClusterID_Col();
				for (int col = 0; col<total_col; col++)
				{
					// Same bound along a column: start rows 0..total_row-q.
					for (int row = 0; row<total_row-q+1; row++)
					{
						int qClusterID = matrix[row][col];
						qClusterObj obj = (qClusterObj)qClusterObject.get(qClusterID);

						GeneInfo item = new GeneInfo(i, k, row, col, BY_COL);
						// adding
						obj.addGeneInfo( item );
						qClusterObject.set(qClusterID, obj);
					}
				}//end "for" loop
			}
		}//end big "for" loop
	}

	public void sort_GeneInfo()
	{
		for (int i=0; i<qClusterObject.size(); i++) {
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();

			GeneInfo[] array_sort = new GeneInfo[geneInfo.size()];
			for (int k=0; k<geneInfo.size(); k++) {
				array_sort[k] = (GeneInfo)geneInfo.get(k);
			}

			// computeBiClusterScore and generateDataForTrendDisplayPanel only join neighboring
			// entries into a group, so they depend on the order made here and must run after it.
			Arrays.sort(array_sort, new GeneInfoComparator());

			for (int k=0; k<array_sort.length; k++) {
				// Written back into the list held by the cluster, so no setGeneInfo call is
				// needed.
				geneInfo.set(k, array_sort[k]);
			}//end big "for" loop
		}
	}

	public void filterBiCluster(double maxScore) {
		// Stored so that generateTrendforDeselectionPanel lists only entries hidden by hand.
		this.maxScore = maxScore;

		for (int i=0; i<qClusterObject.size(); i++) {
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();

			for (int k=0; k < geneInfo.size(); k++)	{
				GeneInfo tmp = (GeneInfo)geneInfo.get(k);

				// Resets every entry, so earlier marks from markStealthTrend or markVisibleTrend
				// are lost. When the maximum score is positive the highest normalized score is 1,
				// so a limit of 1 or more shows every entry.
				if ( tmp.getBiClusterScore() > maxScore ) {
					tmp.setStealthMode();
				}
				else {
					tmp.setVisibleMode();
				}
			}//end big "for" loop
		}
	}

	private double findMax()
	{
		// get(0) requires a non-empty score list.
		double res = ((Double)biClusterScoreArray.get(0)).doubleValue();

		for (int i=0; i<biClusterScoreArray.size(); i++)
		{
			Double curObj = (Double)biClusterScoreArray.get(i);
			double value = curObj.doubleValue();
			if (value > res)
				res = value;
		}//end "for" loop

		return res;
	}

	private void normalizedBiclusterScore()
	{
		double max = findMax();

		for (int i=0; i<qClusterObject.size(); i++)
		{
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();

			for (int k=0; k < geneInfo.size(); k++)
			{
				GeneInfo tmp = (GeneInfo)geneInfo.get(k);
				double currentScore = tmp.getBiClusterScore();
				// Entries keep the full-precision ratio while biClusterScoreArray is rounded to
				// two decimals, so filterBiCluster compares unrounded values. With max 3.0, a
				// score of 1.0 becomes 0.333... on the entry and 0.33 in the array. A max of 0
				// gives NaN or infinite values.
				tmp.setBiClusterScore( (currentScore)/(max) );
			}//end "for" loop
		}//end "for" loop

		// scaling
		for (int k=0; k<biClusterScoreArray.size(); k++)
		{
			Double tmp = (Double)biClusterScoreArray.get(k);
			DecimalFormat myFormatter = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
			// Two-decimal rounding makes histogram bins 0.01 wide; 0.331 and 0.334 both land in
			// 0.33.
			tmp = Double.valueOf( myFormatter.format( (tmp)/(max) ) );

			biClusterScoreArray.set( k , tmp );
		}
	}

	/**
	* Computes the score of every group of identical entries in each q-Tendency cluster
	* and normalizes the scores by the highest one.
	*/
	public void computeBiClusterScore()
	{
		for (int i=0; i<qClusterObject.size(); i++)	{
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();

			int start_pos_rowIdx, start_pos_colIdx, dir, geneIdx;
			int prev = 0, cur = 0;
			Experiment ep;
			int experimentIdx;
			Gene foundGene;
			ArrayList listOfGene;

			if (geneInfo.size() > 0) {
			// Stops one short of the end because each step looks at cur+1; the group ending at the
			// last entry is scored after the loop.
			while ( cur < geneInfo.size()-1 ) {
				GeneInfo o = (GeneInfo)geneInfo.get(cur);
				GeneInfo o_next = (GeneInfo)geneInfo.get(cur+1);

				// Consecutive entries form one bicluster when experiment, start row, start column
				// and direction agree; the gene index may differ.
				if ( o.experimentIdx == o_next.experimentIdx &&
					o.start_pos_rowIdx == o_next.start_pos_rowIdx &&
					o.start_pos_colIdx == o_next.start_pos_colIdx &&
					o.dir == o_next.dir
					) {
					// still handle
					cur++;
				}
				else {
					// need to compute score from prev to cur

					GeneInfo next_o = (GeneInfo)geneInfo.get(prev);
					experimentIdx = next_o.experimentIdx;
					ep = ek.getExperimentAt( experimentIdx );
					listOfGene = ep.getGeneList();
					start_pos_rowIdx = next_o.start_pos_rowIdx;
					start_pos_colIdx = next_o.start_pos_colIdx;
					dir = next_o.dir;

					geneIdx 	= next_o.geneIdx;
					foundGene = (Gene)listOfGene.get(geneIdx);

					double[][] matrix = null;
					// horizontal
					if ( dir == BY_ROW )	{
						// create a sub matrix to compute its score
						matrix = new double[cur-prev+1][q];
						for (int ck = 0 ; ck < q ; ck++) {
							matrix[0][ck] = foundGene.getIntensity( start_pos_rowIdx , start_pos_colIdx + ck );
						}
					}
					else {
						// vertical
						matrix = new double[q][cur-prev+1];
						for (int ck = 0; ck < q ; ck++) {
							matrix[ck][0] = foundGene.getIntensity( start_pos_rowIdx + ck , start_pos_colIdx );
						}
					}

					// from prev+1 to cur
					int index_submatrix = 1;
					// index_submatrix counts filled rows (or columns) and reaches cur-prev+1 after
					// this loop.
					for (int k=prev+1; k<=cur; k++) {
						GeneInfo present = (GeneInfo)geneInfo.get(k);
						experimentIdx = present.experimentIdx;
						ep = ek.getExperimentAt( experimentIdx );
						listOfGene = ep.getGeneList();
						start_pos_rowIdx = present.start_pos_rowIdx;
						start_pos_colIdx = present.start_pos_colIdx;
						dir = present.dir;

						geneIdx 	= present.geneIdx;
						foundGene = (Gene)listOfGene.get(geneIdx);
						if ( dir == BY_ROW )	{
							for (int ck = 0; ck < q ; ck++) {
								matrix[index_submatrix][ck] = foundGene.getIntensity( start_pos_rowIdx , start_pos_colIdx + ck );
							}
							index_submatrix++;
						}
						else {
							for (int ck = 0; ck < q ; ck++) {
								matrix[ck][index_submatrix] = foundGene.getIntensity( start_pos_rowIdx + ck , start_pos_colIdx );
							}
							index_submatrix++;
						}
					}//end "for" loop

					double score = 0;
					// compute score
					if ( dir == BY_ROW ) {
						score = BiClusterMetric.getBiClusterScore( matrix, cur-prev+1, q );
						Double d = new Double(score);
						// One score is added per group, not per entry, so the histogram counts
						// biclusters.
						biClusterScoreArray.add(d);
					}
					else {
						score = BiClusterMetric.getBiClusterScore( matrix, q, cur-prev+1 );
						Double d = new Double(score);
						biClusterScoreArray.add(d);
					}
					// organize score item
					for (int k=prev; k<=cur; k++) {
						((GeneInfo)geneInfo.get(k)).setBiClusterScore( score );
					}

					// The next group starts right after this one.
					prev = cur+1;
					cur = cur+1;
				}//end "else" loop
			}//end "while" loop

			// need to compute score of the last group, from prev to cur
			GeneInfo next_o = (GeneInfo)geneInfo.get(prev);
			experimentIdx = next_o.experimentIdx;
			ep = ek.getExperimentAt( experimentIdx );
			listOfGene = ep.getGeneList();
			start_pos_rowIdx = next_o.start_pos_rowIdx;
			start_pos_colIdx = next_o.start_pos_colIdx;
			dir = next_o.dir;

			geneIdx 	= next_o.geneIdx;
			foundGene = (Gene)listOfGene.get(geneIdx);

			double[][] matrix = null;
			// horizontal
			if ( dir == BY_ROW )	{
				// create a sub matrix to compute its score
				matrix = new double[cur-prev+1][q];
				for (int ck = 0 ; ck < q ; ck++) {
					matrix[0][ck] = foundGene.getIntensity( start_pos_rowIdx , start_pos_colIdx + ck );
				}
			}
			else {
				// vertical
				matrix = new double[q][cur-prev+1];
				for (int ck = 0; ck < q ; ck++) {
					matrix[ck][0] = foundGene.getIntensity( start_pos_rowIdx + ck , start_pos_colIdx );
				}
			}

			// from prev+1 to cur
			int index_submatrix = 1;
			for (int k=prev+1; k<=cur; k++) {
				GeneInfo present = (GeneInfo)geneInfo.get(k);
				experimentIdx = present.experimentIdx;
				ep = ek.getExperimentAt( experimentIdx );
				listOfGene = ep.getGeneList();
				start_pos_rowIdx = present.start_pos_rowIdx;
				start_pos_colIdx = present.start_pos_colIdx;
				dir = present.dir;

				geneIdx 	= present.geneIdx;
				foundGene = (Gene)listOfGene.get(geneIdx);
				if ( dir == BY_ROW )	{
					for (int ck = 0; ck < q ; ck++) {
						matrix[index_submatrix][ck] = foundGene.getIntensity( start_pos_rowIdx , start_pos_colIdx + ck );
					}
					index_submatrix++;
				}
				else {
					for (int ck = 0; ck < q ; ck++) {
						matrix[ck][index_submatrix] = foundGene.getIntensity( start_pos_rowIdx + ck , start_pos_colIdx );
					}
					index_submatrix++;
				}
			}//end "for" loop

			double score = 0;
			// compute score
			if ( dir == BY_ROW ) {
				score = BiClusterMetric.getBiClusterScore( matrix, cur-prev+1, q );
				Double d = new Double(score);
				biClusterScoreArray.add(d);
			}
			else {
				score = BiClusterMetric.getBiClusterScore( matrix, q, cur-prev+1 );
				Double d = new Double(score);
				biClusterScoreArray.add(d);
			}
			// organize score item
			for (int k=prev; k<=cur; k++) {
				((GeneInfo)geneInfo.get(k)).setBiClusterScore( score );
			}
			}
		}//end "for" loop

		// Needs at least one score; runs once after every cluster is scored.
		normalizedBiclusterScore();
	}

	/**
	* compute INHIBITION INDEX
	* The pattern of the first entry of each cluster is read as a base-3 number
	* (0 -> 0, -1 -> 1, 1 -> 2).
	*/
	public void compute_Inhibition() {
		for (int i=0; i<qClusterObject.size(); i++) {
			qClusterObj obj = (qClusterObj)qClusterObject.get(i);
			ArrayList geneInfo = obj.getGeneInfo();

			if ( !geneInfo.isEmpty() ) {
				GeneInfo o = (GeneInfo)geneInfo.get(0);
				int experimentIdx = o.experimentIdx;
				Experiment ep = ek.getExperimentAt( experimentIdx );
				ArrayList listOfGene = ep.getGeneList();

				int start_pos_rowIdx = o.start_pos_rowIdx;
				int start_pos_colIdx = o.start_pos_colIdx;
				int geneIdx = o.geneIdx;
				Gene foundGene = (Gene)listOfGene.get(geneIdx);
				int dir = o.dir;
				int inhibitionID = 0;

				if (dir == BY_ROW) {
					for (int k=0; k<q-1; k++) {
						// A step of 0, or any value other than -1 and 1, counts as digit 0.
						int state = 0;
						if (foundGene.getOPrime(start_pos_rowIdx, start_pos_colIdx+k) == -1) {
							state = 1;
						}
						else if (foundGene.getOPrime(start_pos_rowIdx, start_pos_colIdx+k) == 1) {
							state = 2;
						}
						// Base-3 digits with the first step most significant: q = 3 with steps (1,
						// -1) gives 2*3 + 1 = 7. The compound += casts the double from Math.pow
						// back to int.
						inhibitionID += state*(Math.pow(3,q-2-k));
					}//end "for" loop
				}
				else {
					for (int k=0; k<q-1; k++) {
						int state = 0;
						if (foundGene.getOPrime_Col(start_pos_rowIdx+k, start_pos_colIdx) == -1) {
							state = 1;
						}
						else if (foundGene.getOPrime_Col(start_pos_rowIdx+k, start_pos_colIdx) == 1) {
							state = 2;
						}
						inhibitionID += state*(Math.pow(3,q-2-k));
					}//end "for" loop
				}

				obj.setInhibitionID(inhibitionID);
			}
		}//end big "for" loop
	}
}
