import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

public class TrendSelectionPanel implements ActionListener {
	private JList trendListSelected, trendListDeselected;
	private JScrollPane jspLeft, jspRight;
	private JButton removeButton, insertButton, unionButton, intersectionButton, diffButton;
	private Vector trendSelectedVector, trendDeselectedVector, originalList;
	
	public TrendSelectionPanel(Vector vec){
		// vec itself becomes Group I, so Remove >> changes the caller's Vector, while << Insert
		// replaces Group I with qCluster's rebuilt v. originalList is a separate copy of its
		// starting entries.
		trendSelectedVector = vec;
		originalList = new Vector();
		
		for(int i=0;i<vec.size(); i++){
			originalList.add(vec.get(i));
		}
		
		trendDeselectedVector = new Vector();
		trendListSelected = new JList(trendSelectedVector);
		trendListDeselected = new JList(trendDeselectedVector);
	}
	
	/**
	 * Uses both caller Vectors as the two groups without copying them, so later moves change them
	 * in place.
	 */
	public TrendSelectionPanel(Vector sel, Vector desel){
		trendSelectedVector = sel;
		originalList = new Vector();
		
		for(int i=0;i<sel.size(); i++){
			originalList.add(sel.get(i));
		}
		
		trendDeselectedVector = desel;
		trendListSelected = new JList(trendSelectedVector);
		trendListDeselected = new JList(trendDeselectedVector);
		
	}
		
	public JPanel createCenterPanel(){
		JPanel centerPanel = new JPanel();
		TitledBorder centerPanelBorder = BorderFactory.createTitledBorder("Trends Display Selection");
		centerPanel.setBorder(centerPanelBorder);
		
		jspLeft = new JScrollPane();
		TitledBorder leftBorder = BorderFactory.createTitledBorder("Group I");
		jspLeft.setBorder(leftBorder);
		centerPanel.add(jspLeft,BorderLayout.WEST);
		jspLeft.getViewport().add(trendListSelected);
		
		JPanel buttonPanel = new JPanel(new GridLayout(5,1));
		removeButton = new JButton("Remove >>");
		removeButton.addActionListener(this);
		insertButton = new JButton("<< Insert");
		insertButton.addActionListener(this);
		buttonPanel.add(removeButton);

		buttonPanel.add(insertButton);
		
		centerPanel.add(buttonPanel,BorderLayout.CENTER);
		
		jspRight = new JScrollPane();
		TitledBorder rightBorder = BorderFactory.createTitledBorder("Group II");
		jspRight.setBorder(rightBorder);
		centerPanel.add(jspRight,BorderLayout.EAST);
		jspRight.getViewport().add(trendListDeselected);
		

		JPanel bottomPanel = new JPanel();
		unionButton = new JButton("Group I UNION");
		intersectionButton = new JButton("Group I INTERSECTION");
		diffButton = new JButton("Group I - Group II");
		
		unionButton.addActionListener(this);
		intersectionButton.addActionListener(this);
		diffButton.addActionListener(this);
		
		bottomPanel.add(unionButton);
		bottomPanel.add(intersectionButton);
		bottomPanel.add(diffButton);
		centerPanel.add(bottomPanel, BorderLayout.SOUTH);
		
		return centerPanel;
		
	}
	
	/**
	 * getSelectedValues returns the selected items in list order; an empty selection gives an
	 * empty array, so the moves do nothing but the chart is still rebuilt.
	 */
	private String[] getSelectedItems(JList list){
		Object[] temp = list.getSelectedValues();
		String[] result = new String[temp.length];
		for(int i=0; i< temp.length; i++){
				result[i] = temp[i].toString();
		}
		return result;
	}
	
    private void moveRight(){
    	String[] tempRow = getSelectedItems(trendListSelected);
        for(int i=0; i<tempRow.length;i++){
        	trendDeselectedVector.add(tempRow[i]);
        	trendSelectedVector.remove(tempRow[i]);
        	
        }
        trendListSelected.setListData(trendSelectedVector);
        trendListDeselected.setListData(trendDeselectedVector);
    }
     
