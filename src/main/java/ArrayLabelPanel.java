/*
 * Builds the window where the user assigns sample labels to a row-by-column grid of array cells
 * and, on OK, turns replicate averages into an Experiment. The constructor lays out a label field,
 * a grid of row, column and numbered array buttons, and OK/Cancel/Save/Load buttons, all routed to
 * actionPerformed. Clicking an array button opens ArrayRepSelectorPanel, which stores the chosen
 * samples on that button. Save and Load write and read those lists plus the row and column IDs as
 * text. OK feeds the per-button lists to BioRepAverager, folds each gene's averages into a
 * row-by-col grid, and registers the result.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ArrayLabelPanel implements ActionListener
{
    /**
     * Row and column header buttons in grid order; their text is the trend ID that is saved,
     * loaded and passed to Experiment.
     */
    private ArrayList jTrendRowIDButton;
    private ArrayList jTrendColIDButton;
    /**
     * Numbered array buttons in row-major order: button k sits at row k/col, column k%col, which
     * createGeneData relies on.
     */
    private ArrayList jArrayIDButton;
    private myFrame frame;
    private JButton jb, jbCancel, jbLoad, jbSave;
    private ArrayList arrayLabelList;
    private BioRepAverager bra;
    /**
     * Grid size as typed; also the shape each gene's averaged data is folded into.
     */
    private int row, col;
    private String compd;
    private JTextField jtf;
    /**
     * One list per array button, in the same order; holds the samples last loaded from file (empty
     * until then) and is handed to the selector as its preselection.
     */
    private ArrayList loadList = new ArrayList();

    //create GUI to enable user to select
    public ArrayLabelPanel(ArrayList arrayLabelList, int row, int col, String compd, 
          BioRepAverager bra)    
    {
        this.arrayLabelList = arrayLabelList;
        this.bra = bra;
        this.row = row;
        this.col = col;
        this.compd = compd;    
        frame = new myFrame("Select Array Label for "+compd);
        jTrendRowIDButton = new ArrayList(); 
        jTrendColIDButton = new ArrayList(); 
        jArrayIDButton = new ArrayList(); 

        Container contentPane = frame.getContentPane();
        contentPane.add(setNorthPanel(), BorderLayout.NORTH);
        contentPane.add(setCenterPanel(row, col), BorderLayout.CENTER);
        contentPane.add(setSouthPanel(), BorderLayout.SOUTH);
        frame.setBackground(Color.white);
        frame.setSize(500,400);
        frame.setCenterLocation(500, 400);
        frame.setVisible(true);
    }

    private JPanel setNorthPanel()
    {
        JLabel jlabel = new JLabel("Experiment Label:  ");
        jtf = new JTextField(50);
        JPanel jp = new JPanel(new BorderLayout());
        jp.add(jlabel, BorderLayout.WEST);
        jp.add(jtf, BorderLayout.CENTER);

        return jp;
    }

    public void updatePanel()
    {
        frame.repaint();
    }

    /**
     * Returns the live list, not a copy; ArrayRepSelectorPanel writes sample lists into these
     * buttons through it.
     */
    public ArrayList getJArrayIDButton()
    {
        return jArrayIDButton; 
    }

    public ArrayList getJTrendColIDButton()
    {
        return jTrendColIDButton; 
    }

    public ArrayList getJTrendRowIDButton()
    {
        return jTrendRowIDButton; 
    }

    private JScrollPane setCenterPanel(int row, int col)
    {
        JPanel jp = new JPanel();
        // One extra row and column hold the headers: for row=2, col=3 the grid is 3 by 4, array
        // buttons are numbered 1 to 6, and the last line holds a blank button then Col 1 to Col 3.
        jp.setLayout(new GridLayout(row+1, col+1));
        int cnt=1, cnt2=1;

        for (int i=0; i<row; i++)
        {
            TrendIDButton jbut1 =
                   new TrendIDButton("Row "+cnt++);
            jp.add(jbut1);
            jbut1.addActionListener(this);
            jTrendRowIDButton.add(jbut1);

            for (int j=1; j<col+1; j++)
            {
                 ArrayIDButton jbut = new ArrayIDButton(""+cnt2);
                 ArrayList list = new ArrayList();
                 // Keeps loadList index-aligned with jArrayIDButton.
                 loadList.add(list);
                 jp.add(jbut);
                 jbut.addActionListener(this);
                 cnt2++;
                 jArrayIDButton.add(jbut);
            }
        }
        // Blank filler so the column headers line up under the array columns.
        jp.add(new JButton(""));
        cnt = 1;
        for (int j=1; j<col+1; j++)
        {
            TrendIDButton jbut1 =
                    new TrendIDButton("Col "+cnt++);
            jp.add(jbut1);
            jbut1.addActionListener(this);
            jTrendColIDButton.add(jbut1);
        }

        return new JScrollPane(jp);
    }

    private JPanel setSouthPanel()
    {
        JPanel jp = new JPanel();
        jb = new JButton("OK");
        jb.addActionListener(this);
        jp.add(jb);
        jbCancel = new JButton("Cancel");
        jbCancel.addActionListener(this);
        jp.add(jbCancel);
        jbSave = new JButton("Save");
        jbSave.addActionListener(this);
        jp.add(jbSave);
        jbLoad = new JButton("Load");
        jbLoad.addActionListener(this);
        jp.add(jbLoad);

        return jp;
    }

    /**
     * Folds one gene's averages, one per array button, into a row-by-col matrix in the same
     * row-major order the buttons were created; with col=3, newData[1][0] takes data[index][3].
     */
    private double[][] createGeneData(double data[][], int row, int col, int index)
    {
        double[][] newData;
        newData = new double[row][col];

        int t = 0;

        for (int i=0; i<row; i++)
            for (int j=0; j<col; j++)
                newData[i][j] = data[index][t++];

        return newData;
    }
   
    public void saveLayout(String filename)
    {
        try (BufferedWriter bw = 
                 new BufferedWriter(new FileWriter(filename)))
        {
					
            // File layout: the experiment label, then the row IDs on one line and the
            // column IDs on the next, each followed by ';'. After that comes one line per
            // array button with its replicate labels, blank for a button with no samples yet.
            // Load reads these lines in the same order.
            bw.write(jtf.getText());
					
            bw.newLine();
            String id1="";
            for (int i=0; i<jTrendRowIDButton.size(); i++)
            {                        
                id1 = 
                    ((TrendIDButton)jTrendRowIDButton.get(i)).getText();
                bw.write(id1+";");
            }
            bw.newLine();
            for (int i=0; i<jTrendColIDButton.size(); i++)
            {
                id1 = 
                     ((TrendIDButton)jTrendColIDButton.get(i)).getText();
                bw.write(id1+";");
            }
            bw.newLine();

            ArrayList jbArray = getJArrayIDButton();
            ArrayList list=null;
            for (int i=0; i<jbArray.size(); i++)
            {
                ArrayIDButton jbab = 
                     (ArrayIDButton)jbArray.get(i);
                list = jbab.getRepList();

                for (int j=0; list!=null && j<list.size(); j++)
                {
                    String tmpStr = (String)list.get(j);
                    bw.write(tmpStr+";");
                }
                bw.newLine();
            }
        }
        catch (Exception e)
        {
            // Any exception while writing is reported in a dialog rather than propagated.
            JOptionPane.showMessageDialog(null, "Unable to save "+filename+".",
                   "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void loadLayout(String filename)
    {
        ArrayList jbArr = getJArrayIDButton();
        int cnt=0;
        BufferedReader br1=null, br2=null;
        try (BufferedReader br = 
                  new BufferedReader(new FileReader(filename)))
        {
            String line="", line1="", line2="";
            StringTokenizer st1, st2;

            //first line holds the experiment label
            if ((line=br.readLine()) != null)
                jtf.setText(line.trim());

            // Row IDs are applied by position; IDs beyond the last row button are skipped.
            if ((line1=br.readLine()) != null)
            {
                cnt=0;
                st1 = new StringTokenizer(line1, ";");
                String tmpID="";

                while (st1.hasMoreTokens() && cnt<jTrendRowIDButton.size())
                {
                    tmpID = st1.nextToken().trim();
                    ((TrendIDButton)jTrendRowIDButton.get(cnt)).setText(tmpID);
                    cnt++;
                }
            }

            // Column IDs follow the same rule as the row IDs.
            if ((line2=br.readLine()) != null)
            {
                cnt=0;
                st1 = new StringTokenizer(line2, ";");
                String tmpID="";

                while (st1.hasMoreTokens() && cnt<jTrendColIDButton.size())
                {
                    tmpID = st1.nextToken().trim();
                    ((TrendIDButton)jTrendColIDButton.get(cnt)).setText(tmpID);
                    cnt++;
                }
            }

            // Each remaining line restores one array button's replicate list, in button
            // order; lines beyond the last button are skipped. Empty tokens are dropped, so a
            // blank line leaves the button with no samples, as it was saved.
            cnt=0;
            while (cnt<jbArr.size() && (line=br.readLine()) != null)
            {
                String tmp;
                st2 = new StringTokenizer(line, ";");
                ArrayList list = new ArrayList();

                while (st2.hasMoreTokens())
                {
                    tmp = st2.nextToken().trim();
                    if (tmp.length() > 0)
                       list.add(tmp);
                }
                // loadList gets the list even when empty, but the button gets null then, so OK
                // still reports a blank cell as incomplete.
                loadList.set(cnt, list);
                ((ArrayIDButton)jbArr.get(cnt)).setRepList(list.isEmpty() ? null : list);
                cnt++;
            }
        }
        catch (IOException ioe)
        {
            // Only I/O errors are caught; a missing file leaves the panel unchanged, while a read
            // error partway keeps whatever was already applied.
            System.err.println("Unable to open "+filename);
        }
    }

    public void actionPerformed (ActionEvent ae)
    {
        // Branches are tested in order: the four fixed commands by text, then header and array
        // buttons by the source's class. Cancel only hides the frame and registers nothing.
        if (("Cancel").equals(ae.getActionCommand()))
            frame.setVisible(false);
	else if (("Save").equals(ae.getActionCommand()))
        {
            //save the row and col ID for future load
            JFileChooser fc = new JFileChooser();
            // Both file dialogs start in MainGUI._cwd; a cancelled dialog does nothing.
            fc.setCurrentDirectory(MainGUI._cwd);
            int returnVal = fc.showSaveDialog(new JFrame());
            if (returnVal == JFileChooser.APPROVE_OPTION)
                saveLayout(fc.getSelectedFile().getPath());
        }
	else if (("Load").equals(ae.getActionCommand()))
        {
            JFileChooser fc = new JFileChooser();
            fc.setCurrentDirectory(MainGUI._cwd);

            int returnVal = fc.showOpenDialog(new JFrame());
            if (returnVal == JFileChooser.APPROVE_OPTION)
                loadLayout(fc.getSelectedFile().getPath());
        }
        else if (("OK").equals(ae.getActionCommand()))
        {
            // A label containing ':' stops here before anything is computed.
            if (jtf.getText().indexOf(":") != -1)
            {
                JOptionPane.showMessageDialog(null,
                       "Experiment Label must NOT contain ':'.", 
                       "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            ArrayList jbArray = getJArrayIDButton();
            ArrayList list2 = new ArrayList();
            boolean isIncomplete = false;

            // Every array button must have a sample list; list2 keeps button order, so column j of
            // the averages belongs to button j.
            for (int i=0; i<jbArray.size(); i++)
            {
                ArrayList arr = ((ArrayIDButton)jbArray.get(i)).getRepList();
                list2.add(arr);

                if (arr==null)
                    isIncomplete = true;
            }
            
            if (isIncomplete)
            {
                JOptionPane.showMessageDialog(null, "Incomplete Input.",
                       "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // setBioRep must come before compute_ave: it stores the groups and allocates the
            // totalGene-by-buttons result that compute_ave fills.
            bra.setBioRep(list2);
            bra.compute_ave(); //compute average

            double[][] data_Ave = bra.getData_Ave(); //get average of bio replicates
            int totalGene = bra.getTotalGene();

            ArrayList geneLabelList = bra.getGeneLabelList(); 
            ArrayList geneAccessionList = bra.getGeneAccessionList(); 

            ArrayList geneList = new ArrayList();
            String geneName; //e.g. gene/protein name
            double [][] newData;
            String accession;

            // Gene i takes its label and accession from index i of the averager's lists; with
            // row=2, col=3 its six averages become a 2 by 3 grid.
            for (int i=0; i<totalGene; i++)
            {
                newData = createGeneData(data_Ave, row, col, i);	
                geneName = (String)geneLabelList.get(i);	
                accession = (String)geneAccessionList.get(i);	
                Gene g1 = new Gene(geneName, accession, row, col, newData);
                geneList.add(g1);
            }

            // Header texts, possibly renamed by Load, become the experiment's row and column IDs.
            ArrayList tid1 = new ArrayList();
            for (int i=0; i<jTrendRowIDButton.size(); i++)
                tid1.add(((TrendIDButton)jTrendRowIDButton.get(i)).getText());
            ArrayList tid2 = new ArrayList();
            for (int i=0; i<jTrendColIDButton.size(); i++)
                tid2.add(((TrendIDButton)jTrendColIDButton.get(i)).getText());

            Experiment expt = 
                new Experiment(jtf.getText(), tid1, tid2, geneList);
            // The experiment goes to MenuBar.ek.addExperiment, its label is added as a child in
            // the main window's tree pane, which is refreshed, and then this frame is hidden.
            MenuBar.ek.addExperiment(expt);
            
            MainGUI mainGUI = MainGUI.getInstance();
            mainGUI.treePanel.addChild(jtf.getText());
            mainGUI.treePanel.refreshPane();

            frame.setVisible(false);
        }
        else if ((ae.getSource().getClass()).isInstance(TrendIDButton.getInstance()))
        {
            // Header buttons are matched by text, rows first; when a row and a column share a text
            // the row wins and the column loop never runs. The selector receives the text and this
            // panel.
            boolean isFound = false; //found in rows or columns
            for (int i=0; i<jTrendRowIDButton.size() && isFound==false; i++)
                if ((((TrendIDButton)jTrendRowIDButton.get(i)).getText()).equals(ae.getActionCommand()))
                {
                    TrendIDSelectorPanel.getInstance(ae
                               .getActionCommand(), this);
                    isFound=true;
                }

            for (int i=0; i<jTrendColIDButton.size() && isFound==false; i++)
                if ((((TrendIDButton)jTrendColIDButton.get(i)).getText()).equals(ae.getActionCommand()))
                {
                    TrendIDSelectorPanel.getInstance(ae
                                .getActionCommand(), this);
                    isFound = true;    
                }
        }
        else if ((ae.getSource().getClass()).isInstance(ArrayIDButton.getInstance()))
        {
            // Array buttons are matched by their number text, and the selector is preselected with
            // that button's loadList entry. While a selector is already open, getInstance returns
            // it and the click changes nothing.
            for (int i=0; i<jArrayIDButton.size(); i++)
            {
                if ((((JButton)jArrayIDButton.get(i)).getText())
                        .equals(ae.getActionCommand())) 
                {
                    ArrayRepSelectorPanel
                           .getInstance(arrayLabelList, ae.getActionCommand(),
                                 this, (ArrayList)loadList.get(i) );
                }
            }
        }
    }
}
