/*
 * A dialog that renames a trend identifier button. On Submit, text from jtf that contains no comma
 * and no dash replaces the text of the first TrendIDButton in alp's row list whose text equals
 * label. Only when no row button matches does it search the column list. getInstance builds and
 * shows it as a singleton. Every button press hides it and clears the instance, so the next
 * getInstance call builds a new dialog.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TrendIDSelectorPanel extends SelectorPanel implements ActionListener{
	private static TrendIDSelectorPanel instance = null;
	
	private TrendIDSelectorPanel(String title, ArrayLabelPanel alp){
		super(title, alp);
		Container c = getContentPane();
		JPanel northPanel = setNorthPanel("Trend Identifier: ");
		c.add(northPanel, BorderLayout.NORTH);
		JPanel southPanel = setSouthPanel();
		c.add(southPanel, BorderLayout.CENTER);
		setSize(400,130);
		setCenterLocation(400,130);
		setVisible(true);
	}
	
	public static TrendIDSelectorPanel getInstance(String title, ArrayLabelPanel alp){
		if(instance == null){
			instance = new TrendIDSelectorPanel(title, alp);
		}
		return instance;
	}
	
	public static void resetInstance(){
		instance = null;
	}
	
	private JPanel setSouthPanel(){
		JPanel panel = new JPanel();
		jb = new JButton("Submit");
		jb.addActionListener(this);
		panel.add(jb);
		jbCancel = new JButton("Cancel");
		jbCancel.addActionListener(this);
		panel.add(jbCancel);
		return panel;
	}

	public void actionPerformed(ActionEvent ae){
		if(ae.getActionCommand().equals("Submit")){
			String s = jtf.getText();
			int dashIdx = s.indexOf("-");
			int commaIdx = s.indexOf(",");		
			// A name such as 1-3 or 1,3 is rejected with an error, and the dialog still closes
			// below.
			if(dashIdx == -1 && commaIdx == -1){
				boolean done = false;
				ArrayList jTrendRowIDButton = alp.getJTrendRowIDButton();
				for(int i = 0; i < jTrendRowIDButton.size() && !done; i++){
					TrendIDButton rib = (TrendIDButton)jTrendRowIDButton.get(i);
					if(rib.getText().equals(label)){
						rib.setText(jtf.getText());
						jTrendRowIDButton.set(i,rib);
						done = true;
					}						
				}
				ArrayList jTrendColIDButton = alp.getJTrendColIDButton();
				// done carries over from the row loop, so this loop is skipped once a row button
				// has been renamed.
				for(int i = 0; i < jTrendColIDButton.size() && !done; i++){
					TrendIDButton cib = (TrendIDButton)jTrendColIDButton.get(i);
					if(cib.getText().equals(label)){
						cib.setText(jtf.getText());
						jTrendColIDButton.set(i,cib);
						done = true;
					}						
				}
			}
			else{
				JOptionPane.showMessageDialog(null,"Experiment Label must NOT contain ',' or '-'.", "Error",JOptionPane.ERROR_MESSAGE);
			}
		}
		setVisible(false);
		this.resetInstance();
	}
}
