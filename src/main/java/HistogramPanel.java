/*
 * Draws a bar chart of how often each bicluster score occurs, and offers a filter bar that cuts
 * the shared qCluster result down to a maximum score. The constructor builds the chart once from
 * paired score and count arrays. getChartPanel wraps that chart for display. setSouthPanel creates
 * the text field and the Filter button. It must run before a filter can happen, because
 * actionPerformed reads the field it creates. On Filter, the qCluster is filtered and MainGUI's
 * left2Panel, right2Panel and right1Panel are rebuilt from the filtered result.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HistogramPanel implements ActionListener{


	/**
	 * Built only in the constructor, so every ChartPanel returned by getChartPanel shows this same
	 * chart object.
	 */
	private JFreeChart chart;		
	/**
	 * Stays null until setSouthPanel runs.
	 */
	private JTextField jtf;
	private JButton jb;
	
	public HistogramPanel(double[] x, int[] y)
	{
		XYBarDataset dataset = createDataset(x,y);
		chart = createChart(dataset);		
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// A JButton's action command defaults to its label, so this matches the button created in
		// setSouthPanel.
		if ("Filter".equals(e.getActionCommand()))
		{
			qCluster qc = qClusterController.getInstance().qc;
			MainGUI mainGUI = MainGUI.getInstance();
			
			String strBiClusterScore = jtf.getText();
			
			try
			{
				//Remove qCluster with large score from Result Set Table
				double BiClusterScore = Double.parseDouble(strBiClusterScore);				
				// The score is parsed before any panel is touched, so a bad entry leaves every
				// view as it was.
				qc.filterBiCluster(BiClusterScore);
				
				// The table source is regenerated after filtering, so the table lists only the
				// qClusters that remain.
				Vector info = qc.generateSourceForTable();
				ResultSetTable resultSetTable = new ResultSetTable(info, qc.header);
				// The old table is removed and the container invalidated, so that validate below
				// lays out the new component before repaint.
				mainGUI.left2Panel.removeAll();
				mainGUI.left2Panel.invalidate();
				
				mainGUI.left2Panel.add(resultSetTable.getComp(),BorderLayout.CENTER);
				
				mainGUI.left2Panel.validate();
				mainGUI.left2Panel.repaint();
				
				//Create a new Table Panel for the Trend Selection Panel.
				Vector dataV = qc.generateTrendforSelectionPanel(qc.findFirstqClusterID());		
				TrendSelectionPanel trendSelectionPanel =new TrendSelectionPanel(dataV);
				
				//Update right2Panel
				mainGUI.right2Panel.removeAll();
				mainGUI.right2Panel.invalidate();
				
				mainGUI.right2Panel.add(trendSelectionPanel.createCenterPanel(),BorderLayout.CENTER);
				mainGUI.right2Panel.validate();
				mainGUI.right2Panel.repaint();
				
				
				//Update right1Panel to the Trend Display Panel.				
				 XYDataset _dataset = qc.generateDataForTrendDisplayPanel(qc.findFirstqClusterID());
				 // The chart title takes the ID from the first row of the table just built, and
				 // the data comes from findFirstqClusterID.
				 ChartPanel trendChartPanel = new TrendDisplayPanel("q-Cluster ID: "+ resultSetTable.getValueAt(0,0),_dataset, qc.q, qc.tooltipList).getChartPanel();
					 				
				 //Update right1Panel
				 mainGUI.right1Panel.removeAll();
				 mainGUI.right1Panel.invalidate();
				 
				 mainGUI.right1Panel.add(trendChartPanel,BorderLayout.CENTER);
				 mainGUI.right1Panel.validate();
				 mainGUI.right1Panel.repaint();												
			}catch (NumberFormatException nfe)
			{
				// Only a parse failure is caught; for example "abc" or an empty field shows this
				// dialog and nothing else changes.
				JOptionPane.showMessageDialog(null, "Invalid Input", "Error", JOptionPane.ERROR_MESSAGE);
			}		
		}		
	}
	
	public ChartPanel getChartPanel()
	{
		// The second argument turns off the ChartPanel's off-screen buffer.
		ChartPanel chartPanel = new ChartPanel(chart,false);
		chartPanel.setPreferredSize(new Dimension(250,200));
		// Zooming by mouse drag is on; the zoom rectangle is drawn as an outline, not filled.
		chartPanel.setMouseZoomable(true,false);
		return chartPanel;
	}
	
	
	public JPanel setSouthPanel()
	{
		jtf = new JTextField(15);			
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createTitledBorder("Maximum Bicluster Score"));
		
		jb = new JButton("Filter");
		jb.addActionListener(this);
		
		// JPanel's default FlowLayout ignores these BorderLayout constraints, so components appear
		// in the order added: field first, then button.
		p.add(jtf, BorderLayout.CENTER);
		p.add(jb, BorderLayout.WEST);
		
		return p;
	}
	

	private static JFreeChart createChart(XYBarDataset dataset) {

		// The false after the x-axis label makes the x axis numeric rather than a date axis.
		JFreeChart chart = ChartFactory.createXYBarChart(
			"",// title  
			"Bicluster Score",              // x-axis label
			false,
			"Frequency",           // y-axis label
			dataset,            // data
         PlotOrientation.VERTICAL,
         false,                     // create legend?
			false,                     // generate tooltips?
			false                      // generate URLs?
		);

		XYPlot xyplot = (XYPlot)chart.getPlot();
		// With auto selection off, the frequency axis keeps its current tick unit instead of
		// picking one to suit the counts.
		xyplot.getRangeAxis().setAutoTickUnitSelection(false);
		// The score axis is fixed to 0 through 1, so bars at scores outside that range are not in
		// view.
		xyplot.getDomainAxis().setRange(new Range(0D,1D));
		chart.setBackgroundPaint(Color.white);
		return chart;

	}
	
	private static XYBarDataset createDataset(double[] x, int[] y) {
        XYSeries xyseries = new XYSeries("");
       
        // Runs over x.length, so y needs at least as many entries. XYSeries sorts points by x and
        // keeps duplicate x values by default.
        for (int i=0; i<x.length; i++)
        	xyseries.add(x[i], y[i]);
        	
        XYSeriesCollection xyseriescollection = new XYSeriesCollection();
        xyseriescollection.addSeries(xyseries);        

        // Each bar is centred on its score and spans 0.01, so a score of 0.25 draws a bar from
        // 0.245 to 0.255.
        XYBarDataset xybardataset = new XYBarDataset(xyseriescollection, 0.01);       
       
        return xybardataset;

    }

}
