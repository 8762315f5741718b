/*
 * A button holding the list of replicate sample labels picked for one array cell, plus a lazily
 * created shared instance that ArrayLabelPanel uses to recognize these buttons by class.
 */
import java.util.ArrayList;

import javax.swing.JButton;

public class ArrayIDButton extends JButton
{
    private ArrayList repList;
    private static ArrayIDButton instance = null;

    private ArrayIDButton()
    {
    }

    public ArrayList getRepList()
    {
        return repList;
    }

    public void setRepList(ArrayList repList)
    {
        this.repList = repList;
    }

    public ArrayIDButton(String str)
    {
        super(str);
    }

    public static ArrayIDButton getInstance()
    {
        if (instance == null)
            instance = new ArrayIDButton();

        return instance;
    }
}
