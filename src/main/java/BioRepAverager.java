/*
 * Averages each gene's values over groups of replicate arrays. The constructor keeps a
 * gene-by-array matrix whose column m belongs to array label m. setBioRep takes one label list per
 * group and allocates a gene-by-group result, which compute_ave then fills, so setBioRep must be
 * called first.
 */
import java.util.ArrayList;

public class BioRepAverager
{
    private double[][] data_ave;
    private double[][] data;
    private ArrayList arrayLabelList;
    private ArrayList bioRepList;
    private int totalGene;
    private ArrayList geneLabelList;
    private ArrayList geneAccessionList;

    public BioRepAverager(int totalGene, double[][] data, 
            ArrayList arrayLabelList, ArrayList geneLabelList,
            ArrayList geneAccessionList)
    {
        this.arrayLabelList = arrayLabelList;
        this.totalGene = totalGene;
        this.data = data;
        this.geneLabelList=geneLabelList;
        this.geneAccessionList=geneAccessionList;
    }

    public ArrayList getGeneAccessionList()
    {
        return geneAccessionList;
    }

    public ArrayList getGeneLabelList()
    {
        return geneLabelList;
    }

    public void setBioRep(ArrayList bioRepList)
    {
        this.bioRepList = bioRepList;
        // One column per group; calling setBioRep again discards earlier averages.
        data_ave = new double[totalGene][bioRepList.size()];
    }

    public int getTotalGene()
    {
        return totalGene;
    }

    public double[][] getData_Ave()
    {
        return data_ave;
    }

    public void compute_ave()
    {
        for (int i=0; i<totalGene; i++)
            for (int j=0; j<bioRepList.size(); j++)
            {
                boolean isFound=false;
                ArrayList arr = (ArrayList)bioRepList.get(j)	;
                double[] dataTmp = new double[arr.size()];
                int cnt = 0;

                for (int k=0; k<arr.size(); k++)
                {
                    isFound=false;
                    String str = (String)arr.get(k);
                    // Each label is looked up by name in arrayLabelList, and the first matching
                    // column is used.
                    for (int m=0; m<arrayLabelList.size() && 
                                     isFound==false; m++)
                    {
                       if (((String)arrayLabelList.get(m)).equals(str))
                       {
                            isFound=true;
                            dataTmp[cnt++] = 
                                       data[i][m];
                       }
                    }
                }
                // Labels [A,B,C], group [A,C] and gene row [2,5,4] give dataTmp [2,4], whose
                // MeanCalculator result goes in column j.
                double z = new MeanCalculator(dataTmp).computeMean();
                data_ave[i][j] = z;
            }
    }
}
