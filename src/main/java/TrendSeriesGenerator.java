/*
 * Thin wrappers over JFreeChart's XYSeries and XYSeriesCollection. addPoint and
 * addSeries2Collection change the object passed in and return it, so calls can be chained.
 * getXYDataset returns the collection itself.
 */
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class TrendSeriesGenerator{

	public XYSeries createNewSeries(String name){
		return new XYSeries(name);
	}
	
	public XYSeries addPoint(XYSeries s, double x, double y){
		s.add(x, y);
		return s;
	}
	
	public XYSeriesCollection createSeriesCollection(){
		return new XYSeriesCollection();
	}
	
	public XYSeriesCollection addSeries2Collection(XYSeriesCollection ds, XYSeries s){
		ds.addSeries(s);
		return ds;
	}
	
	public XYDataset getXYDataset(XYSeriesCollection xydata){
		return xydata;
	}

}
