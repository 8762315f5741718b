/**
 * Arithmetic mean of one array's replicate values.
 */
public class MeanCalculator
{
    private double[] values;

    public MeanCalculator(double[] values)
    {
        this.values = values;
    }

    public double computeMean()
    {
        double sum = 0;
        for (int i=0; i<values.length; i++)
            sum += values[i];

        return sum/values.length;
    }
}
