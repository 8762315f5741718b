/*
 * Builds a vertical JFreeChart line chart of Intensity against Index from a given XYDataset, with
 * per-point tooltips taken from ttList and a leading legend entry that names the index range 0 to
 * q-1. The chart is kept in a static field, so each new instance replaces it. getChartPanel and
 * saveCurChart therefore both use whichever chart was built last.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Polygon;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import javax.swing.JOptionPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.labels.CustomXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public class TrendDisplayPanel{
	
	private static JFreeChart chart;
	String title;
	private int q = 0;
	private ArrayList ttList;
	
	public TrendDisplayPanel(String title, XYDataset data, int q, ArrayList ttList){
		this.title = title;
		this.q = q;
		this.ttList = ttList;
		chart = createChart(data);
	}
	
	public ChartPanel getChartPanel(){
		
		
		ChartPanel chartPanel = new ChartPanel(chart, false);
		chartPanel.setPreferredSize(new Dimension(650, 400));
		chartPanel.setMouseZoomable(true, true);
		return chartPanel;
	}
	
	/**
	 * ttList needs at least one ArrayList per series, in series order, because entry i is
	 * registered as the tooltip list for series i.
	 */
	private JFreeChart createChart(XYDataset data){

		JFreeChart tempchart = ChartFactory.createXYLineChart(
				title,   				//title
				"Index", 				//xAxisLabel
				"Intensity", 			//yAxisLabel
				data, 					//dataset
				PlotOrientation.VERTICAL,
				true,                   //legend
				true,                   //tooltips
				false                   //urls
		);
		tempchart.setBackgroundPaint(Color.white);
		
		XYPlot plot=tempchart.getXYPlot();
		
		//disable auto adjust
		plot.getDomainAxis().setAutoTickUnitSelection(false);
		
		//set tool tips generator
		CustomXYToolTipGenerator toolTipGenerator = new CustomXYToolTipGenerator();
		for(int i=0; i<data.getSeriesCount(); i++){		
			toolTipGenerator.addToolTipSeries((ArrayList)ttList.get(i));
		}
		
		XYItemRenderer r = plot.getRenderer();
		// Shapes and tooltips are applied only when the factory's renderer is an
		// XYLineAndShapeRenderer; any other renderer is left unchanged.
		if (r instanceof XYLineAndShapeRenderer){
			XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer)r;
			renderer.setBaseShapesVisible(true);
			renderer.setBaseShapesFilled(true);
			renderer.setToolTipGenerator(toolTipGenerator);
		}
		
		// add legend
		LegendItemCollection newLegends=new LegendItemCollection();
		LegendItemCollection plotLegends=plot.getLegendItems();
		// A white, shapeless item is placed ahead of the plot's own items as a heading; with q = 5
		// it reads Legend for Index[0-4].
		newLegends.add(new LegendItem("Legend for Index["+"0-"+(q-1)+"]     ","","","",false,new Polygon(),false,new Color(255,255,255),false,new Color(255,255,255),new BasicStroke(),false,new java.awt.Polygon(),new BasicStroke(),new java.awt.Color(255,255,255)));
		newLegends.addAll(plotLegends);
		
		plot.setFixedLegendItems(newLegends);

		return tempchart;
		
	}
	
	public static void saveCurChart(String s){
		
		try {
			
			// Writes s plus .jpg at 650 by 400, the same as the panel's preferred size; a write
			// failure is reported in a dialog instead of being thrown.
			ChartUtilities.saveChartAsJPEG(new File(s+".jpg"), chart, 650, 400);
			
		}
		catch(IOException ioe) {
			JOptionPane.showMessageDialog(null, "Unable to save " + s + ".jpg.", "Error", JOptionPane.ERROR_MESSAGE);
		}

	}
	
}
