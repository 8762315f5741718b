/*
 * Serves as a base frame for input dialogs. It stores a label and an ArrayLabelPanel for
 * subclasses, and setNorthPanel builds a two-row panel with a caption above a 50-column text
 * field.
 */
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

//Useful Meta-Class Panel.
public class SelectorPanel extends myFrame {

	protected JTextField jtf;
	protected JButton jb, jbCancel;
	protected String label;
	protected ArrayLabelPanel alp;

	public SelectorPanel(String label, ArrayLabelPanel alp) {
		super(label);
	
		this.label = label;
		this.alp = alp;
	}

	/**
	 * jtf is created only in setNorthPanel, so that method must run before this one.
	 */
	public String getIDText() {
		return jtf.getText();
	}

	protected JPanel setNorthPanel(String textContent) {

		jtf = new JTextField(50);
			
		JPanel jp = new JPanel();
		TitledBorder tb = BorderFactory.createTitledBorder("");
		jp.setBorder(tb);
		
		JLabel jl =  new JLabel(textContent);
		jp.setLayout(new GridLayout(2,1));
		jp.add(jl);
		jp.add(jtf);

		return jp;
	}
}
