/*
 * Provides the Project menu, and actionPerformed picks an action by the clicked item's text. Load
 * checks the chosen file, parses it, averages biological replicates and opens the array-map
 * window. Remove drops the experiment whose title matches the tree selection from the shared
 * ExperimentKeeper. When q is nonzero it reruns the three clustering phases on the experiments
 * that remain and rebuilds the table, histogram, trend selection and trend chart panels. When no
 * experiment is left it clears all four panels. The other items open trend parameters, export
 * trends, save the current chart or exit.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

/**
 * The menubar for the MainGUI.
 */
class MenuBar extends JMenuBar implements ActionListener {

	private MainGUI mainGUI;
	
	/**
	 * Static, so other classes reach the experiment list through MenuBar.ek; each MenuBar
	 * construction replaces it with an empty keeper.
	 */
	public static ExperimentKeeper ek = null;

	/**
	 * Holds the row count of the most recently loaded file.
	 */
	private int totalGene;

	public MenuBar(MainGUI mainGUI) {
		ek = new ExperimentKeeper();
		
		this.mainGUI = mainGUI;
		
		JMenu file = new JMenu("Project");

		add(file);
		// Kept as locals because dispatch relies only on the item text, not on references to the
		// items.
		JMenuItem
		loadExperimentOption=null,
		removeExperimentOption=null,
		runTrendAnalysisOption=null,
		writeOption=null,
		chartOption =null,
		exitOption = null;

		loadExperimentOption = new JMenuItem("Load Experiment");
		file.add(loadExperimentOption);
		loadExperimentOption.addActionListener(this);
		
		removeExperimentOption = new JMenuItem("Remove Experiment");
		file.add(removeExperimentOption);
		removeExperimentOption.addActionListener(this);
		
		file.addSeparator();
		
		runTrendAnalysisOption = new JMenuItem("Run Trend Analysis");
		file.add(runTrendAnalysisOption);
		runTrendAnalysisOption.addActionListener(this);
		
		file.addSeparator();
		
		writeOption = new JMenuItem ("Export All Trends as Tab-Delimited Text File");
		file.add(writeOption);
		writeOption.addActionListener(this);
		
		file.addSeparator();
		
		chartOption = new JMenuItem ("Save Current Chart as jpg");
		file.add(chartOption);
		chartOption.addActionListener(this);
		
		file.addSeparator();
		
		exitOption = new JMenuItem("Exit");
		file.add(exitOption);
		exitOption.addActionListener(this);
		
	}

