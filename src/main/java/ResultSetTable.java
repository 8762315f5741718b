import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

/*
 * This class render the Result Set Table to be displayed in our programs.
 * Certain column features are changed to suit our need.
 * */

public class ResultSetTable extends JTable {

	private JScrollPane js;
	private int pos;
	
	/**
	 * Column 0 must hold Integer q-Cluster IDs, because valueChanged casts that cell.
	 */
	public ResultSetTable(Vector dataV, Vector column)
	{
		super(dataV, column);
		initColumnSizes();
		
		pos =0;				
		js = new JScrollPane(this);	
	}

	public void valueChanged(ListSelectionEvent e)	{
		super.valueChanged(e);
		// Skips intermediate events while the selection is being dragged, so the panels rebuild
		// only once.
		if (e.getValueIsAdjusting()) return;

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		// With several rows selected, only the topmost one drives the display. The value is -1
		// when the selection is cleared.
		int i = lsm.getMinSelectionIndex();

		if (i >= 0) {
			Integer _ID = (Integer)this.getValueAt(i,0); // q-Cluster ID
			pos = _ID.intValue();
			
			//Get up to date MainGUI
			MainGUI mainGUI = MainGUI.getInstance();
						
			//Obtain qCluster qc;
			qClusterController qcc = qClusterController.getInstance();
			qCluster qc= qcc.qc;
			
			//Create a new Table Panel for the Trend Selection Panel.
			Vector dataO = qc.generateTrendforSelectionPanel(pos);
			// Builds separate row sets for selected and deselected trends of the same cluster.
			Vector dataX = qc.generateTrendforDeselectionPanel(pos);
			TrendSelectionPanel trendSelectionPanel =new TrendSelectionPanel(dataO,dataX);						
									
			//Update RightPanel.
			mainGUI.right2Panel.removeAll();
			mainGUI.right2Panel.invalidate();
			
			mainGUI.right2Panel.add(trendSelectionPanel.createCenterPanel(),BorderLayout.CENTER);
			
			mainGUI.right2Panel.validate();
			mainGUI.right2Panel.repaint();
			
			
			//Create a new Table Panel for the Trend Display Panel.				
			XYDataset _dataset = qc.generateDataForTrendDisplayPanel(pos);
									
			ChartPanel trendChartPanel = new TrendDisplayPanel("q-Cluster ID: "+ pos,_dataset, qc.q,qc.tooltipList).getChartPanel();
								
		    //Update RightPanel.
			mainGUI.right1Panel.removeAll();
			mainGUI.right1Panel.invalidate();
					
			mainGUI.right1Panel.add(trendChartPanel,BorderLayout.CENTER);				
			mainGUI.right1Panel.validate();
			mainGUI.right1Panel.repaint();												
		}
	}

	//resize the column according to the contain of the column
	private void initColumnSizes() {
		javax.swing.table.TableColumn column = null;

		for (int i=0 ; i < this.getColumnModel().getColumnCount(); i++)	{
			column = this.getColumnModel().getColumn(i);
			// Sizes each column to its header cell only, not to cell contents.
			column.sizeWidthToFit();
		}
	}

	//Return the component of the table
	public Component getComp() {
		return js;
	}
}
