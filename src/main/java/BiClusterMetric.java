/**
 * Scores how far a row-by-col block departs from additive row and column effects: each cell minus
 * its row mean and column mean, plus the overall mean, is squared and averaged over every cell.
 */
public class BiClusterMetric
{
    // mean squared residue of the bicluster
    public static double getBiClusterScore(double[][] data, int row,
           int col)
    {
        double[] gmeanx = new double[row];
        double[] gmeany = new double[col];
        double sum=0D;

        for (int i=0; i<row; i++)
            for (int j=0; j<col; j++)
                sum += data[i][j];
        double gmean = sum/(row*col); 

        for (int i=0; i<row; i++)
        {
            sum=0D;
            for (int j=0; j<col; j++)
                sum += data[i][j];

            gmeanx[i] = sum/col;
        }

        for (int j=0; j<col; j++)
        {
            sum=0D;

            for (int i=0; i<row; i++)
                sum += data[i][j];

            gmeany[j] = sum/row;
        }

        sum=0D;
        // For [[1,2],[3,4]] every residue is 0 (1-2-1.5+2.5), so purely additive data scores 0.
        for (int i=0; i<row; i++)
            for (int j=0; j<col; j++)
                sum += Math.pow( (data[i][j] - gmeany[j] - gmeanx[i] + gmean), 2);

        return sum/(col*row);
    }
}