	public void actionPerformed(ActionEvent e) {
		// The cast holds because this listener is only registered on JMenuItems. Each branch below
		// compares exact label text, so renaming a label requires renaming its branch.
		JMenuItem mi = (JMenuItem)e.getSource();
		String item = mi.getText();
		String filename=null;
		JFileChooser chooser = null;

		//Load Experiment
		if (item.equals("Load Experiment"))
		{
			chooser = new JFileChooser();
			chooser.setCurrentDirectory(mainGUI._cwd);
			int retval = chooser.showOpenDialog(this);
			if (retval == JFileChooser.APPROVE_OPTION) {
				File f = chooser.getSelectedFile();
				filename = f.getPath();
				//test correctness of input file
				FileChecker fc = new FileChecker(filename);
				// The file is processed only when FileChecker accepts it; if process_data returns
				// false, nothing happens and no message is shown.
				if (!fc.isInvalid)
				{
					//process input file
					DataHandler DH = new DataHandler();
					if (DH.process_data(filename) == true)			{
						//creating ArrayMap
						ArrayList arrayLabelList = DH.getArrayLabelList();	
						totalGene = DH.getTotalRow();
						double [][] data = DH.getData();
						ArrayList rowLabelList = DH.getRowLabelList();
						ArrayList keyList = DH.getGeneAccessionList();

						// The averager receives the parsed matrix with its array, row and
						// accession labels, then goes to the array-map window together with the
						// file name.
						BioRepAverager BRA= new BioRepAverager(totalGene , data, arrayLabelList, rowLabelList, keyList);
						ArrayMapCreatorPanel.getInstance(filename, arrayLabelList,BRA);		
					}				
				}	else JOptionPane.showMessageDialog(null, "Unable to process input file.\nFile Format Error.", "ERROR", JOptionPane.ERROR_MESSAGE);												
			}	
		}	
		//Exit
		else if (item.equals("Exit")) {
			System.exit(0);
		}
		//Remove Experiment
		else if (item.equals("Remove Experiment")) {
			
			MainGUI mainGUI = MainGUI.getInstance();
			TreePane treePanel = mainGUI.treePanel;
			// An empty selectedNode means no experiment is selected in the tree.
			if (treePanel.selectedNode.equals(""))
				JOptionPane.showMessageDialog(null, "Please select an experiment from the Project Tree.", "Error", JOptionPane.ERROR_MESSAGE);
			else
			{				
				int index =-1;
				boolean found=false;
				// The search stops at the first title equal to the selection. For titles [A, B, A]
				// with A selected, index 0 is removed.
				for (int i=0; i<ek.getTotalExperiment() && found==false; i++)
					if (ek.getExperimentAt(i).getTitle().equals(treePanel.selectedNode))
					{
						index = i;
						found = true;
					}

				// If no title matches, nothing is removed and no view changes.
				if (index != -1) {	
				
					ek.removeExperiment(index);
					
					qClusterController qcc = qClusterController.getInstance();
					int q = qcc.q;
					
					//check whether any experiment is left
					if (ek.getTotalExperiment()>0)
					{
						// With q at 0 only the tree changes. Otherwise clustering is rerun with
						// the stored q and nT before any view is rebuilt.
						if (q==0) {
							treePanel.removeSelectedChild();
							treePanel.refreshPane();
						}
						else
						{
							//reinitialize qClusterContoller with current experiment		
							double nT = qcc.nT;
							// The three phases run in this order after initParam; qcc.qc is read
							// only afterwards, so the views reflect the new run.
							qcc.initParam(ek, q, nT);
							qcc.phase1();
							qcc.phase2();
							qcc.phase3();
							
							qCluster qc = qcc.qc;				
							treePanel.removeSelectedChild();
							treePanel.refreshPane();
							
							Vector info = qc.generateSourceForTable();
							ResultSetTable resultSetTable = new ResultSetTable(info, qc.header);
							
							mainGUI.left2Panel.removeAll();
							mainGUI.left2Panel.add(resultSetTable.getComp(), BorderLayout.CENTER);						
							mainGUI.left2Panel.validate();
							mainGUI.left2Panel.repaint();
							
							// This fills qc.x and qc.y, which the histogram reads on the next
							// line, so it must come first.
							qc.generateDataForHist();
							
							HistogramPanel myhistogramPanel = new HistogramPanel(qc.x, qc.y);
									
							// The histogram chart goes in the centre and its filter bar in the
							// south. That button later drives HistogramPanel.actionPerformed.
							mainGUI.left3Panel.removeAll();
							
							ChartPanel histogramChartPanel = myhistogramPanel.getChartPanel();
							JPanel histToolBar = myhistogramPanel.setSouthPanel();
								
							mainGUI.left3Panel.add(histogramChartPanel,BorderLayout.CENTER);
							mainGUI.left3Panel.add(histToolBar,BorderLayout.SOUTH);
									
							mainGUI.left3Panel.validate();
							mainGUI.left3Panel.repaint();		
							
							
							// The first qCluster ID is shown by default in both right-hand panels.
							Vector dataV = qc.generateTrendforSelectionPanel(qc.findFirstqClusterID());		
							
							TrendSelectionPanel trendSelectionPanel =new TrendSelectionPanel(dataV);
									
							//Update right2Panel
							mainGUI.right2Panel.removeAll();
							
							mainGUI.right2Panel.add(trendSelectionPanel.createCenterPanel(),BorderLayout.CENTER);
							mainGUI.right2Panel.validate();
							mainGUI.right2Panel.repaint();
							
							
							//Create a new Table Panel for the Trend Display Panel.				
							XYDataset _dataset = qc.generateDataForTrendDisplayPanel(qc.findFirstqClusterID());
									
							// The title takes the ID from the first row of the freshly built
							// table.
							ChartPanel trendChartPanel = new TrendDisplayPanel("q-Cluster ID: "+ resultSetTable.getValueAt(0,0),_dataset, q, qc.tooltipList).getChartPanel();
									
							
						   //Update right1Panel
							mainGUI.right1Panel.removeAll();
							  
							 
							mainGUI.right1Panel.add(trendChartPanel,BorderLayout.CENTER);
							mainGUI.right1Panel.validate();
							mainGUI.right1Panel.repaint();
						}						
					}	else 						
					{						
						// The last experiment is gone, so the tree entry is removed and all four
						// views are emptied.
						treePanel.removeSelectedChild();
						treePanel.refreshPane();
						mainGUI.right1Panel.removeAll();
						mainGUI.right1Panel.validate();
						mainGUI.right1Panel.repaint();
						
						mainGUI.right2Panel.removeAll();
						mainGUI.right2Panel.validate();
						mainGUI.right2Panel.repaint();						

						mainGUI.left3Panel.removeAll();
						mainGUI.left3Panel.validate();
						mainGUI.left3Panel.repaint();	
						
						mainGUI.left2Panel.removeAll();
						mainGUI.left2Panel.validate();
						mainGUI.left2Panel.repaint();	
					}					
				}				
			}			
		}
		//Run Trend Analysis 
		else if (item.equals("Run Trend Analysis")) {
			
			// Trend analysis needs at least one experiment in the project tree.
			if (mainGUI.treePanel.totalChildren()>0)
				TrendParamPanel.getInstance();						
			else JOptionPane.showMessageDialog(null, "Please load an experiment.", "Error", JOptionPane.ERROR_MESSAGE);			
		}
		
		//Export Trends as text file
		else if (item.equals("Export All Trends as Tab-Delimited Text File")) {
			
			//Save Dialog Box
			chooser = new JFileChooser();
			chooser.setCurrentDirectory(mainGUI._cwd);		
			
			int retval2 = chooser.showSaveDialog(this);

			if (retval2 == JFileChooser.APPROVE_OPTION)
			{
				File f = chooser.getSelectedFile();
				filename = f.getPath();
				
				qClusterController qcc = qClusterController.getInstance();
				// Writes the experiments in ek together with the controller's current qCluster to
				// the chosen path, exactly as it was typed or picked.
				qClusterTextFileOutput qctfo = new qClusterTextFileOutput(ek, qcc.qc);
				qctfo.printOutput(filename);
			}			
		}
		else if (item.equals("Save Current Chart as jpg"))
		{
			//Save Current Panel as dialog box
			if (mainGUI.treePanel.totalChildren()>0) {
				chooser = new JFileChooser();
				chooser.setCurrentDirectory(mainGUI._cwd);	
				
				int retval2 = chooser.showSaveDialog(this);

				if (retval2 == JFileChooser.APPROVE_OPTION)
				{
					File f = chooser.getSelectedFile();
					filename = f.getPath();
					
					// The path is passed through unchanged; no extension is added here.
					TrendDisplayPanel.saveCurChart(filename);
				}				
			}	else JOptionPane.showMessageDialog(null, "Unable to save current chart.  No chart has been created.", "Error", JOptionPane.ERROR_MESSAGE);								
		}
	}
}
