/*
 * A singleton frame that asks for a window size q and a normalization threshold, with the
 * threshold prefilled as 1.0. On Submit, both values must parse and be above zero. The shared
 * qClusterController is then initialised and its three phases run in order. Its qCluster result
 * then fills four MainGUI panels: the result table, the size histogram, the trend selection lists
 * and the trend chart for the first q-cluster. Bad input shows an error and leaves the frame open;
 * success and Cancel hide it and clear the instance.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

public class TrendParamPanel extends myFrame implements ActionListener{
	private static TrendParamPanel instance = null;
	private JButton jb, jbCancel;
	private JTextField qTF, ntTF;
		

	
	private TrendParamPanel(){
		super("Trend Analysis");
		Container c = getContentPane();
		JPanel centerPanel = setCenterPanel();
		c.add(centerPanel, BorderLayout.CENTER);
		JPanel southPanel = setSouthPanel();
		c.add(southPanel, BorderLayout.SOUTH);
		setVisible(true);
		pack();
		setSize(400,140);
		setCenterLocation(400,140);
	}
	
	public static TrendParamPanel getInstance(){
		if(instance==null){
			instance = new TrendParamPanel();
		}
		return instance;
	}
	
	public static void resetInstance(){
		instance = null;
	}
	
	private JPanel setCenterPanel(){
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Enter Parameters for Trend Analysis:"));
		JLabel wsL = new JLabel("Window Size: ");
		JLabel ntL = new JLabel("Normalization Threshold: ");
		qTF = new JTextField(20);
		ntTF = new JTextField(20);
		ntTF.setText("1.0");
		JPanel leftP = new JPanel(new GridLayout(2,1));
		leftP.add(wsL);
		leftP.add(ntL);
		JPanel rightP = new JPanel(new GridLayout(2,1));
		rightP.add(qTF);
		rightP.add(ntTF);
		panel.add(leftP, BorderLayout.WEST);
		panel.add(rightP, BorderLayout.CENTER);
		return panel;
	}
	
	private JPanel setSouthPanel(){
		JPanel panel = new JPanel();
		jb = new JButton("Submit");
		jb.addActionListener(this);
		panel.add(jb);
		jbCancel = new JButton("Cancel");
		jbCancel.addActionListener(this);
		panel.add(jbCancel);
		return panel;
	}

	public void actionPerformed(ActionEvent ae){
		if(ae.getActionCommand().equals("Submit")){
			String s = qTF.getText();
			String s1 = ntTF.getText();
			int q = 0;
			double nt = 0.0;
			try{
				// Both parses share one catch, so text such as abc in either field gets the same
				// Invalid Input dialog as a zero or negative number.
				q = Integer.parseInt(s);
				nt = Double.parseDouble(s1);
				if(q>0 && nt>0){
					qClusterController qCC = qClusterController.getInstance();
					// initParam runs before the phases, and all three phases finish before any
					// field of qCC.qc is read below.
					qCC.initParam(MenuBar.ek, q, nt);
					qCC.phase1();
					qCC.phase2();
					qCC.phase3();
					MainGUI mg = MainGUI.getInstance();
					
					//Result Set
					qCluster q_clu = qCC.qc;
					Vector resultSetTableSource = q_clu.generateSourceForTable();
					ResultSetTable rst = new ResultSetTable(resultSetTableSource, q_clu.header);
					mg.left2Panel.removeAll();
					mg.left2Panel.add(rst.getComp(), BorderLayout.CENTER);
					mg.left2Panel.validate();
					mg.left2Panel.repaint();
					
					//Qcluster Size
					q_clu.generateDataForHist();
					// generateDataForHist runs just above, before q_clu.x and q_clu.y are passed
					// to the histogram here.
					HistogramPanel hp = new HistogramPanel(q_clu.x,q_clu.y);
					mg.left3Panel.removeAll();
					ChartPanel cp = hp.getChartPanel();
					JPanel sp = hp.setSouthPanel();
					mg.left3Panel.add(cp, BorderLayout.CENTER);
					mg.left3Panel.add(sp, BorderLayout.SOUTH);
					mg.left3Panel.validate();
					mg.left3Panel.repaint();
								
					//Q_Clusters List
					Vector vec = q_clu.generateTrendforSelectionPanel(q_clu.findFirstqClusterID());
					TrendSelectionPanel tsp = new TrendSelectionPanel(vec);
					mg.right2Panel.removeAll();
					mg.right2Panel.add(tsp.createCenterPanel(), BorderLayout.CENTER);
					mg.right2Panel.validate();
					mg.right2Panel.repaint();

					//Show Trend
					XYDataset data = q_clu.generateDataForTrendDisplayPanel(q_clu.findFirstqClusterID());
					// q is passed on so the chart's legend heading can name the index range 0 to
					// q-1.
					TrendDisplayPanel tdp = new TrendDisplayPanel("q-Cluster ID: "+rst.getValueAt(0,0),data,q, q_clu.tooltipList);
					ChartPanel trendChartPanel = tdp.getChartPanel();
					mg.right1Panel.removeAll();
					mg.right1Panel.add(trendChartPanel,BorderLayout.CENTER);
					mg.right1Panel.validate();
					mg.right1Panel.repaint();
					
							
					setVisible(false);
					this.resetInstance();
				}
				else{
					JOptionPane.showMessageDialog(null,"Invalid Input.", "Error",JOptionPane.ERROR_MESSAGE);
				}
			}
			catch(NumberFormatException e){
				JOptionPane.showMessageDialog(null,"Invalid Input.", "Error",JOptionPane.ERROR_MESSAGE);
			}			
		}
		else if(ae.getActionCommand().equals("Cancel")){
			setVisible(false);
			this.resetInstance();
		}
		
	}
}
