/*
 * Checkbox dialog for choosing which sample labels make up one array cell's replicates. It lists
 * every label, preselects those in the given list, and mirrors each checkbox in checkboxSelected
 * by label index through itemStateChanged. Submit gathers the checked labels and stores them on
 * the ArrayLabelPanel button whose text equals the inherited label. Submit and Cancel both hide
 * the dialog and clear the singleton, so the next array click builds a new one.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ArrayRepSelectorPanel extends SelectorPanel 
  implements ItemListener, ActionListener
{
    private ArrayList arrayLabelList;
    /**
     * Parallel to arrayLabelList: index i is true while the checkbox for label i is checked.
     */
    private boolean[] checkboxSelected;
    private JButton jb, jbCancel;
    private static ArrayRepSelectorPanel instance = null;
    private ArrayList selectedList;

    private ArrayRepSelectorPanel(ArrayList arrayLabelList, 
                   String arrayID, ArrayLabelPanel alp, ArrayList selectedList)
    {
        super(arrayID, alp);
        this.arrayLabelList = arrayLabelList;
        this.selectedList = selectedList;
        // Sized to the label list and set to all false before preselection is applied.
        checkboxSelected = new boolean[arrayLabelList.size()];

        for (int i=0; i<arrayLabelList.size(); i++)
            checkboxSelected[i] = false;

        Container contentPane = getContentPane();
        contentPane.add(setCenterPanel(), BorderLayout.CENTER);
        contentPane.add(setSouthPanel(), BorderLayout.SOUTH);
        this.setSize(400, 500);
        this.setCenterLocation(400, 500);
        setVisible(true);
    }

    public static ArrayRepSelectorPanel getInstance
       (ArrayList arrayLabelList, String arrayID,
          ArrayLabelPanel alp, ArrayList selectedList)
    {
         // While a dialog is open, calls with other arguments return it unchanged.
         if (instance == null)
         {
             instance = new ArrayRepSelectorPanel(arrayLabelList, 
                              arrayID, alp, selectedList);
         }

         return instance;
    }

    public static void resetInstance()
    {
        instance=null;
    }

    /**
     * Returns the live array, so callers see later checkbox changes.
     */
    public boolean[] getCheckBoxSelected()
    {
        return checkboxSelected;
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

        return jp;
    }

    private void selectedCheckBoxMarker(String str)
    {
       
        boolean isFound=false;
        // Stops at the first label equal to str, so with duplicate labels only the earliest index
        // changes.
        for (int i=0; i<arrayLabelList.size() && 
                          isFound==false; i++)
            if (((String)arrayLabelList.get(i)).equals(str))
            {
                   isFound=true;
                   checkboxSelected[i]=true;
            }
    }

    private void deselectedCheckBoxMarker(String str)
    {
        boolean isFound=false;
        for (int i=0; i<arrayLabelList.size() && 
                          isFound==false; i++)
            if (((String)arrayLabelList.get(i)).equals(str))
            {
                   isFound=true;
                   checkboxSelected[i]=false;
            }
    }

    private JScrollPane setCenterPanel()
    {
        JPanel jp = new JPanel(new GridLayout(0,1));
        jp.setBorder(BorderFactory.createTitledBorder("Select Sample(s)"));

        for (int i=0; i<arrayLabelList.size(); i++)
        {
            JCheckBox jcb = 
                new JCheckBox((String)arrayLabelList.get(i));

            // Any label present in selectedList starts checked; labels [A,B,C] with selectedList
            // [C] check only C.
            for (int j=0; j<selectedList.size(); j++)
                if (((String)selectedList.get(j)).equals(
                          arrayLabelList.get(i)))
                {
                    checkboxSelected[i]=true;
                    jcb.setSelected(true);
                }
            
            if (checkboxSelected[i])
               jcb.setFont(new java.awt.Font(null, Font.BOLD, 12));
            else
               jcb.setFont(new java.awt.Font(null, Font.PLAIN, 12));

            // The listener is added after setSelected, so preselection does not fire
            // itemStateChanged.
            jcb.addItemListener(this);
            jp.add(jcb);
        }
        return new JScrollPane(jp);
    }

    public void itemStateChanged(ItemEvent e)
    {
        int se = e.getStateChange();
        // The checkbox text is the label used to find its index.
        String str = ((AbstractButton)e.getSource()).getText();
        AbstractButton ab = (AbstractButton)e.getSource();
        if (se == ItemEvent.SELECTED)
        {
            selectedCheckBoxMarker(str);
            ab.setFont(new java.awt.Font(null, Font.BOLD, 12));
        }
        else if (se == ItemEvent.DESELECTED)
        {
            deselectedCheckBoxMarker(str);
            ab.setFont(new java.awt.Font(null, Font.PLAIN, 12));
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        boolean isSelected=false;
        ArrayList list = new ArrayList();

        if ((e.getActionCommand()).equals("Submit"))
        {
           // Labels are collected in arrayLabelList order, not click order; with nothing checked
           // the dialog stays open.
           for (int i=0; i<arrayLabelList.size(); i++)
               if (checkboxSelected[i])
               {
                   list.add(arrayLabelList.get(i));
                   isSelected=true;
               }

           if (isSelected==false) 
           {
               JOptionPane.showMessageDialog(null, "No sample is selected.",
                      "Error", JOptionPane.ERROR_MESSAGE);
               return;
           }

           ArrayList jId = alp.getJArrayIDButton();
           boolean isFound = false;
           ArrayIDButton jb;

           for (int i=0; i<jId.size() && isFound==false; i++)
           {
               jb = (ArrayIDButton)jId.get(i);
               // The button whose text equals the inherited label gets the new list, replacing any
               // earlier one.
               if (jb.getText().equals(label))
               {
                    jb.setRepList(list);
                    jId.set(i, jb);
                    isFound = true;
               }
           }
            
            setVisible(false);
            resetInstance();
        }
        else if ((e.getActionCommand()).equals("Cancel"))
        {
            // Cancel leaves the button's sample list unchanged.
            setVisible(false);
            resetInstance();
        }
    }
}
