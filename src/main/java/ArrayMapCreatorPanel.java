/*
 * Small singleton window that asks for two grid sizes and opens an ArrayLabelPanel with them.
 * getInstance builds the window on first call and returns the same one until resetInstance clears
 * it, which happens after a successful Submit or after Cancel. The title, header sample labels and
 * BioRepAverager given at creation are passed straight through to the new panel.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ArrayMapCreatorPanel extends myFrame implements ActionListener
{
    private static ArrayMapCreatorPanel instance=null;
    private JButton jb, jbCancel;
    private JTextField rowTF, colTF;
    private ArrayList header;
    private String title;
    private ArrayLabelPanel alp;
    private BioRepAverager bra;

    private ArrayMapCreatorPanel(String title, ArrayList header,
          BioRepAverager bra)
    {
        super(title);
        this.title = title;
        this.header = header;
        this.bra = bra;

        Container contentPane = getContentPane();
        contentPane.add(setCenterPanel(), BorderLayout.CENTER);
        contentPane.add(setSouthPanel(), BorderLayout.SOUTH);
        setVisible(true);
        this.pack();
       setSize(350, 110);
       setCenterLocation(350, 110);
    }

    public static ArrayMapCreatorPanel getInstance(String title, 
               ArrayList header, BioRepAverager bra)
    {
        // Later calls with other arguments get the existing window unchanged until it is reset.
        if (instance==null)
            instance = new ArrayMapCreatorPanel(title, header, bra); 

        return instance;
    }

    public static void resetInstance()
    {
        instance=null;
    }

    private JPanel setCenterPanel()
    {
        JPanel jp = new JPanel();
        JLabel rowLabel = new JLabel("Total Dose Points: ");
        JLabel colLabel = new JLabel("Total Time Points: ");
        // rowTF sets the number of grid rows, colTF the number of columns.
        rowTF = new JTextField(20);
        colTF = new JTextField(20);

        JPanel jp1 = new JPanel(new GridLayout(2,1));
        jp1.add(rowLabel);
        jp1.add(colLabel);
        JPanel jp2 = new JPanel(new GridLayout(2,1));
        jp2.add(rowTF);
        jp2.add(colTF);

        jp.add(jp1, BorderLayout.WEST);
        jp.add(jp2, BorderLayout.CENTER);

        return jp;
    }

    private JPanel setSouthPanel()
    {
        JPanel jp = new JPanel();
        jb = new JButton("Submit");
        jb.addActionListener(this);
        jp.add(jb);
        jbCancel = new JButton("Cancel");
        jbCancel.addActionListener(this);
        jp.add(jbCancel);

        return  jp;
    }

    public void actionPerformed (ActionEvent e)
    {
        try
        {
            // Both fields are parsed before the panel is built; with "4" and "x" the parse throws,
            // so no panel opens.
            if ((e.getActionCommand()).equals("Submit"))
            {    
                alp = new ArrayLabelPanel(header, 
                      Integer.parseInt(rowTF.getText()),
                      Integer.parseInt(colTF.getText()), title, bra);
            }

            // Reached by Submit and Cancel alike; the window is hidden and the singleton cleared
            // so the next getInstance builds a fresh one.
            this.setVisible(false); 
            ArrayMapCreatorPanel.resetInstance();
        }
        catch(NumberFormatException er)
        {
            // On bad input the window stays open and remains the singleton, so the user can
            // correct the fields.
            JOptionPane.showMessageDialog(null, "Invalid Input", 
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
