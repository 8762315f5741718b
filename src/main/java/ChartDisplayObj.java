/**
 * Holds one chart point: an intensity with its trend ID and position label.
 */
public class ChartDisplayObj
{
    String chartPosLabel, trendID;
    double intensity;

    ChartDisplayObj(double intensity, String trendID, String chartPosLabel)
    {
        this.intensity = intensity;
        this.trendID = trendID;
        this.chartPosLabel = chartPosLabel;
    }
}