    private void moveLeft(){
        String[] tempRow = getSelectedItems(trendListDeselected);
        qCluster qc = qClusterController.getInstance().qc;
        qc.markVisibleTrend(tempRow);
        for(int i=0; i<tempRow.length;i++){
        	trendDeselectedVector.remove(tempRow[i]);
        }
        // Group I becomes qc.v again, rebuilt in the cluster's order that the chart's lines follow.
        trendSelectedVector = qc.generateTrendforSelectionPanel(qc.cur_qClusterID);
        trendListSelected.setListData(trendSelectedVector);
        trendListDeselected.setListData(trendDeselectedVector);
    }
	
	public void actionPerformed(ActionEvent ae){
		// Each button is matched by its action command, which defaults to the text given in
		// createCenterPanel, so those labels and the strings tested here must stay identical.
		JButton cmd = (JButton)ae.getSource();
		if (cmd.getActionCommand().equals("Remove >>")) {
		    String[] rowID=getSelectedItems(trendListSelected);
		    qCluster qc = qClusterController.getInstance().qc;
		    // The marking is done before the dataset is generated below, so the new chart is built
		    // after the removal is recorded.
		    qc.markStealthTrend(rowID);
		    
            for(int i=0; i<rowID.length;i++){
	        	trendDeselectedVector.add(rowID[i]);
	        	trendSelectedVector.remove(rowID[i]);        	
	        }
	        trendListSelected.setListData(trendSelectedVector);
	        trendListDeselected.setListData(trendDeselectedVector);
	        
            MainGUI mg = MainGUI.getInstance();
	        XYDataset data = qc.generateDataForTrendDisplayPanel(qc.cur_qClusterID);
	        // Building a TrendDisplayPanel also replaces the static chart that saveCurChart
	        // writes; for cur_qClusterID 3 the title reads q-Cluster ID: 3.
	        ChartPanel cp = new TrendDisplayPanel("q-Cluster ID: "+qc.cur_qClusterID, data, qc.q, qc.tooltipList).getChartPanel();
	        // The old chart is removed before the new one is added, and validate followed by
	        // repaint makes the swap appear.
	        mg.right1Panel.removeAll();
	        mg.right1Panel.invalidate();
	        mg.right1Panel.add(cp, BorderLayout.CENTER);
	        mg.right1Panel.validate();
	        mg.right1Panel.repaint();
	        
		}
		if(cmd.getActionCommand().equals("<< Insert")) {
            // moveLeft has already updated both groups and the qCluster before this dataset is
            // built.
            moveLeft();
            qCluster qc = qClusterController.getInstance().qc;
            MainGUI mg = MainGUI.getInstance();
            XYDataset data = qc.generateDataForTrendDisplayPanel(qc.cur_qClusterID);
            ChartPanel cp = new TrendDisplayPanel("q-Cluster ID: "+qc.cur_qClusterID, data, qc.q, qc.tooltipList).getChartPanel();
	        mg.right1Panel.removeAll();
	        mg.right1Panel.invalidate();
	        mg.right1Panel.add(cp, BorderLayout.CENTER);
	        mg.right1Panel.validate();
	        mg.right1Panel.repaint();

		}	
		if(cmd.getActionCommand().equals("Group I UNION")){
			qCluster qc = qClusterController.getInstance().qc;
			// Union and intersection depend only on the current cluster ID, while the difference
			// below also passes both current group Vectors.
			Vector accession = qc.generateUnionGeneList(qc.cur_qClusterID);
			Vector header = new Vector();
			header.add("Row ID");
			header.add("Gene Accession");
			// Building the table is the whole effect: it shows its own window.
			new GeneSetTable("Group I Union", accession, header);
		}
		if(cmd.getActionCommand().equals("Group I INTERSECTION")){
			qCluster qc = qClusterController.getInstance().qc;
			Vector accession = qc.generateIntersectionGeneList(qc.cur_qClusterID);
			Vector header = new Vector();
			header.add("Row ID");
			header.add("Gene Accession");
			new GeneSetTable("Group I Intersection", accession, header);
		}
		if(cmd.getActionCommand().equals("Group I - Group II")){
			qCluster qc = qClusterController.getInstance().qc;
			Vector accession = qc.generateDifferenceGeneList(qc.cur_qClusterID, trendSelectedVector, trendDeselectedVector);
			Vector header = new Vector();
			header.add("Row ID");
			header.add("Gene Accession");
			new GeneSetTable("Group I - Group II", accession, header);
		}
	}
  
}
